// Stand-in for the first offer-wall SDK's spend callback (an ad service, not rebuilt here).
package com.download;

public interface RequestListener {
    void onFailure(String message);

    void onSuccess(long balance);
}
