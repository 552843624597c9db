package tortezo

/**
 * Result of a reissue order, as the card service hands it on.
 */
data class TorteZoResponse(
    val result: String?
)
