/*
 * Callback that receives the start and end times confirmed in the time range dialog.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone

import java.util.Date

 interface TimeRangeListener {
     fun onTimeRangeSelected(startTime: Date, endTime: Date)
}
