/*
 * Outcomes passed to authentication listeners. Failed may arrive repeatedly, Success carries a
 * CryptoObject that may be null, and UnrecoverableError carries a message.
 */
package welrera.ru.commonapp.utils.biometric

import androidx.biometric.BiometricPrompt

sealed class BiometricResult {
    object Failed : BiometricResult()
    object Canceled : BiometricResult()
    object NegativeButton : BiometricResult()
    data class Success(val cryptoObject: BiometricPrompt.CryptoObject?) : BiometricResult()
    data class UnrecoverableError(val message: CharSequence) : BiometricResult()
}
