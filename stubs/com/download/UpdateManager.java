// Stand-in for the first offer-wall SDK (an ad service, not rebuilt here): its balance and offer
// wall are offerwall.PointsWallet's. Callbacks run on the caller's thread.
package com.download;

import android.content.Context;

import offerwall.PointsWallet;

public class UpdateManager {
    private static final PointsWallet WALLET = new PointsWallet("com.download");

    /** Test-only: adds points to the balance. */
    public static void addPointsForTest(Context context, long points) {
        WALLET.add(context, points);
    }

    public static void requestUpdate(Context context, QueryListener listener) {
        listener.onResult("points", WALLET.balance(context));
    }

    public static void requestUpdateWithId(Context context, int amount, RequestListener listener) {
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
