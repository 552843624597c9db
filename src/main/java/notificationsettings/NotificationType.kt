/*
 * Lists the notification kinds across the SMS, email and push channels, used as the type of a
 * NotificationSettingDto.
 */
package notificationsettings

/**
 * The constants carry no SerializedName, so reading them from JSON depends on
 * NotificationTypeAdapter.
 */
enum class NotificationType() {
    SmsMoneyIncome,
    SmsMoneyOutcome,
    SmsDocsToSign,
    SmsNewMessages,
    EmailNewMessages,
    EmailMoneyIncome,
    EmailMoneyOutcome,
    EmailDocsToSign,
    EmailAccountNoticesForLastWeek,
    EmailAccountNoticesForLastMonth,
    EmailNews,
    EmailReportTradeAcquiring,
    EmailEachAcquiringOperation,
    SmsEachAcquiringOperation,
    PushChannelWelrera
}
