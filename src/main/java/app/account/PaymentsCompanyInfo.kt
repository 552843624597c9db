/*
 * Records two company flags: hasCreditLine and hasOfdCreditLine.
 */
package app.account

data class PaymentsCompanyInfo(
    val hasCreditLine: Boolean,
    val hasOfdCreditLine: Boolean
)
