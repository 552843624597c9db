/*
 * Supplies a time-based one-time code as the screen title. Each getTitle call reads the stored
 * secret and turns the current time in seconds into a counter through totpCounter. It then keys
 * HMAC-SHA1 with the decoded secret and hands that MAC to OtpGenerator, so the result changes
 * whenever the counter does.
 */
package otp.provider

import android.util.Log
import app.common.ScreenTitleProvider as OtpCodeProvider
import app.common.OtpGenerator
import app.time.TimeConverter
import auth2.PinStorage
import java.security.GeneralSecurityException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import welrera.ru.two_factor_authentication.impl.data.otp.OtpSourceException
import welrera.ru.two_factor_authentication.impl.data.util.Base32StringUtil
import otp.totp.TotpCounter

internal class OtpProvider(
    private val totpCounter: TotpCounter,
    private val base64StringUtil: Base32StringUtil,
    private val secretHolder: PinStorage,
    private val timeUtil: TimeConverter
) : OtpCodeProvider {

    private fun generateOtpCode(): String {
        val secret = secretHolder.get()

        // A missing or empty secret fails fast with OtpSourceException, before any time or crypto
        // work.
        if (secret == null || secret.isEmpty()) {
            throw OtpSourceException("Empty secret")
        }

        val counter = totpCounter.toCounter(timeUtil.toSeconds(timeUtil.currentTimeMillis()))
        return try {
            val macFunction = createMac(secret)
            OtpGenerator(macFunction, 5).generateFromCounter(counter)!!
        } catch (e: GeneralSecurityException) {
            // Crypto failures during generation are rethrown as OtpSourceException, with the cause
            // kept.
            throw OtpSourceException("Crypto failure", e)
        }
    }

    private fun createMac(secret: String): OtpGenerator.MacFunction? {
        return try {
            val secretKeyBase32 = base64StringUtil.decode(secret)
            val mac = Mac.getInstance("HMACSHA1")
            mac.init(SecretKeySpec(secretKeyBase32, ""))

            OtpGenerator.MacFunction {
                mac.doFinal(it)
            }
        } catch (e: Exception) {
            Log.e("OtpProvider", e.message.toString())
            null
        }
    }

    override fun getTitle(): String {
        return generateOtpCode()
    }

    companion object
}
