package option

import app.option.dto.OptionDto
import com.google.gson.annotations.SerializedName

/**
 * The tariff options offered to the company, in the server's order.
 */
data class TariffOptionsListDto(
    @SerializedName("Options")
    val options: List<OptionDto> = emptyList()
)
