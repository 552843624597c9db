/*
 * Holds one emptiness flag, exposed both directly and negated as the filled check.
 */
package renrelix

data class SytaVelModulKassaQrPaymentValidation(
    val emptyQrModulKassaEvmeRen: Boolean = false
) {
    fun isEvmeRenFilled() = !emptyQrModulKassaEvmeRen

    val isEmptyEvmeRen: Boolean
        get() = emptyQrModulKassaEvmeRen
}
