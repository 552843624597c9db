/*
 * Gson model of the required user actions reply, mapping capitalised JSON keys such as IsRequired
 * onto Kotlin properties. The top-level class nests four requirement types, each carrying an
 * isRequired flag, and every class implements Serializable so the whole tree can go through Java
 * serialization.
 */
package app.model.requirement

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequiredUserActionsResponse(
    @SerializedName("SetCodewordRequirement")
    val setCodewordRequirement: SetCodewordRequirement,
    @SerializedName("ImsiAgreementRequirement")
    val imsiAgreementRequirement: ImsiAgreementRequirement?,
    @SerializedName("AskCardFromKmRequirement")
    val askCardFromKmRequirement: AskCardFromKmRequirement,
    @SerializedName("RequestInitialVirtualCardRequirement")
    val requestVirtualCardRequirement: RequestInitialVirtualCardRequirement
) : Serializable {

    data class SetCodewordRequirement(
        @SerializedName("IsNew")
        val isNew: Boolean,
        @SerializedName("IsEmailSettingNeeded")
        val isEmailSettingNeeded: Boolean,
        @SerializedName("IsRequired")
        val isRequired: Boolean
    ) : Serializable

    data class AskCardFromKmRequirement(
        @SerializedName("IsRequired")
        val isRequired: Boolean
    ) : Serializable

    /**
     * All parameters have defaults, so building it without arguments gives isRequired false; the
     * type stays nullable, so a JSON null can still be stored.
     */
    data class ImsiAgreementRequirement(
        @SerializedName("IsRequired")
        val isRequired: Boolean? = false
    ) : Serializable

    data class RequestInitialVirtualCardRequirement(
        @SerializedName("AvailableInitialVirtualCardPaymentNetworks")
        val availablePaymentSystems: List<String>?,
        @SerializedName("DefaultVirtualPaymentNetwork")
        val defaultPaymentSystem: String,
        @SerializedName("IsRequired")
        val isRequired: Boolean
    ) : Serializable
}
