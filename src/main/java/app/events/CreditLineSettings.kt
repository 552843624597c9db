/*
 * Gson-mapped, Serializable set of credit line settings: one confirmation flag for each offer
 * option, plus a postal address and phone. Every field is a mutable var with a non-null default of
 * false or an empty string.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CreditLineSettings : Serializable {

    @SerializedName("ConfirmCancelRequest") var confirmCancelRequest: Boolean = false

    @SerializedName("ConfirmOptimal") var confirmOptimal: Boolean = false

    @SerializedName("ConfirmOptimalWithRetail") var confirmOptimalWithRetail: Boolean = false

    @SerializedName("ConfirmRetail") var confirmRetail: Boolean = false

    @SerializedName("ConfirmUnlimit") var confirmUnlimit: Boolean = false

    @SerializedName("PostCode") var postCode: String = ""

    @SerializedName("City") var city: String = ""

    @SerializedName("Street") var street: String = ""

    @SerializedName("HouseNumber") var houseNumber: String = ""

    @SerializedName("OfficeNumber") var officeNumber: String = ""

    @SerializedName("Phone") var phone: String = ""
}
