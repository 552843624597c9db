package app.card2

import card.ReissueCardAddressDto as ReissueCardAddress
import com.google.gson.annotations.SerializedName

/*
    Для переоформления карты
*/
data class ReissueCardRequestDto(
    @SerializedName("Id") val id: String,
    @SerializedName("Exists") val isExists: Boolean,
    @SerializedName("Data") val data: ReissueCardRequestDataDto?,
    @SerializedName("Address") val address: ReissueCardAddress?,
)
