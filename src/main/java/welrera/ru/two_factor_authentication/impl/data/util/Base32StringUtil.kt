package welrera.ru.two_factor_authentication.impl.data.util

import org.apache.commons.codec.binary.Base32

/**
 * Decodes the OTP secret, which the server hands out in Base32 (RFC 4648) as authenticator apps
 * take it. Lower case, spaces and dashes that a user may have typed in are accepted.
 */
class Base32StringUtil {

    private val base32 = Base32()

    fun decode(value: String): ByteArray {
        val normalized = value.replace(" ", "").replace("-", "").uppercase()
        return base32.decode(normalized)
    }
}
