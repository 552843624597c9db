// Stand-in for com.pro100svitlo.creditCardNfcReader.utils.CardNfcUtils, the NFC dispatch helper of
// the credit-card NFC reader (github pro100svitlo), which no registry here serves.
// Only the members this app calls.
package com.pro100svitlo.creditCardNfcReader.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.os.Build;

/**
 * Routes card taps to the given activity while it is in the foreground.
 */
public class CardNfcUtils {
    private static final String[][] TECH_LISTS = {
            {NfcA.class.getName(), IsoDep.class.getName()},
            {NfcB.class.getName(), IsoDep.class.getName()}
    };

    private final Activity activity;
    private final NfcAdapter adapter;
    private final PendingIntent pendingIntent;

    public CardNfcUtils(Activity activity) {
        this.activity = activity;
        this.adapter = NfcAdapter.getDefaultAdapter(activity);
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        this.pendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);
    }

    /** Stops delivering card taps to the activity (NFCFragment calls it from onPause). */
    public void disableDispatch() {
        if (adapter != null) {
            adapter.disableForegroundDispatch(activity);
        }
    }

    /** Starts delivering card taps to the activity (NFCFragment calls it from onResume). */
    public void enableDispatch() {
        if (adapter != null) {
            adapter.enableForegroundDispatch(activity, pendingIntent, null, TECH_LISTS);
        }
    }
}
