package com.d.points;

import android.app.Activity;

import com.download.UpdateManager;
import com.selleren.SdkEntry;

public class BaseActivity extends Activity {

    /**
     * Opens the offer wall of the SDK that the stored flag picks, the same choice as queryPoints.
     */
    public void showInterstitial() {
        if (AppUtil.sdkChoice == 0) {
            UpdateManager.showOfferWall(this);
        } else {
            SdkEntry.showOfferWall(this);
        }
    }
}
