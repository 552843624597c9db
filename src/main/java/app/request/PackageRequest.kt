package app.request

/**
 * Package defaults to "optimal" when the caller omits it.
 */
class PackageRequest(
    @field:F1.c("CellPhone")
    private val phone: String,

    @field:F1.c("EnteringId")
    private val enteringId: String,

    @field:F1.c("Package")
    private val packageName: String = "optimal"
)
