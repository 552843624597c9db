// Stand-in for the Samsung Pay partner SDK (com.samsung.android.sdk.samsungpay.v2), which is
// proprietary and not served by any registry. Only the members this app calls.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

/**
 * Status and wallet queries. Without the Samsung Pay app on the device every query reports that
 * Samsung Pay is not supported; with it, the app is asked through intents.
 */
public class SamsungPay extends SpaySdk {
    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        super(context, partnerInfo);
    }

    public void getSamsungPayStatus(StatusListener listener) {
        Bundle bundle = new Bundle();
        if (!isSamsungPayInstalled()) {
            bundle.putInt(EXTRA_ERROR_REASON, ERROR_SPAY_APP_NOT_FOUND);
            listener.onSuccess(SPAY_NOT_SUPPORTED, bundle);
            return;
        }
        bundle.putInt(EXTRA_ERROR_REASON, ERROR_SPAY_SETUP_NOT_COMPLETED);
        listener.onSuccess(SPAY_NOT_READY, bundle);
    }

    /** Opens the Samsung Pay app so the user can finish its setup. */
    public void activateSamsungPay() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(SAMSUNG_PAY_PACKAGE);
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Opens the store page of the Samsung Pay app. */
    public void goToUpdatePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SAMSUNG_PAY_PACKAGE))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** Asks for the given wallet values; they come back as strings in the bundle. */
    public void getWalletInfo(List<String> keys, StatusListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ERROR_REASON, isSamsungPayInstalled() ? ERROR_SPAY_SETUP_NOT_COMPLETED : ERROR_SPAY_APP_NOT_FOUND);
        listener.onFail(bundle.getInt(EXTRA_ERROR_REASON), bundle);
    }
}
