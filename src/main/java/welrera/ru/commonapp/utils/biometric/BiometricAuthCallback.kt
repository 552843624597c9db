/*
 * Adapts BiometricPrompt callbacks into BiometricResult values for one listener. Errors and
 * success share the handled flag, so only the first of them is delivered. Failed, meaning a
 * rejected attempt, is passed on every time.
 */
package welrera.ru.commonapp.utils.biometric

import androidx.biometric.BiometricPrompt

/**
 * Обертка над AuthenticationCallback, которая передает ошибку или успех только один раз.
 */
class BiometricAuthCallback(
    private val listener: (BiometricResult) -> Unit
) : BiometricPrompt.AuthenticationCallback() {

    private var handled = false

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (handled) return
        handled = true

        // User and system cancellation both become Canceled. The negative button has its own
        // result, and any other code carries the platform's message.
        val result = when (errorCode) {
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_CANCELED -> BiometricResult.Canceled
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> BiometricResult.NegativeButton
            else -> BiometricResult.UnrecoverableError(errString)
        }

        listener(result)
    }

    override fun onAuthenticationFailed() {
        listener(BiometricResult.Failed)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (handled) return
        handled = true
        listener(BiometricResult.Success(result.cryptoObject))
    }
}
