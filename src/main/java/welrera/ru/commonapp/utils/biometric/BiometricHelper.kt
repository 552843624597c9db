/*
 * Checks whether biometric authentication is available and shows a BiometricPrompt bound to a
 * CryptoObject for the given Cipher, reporting outcomes as BiometricResult. When the device cannot
 * authenticate, authenticate reports UnrecoverableError and returns null. Otherwise showPrompt
 * builds the prompt info, wraps the callback in BiometricAuthCallback and delivers callbacks
 * through a Handler on the calling thread's looper. If showing the prompt throws, the exception is
 * logged, turned into UnrecoverableError and null is returned. A null return therefore always
 * means the callback has already received an error.
 */
package welrera.ru.commonapp.utils.biometric

import android.content.Context
import android.os.Handler
import androidx.annotation.StringRes
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.logging.warnThrowable
import app.resources.ResourceIds2
import java.util.concurrent.Executor
import javax.crypto.Cipher

class BiometricHelper {

    companion object {

        fun isBiometricAvailable(context: Context): Boolean {
            // Only BIOMETRIC_SUCCESS counts as available; any other status, such as no hardware or
            // nothing enrolled, is treated as unavailable.
            return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        }

        /**
         * @return BiometricPrompt or null if an error occured and callback returned UnrecoverableError
         */
        fun authenticate(
            cipher: Cipher,
            fragmentActivity: FragmentActivity,
            @StringRes negativeButtonRes: Int,
            @StringRes descriptionRes: Int,
            callback: (BiometricResult) -> Unit
        ): BiometricPrompt? {
            // A resource id of 0 means no description, so null is passed to setDescription.
            val description =
                if (descriptionRes != 0) fragmentActivity.getString(descriptionRes) else null

            return if (isBiometricAvailable(fragmentActivity)) {
                // The negative button text is looked up only on the available path.
                val negativeButtonMessage = fragmentActivity.getString(negativeButtonRes)
                showPrompt(
                    cipher,
                    fragmentActivity,
                    negativeButtonMessage,
                    description,
                    callback
                )
            } else {
                callback(
                    BiometricResult.UnrecoverableError(
                        "Сканирование отпечатка пальца недоступно или отключено на вашем устройстве"
                    )
                )
                null
            }
        }

        private fun postToHandler(handler: Handler, runnable: Runnable) {
            handler.post(runnable)
        }

        /**
         * @return BiometricPrompt or null if an error occured and callback returned UnrecoverableError
         */
        private fun showPrompt(
            cipher: Cipher,
            activity: FragmentActivity,
            negativeButtonMessage: String,
            message: String?,
            callback: (BiometricResult) -> Unit
        ): BiometricPrompt? {

            var prompt: BiometricPrompt? = null

            // Handler() binds to the current thread's looper, so this must be called on a thread
            // that has one; every authentication callback is posted there.
            val handler = Handler()

            // Confirmation is not required, so a passive biometric can succeed without an extra
            // confirm tap.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(ResourceIds2.biometricTitle))
                .setDescription(message)
                .setNegativeButtonText(negativeButtonMessage)
                .setConfirmationRequired(false)
                .build()

            val authenticationCallback = BiometricAuthCallback { result ->
                callback(result)
            }

            prompt = BiometricPrompt(
                activity,
                Executor { runnable -> postToHandler(handler, runnable) },
                authenticationCallback
            )

            // Отменяем текущую аутентификацию перед запуском новой
            prompt.cancelAuthentication()

            // Any exception from authenticate is reported through the callback instead of
            // propagating to the caller.
            try {
                // Пробуем показать окно аутентификации
                prompt.authenticate(
                    promptInfo,
                    BiometricPrompt.CryptoObject(cipher)
                )
            } catch (e: Exception) {
                warnThrowable(this@Companion, e)
                // If the exception has no message, its class name becomes the error text.
                val message = e.message ?: e::class.java.name
                callback(
                    BiometricResult.UnrecoverableError(message)
                )
                // Clearing prompt makes the caller receive null, matching the error already
                // delivered.
                prompt = null
            }

            return prompt
        }
    }

}
