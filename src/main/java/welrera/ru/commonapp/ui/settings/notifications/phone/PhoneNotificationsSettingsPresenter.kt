/*
 * Loads the phone notification settings from NotificationSettingsStore when the view first
 * attaches, keeps them in one mutable view model and pushes them to the view. Each SMS or push
 * toggle sends one NotificationSetting and shows a busy state on a matching view control while the
 * request runs. It writes the new flag locally only on success; on failure it resets the view
 * control from the unchanged flag. The time interval methods work the other way round: they change
 * local state first and then save the whole interval. Every failure goes through onError, which
 * shows a message and logs.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone

import app.formatting.DateUtils
import io.reactivex.Completable
import logging.info
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.CommonApplication as CommonApp
import notifications.NotificationSetting
import notifications.NotificationsTimeInterval
import notificationsettings.NotificationType
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers
import app.notifications.settings2.NotificationSettingsStore
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class PhoneNotificationsSettingsPresenter : BaseMvpPresenter<PhoneNotificationsView>() {

    @Inject
    lateinit var settingsService: NotificationSettingsStore

    /**
     * Holds defaults until loading finishes, so toggles used before then are compared against
     * these defaults; a successful load replaces the whole object.
     */
    private var settings = PhoneNotificationsSettingsViewModel()

    init {
        // Field injection runs at construction, so settingsService is set before onFirstViewAttach
        // uses it.
        CommonApp.getComponent().inject(this)
    }

    /**
     * Each flag drives exactly one view setter, paired as written here, and the time text is
     * rebuilt from the stored start and end.
     */
    private fun renderSettings(settings: PhoneNotificationsSettingsViewModel) {
        viewState.apply {
            setDividerVisible(settings.incomeNotificationsEnabled)
            setStartPickerEnabled(settings.debitNotificationsEnabled)
            setNoticeVisible(settings.signNotificationsEnabled)
            setTimeRangeEnabled(settings.chatNotificationsEnabled)
            setSaveButtonEnabled(settings.channelBrandNotificationsEnabled)
            setProgressVisible(settings.timeIntervalEnabled)

            showMessage(formatTimeRange(settings.timeStart, settings.timeEnd))
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Results are observed on the main thread because rendering touches viewState; on error
        // the defaults stay in place and onError reports it.
        addDetachable(
            settingsService.loadNotificationsSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        settings = PhoneNotificationsSettingsViewModel(it)
                        renderSettings(settings)
                    },
                    this::onError
                )
        )
        // The title is set right away from the device's default time zone and does not wait for
        // the load.
        viewState.showTitle(DateUtils.getTimeZonePresentation(TimeZone.getDefault()))
    }

    /**
     * Shared by the toggle methods; doOnError reports the failure first, and then the caller's own
     * error handler resets its control.
     */
    private fun sendSettingChange(setting: NotificationSetting): Completable {
        return settingsService.saveSetting(setting)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(this::onError)
    }

    fun setNewMessagesEnabled(checked: Boolean) {
        // No request is sent when the value already matches the local flag.
        if (settings.chatNotificationsEnabled != checked) {
            // setSwitchChecked(true) marks the request as in flight and doFinally clears it after
            // success, error or disposal; the local flag changes only on success.
            addDetachable(
                sendSettingChange(NotificationSetting(NotificationType.SmsNewMessages, checked))
                    .doOnSubscribe { viewState.setSwitchChecked(true) }
                    .doFinally { viewState.setSwitchChecked(false) }
                    .subscribe(
                        { settings.chatNotificationsEnabled = checked },
                        { viewState.setTimeRangeEnabled(settings.chatNotificationsEnabled) })
            )
        }
    }

    /**
     * Same flow as the SMS toggles, for the push channel setting.
     */
    fun setPushChannelEnabled(checked: Boolean) {
        if (settings.channelBrandNotificationsEnabled != checked) {
            addDetachable(
                sendSettingChange(NotificationSetting(NotificationType.PushChannelWelrera, checked))
                    .doOnSubscribe { viewState.setEndPickerEnabled(true) }
                    .doFinally { viewState.setEndPickerEnabled(false) }
                    .subscribe(
                        { settings.channelBrandNotificationsEnabled = checked },
                        { viewState.setSaveButtonEnabled(settings.channelBrandNotificationsEnabled) })
            )
        }
    }

    /**
     * Sends the current interval to the view as Date values converted from the stored strings.
     */
    fun renderSchedule() {
        viewState.setTimeRange(settings.getTimeStartAsDate(), settings.getTimeEndAsDate())
    }

    fun setTimeIntervalEnabled(checked: Boolean) {
        if (settings.timeIntervalEnabled != checked) {
            // The flag is set before the request so the saved NotificationsTimeInterval carries
            // the new value.
            settings.timeIntervalEnabled = checked

            addDetachable(
                settingsService.saveTimeSetting(
                    NotificationsTimeInterval(
                        settings.timeIntervalEnabled,
                        settings.getTimeStartAsDate(),
                        settings.getTimeEndAsDate()
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.setHintVisible(true) }
                    .doFinally { viewState.setHintVisible(false) }
                    .subscribe(
                        { info(this, "Time interval is ${if (checked) "enabled" else "disabled now"}") },
                        {
                            // Roll the local flag back when saving fails
                            settings.timeIntervalEnabled = !checked
                            // Re-renders from the restored flag, using the same setter that
                            // renderSettings pairs with timeIntervalEnabled.
                            viewState.setProgressVisible(settings.timeIntervalEnabled)
                            onError(it)
                        }
                    )
            )
        }
    }

    /**
     * The new times are stored and shown before saving, and nothing rolls them back if the save
     * fails.
     */
    fun saveTimeInterval(timeStart: Date, timeEnd: Date) {
        settings.apply {
            setTimeStartDate(timeStart)
            setTimeEndDate(timeEnd)
        }
        viewState.showMessage(formatTimeRange(settings.timeStart, settings.timeEnd))

        addDetachable(
            settingsService.saveTimeSetting(
                NotificationsTimeInterval(
                    settings.timeIntervalEnabled,
                    settings.getTimeStartAsDate(),
                    settings.getTimeEndAsDate()
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setHintVisible(true) }
                .doFinally { viewState.setHintVisible(false) }
                .subscribe({ info(this, "Time interval saved successfully") }, this::onError)
        )
    }

    /**
     * For example, "09:00" and "18:00" give "с 09:00 по 18:00".
     */
    private fun formatTimeRange(timeStart: String, timeEnd: String) = "с $timeStart по $timeEnd"

    /**
     * Same request and rollback flow as setNewMessagesEnabled, for incoming money SMS.
     */
    fun setSmsMoneyIncomeEnabled(checked: Boolean) {
        if (settings.incomeNotificationsEnabled != checked) {
            addDetachable(
                sendSettingChange(NotificationSetting(NotificationType.SmsMoneyIncome, checked))
                    .doOnSubscribe { viewState.setAllDayEnabled(true) }
                    .doFinally { viewState.setAllDayEnabled(false) }
                    .subscribe(
                        { settings.incomeNotificationsEnabled = checked },
                        { viewState.setDividerVisible(settings.incomeNotificationsEnabled) })
            )
        }
    }

    /**
     * Same flow, for outgoing money SMS.
     */
    fun setSmsMoneyOutcomeEnabled(checked: Boolean) {
        if (settings.debitNotificationsEnabled != checked) {
            addDetachable(
                sendSettingChange(NotificationSetting(NotificationType.SmsMoneyOutcome, checked))
                    .doOnSubscribe { viewState.setCancelButtonEnabled(true) }
                    .doFinally { viewState.setCancelButtonEnabled(false) }
                    .subscribe(
                        { settings.debitNotificationsEnabled = checked },
                        { viewState.setStartPickerEnabled(settings.debitNotificationsEnabled) })
            )
        }
    }

    /**
     * Same flow, for documents-to-sign SMS.
     */
    fun setSmsDocsToSignEnabled(checked: Boolean) {
        if (settings.signNotificationsEnabled != checked) {
            addDetachable(
                sendSettingChange(NotificationSetting(NotificationType.SmsDocsToSign, checked))
                    .doOnSubscribe { viewState.setErrorVisible(true) }
                    .doFinally { viewState.setErrorVisible(false) }
                    .subscribe(
                        { settings.signNotificationsEnabled = checked },
                        { viewState.setNoticeVisible(settings.signNotificationsEnabled) })
            )
        }
    }

    /**
     * A message is shown only when ApiError yields a non-null, non-empty text, but the throwable
     * is always logged.
     */
    private fun onError(e: Throwable) {
        ApiError.create(e).userFriendlyMessage?.takeIf { it.isNotEmpty() }?.let { viewState.showTimeError(it) }
        warnThrowable(this, e)
    }
}
