/*
 * Keeps a PIN code and an enabled flag, where get returns the code or null.
 */
package auth2

interface PinStorage {
    fun setEnabled(isEnabled: Boolean)
    fun isEnabled(): Boolean
    fun setCode(code: String)
    fun get(): String?
    fun clear()
}
