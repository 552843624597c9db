/*
 * Debt notification for a company; hasStyle is false only for NotificationStyle.None.
 */
package app.company.blocking

data class CompanyDebtsAlert(
    val notificationStyle: NotificationStyle,
    val text: String,
    val actionText: String,
    val onlyTariff: Boolean,
    val amount: Double
) {
    val hasStyle: Boolean = notificationStyle != NotificationStyle.None
}
