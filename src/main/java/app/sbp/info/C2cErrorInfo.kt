package app.sbp.info

/**
 * What the error dialog of an SBP transfer shows: title, description and the text of its button.
 * A null field is filled by the screen's default text.
 */
data class C2cErrorInfo(
    val title: String?,
    val description: String?,
    val actionText: String?
)
