/*
 * Card row model filled by Gson. Its getters turn raw strings into CardState and CardBrand values
 * and build the label shown for the PAN. The companion builds a pseudo-card row that stands for
 * "refill from another card".
 */
package app.card2

import com.google.gson.annotations.SerializedName

data class LorreVo(
    @SerializedName("Id")
    var cadrId: String,
    @SerializedName("CompanyId")
    var companyId: String,
    @SerializedName("Status")
    var status: String,
    @SerializedName("UserId") var userId: String,
    @SerializedName("Created") var created: String,
    @SerializedName("Pan") private val _pan: String,
    @SerializedName("OperationId") var operationId: Long,
    @SerializedName("Type") var type: String,
) {
    /**
     * Uses first, so a status string that matches no CardState throws NoSuchElementException
     * instead of falling back.
     */
    fun getStatusType(): CardState {
        return CardState.values().first {
            it.serverString == status
        }
    }

    /**
     * Unmatched type strings fall back to CardBrand.Unknown.
     */
    fun getCardType(): CardBrand {
        return CardBrand.values().find {
            it.serverString == type
        } ?: CardBrand.Unknown
    }

    /**
     * A known brand with a PAN of at least four characters shows only the last four:
     * "1234567812345678" becomes "•••• 5678". Otherwise the PAN text is returned unchanged.
     */
    fun getMaskedPan(): String {
        return if (_pan.length >= 4 && getCardType() != CardBrand.Unknown && getCardType() != CardBrand.NewCard) {
            val lastDigits = _pan.substring(_pan.length - 4)
            "•••• $lastDigits"
        } else {
            _pan
        }
    }

    companion object {
        /**
         * The label text goes into the PAN field, so when "NewCard" resolves to CardBrand.NewCard,
         * getMaskedPan shows that label unmasked.
         */
        fun createNewCard() = LorreVo(
            "", "", "Active", "", "", "Пополнить с другой карты", 0, "NewCard"
        )

        /**
         * Selected when the user has no saved cards: the new-card row, so the refill goes through
         * another card.
         */
        val EMPTY: LorreVo
            get() = createNewCard()
    }
}
