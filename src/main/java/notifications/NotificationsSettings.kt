/*
 * Groups sms, email and push setting lists with the email-confirmed flag and time interval; each
 * may be null.
 */
package notifications

data class NotificationsSettings(
        val isEmailConfirmed: Boolean?,
        val sms: List<NotificationSetting>?,
        val email: List<NotificationSetting>?,
        val push: List<NotificationSetting>?,
        val timeInterval: NotificationsTimeInterval?
)
