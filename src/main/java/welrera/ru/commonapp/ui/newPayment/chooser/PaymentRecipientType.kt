/*
 * Recipient kinds, each carrying a fixed string code in value.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

enum class PaymentRecipientType(val value: String){
    BANK("bank"),
    OBDATOR("obdator"),
    GKU_REQUISITES("gku_requisites")
}
