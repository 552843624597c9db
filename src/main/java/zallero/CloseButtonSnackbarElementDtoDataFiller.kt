package zallero

import cloud.galvenor.mobile_sdk.logger.log
import dto.Component.CloseButtonComponent

internal class CloseButtonSnackbarElementDtoDataFiller {

    private val colorPattern = Regex("#[0-9a-fA-F]{6}")

    //default close button setup if a value is not represented
    private val defaultColor = "#000000"
    private val defaultLineWidth = 1.0
    private val defaultSize = 24.0

    /**
     * Each value is checked on its own: a colour that is not "#RRGGBB" and a width or size that is
     * missing or not above zero is replaced by its default; valid values are kept.
     */
    fun fill(item: CloseButtonComponent): CloseButtonComponent {
        val color = item.color
        val resultColor = if (color != null && colorPattern.matches(color)) color else {
            log("Unknown close button color $color. Applying default $defaultColor")
            defaultColor
        }
        val resultLineWidth = item.lineWidth?.takeIf { it > 0.0 } ?: run {
            log("Unknown close button line width ${item.lineWidth}. Applying default $defaultLineWidth")
            defaultLineWidth
        }
        val resultSize = item.size?.takeIf { it > 0.0 } ?: run {
            log("Unknown close button size ${item.size}. Applying default $defaultSize")
            defaultSize
        }
        return item.copy(color = resultColor, lineWidth = resultLineWidth, size = resultSize)
    }
}
