/*
 * Holds the phone notification switches and the receive-time window, with times kept as "H:mm"
 * strings. The secondary constructor fills it from NotificationsSettings. The date helpers convert
 * between those strings and Date using the default locale.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone

import notifications.NotificationsSettings
import notificationsettings.NotificationType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PhoneNotificationsSettingsViewModel(
    var incomeNotificationsEnabled: Boolean = false,
    var debitNotificationsEnabled: Boolean = false,
    var signNotificationsEnabled: Boolean = false,
    var chatNotificationsEnabled: Boolean = false,
    var channelBrandNotificationsEnabled: Boolean = false,
    var timeIntervalEnabled: Boolean = false,
    var timeStart: String = "9:00",
    var timeEnd: String = "21:00"
) {
    /**
     * Each flag is isActive of the first sms or push entry with the matching NotificationType. A
     * missing list or a missing entry gives false.
     */
    constructor(model: NotificationsSettings) : this(
        incomeNotificationsEnabled = model.sms?.find { it.notificationType == NotificationType.SmsMoneyIncome }?.isActive ?: false,
        debitNotificationsEnabled = model.sms?.find { it.notificationType == NotificationType.SmsMoneyOutcome }?.isActive ?: false,
        signNotificationsEnabled = model.sms?.find { it.notificationType == NotificationType.SmsDocsToSign }?.isActive ?: false,
        chatNotificationsEnabled = model.sms?.find { it.notificationType == NotificationType.SmsNewMessages }?.isActive ?: false,
        channelBrandNotificationsEnabled = model.push?.find { it.notificationType == NotificationType.PushChannelWelrera }?.isActive ?: false,
        timeIntervalEnabled = model.timeInterval?.isActive ?: false
    ){
        // A null time leaves the default "9:00" or "21:00" in place.
        setTimeStartDate(model.timeInterval?.timeStart)
        setTimeEndDate(model.timeInterval?.timeEnd)
    }

    /**
     * Parsing only hour and minute gives that time on SimpleDateFormat's default date. A string
     * that does not match "H:mm" throws ParseException.
     */
    fun getTimeStartAsDate(): Date = SimpleDateFormat("H:mm", Locale.getDefault()).parse(timeStart)

    fun getTimeEndAsDate(): Date = SimpleDateFormat("H:mm", Locale.getDefault()).parse(timeEnd)

    /**
     * A Date at 07:05 becomes "7:05", since H has no leading zero. A null date leaves timeEnd
     * unchanged.
     */
    fun setTimeEndDate(date: Date?) {
        date?.let {
            timeEnd = SimpleDateFormat("H:mm", Locale.getDefault()).format(it)
        }
    }

    fun setTimeStartDate(date: Date?) {
        date?.let {
            timeStart = SimpleDateFormat("H:mm", Locale.getDefault()).format(it)
        }
    }

    companion object
}
