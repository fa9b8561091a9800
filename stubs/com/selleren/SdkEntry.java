// Stand-in for the second offer-wall SDK (an ad service, not rebuilt here): its balance and offer
// wall are offerwall.PointsWallet's. Callbacks run on the caller's thread.
package com.selleren;

import android.content.Context;

import offerwall.PointsWallet;

public class SdkEntry {
    private static final PointsWallet WALLET = new PointsWallet("com.selleren");

    /** Test-only: adds points to the balance. */
    public static void addPointsForTest(Context context, long points) {
        WALLET.add(context, points);
    }

    public static void loadWithCallback(Context context, QueryListener listener) {
        listener.onResult("points", WALLET.balance(context));
    }

    public static void loadWithListener(Context context, int amount, RequestListener listener) {
        if (WALLET.spend(context, amount)) {
            listener.onSuccess(WALLET.balance(context));
        } else {
            listener.onFailure(WALLET.shortfall(context));
        }
    }

    public static void showOfferWall(Context context) {
        WALLET.showOfferWall(context);
    }
}
