/*
 * Plain holder of a nullable bank name and BIC, with no Gson key mappings.
 */
package app.payment

data class A2cTransferInfoData(
    val a2cTransferInfoBankName: String? = null,
    val a2cTransferInfoBankBic: String? = null
) {}
