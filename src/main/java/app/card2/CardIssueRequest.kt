/*
 * Holds a card issue request as mutable, nullable Gson fields. The name parts live in underscore
 * fields and are read through getters that turn null into an empty string. Those getters have no
 * backing field, so Gson sees only the underscore fields. deliveryAddress starts as a fresh
 * CompanyAddressForm.
 */
package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CardIssueRequest {

    @SerializedName("CodeWord") var codeWord : String? = null
    @SerializedName("IsVirtual") var isVirtual : Boolean? = null
    @SerializedName("RequestId") var requestId : String? = null
    @SerializedName("LastName") var _lastName : String? = null
    val lastName : String
        get() = _lastName ?: ""
    @SerializedName("FirstName") var _firstName : String? = null
    val firstName : String
        get() = _firstName ?: ""
    @SerializedName("MiddleName") var _middleName : String? = null
    val middleName : String
        get() = _middleName ?: ""
    @SerializedName("Code") var code : String? = ""
    @SerializedName("CardHolderId") var cardHolderId : String? = ""
    @SerializedName("DeliveryAddress") var deliveryAddress : CompanyAddressForm? = CompanyAddressForm()
}
