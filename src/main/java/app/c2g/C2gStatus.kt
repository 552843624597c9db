package app.c2g

/**
 * C2gChargeInfo.status is nullable, so code switching on this enum also needs a null branch.
 */
enum class C2gStatus {
    @F1.c("Paid")
    PAID,
    @F1.c("Waiting")
    WAITING,
    @F1.c("New")
    NEW
}
