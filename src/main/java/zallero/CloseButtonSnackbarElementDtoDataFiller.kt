package zallero

import cloud.galvenor.mobile_sdk.logger.log
import dto.Component.CloseButtonComponent

internal class CloseButtonSnackbarElementDtoDataFiller {

    fun fill(item: CloseButtonComponent): CloseButtonComponent {
        val (color, lineWidth, size) = checkedCloseButton(item.color, item.lineWidth, item.size)
        return item.copy(color = color, lineWidth = lineWidth, size = size)
    }
}

private val colorPattern = Regex("#[0-9a-fA-F]{6}")

//default close button setup if a value is not represented
private const val defaultColor = "#000000"
private const val defaultLineWidth = 1.0
private const val defaultSize = 24.0

/**
 * The close button's values, each checked on its own: a colour that is not "#RRGGBB" and a width or
 * size that is missing or not above zero is replaced by its default; valid values are kept.
 * Snackbar and modal forms hold the close button in different types, so both fillers use this.
 */
internal fun checkedCloseButton(color: String?, lineWidth: Double?, size: Double?): Triple<String, Double, Double> {
    val resultColor = if (color != null && colorPattern.matches(color)) color else {
        log("Unknown close button color $color. Applying default $defaultColor")
        defaultColor
    }
    val resultLineWidth = lineWidth?.takeIf { it > 0.0 } ?: run {
        log("Unknown close button line width $lineWidth. Applying default $defaultLineWidth")
        defaultLineWidth
    }
    val resultSize = size?.takeIf { it > 0.0 } ?: run {
        log("Unknown close button size $size. Applying default $defaultSize")
        defaultSize
    }
    return Triple(resultColor, resultLineWidth, resultSize)
}
