/*
 * Declares the commands a Moxy presenter sends to the phone notification settings screen. Most are
 * visibility or enabled toggles for its controls; the rest push title, message or time-error text
 * and the chosen time range.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone

import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PhoneNotificationsView : MvpView {

    fun setProgressVisible(visible: Boolean)

    fun setDividerVisible(visible: Boolean)

    fun showTitle(title: String)

    fun setHintVisible(visible: Boolean)

    fun setErrorVisible(visible: Boolean)

    fun showMessage(message: String)

    fun setNoticeVisible(visible: Boolean)

    fun setSwitchChecked(checked: Boolean)

    fun setAllDayEnabled(enabled: Boolean)

    fun setTimeRangeEnabled(enabled: Boolean)

    fun setStartPickerEnabled(enabled: Boolean)

    fun setEndPickerEnabled(enabled: Boolean)

    /**
     * One-shot and not kept in the view state, so a view that reattaches does not get this time
     * range again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTimeRange(startTime: Date, endTime: Date)

    /**
     * Also one-shot, so the same time error is not shown again after the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimeError(message: String)

    fun setSaveButtonEnabled(enabled: Boolean)

    fun setCancelButtonEnabled(enabled: Boolean)
}
