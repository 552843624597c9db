// Stand-in for the static entry point of the Mir Pay SDK, which is proprietary and not served by
// any registry; the app names it com.ekassir.mirpaysdk.client.e_2. It talks to the Mir Pay app
// through intents only. Only the members this app calls.
package com.ekassir.mirpaysdk.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class e_2 {
    static final String MIR_PAY_PACKAGE = "ru.nspk.mirpay";
    static final String EXTRA_TOKEN = "token";

    private e_2() {
    }

    /** Callback of h(): a() on failure, b() with the connected client. */
    public interface d {
        void a(MirConnectionException error);

        void b(b_2 client);
    }

    /** Intent that opens the Mir Pay app's store page so it can be updated. */
    public static Intent c(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MIR_PAY_PACKAGE))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Whether the Mir Pay app is installed. */
    public static boolean f(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MIR_PAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Connects to the Mir Pay app for the given merchant. The app offers no connection service
     * to this stand-in, so the listener hears a() with the reason.
     */
    public static void h(Context context, String merchantId, d listener) {
        MirConnectionException.b_2 reason = f(context)
                ? MirConnectionException.b_2.CONNECTION_FAILED
                : MirConnectionException.b_2.APP_NOT_INSTALLED;
        listener.a(new MirConnectionException(reason, "Mir Pay is not available for " + merchantId));
    }

    /** The provisioning result the Mir Pay app returned, or null if the intent carries none. */
    public static Result j(Intent intent) throws MirConnectionException {
        if (intent == null) {
            throw new MirConnectionException(MirConnectionException.b_2.CONNECTION_FAILED, "No result");
        }
        String token = intent.getStringExtra(EXTRA_TOKEN);
        return token != null ? new Result(token) : null;
    }

    /** A provisioning result; a() is the token reference. */
    public static final class Result {
        private final String token;

        Result(String token) {
            this.token = token;
        }

        public String a() {
            return token;
        }
    }
}
