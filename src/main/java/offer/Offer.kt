package offer

import of.CategoryTexts
import of.Card2
import of.MastercardBonusDataDto
import java.io.Serializable

/**
 * Java-serializable: every property value, including CategoryTexts, Card2 and
 * MastercardBonusDataDto elements, must be serializable too, or writing an Offer throws
 * NotSerializableException.
 */
data class Offer(val type: OfferType,
                 val title: String,
                 val subTitle: String,
                 val description: String?,
                 val percent: String?,
                 val isJoinedAction: Boolean,
                 val termsLink: String?,
                 val termsText: String?,
                 val showConnectBtnState: ButtonState,
                 val showDisconnectBtnState: ButtonState,
                 val showTakeProfitBtnState: ButtonState,
                 val takeProfitBtnText: String?,
                 val cashBackCategoriesTexts: List<CategoryTexts>,
                 val cashbackCardsList: List<Card2>?,
                 val sumPay: Double,
                 val sumWait: Double,
                 val textForWait: String?,
                 val masterCardBonusData: MastercardBonusDataDto?) : Serializable
