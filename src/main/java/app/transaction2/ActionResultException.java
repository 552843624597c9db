/*
 * Deprecated throwable that wraps an action result, so the result's own message becomes the
 * exception message.
 */
package app.transaction2;

import android.annotation.SuppressLint;

import app.payment.ActionResultDto;

@Deprecated
public class ActionResultException extends Throwable {

    /**
     * The result object is kept so that getMessage can read its text when asked, instead of
     * copying the text at construction.
     */
    @SuppressLint("NonSerializableField")
    private ActionResultDto mActionResult;

    public ActionResultException(ActionResultDto actionResult) {
        this.mActionResult = actionResult;
    }

    @Override
    public String getMessage() {
        return mActionResult.getMessage();
    }
}
