/*
 * Formats an editable field against a mask as the user types: on each change it strips the mask's
 * literal characters, then reinserts them at their mask positions and cuts input longer than the
 * mask. The constructor splits the mask into literal positions and a set of literal characters
 * that both steps and unmask share, and currentText remembers the last stripped text so an
 * unchanged edit is skipped.
 */
package text.mask

import android.text.Editable
import android.text.TextWatcher

open class MaskWatcher(mask: String, insertSymbol: Char) : TextWatcher {

    private val maskChars = CharArray(mask.length)
    private val maskSymbols = mutableSetOf<Char>()
    private var currentText: String = ""

    init {
        for (i in mask.indices) {
            if (mask[i] != insertSymbol) {
                maskChars[i] = mask[i]
                maskSymbols.add(mask[i])
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Unused
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Unused
    }

    override fun afterTextChanged(text: Editable) {
        removeMaskSymbols(text)
        insertMaskLiterals(text)
    }

    private fun removeMaskSymbols(s: Editable) {
        val sb = StringBuilder()
        for (ch in s.toString().toCharArray()) {
            if (!maskSymbols.contains(ch)) {
                sb.append(ch)
            }
        }
        val newText = sb.toString()
        if (currentText == newText) {
            return  // NOP
        } else {
            var modified = false
            for (i in 0 until s.length) {
                if (maskSymbols.contains(s[i])) {
                    modified = true
                    break
                }
            }
            if (!modified) {
                return
            }
        }
        currentText = newText
        s.replace(0, s.length, newText)
    }

    private fun insertMaskLiterals(s: Editable) {
        val nakedLength = s.length
        if (nakedLength > maskChars.size) {
            s.replace(
                0, nakedLength,
                s.toString().substring(0, maskChars.size)
            )
            return
        }
        // With mask "##-##" and insertSymbol '#', typed "123" gets '-' inserted at index 2, giving
        // "12-3"; the length check uses the growing text.
        for (i in maskChars.indices) {
            val maskChar = maskChars[i]
            if (maskChar != '\u0000' && s.length > i) {
                if (s[i] != maskChar) {
                    s.insert(i, charArrayOf(maskChar).concatToString())
                }
            }
        }
    }

    fun unmask(text: String): String {
        val sb = StringBuilder()
        for (ch in text.toCharArray()) {
            if (!maskSymbols.contains(ch)) {
                sb.append(ch)
            }
        }
        return sb.toString()
    }

}
