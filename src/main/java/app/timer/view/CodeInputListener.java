/*
 * Callbacks for submitted or entered field and code values and for code errors, with cancel and
 * timeout defaulting to doing nothing.
 */
package app.timer.view;

public interface CodeInputListener {
    void onDataSubmitted(String field, String code);

    void onPhoneEntered(String field);

    void onCodeEntered(String code);

    void onCodeError(String message);

    default void onCanceled() {

    }

    default void onTimeout() {

    }
}
