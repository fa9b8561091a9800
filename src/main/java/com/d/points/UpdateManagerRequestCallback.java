/*
 * Handles the UpdateManager spend request made by submitContact. On failure it shows the SDK's
 * message. On success it forwards the contact type and number captured at submit time to
 * submitContactValue, which starts the order.
 */
package com.d.points;

import com.download.RequestListener;

class UpdateManagerRequestCallback implements RequestListener {
    final ContactType contactType;
    final PointsActivity activity;
    final String value;

    UpdateManagerRequestCallback(PointsActivity activity, ContactType contactType, String value) {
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
        // The success argument is ignored; only the captured contactType and value are used.
        this.activity.submitContactValue(contactType, value);
    }
}
