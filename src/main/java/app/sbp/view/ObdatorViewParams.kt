/*
 * Holds a visibility flag, an SBP B2C transfer flag and two obdator name strings.
 */
package app.sbp.view

data class ObdatorViewParams(
    val isVisible: Boolean,
    val isSbpB2cTransfer: Boolean,
    val obdatorShortName: String,
    val obdatorName: String
)
