/*
 * Gson model of data for reissuing a card, with every field nullable. Both dates go through
 * DateAdapter. The "newCardValidThru" key is lower camel case, unlike the others.
 */
package app.card2

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.welrera.core.network.adapters.DateAdapter

data class ReissueCardRequestDataDto(
    @SerializedName("FullMask") val fullMask: String?,
    @SerializedName("LastNumbers") val lastNumbers: String?,
    @SerializedName("Phone") val phone: String?,
    @SerializedName("ReceiverFIO") val receiverFIO: String?,
    @SerializedName("ThemeId") val themeId: String?,
    @SerializedName("ValidThru") @JsonAdapter(DateAdapter::class) val validThru: Date?,
    @SerializedName("newCardValidThru") @JsonAdapter(DateAdapter::class) val newCardValidThru: Date?,
)
