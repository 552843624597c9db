package app.common

import java.security.GeneralSecurityException

/**
 * Counter-based one-time codes (HOTP, RFC 4226) over the MAC that [macFunction] computes; TOTP
 * feeds it the time step as the counter. The code has [codeLength] digits, zero-padded.
 */
class OtpGenerator(
    private val macFunction: MacFunction?,
    private val codeLength: Int
) {

    /** Computes the MAC of a message with the shared secret as its key. */
    fun interface MacFunction {
        @Throws(GeneralSecurityException::class)
        fun compute(message: ByteArray): ByteArray
    }

    /**
     * The code for [counter]. Throws GeneralSecurityException when no MAC could be set up.
     */
    @Throws(GeneralSecurityException::class)
    fun generateFromCounter(counter: Long): String? {
        val mac = macFunction ?: throw GeneralSecurityException("No MAC function")
        val hash = mac.compute(counterBytes(counter))
        return truncate(hash)
    }

    // The counter as 8 bytes, most significant first.
    private fun counterBytes(counter: Long): ByteArray {
        val bytes = ByteArray(8)
        var value = counter
        for (i in 7 downTo 0) {
            bytes[i] = (value and 0xff).toByte()
            value = value shr 8
        }
        return bytes
    }

    // Dynamic truncation: the low 4 bits of the last byte pick where 31 bits are read from.
    private fun truncate(hash: ByteArray): String {
        val offset = hash[hash.size - 1].toInt() and 0x0f
        val binary = ((hash[offset].toInt() and 0x7f) shl 24) or
                ((hash[offset + 1].toInt() and 0xff) shl 16) or
                ((hash[offset + 2].toInt() and 0xff) shl 8) or
                (hash[offset + 3].toInt() and 0xff)
        var modulus = 1
        repeat(codeLength) { modulus *= 10 }
        return (binary % modulus).toString().padStart(codeLength, '0')
    }
}
