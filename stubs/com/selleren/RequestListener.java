// Stand-in for the second offer-wall SDK's spend callback (an ad service, not rebuilt here).
package com.selleren;

public interface RequestListener {
    void onFailure(String message);

    void onSuccess(long balance);
}
