package app.model.requirement

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Serializable, so every nested requirement type must also be Serializable. Only
 * imsiAgreementRequirement is declared nullable.
 */
data class RequiredUserActionsResponse(
    @c("SetCodewordRequirement")
    val setCodewordRequirement: SetCodewordRequirement,
    @c("ImsiAgreementRequirement")
    val imsiAgreementRequirement: ImsiAgreementRequirement?,
    @c("AskCardFromKmRequirement")
    val askCardFromKmRequirement: AskCardFromKmRequirement,
    @c("RequestInitialVirtualCardRequirement")
    val requestVirtualCardRequirement: RequestInitialVirtualCardRequirement
) : Serializable {

    data class SetCodewordRequirement(
        @c("IsNew")
        val isNew: Boolean,
        @c("IsEmailSettingNeeded")
        val isEmailSettingNeeded: Boolean,
        @c("IsRequired")
        val isRequired: Boolean
    ) : Serializable

    data class AskCardFromKmRequirement(
        @c("IsRequired")
        val isRequired: Boolean
    ) : Serializable

    /**
     * isRequired is nullable despite its false default, so readers must handle null.
     */
    data class ImsiAgreementRequirement(
        @c("IsRequired")
        val isRequired: Boolean? = false
    ) : Serializable

    /**
     * availablePaymentSystems may be null, while defaultPaymentSystem is declared non-null.
     */
    data class RequestInitialVirtualCardRequirement(
        @c("AvailableInitialVirtualCardPaymentNetworks")
        val availablePaymentSystems: List<String>?,
        @c("DefaultVirtualPaymentNetwork")
        val defaultPaymentSystem: String,
        @c("IsRequired")
        val isRequired: Boolean
    ) : Serializable
}
