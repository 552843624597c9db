/*
 * Shows a phone notification settings screen made of six switches, a time-range title and a
 * subtitle. Switch changes and title clicks go to the presenter. The presenter pushes state back
 * through the view methods, which set each switch's checked or enabled state and the two texts.
 * The binding exists only between onCreateView and onDestroyView. The time-range dialog is found
 * again by its fragment tag, so its results keep reaching the presenter.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import app.resources.ResourceIds
import app.ui.binding.SwitchSettingsBinding2
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.utils.ViewHeightAnimator
import moxy.presenter.InjectPresenter
import navigation.NavigationManager
import java.util.Date
import javax.inject.Inject

class PhoneNotificationsSettingsFragment : BaseFragment(), PhoneNotificationsView {
    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: PhoneNotificationsSettingsPresenter

    private var _binding: SwitchSettingsBinding2? = null

    private val timePickerTag = "TimePickerDialog"

    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Kept as one field so the same listener can be given both to a new dialog and to one found
     * again by tag.
     */
    private val timePickerListener = object : TimeRangeListener {
        override fun onTimeRangeSelected(startTime: Date, endTime: Date) {
            presenter.saveTimeInterval(startTime, endTime)
        }
    }

    override fun onPreCreate() {
        CommonApplication.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = SwitchSettingsBinding2.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view tree.
        _binding = null
    }

    /**
     * A dialog already in the fragment manager under timePickerTag, for example after recreation,
     * gets this fragment's listener so its picks still reach the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity)
            .supportFragmentManager
            .findFragmentByTag(timePickerTag)
            ?.let {
                (it as TimeRangeDialogFragment).listener = timePickerListener
            }

        binding.titleView.setOnClickListener { onTimeIntervalClicked(it) }

        bindCheckboxes()
        setupToolbar()
    }

    /**
     * Setting isChecked on a switch fires its listener here when the state changes, so values the
     * presenter pushes in are also sent back through these handlers.
     */
    private fun bindCheckboxes() {
        binding.fourthSwitch.setOnCheckedChangeListener { button, isChecked -> onIncomeToggled(button, isChecked) }
        binding.thirdSwitch.setOnCheckedChangeListener { button, isChecked -> onDebitToggled(button, isChecked) }
        binding.sixthSwitch.setOnCheckedChangeListener { button, isChecked -> onSignToggled(button, isChecked) }

        binding.fifthSwitch.setOnCheckedChangeListener { button, isChecked ->
            onTimeIntervalToggled(
                button,
                isChecked
            )
        }

        binding.secondSwitch.setOnCheckedChangeListener { button, isChecked -> onChatToggled(button, isChecked) }
        binding.firstSwitch.setOnCheckedChangeListener { button, isChecked -> onChannelToggled(button, isChecked) }
    }

    private fun onIncomeToggled(button: CompoundButton, isChecked: Boolean) {
        presenter.setSmsMoneyIncomeEnabled(isChecked)
    }

    private fun onDebitToggled(button: CompoundButton, isChecked: Boolean) {
        presenter.setSmsMoneyOutcomeEnabled(isChecked)
    }

    private fun onSignToggled(button: CompoundButton, isChecked: Boolean) {
        presenter.setSmsDocsToSignEnabled(isChecked)
    }

    /**
     * The presenter is told first; then the time row expands or collapses and the subtitle shows
     * or hides to match the switch.
     */
    private fun onTimeIntervalToggled(button: CompoundButton, isChecked: Boolean) {
        presenter.setTimeIntervalEnabled(isChecked)

        if (isChecked) {
            ViewHeightAnimator.expand(binding.viewReceiveTime, null)
            binding.subtitleView.visibility = View.VISIBLE
        } else {
            ViewHeightAnimator.collapse(binding.viewReceiveTime, null)
            binding.subtitleView.visibility = View.GONE
        }
    }

    private fun onTimeIntervalClicked(view: View) {
        presenter.renderSchedule()
    }

    private fun onChatToggled(button: CompoundButton, isChecked: Boolean) {
        presenter.setNewMessagesEnabled(isChecked)
    }

    private fun onChannelToggled(button: CompoundButton, isChecked: Boolean) {
        presenter.setPushChannelEnabled(isChecked)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(v: View) {
        // Navigation handles only an added fragment; otherwise the activity's back handling runs
        if (isAdded) {
            navigationManager.navigateBack(this)
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Each setter below writes one presenter value to one switch, either as isChecked or inverted
     * into isEnabled, so true disables that switch. fourthSwitch gets its enabled state here and
     * its checked state in setDividerVisible.
     */
    override fun setAllDayEnabled(value: Boolean) {
        binding.fourthSwitch.isEnabled = !value
    }

    override fun setDividerVisible(value: Boolean) {
        binding.fourthSwitch.isChecked = value
    }

    /**
     * firstSwitch is disabled here and checked through setSaveButtonEnabled.
     */
    override fun setEndPickerEnabled(value: Boolean) {
        binding.firstSwitch.isEnabled = !value
    }

    /**
     * thirdSwitch is disabled here and checked through setStartPickerEnabled.
     */
    override fun setCancelButtonEnabled(value: Boolean) {
        binding.thirdSwitch.isEnabled = !value
    }

    /**
     * sixthSwitch is checked here and disabled through setErrorVisible.
     */
    override fun setNoticeVisible(value: Boolean) {
        binding.sixthSwitch.isChecked = value
    }

    override fun setErrorVisible(value: Boolean) {
        binding.sixthSwitch.isEnabled = !value
    }

    /**
     * fifthSwitch is disabled here and checked through setProgressVisible, which also runs its
     * expand or collapse handler.
     */
    override fun setHintVisible(value: Boolean) {
        binding.fifthSwitch.isEnabled = !value
    }

    override fun setStartPickerEnabled(value: Boolean) {
        binding.thirdSwitch.isChecked = value
    }

    /**
     * secondSwitch is disabled here and checked through setTimeRangeEnabled.
     */
    override fun setSwitchChecked(value: Boolean) {
        binding.secondSwitch.isEnabled = !value
    }

    override fun setSaveButtonEnabled(value: Boolean) {
        binding.firstSwitch.isChecked = value
    }

    override fun showTitle(title: String) {
        // The subtitle text is the timeZoneFormat resource string with title put into it.
        binding.subtitleView.text = resources.getString(ResourceIds.timeZoneFormat, title)
    }

    override fun showMessage(message: String) {
        binding.titleView.text = message
    }

    override fun setTimeRangeEnabled(value: Boolean) {
        binding.secondSwitch.isChecked = value
    }

    override fun setProgressVisible(value: Boolean) {
        binding.fifthSwitch.isChecked = value
    }

    override fun showTimeError(message: String) {
        // The snackbar is shown only while an activity is attached.
        activity?.let {
            SnackbarHelper.showWithBackground(binding.root, message)
        }
    }

    override fun setTimeRange(startTime: Date, endTime: Date) {
        // The dialog is shown under timePickerTag so that onViewCreated can find it again and
        // reattach the listener.
        TimeRangeDialogFragment().apply {
            listener = timePickerListener
            this.startTime = startTime
            this.endTime = endTime
        }.show((activity as AppCompatActivity).supportFragmentManager, timePickerTag)
    }
}
