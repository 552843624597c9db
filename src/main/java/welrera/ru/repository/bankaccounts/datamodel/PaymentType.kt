/*
 * Lists payment kinds; Gson reads and writes each one as the string in its SerializedName
 * annotation, which matches the value passed to its constructor.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.SerializedName

enum class PaymentType(private val value: String) {
    /**
     * Renaming a constant leaves its JSON form unchanged, because Gson uses the annotated string
     * rather than the constant's name.
     */
    @SerializedName("BetweenAccount")
    BetweenAccount("BetweenAccount"),

    @SerializedName("AbroadPayment")
    AbroadPayment("AbroadPayment"),

    @SerializedName("CashInAtm")
    CashInAtm("CashInAtm"),

    @SerializedName("PelneTro")
    PelneTro("PelneTro"),

    @SerializedName("TelephonePayment")
    TelephonePayment("TelephonePayment"),
}
