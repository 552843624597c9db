/*
 * Title that the credit-line descriptor classes pass as their first argument.
 */
package app.loan.operations

val creditLineTitle = "Credit line"
