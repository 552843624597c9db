// Stand-in for the Samsung Pay partner SDK (com.samsung.android.sdk.samsungpay.v2), which is
// proprietary and not served by any registry. Only the members this app calls.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

/** The partner's service id and its extra data. */
public class PartnerInfo {
    private final String serviceId;
    private final Bundle data;

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }
}
