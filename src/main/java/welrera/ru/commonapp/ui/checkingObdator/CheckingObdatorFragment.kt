/*
 * Shows the result of checking one counterparty, identified by INN, OGRN and short name, and lets
 * the user pick another one or recheck it. The fragment is a passive Moxy view: the presenter
 * decides what happens and calls back the CheckingObdatorView methods, which toggle views and a
 * shared MessageDialog. Starting data comes from the arguments built by createArguments, plus an
 * optional deep-link Intent that opens the chooser at once. The chooser's pick comes back as a
 * fragment result and is handed to the presenter. On back navigation, the fragment reports through
 * a fragment result whether a check reached hideBanner.
 */
package welrera.ru.commonapp.ui.checkingObdator

import io.reactivex.disposables.Disposable
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.di2.ComponentRegistry
import app.dialogs.MessageDialog
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.databinding.FragmentCheckingObdatorBinding
import welrera.ru.commonapp.ui.newPayment.chooser.ObdatorChooser
import welrera.ru.commonapp.utils.DrawableTouchListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setErrorState
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.disposeIfNotDisposed
import welrera.ru.utils.withRussianLocale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.getNavigationSource
import app.analytics3.CheckingObdatorComponentProvider
import app.resources.DrawableRes2
import app.resources.ResourceIds
import app.resources.ResIdsPrimary
import app.resources.ResIdsRange
import app.resources.ResourceIds2
import download.storage.FileStorage
import text.mask.BaseTextWatcher

class CheckingObdatorFragment : BaseFragment(ResIdsPrimary.fragment_checking_obdator), CheckingObdatorView {

    @Inject
    lateinit var fileStorage: FileStorage

    @InjectPresenter
    lateinit var presenter: CheckingObdatorPresenter

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Set in onPreCreate and read by providePresenter, so the component must exist before Moxy
     * asks for the presenter.
     */
    private lateinit var checkingObdatorComponent: CheckingObdatorComponent
    private val binding by viewBinding(FragmentCheckingObdatorBinding::bind)
    private var disposable: Disposable? = null
    /**
     * Shared by the loading, retry-delay and cancel dialogs; the dismiss listener set in
     * createMessageDialog resets it to null.
     */
    private var messageDialog: MessageDialog? = null
    /**
     * Becomes true only in hideBanner and is what navigateBack reports to the previous screen.
     */
    private var checkingFinished = false
    private val componentProvider = CheckingObdatorComponentProvider()

    override fun onPreCreate() {
        // The component is fetched and later released with the same provider instance, so the
        // registry pairs the get in onPreCreate with the release in onPreDestroy.
        checkingObdatorComponent = ComponentRegistry.getInstance().get(componentProvider)
        checkingObdatorComponent.inject(this)
    }

    override fun onPreDestroy() {
        ComponentRegistry.getInstance().releaseComponent(componentProvider)
    }

    @ProvidePresenter
    fun providePresenter(): CheckingObdatorPresenter =
        checkingObdatorComponent.getPresenter()

    override fun onDestroy() {
        disposable.disposeIfNotDisposed()
        // Dismissing fires the listener from createMessageDialog, which clears the field.
        messageDialog?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInnField()
        setupListeners()
        // The chooser listener is registered here, so a result only arrives once the view exists.
        setupChooserResultListener()
    }

    override fun initialize() {
        obdatorData?.let { data ->
            data.inn?.let { inn ->
                with(binding) {
                    // Inside with(binding) this name resolves to the binding's view, not to the
                    // lazy argument property of the same name.
                    obdatorData.show()
                    showInn(inn)
                }

                presenter.setInn(inn)

                // When the caller marked the counterparty as already checked, the recheck button
                // is hidden and the presenter is asked directly to run jalsaLia for this INN. OGRN
                // and name are shown whatever the INN is.
                if (isObdatorAlreadyChecked) {
                    binding.jalsaLia.hide()
                    presenter.jalsaLia(inn)
                }
            }
            data.ogrn?.let { ogrn ->
                showOgrn(ogrn)
            }
            data.shortCompanyName?.let { shortName ->
                showShortName(shortName)
            }
        }

        // When launched from the belritra deep link, the chooser opens at once instead of waiting
        // for a tap on the field.
        if (isBelriTraDeepLink) {
            openObdatorChooser()
        }
    }

    private val isBelriTraDeepLink: Boolean by lazy {
        hasBelriTraDeepLink()
    }

    private val isObdatorAlreadyChecked: Boolean by lazy {
        // A missing key or missing arguments both give false.
        arguments?.getBoolean(ARG_OBDATOR_ALREADY_CHECKED, false) ?: false
    }

    private val obdatorData: BelriTraObdatorData? by lazy {
        // On API 33+ the typed overload is used; older versions use the deprecated call, where as?
        // turns a value of another type into null. The value is read once and cached by lazy.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARG_OBDATOR_DATA, BelriTraObdatorData::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(ARG_OBDATOR_DATA) as? BelriTraObdatorData
            }
        }
    }

    override fun showObdatorInfo(shortName: String, inn: String, ogrn: String) {
        with(binding) {
            // Resolves to the binding's view, as in initialize.
            obdatorData.show()
        }

        showShortName(shortName)
        showInn(inn)
        showOgrn(ogrn)
    }

    override fun showInnRequired() {
        binding.tilObdator.setErrorState(true)
    }

    override fun showEmptyState() = with(binding) {
        // Clearing the text also makes the text watcher remove the clear icon.
        tilObdator.editText?.setText("")
        jalsaLia.show()
        resultOfChecking.hide()
        obdatorOgrn.hide()
        obdatorInn.hide()
        checkingObdatorErrorContainer.hide()
        tilObdator.setErrorState(false)
    }

    override fun showValidationError(count: Int) = with(binding) {
        searchObdator.hide()
        jalsaLia.hide()
        resultOfChecking.hide()
        checkingObdatorErrorContainer.show()
        helperText.text = getString(ResourceIds2.checking_obdator_limit_title)
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For count = 3 the plural form for 3 is chosen and 3 is put into it.
        fieldLabel.text = requireContext().withRussianLocale().resources
            .getQuantityString(ResIdsRange.checking_obdator_limit, count, count)
    }

    override fun showLoading() {
        // Reuses the open dialog if there is one, so repeated calls update one dialog instead of
        // stacking new ones.
        messageDialog = messageDialog ?: createMessageDialog()
        messageDialog?.showTextOnly(getString(ResourceIds2.checking_obdator_loading))
    }

    override fun showRetryDelay(checkingSeconds: Int, validatingSeconds: Int) {
        // Two plural strings are joined by a newline. For checkingSeconds = 5 and
        // validatingSeconds = 1, the first line uses the form for 5 and the second the form for 1.
        getOrCreateMessageDialog().showTextOnly(
            titleText = getString(ResourceIds2.checking_obdator_retry_title),
            descriptionText = requireContext().withRussianLocale().resources
                .getQuantityString(ResIdsRange.checking_retry_delay, checkingSeconds, checkingSeconds) + "\n" +
                requireContext().withRussianLocale().resources
                    .getQuantityString(ResIdsRange.validating_retry_delay, validatingSeconds, validatingSeconds)
        )
    }

    override fun hideLoading() {
        messageDialog?.hide()
    }

    override fun hideBanner() = with(binding) {
        // Only this callback marks the check as finished, so only after it does navigateBack
        // report true.
        checkingFinished = true
        messageDialog?.hide()
        checkingObdatorErrorContainer.hide()
        resultOfChecking.show()
        checkResultTitle.show()
        jalsaLia.hide()
    }

    override fun showBanner(description: String, type: NotificationBannerView.NotificationType) {
        with(binding) {
            // The banner's action does not cancel anything itself; it only opens the confirmation
            // dialog.
            notificationBanner.Builder()
                .apply { actionListener = {
                    showCancelConfirmation()
                } }
                .setDescription(description)
                .setType(type)
                .show()
        }
    }

    override fun showBannerMessage(description: String) =
        with(binding) {
            checkResultDescriptionText.show()
            checkResultDescriptionText.text = description
        }

    override fun showFailure() {
        // The dialog is hidden, not dismissed, so the field keeps the same instance for the next
        // loading call.
        if (messageDialog?.isShowing == true) {
            messageDialog?.hide()
        }
        binding.checkingObdatorErrorContainer.show()
    }

    private fun showCancelConfirmation() {
        // No positive button text is given. The negative button just dismisses, which through the
        // dismiss listener also clears messageDialog.
        getOrCreateMessageDialog().showWithDefaultIcon(
            getString(ResourceIds2.cancel_confirmation_title),
            getString(ResourceIds2.cancel_confirmation_description),
            null,
            getString(ResourceIds2.cancel_confirmation_negative)
        ) { alert ->
            alert.dismiss()
        }
    }

    private fun showShortName(shortName: String) {
        binding.inputField.setText(shortName)
    }

    private fun showInn(inn: String) {
        binding.obdatorInn.apply {
            // Unlike showOgrn, no blank check is done, so an empty INN is still formatted and
            // shown.
            text = getString(ResourceIds2.obdator_inn_format, inn)
            show()
        }
    }

    private fun showOgrn(ogrn: String) {
        // A blank OGRN leaves the view in whatever visibility it had before.
        if (ogrn.isNotBlank()) {
            binding.obdatorOgrn.apply {
                text = getString(ResourceIds2.obdator_ogrn_format, ogrn)
                show()
            }
        }
    }

    private fun getOrCreateMessageDialog(): MessageDialog = messageDialog ?: createMessageDialog()

    private fun createMessageDialog(): MessageDialog {
        // The new dialog is stored before being returned, so getOrCreateMessageDialog and
        // showLoading find it on later calls until it is dismissed.
        messageDialog = MessageDialog(requireContext())
        messageDialog?.setOnDismissListener {
            messageDialog = null
        }
        // The field was assigned just above, so it is non-null here.
        return messageDialog!!
    }

    private fun setupListeners() {
        with(binding) {
            jalsaLia.setOnClickListener {
                // Rechecking is delegated to the presenter, which reports back through the view
                // callbacks.
                presenter.recheckObdator()
            }
            appToolbar.setNavigationOnClickListener {
                navigateBack()
            }
        }
    }

    private fun setupInnField() {
        val editText = binding.tilObdator.editText ?: return

        // Shows the clear icon while the field has text
        editText.addTextChangedListener(object : BaseTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (editText.text.isNotEmpty()) {
                    applyClearIcon(editText, true)
                } else {
                    applyClearIcon(editText, false)
                }
            }
        })
        editText.setOnTouchListener(object : DrawableTouchListener(editText) {
            // Each read of this property asks the presenter to clear the counterparty and then
            // reports true, so the clearing happens as a side effect of the read.
            override val isRightActionEnabled: Boolean get() {
                presenter.clearObdator()
                return true
            }

            // Any touch outside the drawable opens the chooser, so the field acts as a picker
            // rather than free text input.
            override fun onNonDrawableTouch() {
                openObdatorChooser()
            }
        })
    }

    private fun openObdatorChooser() {
        val args = ObdatorChooser.createArgsWithOptions("", null, false)
        navigationManager.execute(NavigationCommand(getNavigationSource(), ResourceIds.obdator_chooser_fragment, args))
    }

    private fun navigateBack() {
        // The result is set before goBack so that the previous screen can read checkingFinished
        // under CHECKING_OBDATOR_REQUEST_KEY.
        setFragmentResult(
            CHECKING_OBDATOR_REQUEST_KEY,
            bundleOf(CHECKING_OBDATOR_RESULT_KEY to checkingFinished)
        )
        navigationManager.goBack(this)
    }

    private fun setupChooserResultListener() {
        setFragmentResultListener(FRAGMENT_CHOOSER_REQUEST_KEY) { _, bundle ->
            presenter.onObdatorSelected(ObdatorChooser.getResult(bundle))
        }
    }

    private fun applyClearIcon(editText: EditText, visible: Boolean) {
        if (visible) {
            // The clear icon goes in the end (right) slot, which is where DrawableTouchListener's
            // right action applies.
            editText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(resources, DrawableRes2.ic_clear, null),
                null
            )
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun hasBelriTraDeepLink(): Boolean {
        // The version split matches the one for obdatorData. A value that is not an Intent becomes
        // null.
        val intent = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_DEEP_LINK_INTENT, Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_DEEP_LINK_INTENT) as? Intent
            }
        }
        // No arguments, no Intent, no data Uri or a different host all give false.
        return intent?.data?.host == BELRITRA_DEEPLINK_HOST
    }

    companion object {

        @JvmStatic
        fun createArguments(
            inn: String? = null,
            ogrn: String? = null,
            shortName: String? = null,
            needToUpdateObdatorData: Boolean? = null
        ): Bundle {
            // A data object is always stored, even when every field is null. In that case
            // initialize finds no INN and shows nothing but still checks for the deep link. For
            // example, createArguments(inn = "123") shows the INN and skips OGRN and name.
            return Bundle().apply {
                val obdatorData = BelriTraObdatorData(
                    inn = inn,
                    ogrn = ogrn,
                    shortCompanyName = shortName
                )

                putSerializable(ARG_OBDATOR_DATA, obdatorData)
                // The caller's needToUpdateObdatorData value is stored under the already-checked
                // key and read back by isObdatorAlreadyChecked.
                if (needToUpdateObdatorData != null) {
                    // If the flag is null the key is left out, and isObdatorAlreadyChecked then
                    // reads false.
                    putBoolean(ARG_OBDATOR_ALREADY_CHECKED, needToUpdateObdatorData)
                }
            }
        }

        private const val ARG_OBDATOR_DATA = "obdatorData"
        private const val ARG_OBDATOR_ALREADY_CHECKED = "obdatorAlreadyChecked"
        /**
         * Must match the key under which the launching deep-link Intent is placed in the
         * arguments. Any other string makes hasBelriTraDeepLink always return false.
         */
        private const val ARG_DEEP_LINK_INTENT = "android-support-nav:controller:deepLinkIntent"
        /**
         * Key under which navigateBack publishes the checkingFinished result.
         */
        private const val CHECKING_OBDATOR_REQUEST_KEY = "CHECKING_OBDATOR_REQUEST_KEY"
        private const val CHECKING_OBDATOR_RESULT_KEY = "CHECKING_OBDATOR_RESULT_KEY"
        /**
         * Must match the key used when the chooser publishes its result, or
         * setupChooserResultListener never fires.
         */
        private const val FRAGMENT_CHOOSER_REQUEST_KEY = "FRAGMENT_CHOOSER_REQUEST_KEY"
        /**
         * Compared against the host of the deep-link Intent's data Uri in hasBelriTraDeepLink.
         */
        private const val BELRITRA_DEEPLINK_HOST = "whitebizselectcontragent"
    }

}
