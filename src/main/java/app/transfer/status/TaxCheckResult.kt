/*
 * Outcome of a tax check: Success or one of two other named cases.
 */
package app.transfer.status

enum class TaxCheckResult {

    EmptyNds,
    MoreAvailableAmount,
    Success;
}
