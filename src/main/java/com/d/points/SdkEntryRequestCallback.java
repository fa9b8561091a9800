/*
 * Relays the second SDK's spend result: a failure's message goes to showMessage, and a success
 * ignores the balance argument and submits the contact type and value kept since construction.
 */
package com.d.points;

import com.selleren.RequestListener;

/**
 * Same as UpdateManagerRequestCallback, but for the second SDK's listener interface.
 */
class SdkEntryRequestCallback implements RequestListener {
    final ContactType contactType;
    final PointsActivity activity;
    final String value;

    SdkEntryRequestCallback(PointsActivity activity, ContactType contactType, String value) {
        this.activity = activity;
        this.contactType = contactType;
        this.value = value;
    }

    @Override
    public void onFailure(String message) {
        this.activity.showMessage(message);
    }

    @Override
    public void onSuccess(long arg) {
        this.activity.submitContactValue(contactType, value);
    }
}
