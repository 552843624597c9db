/*
 * Shows an incoming web-entry request (device, location, time) and lets the user answer it through
 * three buttons or a PIN check. The companion writes the same extras either as fragment arguments
 * or as an Intent that opens MainActivity in a new task. onCreate copies the request id, settings
 * flag and push request id into fields, onPreCreate hands those fields to WebEntryPresenterFactory
 * and injects the fragment, and the injected Provider then supplies the Moxy presenter. The
 * presenter drives the screen through the WebEntryView callbacks, and clicks and the PIN result go
 * back to it as requestApproval calls.
 */
package welrera.ru.commonapp.ui.webEntry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import security.PinRequirement
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.ResourceIds2
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Provider
import kotlinx.coroutines.launch
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as Injector
import welrera.ru.commonapp.databinding.FragmentWebEntryBinding
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.commonapp.ui.pinCheck.PinCheckFragment
import welrera.ru.commonapp.utils.biometric.BiometricHelper
import welrera.ru.design.extensions.goneIf
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.crypto.Cipher
import javax.inject.Inject
import visibility.visibilityOf

class WebEntryFragment : BaseFragment(LayoutIds.FRAGMENT_WEB_ENTRY), WebEntryView, PinRequirement {
    companion object {
        private const val requestId = "requestId"
        private const val settingsChanged = "settingsChanged"
        private const val deviceInfo = "deviceInfo"
        private const val location = "location"
        private const val time = "time"

        private const val EXTRA_PUSH_REQUEST_ID = "EXTRA_PUSH_REQUEST_ID"

        /**
         * Parameters requestId, location and time shadow the key constants, so those keys need the
         * WebEntryFragment prefix; device, location and time are read back only in
         * showRequestDetails.
         */
        fun createArgs(
            requestId: String,
            isSettingsChange: Boolean,
            device: String,
            location: String,
            time: String,
            requestSmsId: String
        ) = Bundle().apply {
            putString(WebEntryFragment.requestId, requestId)
            putBoolean(settingsChanged, isSettingsChange)
            putString(deviceInfo, device)
            putString(WebEntryFragment.location, location)
            putString(WebEntryFragment.time, time)
            putString(EXTRA_PUSH_REQUEST_ID, requestSmsId)
        }

        fun createIntent(
            context: Context,
            requestId: String,
            isSettingsChange: Boolean,
            device: String,
            location: String,
            time: String,
            requestSmsId: String
        ): Intent =
            Intent(context, MainActivity::class.java).apply {
                putExtra(WebEntryFragment.requestId, requestId)
                putExtra(settingsChanged, isSettingsChange)
                putExtra(deviceInfo, device)
                putExtra(WebEntryFragment.location, location)
                putExtra(WebEntryFragment.time, time)
                putExtra(EXTRA_PUSH_REQUEST_ID, requestSmsId)
                // Besides the argument keys it adds ALLOW_ANONYMOUS, FLAG_ACTIVITY_NEW_TASK, which
                // lets a non-Activity context start it, and a fixed data URI.
                putExtra("ALLOW_ANONYMOUS", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = "exampleapp://webentry".toUri()
            }
    }

    /**
     * Its tag matches the one on providePresenter, so Moxy creates this presenter through that
     * method.
     */
    @InjectPresenter(tag = "WebEntryPresenter") lateinit var presenter: WebEntryPresenter

    @Inject
    lateinit var webEntryPresenterProvider: Provider<WebEntryPresenter>

    @Inject lateinit var navigationManager: NavigationManager

    private val binding: FragmentWebEntryBinding by viewBinding(FragmentWebEntryBinding::bind)

    /**
     * Filled from arguments in onCreate; the defaults remain when arguments or a key are missing.
     */
    private var settingsChanged: Boolean = false
    private var requestId: String = ""
    private var pushRequestId = ""

    /**
     * The factory receives whatever the three fields hold at call time, so the argument values
     * arrive only if this runs after onCreate has copied them; injection also fills
     * webEntryPresenterProvider and navigationManager.
     */
    override fun onPreCreate() {
        Injector.getComponent().plusWebEntryComponent(WebEntryPresenterFactory(
            pushRequestId,
            requestId,
            settingsChanged
        )).bindFragment(this)
    }

    /**
     * Arguments are copied before super.onCreate so anything the base class runs during onCreate
     * already sees them; the WebEntryFragment prefix picks the companion key over the same-named
     * field. Missing strings become empty and a missing flag becomes false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            requestId = it.getString(WebEntryFragment.requestId).orEmpty()
            settingsChanged = it.getBoolean(WebEntryFragment.settingsChanged)
            pushRequestId = it.getString(EXTRA_PUSH_REQUEST_ID).orEmpty()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Requires injection to have run, since it only asks the Provider for an instance.
     */
    @ProvidePresenter(tag = "WebEntryPresenter")
    fun providePresenter(): WebEntryPresenter = webEntryPresenterProvider.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showRequestDetails()
        bindClickListeners()
        registerAuthResultListener()
    }

    override fun setSettingsChanged(settingsChanged: Boolean) {
        binding.apply {
            if (settingsChanged) {
                secondTitleView.text = getString(ResourceIds2.WEBENTRY_TITLE_SEC_CHANGES)
                thirdTitleView.text = getString(ResourceIds2.WEBENTRY_TITLE_TRD_CHANGES)
            } else {
                secondTitleView.text = getString(ResourceIds2.WEBENTRY_TITLE_SEC)
                thirdTitleView.text = getString(ResourceIds2.WEBENTRY_TITLE_TRD)
            }
        }
    }

    override fun onSuccess() {
        showSnackbar(true)
    }

    /**
     * Runs in lifecycleScope. needToKill ends the whole task with finishAndRemoveTask; otherwise,
     * or when no activity is attached, only this fragment is removed.
     */
    override fun closeFragment(needToKill: Boolean) {
        lifecycleScope.launch {
            if (needToKill) {
                val activity = activity
                if (activity != null) activity.finishAndRemoveTask()
                else navigationManager.removeFragment(this@WebEntryFragment)
            } else navigationManager.removeFragment(this@WebEntryFragment)
        }
    }

    /**
     * Each of the three setters toggles one element: thirdButton here, firstLayout for the
     * biometric flag, secondButton for the personal-account flag.
     */
    override fun setLoginEnabled(enabled: Boolean) {
        binding.thirdButton.visibility = visibilityOf(enabled)
    }

    override fun setBiometricEnabled(enabled: Boolean) {
        binding.firstLayout.visibility = visibilityOf(enabled)
    }

    override fun setPersonalAccount(isPersonalAccount: Boolean) {
        binding.secondButton.visibility = visibilityOf(isPersonalAccount)
    }

    /**
     * Nothing happens when cipher is null or the presenter reports a personal account. The
     * hasPersonalAccount parameter only chooses authorization versus identification text, and the
     * prompt's outcome goes to presenter.onBiometricResult.
     */
    override fun showBiometricPrompt(cipher: Cipher?, hasPersonalAccount: Boolean) {
        cipher?.run {
            if (!presenter.hasPersonalAccount()) {
                BiometricHelper.authenticate(
                    cipher = this,
                    fragmentActivity = requireActivity(),
                    negativeButtonRes = ResourceIds2.CARD_SETTINGS_ACTION_SHOW_PIN,
                    descriptionRes = if (hasPersonalAccount) ResourceIds2.SERVICE_ACTION_AUTHORIZATION_DESCRIPTION
                        else ResourceIds2.SERVICE_ACTION_IDENTIFICATION_DESCRIPTION,
                ) { presenter.onBiometricResult(it) }
            }
        }
    }

    override fun showErrorMessage(errorText: String) {
        showSnackbar(false, errorText)
    }

    override fun showRejectMessage(message: String) {
        showSnackbar(false, message)
    }

    /**
     * For each of device, location and time, an absent argument leaves its views untouched;
     * otherwise goneIf on emptiness sets the value view's visibility and the paired label copies
     * it, so both always match.
     */
    private fun showRequestDetails() {
        binding.apply {
            arguments?.getString(deviceInfo)?.let {
                firstTitleView.visibility = goneIf(it.isEmpty())
                fifthTitleView.visibility = firstTitleView.visibility
                firstTitleView.text = it
            }
            arguments?.getString(location)?.let {
                captionView.visibility = goneIf(it.isEmpty())
                sixthTitleView.visibility = captionView.visibility
                captionView.text = it
            }
            arguments?.getString(time)?.let {
                descriptionView.visibility = goneIf(it.isEmpty())
                seventhTitleView.visibility = descriptionView.visibility
                descriptionView.text = it
            }
        }
    }

    /**
     * thirdButton opens the PIN check, whose answer returns through registerAuthResultListener.
     */
    private fun bindClickListeners() {
        binding.apply {
            firstButton.setOnClickListener { presenter.requestApproval(false) }
            secondButton.setOnClickListener { presenter.requestApproval(true) }
            thirdButton.setOnClickListener { openPinCheck() }
        }
    }

    /**
     * A true FRAGMENT_AUTH_RESULT makes the same requestApproval(true) call as secondButton; false
     * or a missing key does nothing, since getBoolean defaults to false.
     */
    private fun registerAuthResultListener() {
        setFragmentResultListener("FRAGMENT_AUTH_REQUEST") { _, result ->
            if (result.getBoolean("FRAGMENT_AUTH_RESULT")) presenter.requestApproval(true)
        }
    }

    /**
     * Launched in lifecycleScope, so it is cancelled with the fragment's lifecycle; success shows
     * a fixed accepted header and ignores message, failure shows message on a background snackbar.
     */
    private fun showSnackbar(isSuccess: Boolean, message: String = "") {
        lifecycleScope.launch {
            if (isSuccess) {
                SnackbarHelper.showShort(binding.containerLayout, getString(ResourceIds2.REQUEST_ACCEPTED_HEADER))
            } else {
                SnackbarHelper.showWithBackground(binding.containerLayout, message)
            }
        }
    }

    /**
     * Navigates to code_auth with PinCheckFragment arguments, using the nav controller tagged for
     * this fragment.
     */
    private fun openPinCheck() = navigationManager.navigate(
        NavigationCommand(
            navController = NavigationHelper.tagOf(this),
            destinationId = welrera.ru.commonapp.R.id.code_auth,
            args = PinCheckFragment.createArguments(),
        )
    )
}
