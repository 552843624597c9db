// Stand-in for the Samsung Pay partner SDK (com.samsung.android.sdk.samsungpay.v2), which is
// proprietary and not served by any registry. Only the members this app calls.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Status codes and the base of the SDK entry points. A partner talks to the Samsung Pay app,
 * which is looked up by its package.
 */
public abstract class SpaySdk {
    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int SPAY_NOT_READY = 1;
    public static final int SPAY_READY = 2;

    public static final int ERROR_SPAY_APP_NOT_FOUND = -1;
    public static final int ERROR_SPAY_SETUP_NOT_COMPLETED = -2;
    public static final int ERROR_SPAY_APP_NEED_TO_UPDATE = -3;

    public static final String EXTRA_ERROR_REASON = "errorReason";

    static final String SAMSUNG_PAY_PACKAGE = "com.samsung.android.spay";

    /** Kinds of partner service. */
    public enum ServiceType {
        INAPP_PAYMENT,
        APP2APP,
        WEB_PAYMENT
    }

    protected final Context context;
    protected final PartnerInfo partnerInfo;

    protected SpaySdk(Context context, PartnerInfo partnerInfo) {
        this.context = context.getApplicationContext();
        this.partnerInfo = partnerInfo;
    }

    boolean isSamsungPayInstalled() {
        try {
            context.getPackageManager().getPackageInfo(SAMSUNG_PAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
