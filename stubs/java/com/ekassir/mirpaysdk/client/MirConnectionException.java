// Stand-in for com.ekassir.mirpaysdk.client.MirConnectionException of the Mir Pay SDK, which is
// proprietary and not served by any registry. Only the members this app calls.
package com.ekassir.mirpaysdk.client;

/**
 * Why the connection to the Mir Pay app failed; a() gives the reason.
 */
public class MirConnectionException extends Exception {
    /** Reasons a connection can fail. */
    public enum b_2 {
        APP_NOT_INSTALLED,
        APP_UPDATE_REQUIRED,
        CONNECTION_FAILED
    }

    private final b_2 reason;

    public MirConnectionException(b_2 reason, String message) {
        super(message);
        this.reason = reason;
    }

    public b_2 a() {
        return reason;
    }
}
