/*
 * Descriptor for a repaid loan, filed under the credit-line title.
 */
package app.loan.operations

import app.analytics6.BaseDescriptor

class RepaidLoanItem : BaseDescriptor(creditLineTitle, "Repaid the loan")
