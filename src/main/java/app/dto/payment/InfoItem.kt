package app.dto.payment

/**
 * One row of an info list: an optional header line above "title — subtitle".
 */
data class InfoItem(
        val header: String,
        val title: String,
        val subtitle: String
)
