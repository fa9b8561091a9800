// Stand-in for the first offer-wall SDK's query callback (an ad service, not rebuilt here).
package com.download;

public interface QueryListener {
    void onFailure(String message);

    void onResult(String message, long value);
}
