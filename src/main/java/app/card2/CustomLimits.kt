package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The limits set on one card, as the limits list returns them.
 */
@Keep
class CustomLimits : Serializable {

    @SerializedName("Items") var items: List<CardSettingLimit> = emptyList()
}
