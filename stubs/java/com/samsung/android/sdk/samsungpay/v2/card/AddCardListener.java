// Stand-in for the Samsung Pay partner SDK (com.samsung.android.sdk.samsungpay.v2), which is
// proprietary and not served by any registry. Only the members this app calls.
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

public interface AddCardListener {
    void onSuccess(int status, Card card);

    void onFail(int errorCode, Bundle errorData);

    void onProgress(int currentCount, int totalCount, Bundle bundleData);
}
