/*
 * Shows one staff member's detail screen (name, job title, email, phone, avatar), an
 * SMS-to-employee option switch, a signer switch, and delete and re-invite actions. Dependencies
 * come from a component built for the staff in the arguments: onPreCreate injects them and
 * onPreDestroy releases them. StaffDetailPresenter pushes data through setStaff and handles
 * deleting, re-inviting and removing the signer. ConnectOptionPresenter connects and disconnects
 * the option, and its dialogs are forwarded to an OptionsViewImpl delegate. Outcomes go back to
 * the caller as fragment results, and switch listeners are detached whenever the code sets a
 * switch itself, so that only user taps start a flow.
 */
package welrera.ru.commonapp.ui.staff.ui.fragment

import provider.StaffComponentProvider
import app.di2.ComponentRegistry
import app.ecp.EcpNotifyView
import app.enums.ProductType
import app.options.flow.ConfirmListener
import app.options.flow.SmsCodeFlow
import welrera.ru.R
import app.staff3.ApplicationCertificateStatus
import app.staff3.Staff
import app.ui.binding.SettingsScreenBinding
import javax.inject.Provider
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import messaging.ChainFactory
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.staff.presentation.presenter.StaffDetailPresenter
import welrera.ru.commonapp.ui.tariffs.options.ConnectOptionPresenter
import welrera.ru.commonapp.ui.tariffs.options.OptionsDialogView
import welrera.ru.commonapp.ui.tariffs.options.OptionsViewImpl
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.PhoneFormatter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

class StaffDetailFragment : BaseFragment(), OptionsDialogView, EcpNotifyView {

    companion object {

        /**
         * EXT_STAFF is the argument key for the Staff; it is also passed on to the sign screen.
         * REQUEST_KEY and RESULT_KEY carry the sign screen's answer back to this fragment. The
         * DELETE, SIGN_ECP and SWITCH_OFF_ECP keys are results this fragment sets for its own
         * caller.
         */
        private const val EXT_STAFF = "EXT_STAFF"
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val RESULT_KEY = "RESULT_KEY"
        private const val DELETE_REQUEST_KEY = "DELETE_REQUEST_KEY"
        private const val DELETE_RESULT_KEY = "DELETE_RESULT_KEY"
        private const val SIGN_ECP_REQUEST_KEY = "SIGN_ECP_REQUEST_KEY"
        private const val SIGN_ECP_RESULT_KEY = "SIGN_ECP_RESULT_KEY"
        private const val SWITCH_OFF_ECP_REQUEST_KEY = "SWITCH_OFF_ECP_REQUEST_KEY"
        private const val SWITCH_OFF_ECP_RESULT_KEY = "SWITCH_OFF_ECP_RESULT_KEY"
    }

    /**
     * Moxy creates this presenter through provideConnectOptionPresenter, which takes a new
     * instance from the injected provider, so injection in onPreCreate has to run before the
     * presenter is requested.
     */
    @InjectPresenter
    lateinit var connectOptionPresenter: ConnectOptionPresenter

    @Inject
    lateinit var connectOptionPresenterProvider: Provider<ConnectOptionPresenter>

    @ProvidePresenter
    fun provideConnectOptionPresenter(): ConnectOptionPresenter {
        return connectOptionPresenterProvider.get()
    }

    @InjectPresenter
    lateinit var staffDetailPresenter: StaffDetailPresenter

    @Inject
    lateinit var staffDetailPresenterProvider: Provider<StaffDetailPresenter>

    @ProvidePresenter
    fun provideStaffDetailPresenter(): StaffDetailPresenter {
        return staffDetailPresenterProvider.get()
    }
    /**
     * Read again from the arguments on every access. Precondition: the arguments must hold a Staff
     * under EXT_STAFF, or the non-null cast throws.
     */
    private val staff get() = arguments?.getSerializable(EXT_STAFF) as Staff
    /**
     * The same provider instance is the key both for getting the component and for releasing it in
     * onPreDestroy.
     */
    private val provider = StaffComponentProvider()

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Non-null only between onCreateView and onDestroyView. requireBinding throws
     * IllegalStateException outside that window, including from a late dialog or result callback.
     */
    private var binding: SettingsScreenBinding? = null
    private fun requireBinding() = checkNotNull(binding)

    private lateinit var connectOptionViewDelegate: OptionsViewImpl

    /**
     * One shared instance, created in onViewCreated. setStaff, restoreSwitchChecked and the
     * sign-result handler detach it and reattach this same object.
     */
    private var ecpSwitchListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Builds the detail component from the current staff argument and injects the provider and
     * navigation fields that the presenters and the delegate need.
     */
    override fun onPreCreate() {
        ComponentRegistry.getLazyInstance()
            .get(provider)
            .getDetailComponentFactory()
            .create(staff)
            .inject(this)
    }

    override fun onPreDestroy() = ComponentRegistry.getLazyInstance().releaseComponent(provider)

    override fun setLoader(enabled: Boolean) {
        requireBinding().loader.isVisible = enabled
    }

    /**
     * The text depends on the type. ERROR shows s through toString, so a null s displays as
     * "null". SUCCESS ignores s and shows the leave_approve string. Any other type shows an empty
     * message.
     */
    override fun showNotification(s: String?, type: NotificationBannerView.NotificationType) {
        NotificationBanner(requireActivity()).Builder().apply {
            setType(type)
            setMessage(when (type) {
                NotificationBannerView.NotificationType.ERROR -> {
                    s.toString()
                }

                NotificationBannerView.NotificationType.SUCCESS -> {
                    getString(welrera.ru.R.string.leave_approve)
                }

                else -> {
                    ""
                }
            })
            show(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsScreenBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        // Every view callback below forwards to this delegate, so a presenter callback that
        // arrived before this assignment would hit an uninitialized lateinit.
        connectOptionViewDelegate = OptionsViewImpl(
            requireBinding().root,
            requireContext(),
            uiExceptionResolverBuilderFactory,
            navigationManager
        )
        requireBinding().repeatInvitationButton.setOnClickListener {
            onRepeatInvitationClicked(it)
        }
        // The initial switch state is set before the listener exists. The listener is attached
        // only in setStaff, so this setup never opens the sign screen or the turn-off dialog.
        applyEcpState()
        ecpSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            onEcpSwitchChanged(isChecked)
        }
    }

    /**
     * Head of company: checked and locked. APPROVED: checked but still enabled, so the user can
     * switch it off. SENT_APPLICATION_TO_CRM: checked, locked, and the clarification label is
     * shown. Any other status leaves the layout's defaults.
     */
    private fun applyEcpState() {
        with(requireBinding()) {
            if (staff.isHeadOfCompany) {
                notificationSwitch.isChecked = true
                notificationSwitch.isEnabled = false
            } else {
                when (staff.applicationForCertificateStatus) {
                    ApplicationCertificateStatus.APPROVED -> {
                        notificationSwitch.isChecked = true
                    }

                    ApplicationCertificateStatus.SENT_APPLICATION_TO_CRM -> {
                        notificationSwitch.isChecked = true
                        notificationSwitch.isEnabled = false
                        signClarification.isVisible = true
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        requireBinding().toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
    }

    /**
     * Both branches return false. Choosing delete only asks the presenter to confirm, using the id
     * of the staff captured in setStaff.
     */
    private fun onStaffMenuItemClicked(staff: Staff, menuItem: MenuItem) = when(menuItem.itemId) {
        R.id.deleteStaff -> {
            staffDetailPresenter.confirmDeleteStaff(staff.id)
            false
        }
        else -> {
            false
        }
    }

    private fun onBackClicked(view: View) {
        navigationManager.goBack(this)
    }

    private fun onRepeatInvitationClicked(view: View) {
        staffDetailPresenter.reInviteStaff()
    }

    /**
     * Checking the switch opens the sign screen. Unchecking it opens a confirm dialog with
     * revertOnCancel, so cancelling puts the switch back to checked, while confirming calls
     * removeSigner.
     */
    private fun onEcpSwitchChanged(checked: Boolean) {
        if (checked) {
            openEcpSignScreen()
        } else {
            openDialog(
                getString(welrera.ru.R.string.fr_eco_sign_scr_turn_off),
                listOf(getString(welrera.ru.R.string.fr_eco_sign_scr_turn_off_stay)),
                revertOnCancel = true
            ) {
                staffDetailPresenter.removeSigner()
            }
        }
    }

    /**
     * The OptionsDialogView and EcpNotifyView callbacks from here on hand their work to the
     * delegate, which shows the dialogs over this screen's root view.
     */
    override fun continueSigner() = connectOptionViewDelegate.continueSigner()

    override fun hideDialog() = connectOptionViewDelegate.hideDialog()

    override fun showException(throwable: Throwable) =
        connectOptionViewDelegate.showException(throwable)

    override fun showError(reason: String) {
        connectOptionViewDelegate.showError(reason)
    }

    override fun showFailure(title: String, reason: String) =
        connectOptionViewDelegate.showFailure(title, reason)

    override fun showInfo(title: String, description: String) =
        connectOptionViewDelegate.showInfo(title, description)

    override fun showSmsCode(
        requestSmsId: String,
        enterSmsCodeCallback: SmsCodeFlow.SmsCodeEnteredCallbacks,
        phone: String
    ) = connectOptionViewDelegate.showSmsCode(requestSmsId, enterSmsCodeCallback, phone)

    override fun showSuccess(successTitle: String, successMsg: String) =
        connectOptionViewDelegate.showSuccess(successTitle, successMsg)

    override fun showConfirm(
        title: String,
        mainText: String,
        confirmCallback: ConfirmListener
    ) = connectOptionViewDelegate.showConfirm(
        title,
        mainText,
        confirmCallback
    )

    /**
     * Tells the caller the staff was deleted (true under DELETE_RESULT_KEY) before leaving the
     * screen.
     */
    override fun onDeleted() {
        setFragmentResult(
            DELETE_REQUEST_KEY,
            bundleOf(DELETE_RESULT_KEY to true)
        )
        navigationManager.goBack(this)
    }

    override fun stopSigner() {
        connectOptionViewDelegate.stopSigner()
    }

    override fun dismissSigner() {
        connectOptionViewDelegate.dismissSigner()
    }

    /**
     * Example: employeeStatus "NotConfirmed" hides the options section and shows the re-invite
     * button and the status label; any other value does the reverse. The delete menu item is
     * hidden for the head of company, and a null phone is formatted as an empty string.
     */
    override fun setStaff(staff: Staff) {
        with(requireBinding()) {
            value1.text = staff.fio
            stuffPosition.isVisible = staff.jobTitle.isNullOrEmpty().not()
            stuffPosition.text = staff.jobTitle
            title.text = staff.email
            subtitle.text = PhoneFormatter.formatPhoneWithBrackets(staff.phone ?: "")
            optionsLayout.isVisible = staff.employeeStatus != "NotConfirmed"
            repeatInvitationButton.isVisible = staff.employeeStatus == "NotConfirmed"
            stuffStatus.isVisible = staff.employeeStatus == "NotConfirmed"
            toolbar.setOnMenuItemClickListener {
                onStaffMenuItemClicked(staff, it)
            }
            toolbar.menu.findItem(R.id.deleteStaff).isVisible = !staff.isHeadOfCompany
            Glide.with(requireContext())
                .load(staff.avatarUrl)
                .error(R.drawable.tab_accounts)
                .placeholder(R.drawable.tab_accounts)
                .fallback(R.drawable.tab_accounts)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .circleCrop()
                .into(requireBinding().icon)
            // The listener is removed before the state is set, so filling in the value does not
            // call connect or disconnect. A new listener is then attached.
            soundSwitch.setOnCheckedChangeListener(null)
            soundSwitch.isChecked = staff.isTariffOptionSmsToEmployeeConnected
            // The id is captured once, so the listener uses the staff from this setStaff call.
            val staffId = staff.id
            // The lambda captures this binding and this staff, so later taps use the values from
            // this call even if the fragment's arguments differ.
            soundSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onSmsSwitchChanged(staffId, this, staff, buttonView, isChecked)
            }
            // This is the only place the signer switch gets its listener at setup time, so the
            // flows in onEcpSwitchChanged can start only after the presenter's first setStaff.
            notificationSwitch.setOnCheckedChangeListener(ecpSwitchListener)
        }
    }

    /**
     * Turning the switch on asks the presenter to connect the option. Turning it off first resets
     * the switch to the captured staff's value without firing the listener (it stays on if the
     * option was connected), then reattaches the same handler and requests the disconnect. The
     * switch therefore shows off only after a later setStaff with updated staff.
     */
    private fun onSmsSwitchChanged(
        staffId: String,
        binding: SettingsScreenBinding,
        staff: Staff,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            connectOptionPresenter.connectOption(
                ProductType.SmsToEmployee.name,
                staffId
            )
        } else {
            binding.soundSwitch.setOnCheckedChangeListener(null)
            binding.soundSwitch.isChecked = staff.isTariffOptionSmsToEmployeeConnected
            binding.soundSwitch.setOnCheckedChangeListener { view, checked ->
                onSmsSwitchChanged(staffId, binding, staff, view, checked)
            }
            connectOptionPresenter.disconnectOption(
                ProductType.SmsToEmployee.name,
                staffId
            )
        }
    }

    /**
     * Shows the dialog at once. openDialog then looks up and fills its views after show(), when
     * the dialog's content exists.
     */
    private fun showLoaderDialog() = MaterialAlertDialogBuilder(requireContext())
        .setView(R.layout.view_flow_loading)
        .show()

    /**
     * Unchecks the signer switch and reports the switch-off to the caller as true under
     * SWITCH_OFF_ECP_RESULT_KEY.
     */
    override fun onSwitchOffSignerSuccess() {
        requireBinding().notificationSwitch.isChecked = false
        setFragmentResult(
            SWITCH_OFF_ECP_REQUEST_KEY,
            bundleOf(
                SWITCH_OFF_ECP_RESULT_KEY to true
            )
        )
    }

    /**
     * With showDefaultText, the default title and message replace the given ones; otherwise the
     * message parts are joined with spaces, so ["a", "b"] becomes "a b". Submit runs block and
     * then dismisses. With revertOnCancel, the cancel button restores the switch. The flag stops
     * the dismiss listener from restoring it a second time after a button press, while a back
     * press or outside tap still restores it.
     */
    override fun openDialog(
        title: String,
        message: List<String>,
        revertOnCancel: Boolean,
        showDefaultText: Boolean,
        block: () -> Unit
    ) {
        val dialog = showLoaderDialog()
        var userClickTheButton = false
        dialog.findViewById<TextView>(R.id.titleTV)?.text =
            if (showDefaultText) getString(R.string.ecp_dialog_default_title) else title
        dialog.findViewById<TextView>(R.id.infoTV)?.text =
            if (showDefaultText) getString(R.string.ecp_dialog_default_message) else message.joinToString(" ")
        dialog.findViewById<Button>(R.id.fr_invst_step2_cancel)?.setOnClickListener {
            userClickTheButton = true
            dialog.dismiss()
            if (revertOnCancel) {
                restoreSwitchChecked()
            }
        }
        dialog.findViewById<Button>(R.id.fr_invst_step2_submit)?.setOnClickListener {
            userClickTheButton = true
            block.invoke()
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            if (!userClickTheButton && revertOnCancel) {
                restoreSwitchChecked()
            }
        }
        // Makes the window background transparent so that only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Rechecks the signer switch with the listener detached, so the revert does not open the sign
     * screen again.
     */
    private fun restoreSwitchChecked() {
        with(requireBinding()) {
            notificationSwitch.setOnCheckedChangeListener(null)
            notificationSwitch.isChecked = true
            notificationSwitch.setOnCheckedChangeListener(ecpSwitchListener)
        }
    }

    /**
     * The listener is registered before navigating so that the sign screen's result reaches it. A
     * result of true leaves the switch checked and locked and shows the clarification; false
     * unchecks it and keeps it enabled. In both cases the outcome is also passed on to this
     * fragment's caller.
     */
    private fun openEcpSignScreen() {
        setFragmentResultListener(REQUEST_KEY) { _, bundle ->
            val isSuccess = bundle.getBoolean(RESULT_KEY)
            setFragmentResult(
                SIGN_ECP_REQUEST_KEY,
                bundleOf(SIGN_ECP_RESULT_KEY to isSuccess)
            )
            with(requireBinding()) {
                notificationSwitch.setOnCheckedChangeListener(null)
                notificationSwitch.isChecked = isSuccess
                notificationSwitch.isEnabled = !isSuccess
                signClarification.isVisible = isSuccess
                notificationSwitch.setOnCheckedChangeListener(ecpSwitchListener)
            }
        }
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = R.id.signEcpFragment,
                args = bundleOf(EXT_STAFF to staff)
            )
        )
    }

}

/**
 * The screen's views under the names this fragment uses; the binding holds them under the
 * settingsScreen* names of its layout.
 */
private val SettingsScreenBinding.icon get() = settingsScreenIcon
private val SettingsScreenBinding.title get() = settingsScreenTitle
private val SettingsScreenBinding.subtitle get() = settingsScreenSubtitle
private val SettingsScreenBinding.loader get() = settingsScreenLoading
private val SettingsScreenBinding.optionsLayout get() = secondSectionContent
private val SettingsScreenBinding.repeatInvitationButton get() = settingsScreenAction
private val SettingsScreenBinding.signClarification get() = settingsScreenLabel
/**
 * The switch named for notifications is the signer switch, and the one named for sound is the
 * SMS-to-employee option switch.
 */
private val SettingsScreenBinding.notificationSwitch get() = settingsScreenSwitchNotifications
private val SettingsScreenBinding.soundSwitch get() = settingsScreenSwitchSound
private val SettingsScreenBinding.value1 get() = settingsScreenValue
private val SettingsScreenBinding.stuffPosition get() = settingsScreenValue2
private val SettingsScreenBinding.stuffStatus get() = settingsScreenValue3
private val SettingsScreenBinding.toolbar get() = settingsScreenToolbar
