package app.loan

import java.io.Serializable

/**
 * Serializable, so it can be stored in an Intent or Bundle.
 */
data class LoanTypeActivityResult(val withPercentage: Boolean): Serializable
