// Stand-in for the Samsung Pay partner SDK (com.samsung.android.sdk.samsungpay.v2), which is
// proprietary and not served by any registry. Only the members this app calls.
package com.samsung.android.sdk.samsungpay.v2.card;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

import java.util.ArrayList;

/**
 * Card operations on the Samsung Pay wallet. The stand-in keeps no wallet of its own: without a
 * ready Samsung Pay app, adding fails and the card list is empty.
 */
public class CardManager extends SpaySdk {
    public CardManager(Context context, PartnerInfo partnerInfo) {
        super(context, partnerInfo);
    }

    public void addCard(AddCardInfo info, AddCardListener listener) {
        Bundle error = new Bundle();
        error.putInt(EXTRA_ERROR_REASON, ERROR_SPAY_APP_NOT_FOUND);
        listener.onFail(ERROR_SPAY_APP_NOT_FOUND, error);
    }

    public void getAllCards(Bundle filter, GetCardListener listener) {
        listener.onSuccess(new ArrayList<>());
    }
}
