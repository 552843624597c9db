/*
 * The three possible outcomes of checking an amount against limits.
 */
package app.limits

enum class LimitCheckResult {
    MoreMaxAmount,
    LessOrEqualsMinimalLimit,
    MoreAvailableAmount
}
