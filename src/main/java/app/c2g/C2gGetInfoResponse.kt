package app.c2g

/**
 * Only says whether a search is running and carries no charge data.
 */
data class C2gGetInfoResponse(
    @F1.c("HasActiveSearch")
    val hasActiveSearch: Boolean
)
