package app.bankservices

/**
 * Only hasUcn and error have defaults, both false.
 */
data class BankServicesFromCrmDto(
    @F1.c("HasUcn") var hasUcn: Boolean = false,
    @F1.c("IsError") var error: Boolean = false,
    @F1.c("Usn6StatementId") var usn6StatementId: String,
    @F1.c("Products") var services: List<BankServiceFromCrmDto>
)
