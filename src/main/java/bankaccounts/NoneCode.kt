/*
 * CodeHolder subclass whose Code is always the NONE constant.
 */
package bankaccounts

class NoneCode : CodeHolder(NONE) {
    companion object {
        const val NONE = "None"
    }
}
