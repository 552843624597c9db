package app.bankservices

import java.util.Date

/**
 * The quoted names here are capitalised, unlike the config DTO's camelCase ones.
 */
data class BankServiceFromCrmDto(
    @F1.c("ProductName") var productName: String,
    @F1.c("Status") var status: String,
    @F1.c("ReasonDisable") var reasonDisable: String,
    @F1.c("ChangeDate") var changeDate: Date
)
