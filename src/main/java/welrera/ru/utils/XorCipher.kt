/*
 * XORs a string, byte by byte, with a key made of the caller's key plus a fixed salt.
 */
package welrera.ru.utils

class XorCipher(variableKey: String) {
    private val saltedKey: String

    companion object XorCipherCompanion {
        private const val KEY_SALT = "XOR_KEY_SALT_PLACEHOLDER"
    }

    init {
        saltedKey = variableKey + KEY_SALT
    }

    fun xorWithKey(valueToEncrypt: String?): String? {
        // Null and empty input are returned as they are.
        if (valueToEncrypt.isNullOrEmpty()) {
            return valueToEncrypt
        }

        val inputBytes = valueToEncrypt.toByteArray()
        val outputBytes = ByteArray(inputBytes.size)

        val key = saltedKey.toByteArray()

        for (i in inputBytes.indices) {
            val inputByte = inputBytes[i].toInt()
            // The key repeats, so with a 4-byte key, input byte 5 uses key byte 1.
            val keyByte = key[i % key.size].toInt()

            val outputByte = (inputByte xor keyByte).toByte()

            outputBytes[i] = outputByte
        }
        return String(outputBytes)
    }
}
