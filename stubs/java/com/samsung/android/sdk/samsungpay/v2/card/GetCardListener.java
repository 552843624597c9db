// Stand-in for the Samsung Pay partner SDK (com.samsung.android.sdk.samsungpay.v2), which is
// proprietary and not served by any registry. Only the members this app calls.
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

import java.util.List;

public interface GetCardListener {
    void onSuccess(List<Card> cards);

    void onFail(int errorCode, Bundle errorData);
}
