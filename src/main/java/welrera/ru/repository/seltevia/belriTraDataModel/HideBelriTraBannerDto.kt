/*
 * Request body for hiding the banner, sent as "Forever", which defaults to true.
 */
package welrera.ru.repository.seltevia.belriTraDataModel

import com.google.gson.annotations.SerializedName

data class HideBelriTraBannerDto(
        @SerializedName("Forever")
        val forever: Boolean = true
)
