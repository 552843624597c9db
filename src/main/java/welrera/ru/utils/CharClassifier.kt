/*
 * Classifies a single character as encodable in US-ASCII or as part of the Cyrillic Unicode block.
 */
package welrera.ru.utils

import java.nio.charset.StandardCharsets

object CharClassifier {
    fun isAscii(letter: Char) = StandardCharsets.US_ASCII.newEncoder().canEncode(letter)

    fun isCyrillic(letter: Char) = Character.UnicodeBlock.of(letter) == Character.UnicodeBlock.CYRILLIC
}
