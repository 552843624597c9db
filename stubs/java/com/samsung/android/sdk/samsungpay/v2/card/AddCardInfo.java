// Stand-in for the Samsung Pay partner SDK (com.samsung.android.sdk.samsungpay.v2), which is
// proprietary and not served by any registry. Only the members this app calls.
package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

/** What is needed to push a card into the wallet. */
public class AddCardInfo {
    private final String cardType;
    private final String tokenizationProvider;
    private final Bundle cardDetail;

    public AddCardInfo(String cardType, String tokenizationProvider, Bundle cardDetail) {
        this.cardType = cardType;
        this.tokenizationProvider = tokenizationProvider;
        this.cardDetail = cardDetail;
    }
}
