package com.d.points;

/**
 * The two contact fields that points can be exchanged into.
 */
public enum ContactType {
    PHONE,
    QQ
}
