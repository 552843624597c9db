/*
 * Normalizes a snackbar element's layout before it is used. Gravity and margin values outside the
 * accepted sets are replaced with defaults and logged, and the element's child components go
 * through SnackbarElementsFiller. The content is then copied with the rebuilt layout and the
 * filled elements and passed to withContent with the "snackbar" tag. A null element yields null.
 */
package zallero

import cloud.galvenor.mobile_sdk.logger.log
import dto.ElementDto.Element
import dto.ElementDto.Element.ElementContent.Layout
import dto.ElementDto.Element.ElementContent.Layout.Gravity
import dto.ElementDto.Element.ElementContent.Layout.Margin

internal class SnackbarLayoutFiller(private val elementDtoDataFiller: SnackbarElementsFiller) {

    /**
     * Matching against these sets is exact and case-sensitive, so "Left" counts as unknown.
     */
    private val horizontalGravities = setOf("center", "left", "right")
    private val verticalGravities = setOf("center", "top", "bottom")
    private val marginUnits = setOf("dp")


    //default layout setup if layout not represented
    private val defaultMarginUnit = "dp"
    private val defaultHorizontal = "center"
    private val defaultVertical = "bottom"
    private val marginTop = 0.0
    private val marginRight = 0.0
    private val marginLeft = 0.0
    private val marginBottom = 0.0


    fun fillDefaults(item: Element?): Element? {
        val gravity = item?.content?.layout?.gravity
        // Gravity is kept unchanged only when both sides are present and recognised.
        val resultGravity: Gravity = if (gravity?.horizontal != null && gravity.vertical != null
            && gravity.horizontal in horizontalGravities
            && gravity.vertical in verticalGravities) {
            gravity
        } else {
            // Each side is replaced on its own, so a known side is kept: horizontal "left" with
            // vertical "middle" becomes Gravity("left", "bottom").
            val horizontal: String? =
                if (gravity?.horizontal in horizontalGravities) gravity?.horizontal else defaultHorizontal
            val vertical: String? =
                if (gravity?.vertical in verticalGravities) gravity?.vertical else defaultVertical
            val g = Gravity(horizontal, vertical)
            log("Unknown gravity: horizontal = ${gravity?.horizontal} and vertical = ${gravity?.vertical}. Applying default $g")
            g
        }

        val margin = item?.content?.layout?.margin
        // A missing unit or any unit other than "dp" throws away the whole margin, values
        // included, and a zero margin in dp is used instead.
        val resultMargin: Margin = if (margin?.unit != null && margin.unit in marginUnits) {
            margin
        } else {
            val m = Margin(marginTop, defaultMarginUnit, marginLeft, marginBottom, marginRight)
            log("Unknown margin ${margin?.unit}. Applying default $m")
            m
        }

        // When content is null, no copy is made and null content is passed to withContent.
        return item?.withContent(item.content?.let {
            it.copy(
                elements = elementDtoDataFiller.fillElements(item.content.elements),
                layout = Layout(resultGravity, resultMargin)
            )
        }, "snackbar")
    }
}
