/*
 * One offer as Gson reads it: title texts, terms, button-state strings, card and join flags, paid
 * and waiting sums, plus optional nested cashback and Mastercard bonus blocks. Because the nested
 * types and their list items are Serializable too, the whole offer can be passed in serialized
 * form.
 */
package of

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so there is no no-arg constructor and Gson allocates the object
 * without running one: an absent HasCard or JoinedAction reads false, and an absent SumPay or
 * SumWait reads 0.0. The TermsLinks key feeds termsLink.
 */
data class OffersDto(
    @SerializedName("Type") val type: String?,
    @SerializedName("Title") val title: String,
    @SerializedName("SubTitle") val subTitle: String,
    @SerializedName("Description") val description: String?,
    @SerializedName("Percent") val percent: String?,
    @SerializedName("TermsLinks") val termsLink: String?,
    @SerializedName("TermsText") val termsText: String?,
    @SerializedName("ShowConnectBtnState") val showConnectBtnState: String?,
    @SerializedName("ShowDisconnectBtnState") val showDisconnectBtnState: String?,
    @SerializedName("ShowTakeProfitBtnState") val showTakeProfitBtnState: String?,
    @SerializedName("TakeProfitBtnText") val takeProfitBtnText: String?,
    @SerializedName("HasCard") val hasCard: Boolean,
    @SerializedName("JoinedAction") val joinedAction: Boolean,
    @SerializedName("SumPay") val sumPay: Double,
    @SerializedName("SumWait") val sumWait: Double,
    @SerializedName("TextForWait") val textForWait: String?,
    @SerializedName("CashBackData") val cashBackData: CashBackData?,
    @SerializedName("MastercardBonusData") val masterCardBonusData: MastercardBonusDataDto?

) : Serializable
