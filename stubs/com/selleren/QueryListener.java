// Stand-in for the second offer-wall SDK's query callback (an ad service, not rebuilt here).
package com.selleren;

public interface QueryListener {
    void onFailure(String message);

    void onResult(String message, long value);
}
