// Stand-in for the Samsung Pay partner SDK (com.samsung.android.sdk.samsungpay.v2), which is
// proprietary and not served by any registry. Only the members this app calls.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public interface StatusListener {
    void onSuccess(int status, Bundle bundle);

    void onFail(int errorCode, Bundle bundle);
}
