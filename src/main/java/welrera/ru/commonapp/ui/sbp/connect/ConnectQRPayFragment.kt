/*
 * Drives a form that registers a retail point for QR payments: it shows the point name, address,
 * monthly turnover, merchant category code, bank account and several service switches, and submits
 * them. State flows one way: qrPayViewModel publishes formState, which renderState turns into
 * visibility, text, backgrounds and switch positions. User edits go back to the view model through
 * the switch listeners, the category fragment result and the sub-screens opened through
 * navigationManager. Registration outcomes arrive separately on evmeRenEvents, and a success is
 * added to the shared connectViewModel before the registered points screen opens. Injection must
 * run in onPreCreate, and the switch listeners must exist before observation starts, because
 * rendering attaches them; rules and agreement PDFs are downloaded through DownloadService, behind
 * a storage permission request on legacy storage.
 */
package welrera.ru.commonapp.ui.sbp.connect

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import category.CategoryData
import category.CategorySelectorParams
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.navController
import app.dialogs.ModalDialog
import paymentsapi.DocumentNavigator
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentConnectQrPayBinding
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.sbp.getText.EnterTextValueFragment
import welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragment
import welrera.ru.commonapp.ui.sbp.viewModel.RetailPointsViewModel
import welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.payments.common_payments.categorySelector.CategorySelectorFragment
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.PhoneFormatter
import welrera.ru.utils.disposeIfNotDisposed
import com.tbruyelle.rxpermissions2.RxPermissions
import app.evmeren.registration.RegistrationInfoState
import app.evmeren.registration.RegistrationResult
import app.evmeren.registration.EvmeRenRegistrationData
import app.evmeren.registration.EvmeRenRegistrationViewState
import app.evmeren.registration.EvmeRenValidation
import app.retail.Category
import app.retail.EvmeRenRegistrationInfo
import app.retail.SbpService
import app.retail.SubCategory as Subcategory
import ru.welrera.core.network.error.ApiError
import download.storage.FileStorage

/**
 * Built with arguments from createArguments. Both view models come from the connect_qr_pay_graph
 * scope, so they live as long as that graph's back stack entry and keep the collected form data
 * while the selector screens are open.
 */
class ConnectQRPayFragment : BaseFragment(R.layout.fragment_connect_qr_pay) {

    // scoped to the nav graph back stack entry
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the registered points list; this screen only touches it on success, when the new point
     * is handed to addPoint.
     */
    private val connectViewModel: RetailPointsViewModel by navGraphViewModels(R.id.connect_qr_pay_graph) {
        viewModelFactory
    }

    // scoped to the nav graph back stack entry
    private val qrPayViewModel: SbpEvmeRenViewModel by navGraphViewModels(R.id.connect_qr_pay_graph) {
        viewModelFactory
    }

    /**
     * Read from the arguments on first access and cached; null when the fragment has no arguments
     * or was given a null URL. Forwarded unchanged to the registered points screen.
     */
    private val redirectUrl by lazy {
        arguments?.getString(ARG_REDIRECT_URL)
    }

    /**
     * Feature toggles decide whether the LorriRio rows appear and which icons applyNewYearIcons
     * sets.
     */
    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    /**
     * Only asked whether it uses legacy storage, which decides whether requestDownload must ask
     * for storage permissions first.
     */
    @Inject
    lateinit var externalStorage: FileStorage

    /**
     * Opens the tariffs document for both the offer link and the privacy link.
     */
    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Pending permission request started by requestDownload; disposed in onDestroyView.
     */
    private var subscription: Disposable? = null

    /**
     * Valid only while the fragment has a view, so it is read from view callbacks and listeners,
     * not after onDestroyView.
     */
    private val binding: FragmentConnectQrPayBinding by viewBinding(FragmentConnectQrPayBinding::bind)

    // ── listeners ────────────────────────────────────────────────────────────────
    private lateinit var internetAcquiringChangeListener: OnCheckedChangeListener
    /**
     * These five listeners are created once in setupSwitchListeners and reattached by bindSwitches
     * on every render; they must be assigned before any render runs, or reading the unset lateinit
     * throws.
     */
    private lateinit var modulKassaChangeListener: OnCheckedChangeListener
    private lateinit var lorriRioChangeListener: OnCheckedChangeListener
    private lateinit var refundsChangeListener: OnCheckedChangeListener
    private lateinit var informationExchangeChangeListener: OnCheckedChangeListener

    // ── onPreCreate (DI) ─────────────────────────────────────────────────────────
    override fun onPreCreate() {
        // Fills the @Inject fields, including viewModelFactory, which the navGraphViewModels
        // delegates read lazily on first access; without this, that first access fails on an unset
        // lateinit.
        WelreraApplication
                .getComponent()
                .sbpComponent()
                .inject(this)
    }

    // ── lifecycle ─────────────────────────────────────────────────────────────────
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a permission request that may still be pending, so its result cannot reach
        // downloadFile or showToast after the view is gone.
        subscription.disposeIfNotDisposed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: renders triggered by observeViewModel call bindSwitches, which attaches
        // the listeners built here, so they are created first.
        setupClickListeners()
        setupSwitchListeners()
        observeViewModel()
        // Starts with only the first rules link; the second one is added when the LorriRio switch
        // is turned on.
        setupTermsLinks(false)
        applyNewYearIcons()
        // LorriRio rows are shown only behind the feature toggle. renderSections may hide them again
        // when both services are present.
        if (garsaToService.isEnabled(FeatureToggle.LorriRio)) {
            showLorriRioViews()
        }

        setupNewAccountLink()
        setupPrivacyLink()
        setupOfferLink()
        setupCategoryResultListener()
    }

    // ── navigation click listeners ────────────────────────────────────────────────
    private fun setupClickListeners() {
        binding.secondaryAction.setOnClickListener {
            // Asks the view model to load registration info again; the result comes back through
            // formState.
            qrPayViewModel.loadRegistrationInfo()
        }

        binding.action.setOnClickListener {
            // Submits the form; the outcome arrives as a RegistrationResult on evmeRenEvents
            // rather than in formState.
            qrPayViewModel.submitRegistration()
        }

        binding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateUp(this)
        }
    }

    // ── switch checked-change listeners ──────────────────────────────────────────
    private fun setupSwitchListeners() {
        internetAcquiringChangeListener = OnCheckedChangeListener { _, checked ->
            qrPayViewModel.setIntegrationEnabled(checked)
        }
        modulKassaChangeListener = OnCheckedChangeListener { _, checked ->
            qrPayViewModel.setModulKassaEnabled(checked)
        }
        // Toggling LorriRio also changes which rules links are shown in the hint.
        lorriRioChangeListener = OnCheckedChangeListener { _, checked ->
            qrPayViewModel.setPointFlag(checked)
            setupTermsLinks(checked)
        }
        refundsChangeListener = OnCheckedChangeListener { _, checked ->
            qrPayViewModel.setAcquiringEnabled(checked)
            // The off state is sent to the view model first, then explained in an error banner;
            // the switch itself stays off.
            if (!checked) {
                showErrorBanner(getString(R.string.restrictions_error_notification))
            }
        }
        informationExchangeChangeListener = OnCheckedChangeListener { _, checked ->
            qrPayViewModel.setSbpEnabled(checked)
            // Same pattern as refunds: the value is stored, and turning it off shows its own error
            // banner.
            if (!checked) {
                showErrorBanner(getString(R.string.agents_info_error_notification))
            }
        }
    }

    // ── ViewModel observers ───────────────────────────────────────────────────────
    private fun observeViewModel() {
        // Each formState value redraws the whole form, reattaching row clicks and switch listeners
        // as well.
        qrPayViewModel.formState.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }

        // Registration results come on their own stream and are handled one by one in
        // handleActionResult.
        qrPayViewModel.evmeRenEvents.observe(viewLifecycleOwner) { result ->
            handleActionResult(result)
        }
    }

    // ── FragmentManager result listeners ──────────────────────────────────────────
    private fun setupCategoryResultListener() {
        // Receives the category chosen on the screen opened by openCategorySelector; the request
        // key and the CATEGORY_RESULT key must match what that screen sends.
        setFragmentResultListener("CATEGORY_REQUEST") { _, bundle ->
            val selectedCategory: Subcategory? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and later the typed overload is used.
                        bundle.getSerializable("CATEGORY_RESULT", Subcategory::class.java)
                    } else {
                        // Older releases only have the untyped call; the safe cast turns a value
                        // of another type into null.
                        @Suppress("DEPRECATION")
                        bundle.getSerializable("CATEGORY_RESULT") as? Subcategory
                    }
            // A missing or mistyped result is ignored and leaves the current category in place.
            selectedCategory?.let { qrPayViewModel.setMerchantCategoryCode(it) }
        }
    }

    // ── error banner ──────────────────────────────────────────────────────────────
    private fun showErrorBanner(text: String) {
        // Error-styled banner shown for refused switches, throttling and failed registrations.
        NotificationBanner(requireContext()).Builder().apply {
            setType(NotificationBannerView.NotificationType.ERROR)
            setMessage(text)
        }.show(true)
    }

    // ── private render/helper methods ─────────────────────────────────────────────

    private fun renderState(state: EvmeRenRegistrationViewState) {
        // Order matters: renderSections begins with hideStubs, renderLoadingState then shows the
        // stub the status calls for, and renderFormState runs last, so its value for
        // action.isEnabled is the one that stands after each render.
        renderSections(state.data, state.registrationInfo)
        renderLoadingState(state.status)
        renderFormState(state.dataValidationState)
    }

    /**
     * When both hasInternetAcquiring and hasModulKassa are set, the cash box, site pay and LorriRio
     * rows are hidden. When only one is set, only its matching switch is hidden. When neither is
     * set, the whole cash box group is shown.
     */
    private fun renderSections(data: EvmeRenRegistrationData, info: EvmeRenRegistrationInfo?) {
        // Clears all three stubs so that renderLoadingState, called right after, decides from the
        // current status alone which one is visible.
        hideStubs()
        // Without registration info, the service rows keep their current visibility and the
        // account arrows are left as they were.
        info?.apply {
            binding.apply {
                if (hasInternetAcquiring && hasModulKassa) {
                    lorririoTitle.hide()
                    switchLorriRio.hide()
                    tariffsLink.hide()
                    switchLorriRioSpace.hide()
                    cashBoxTitle.hide()
                    switchCashBox.hide()
                    switchSpace.hide()
                    sitePayTitle.hide()
                    switchSitePay.hide()
                    refundsSpace.hide()
                } else if (hasInternetAcquiring) {
                    cashBoxGroup.show()
                    sitePayTitle.hide()
                    switchSitePay.hide()
                    switchSpace.hide()
                } else if (hasModulKassa) {
                    cashBoxGroup.show()
                    cashBoxTitle.hide()
                    switchCashBox.hide()
                    switchSpace.hide()
                } else {
                    cashBoxGroup.show()
                }
            }
            // With two or more accounts both account rows open the account selector and show
            // arrows; with one account or none the arrows are hidden.
            if (availableBankAccounts.count() > 1) {
                binding.emptyAccountLayout.setOnClickListener { openAccountSelector() }
                binding.selectedAccountLayout.setOnClickListener { openAccountSelector() }
                binding.selectedAccountLayoutArrow.show()
                binding.emptyAccounLayouttArrow.show()
            } else {
                binding.selectedAccountLayoutArrow.hide()
                binding.emptyAccounLayouttArrow.hide()
            }
        }
        // These run even when info is null, so address, turnover, row clicks, switches and account
        // then reflect data alone.
        renderAddressAndTurnover(data, info)
        bindRowClicks(data, info)
        bindSwitches(data)
        renderAccount(data)
    }

    private fun renderAccount(data: EvmeRenRegistrationData) {
        binding.apply {
            // With a bank account the selected-account card is filled in; without one the empty
            // layout shows, and renderFormState controls its warning.
            data.bankAccount?.let { account ->
                emptyAccountLayout.hide()
                selectedAccountLayout.show()
                subtitle.text = account.maskedNumber
                summary.text = account.balance
                title.text = account.category
            } ?: run {
                emptyAccountLayout.show()
                selectedAccountLayout.hide()
            }
        }
    }

    private fun renderAddressAndTurnover(
        data: EvmeRenRegistrationData,
        info: EvmeRenRegistrationInfo?,
    ) {
        binding.apply {
            // With no point chosen, the address and turnover rows and their titles are hidden.
            if (data.evmeRen == null) {
                address.hide()
                addressTitle.hide()
                moneyTurnover.hide()
                moneyTurnoverTitle.hide()
            } else {
                address.show()
                addressTitle.show()
                // Turnover is not shown for INTERNET_ACQUIRING points; every other service type
                // shows it.
                if (data.evmeRen?.type == SbpService.INTERNET_ACQUIRING) {
                    moneyTurnover.hide()
                    moneyTurnoverTitle.hide()
                } else {
                    moneyTurnover.show()
                    moneyTurnoverTitle.show()
                    data.monthlyTurnover?.toDouble()?.let { turnover ->
                        moneyTurnover.text =
                                MoneyFormatter.formatAmount(turnover, true) + " ₽"
                    }
                }
            }

            // Each of these texts is only written when its value is non-null, so a null leaves the
            // previous text on screen.
            data.evmeRen?.name?.let {
                tag.text = it
            }

            data.evmeRen?.address?.let {
                address.text = it
            }

            info?.phone?.let {
                count.text = PhoneFormatter.formatPhone(it)
            }

            // Shown as code, dash, name: a code X1 with name Shop gives "X1 - Shop".
            data.category?.let { subcategory ->
                date.text = "${subcategory.code} - ${subcategory.name}"
            }
        }
    }

    private fun bindRowClicks(
        data: EvmeRenRegistrationData,
        info: EvmeRenRegistrationInfo?,
    ) {
        binding.apply {
            tag.setOnClickListener {
                // When the loaded info lists existing retail points the user picks one; otherwise,
                // including before info loads, the name is typed in.
                if (info?.retailPoints?.isNotEmpty() == true) {
                    openPointSelector()
                } else {
                    openTextInput(data, EnterTextValueFragment.PageType.POINT)
                }
            }
            // The choice returns through the CATEGORY_REQUEST listener.
            date.setOnClickListener { openCategorySelector() }
            address.setOnClickListener { openTextInput(data, EnterTextValueFragment.PageType.ADDRESS) }
            moneyTurnover.setOnClickListener { openTextInput(data, EnterTextValueFragment.PageType.TURNOVER) }
        }
    }

    private fun bindSwitches(data: EvmeRenRegistrationData) {
        binding.apply {
            // Setting isChecked fires a change listener when the value changes, so these four
            // switches are detached first; otherwise pushing view model state into them would call
            // back into qrPayViewModel and, for refunds and information exchange, show error
            // banners.
            switchCashBox.setOnCheckedChangeListener(null)
            switchSitePay.setOnCheckedChangeListener(null)
            switchRefunds.setOnCheckedChangeListener(null)
            switchInformationExchange.setOnCheckedChangeListener(null)
            switchCashBox.isChecked = data.connectModulKassa
            switchSitePay.isChecked = data.connectInternetAcquiring
            switchLorriRio.isChecked = data.connectLorriRio
            switchRefunds.isChecked = data.allowAgentsRefunds
            switchInformationExchange.isChecked = data.allowAgentsShareInformation
            // Listeners go back on only after the state is applied, so from here on only user taps
            // reach the view model.
            switchCashBox.setOnCheckedChangeListener(modulKassaChangeListener)
            switchSitePay.setOnCheckedChangeListener(internetAcquiringChangeListener)
            switchLorriRio.setOnCheckedChangeListener(lorriRioChangeListener)
            switchRefunds.setOnCheckedChangeListener(refundsChangeListener)
            switchInformationExchange.setOnCheckedChangeListener(informationExchangeChangeListener)
        }
    }

    private fun handleActionResult(result: RegistrationResult) {
        when (result) {
            is RegistrationResult.Idle -> Unit

            is RegistrationResult.TooManyRequests -> {
                showErrorBanner(getString(R.string.too_many_requests_error))
            }

            is RegistrationResult.RegistrationFailed -> {
                // The failure text carried by the result is shown as it is.
                showErrorBanner(result.text)
            }

            is RegistrationResult.RegistrationSucceeded -> {
                // The new point goes into the graph-scoped connectViewModel before navigating, so
                // it is already there when the next screen opens.
                connectViewModel.addPoint(result.point)

                openRegisteredPoints()

                // isNewKeyGenerated may be null; only an explicit true shows the dialog.
                if (result.point.isNewKeyGenerated == true) {
                    showConfirmDialog()
                }

                // The state is reset last, after the point has been recorded and navigation has
                // started.
                qrPayViewModel.resetState()
            }
        }
    }

    private fun hideStubs() {
        binding.apply {
            retryStub.hide()
            errorStub.hide()
            loadingStub.hide()
        }
    }

    private fun renderLoadingState(state: RegistrationInfoState) {
        binding.apply {
            when (state) {
                is RegistrationInfoState.Idle -> {
                    // Before any data arrives the loading stub covers the form with its own
                    // loading background colour.
                    retryStub.hide()
                    errorStub.hide()
                    loadingStub.show()
                    loadingStub.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.loading_background)
                    )
                }

                is RegistrationInfoState.FailedToLoadRegistrationInfo -> {
                    loadingStub.hide()

                    // Network failures offer a retry; any other failure shows the error stub with
                    // the default text that ApiError derives from the throwable.
                    if (ApiError.isNetworkError(state.throwable)) {
                        retryStub.show()
                        errorStub.hide()
                    } else {
                        retryStub.hide()
                        errorStub.show()

                        val errorText =
                            ApiError.create(state.throwable).defaultText
                        note.text = errorText
                    }
                }

                is RegistrationInfoState.Initial -> {
                    retryStub.hide()
                    errorStub.hide()
                    loadingStub.hide()
                    action.isEnabled = true
                }

                is RegistrationInfoState.Loading -> {
                    // While loading, the stub is transparent, so the form stays visible under it,
                    // and submit is disabled.
                    loadingStub.show()
                    loadingStub.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), android.R.color.transparent)
                    )
                    action.isEnabled = false
                }

                is RegistrationInfoState.Ready -> {
                    // Ready and Registered both drop the cover and enable submit, though
                    // renderFormState sets action.isEnabled again right after.
                    loadingStub.hide()
                    action.isEnabled = true
                }

                RegistrationInfoState.Registered -> {
                    loadingStub.hide()
                    action.isEnabled = true
                }

                is RegistrationInfoState.Registering -> {
                    // Registering only hides the stub and leaves action.isEnabled to
                    // renderFormState.
                    loadingStub.hide()
                }
            }
        }
    }

    private fun renderFormState(state: EvmeRenValidation) {
        binding.apply {
            // Each field gets the error background when its validation flag is true, and the
            // default background otherwise.
            tag.background = statusDrawable(state.pointNotSelected)
            address.background = statusDrawable(state.pointEmptyAddress)
            date.background = statusDrawable(state.codeNotSelected)
            moneyTurnover.background = statusDrawable(state.turnoverEmpty)

            if (!state.bankAccountNotSelected) {
                // The warning under the empty account layout follows bankAccountNotSelected alone.
                emptyAccountWarning.hide()
            } else {
                emptyAccountWarning.show()
            }

            // Submit is enabled only when both flags are true; because this runs after
            // renderLoadingState, it replaces the value set there, including during Loading.
            action.isEnabled = state.refundsNotAgreement &&
                    state.informationExchangeNotAgreement
        }
    }

    /**
     * Rebuilt from scratch on each call. The LorriRio switch passes its checked value here to append
     * or drop the second rules link. Each part is linkified separately, so both can link the same
     * "rules" word.
     */
    private fun setupTermsLinks(checked: Boolean) {
        binding.hint.let { textView ->
            textView.movementMethod = LinkMovementMethod.getInstance()
            val rulesText = SpannableString(getString(R.string.sbp_rules_text))
            rulesText.linkifySpan(getString(R.string.rules)) { openAgreementPdf() }
            val combined = SpannableStringBuilder(rulesText)
            if (checked) {
                combined.append(" ")
                val agreementText = SpannableString(getString(R.string.main_rules))
                agreementText.linkifySpan(getString(R.string.rules)) { openRulesPdf() }
                combined.append(agreementText)
            }
            textView.text = combined
        }
    }

    /**
     * Fetched anew on each access; the !! throws if the resource cannot be loaded.
     */
    private val successDrawable: Drawable
        get() = ContextCompat
            .getDrawable(requireContext(), R.drawable.bg_field_default)!!

    private val errorDrawable: Drawable
        get() = ContextCompat
            .getDrawable(requireContext(), R.drawable.bg_field_error)!!

    private fun statusDrawable(isError: Boolean): Drawable {
        return if (isError) errorDrawable else successDrawable
    }

    /**
     * Shown when the storage permission request is refused.
     */
    private fun showToast() {
        Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.failed_to_provide_storage_write_permission),
                Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Tells the user that a new key was generated; its only button closes the dialog.
     */
    private fun showConfirmDialog() {
        val dialog = ModalDialog
                .Builder(requireContext())
                .setMainText(getString(R.string.sbp_new_key_generated_message))
                .setPrimaryButtonRes(R.string.done) { dialog, _ -> dialog.dismiss() }
                .build()

        dialog.show()
    }

    private fun showLorriRioViews() {
        binding.apply {
            lorririoTitle.show()
            switchLorriRio.show()
            switchLorriRioSpace.show()
            tariffsLink.show()
        }
    }

    private fun openRulesPdf() {
        val url = getString(R.string.cashless_payments_rules)
        // The file name is fixed here, while openAgreementPdf takes its name from resources.
        val fileName = "Cashless payments rules.pdf"
        requestDownload(url, fileName)
    }

    private fun openAgreementPdf() {
        val url = getString(R.string.sbp_agreement_url)
        val fileName = getString(R.string.agreement)
        requestDownload(url, fileName)
    }

    /**
     * Storage permissions are requested only when externalStorage uses legacy storage; otherwise
     * the download starts directly. The subscription is kept so onDestroyView can dispose of it. A
     * denial only shows a toast.
     */
    private fun requestDownload(url: String, fileName: String) {
        if (externalStorage.usesLegacyStorage()) {
            // RxPermissions emits one Boolean for the whole request, true only when both
            // permissions are granted.
            subscription = RxPermissions(this)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                .subscribe { granted ->
                    if (granted) {
                        downloadFile(url, fileName)
                    } else {
                        showToast()
                    }
                }
        } else {
            downloadFile(url, fileName)
        }
    }

    private fun downloadFile(url: String, name: String) {
        // Passing the application context keeps the activity out of the download request; the last
        // argument is passed as given.
        DownloadService.startFileDownload(requireActivity().applicationContext, url, name, "other")
    }

    private fun openCategorySelector() {
        // Categories come from the latest formState value; if info has not loaded yet the selector
        // opens with an empty list. The current category, if any, is passed as the preselection.
        val categories = qrPayViewModel.formState.value?.registrationInfo?.merchantCategoryCodes
            ?.map { category ->
                category.toCategoryItem()
            }

        val args =
                CategorySelectorFragment.createArguments(
                        CategorySelectorParams(
                                categories ?: emptyList(),
                                qrPayViewModel.formState.value?.data?.category,
                        )
                )
        navigationManager.navigate(
            NavigationCommand(
                navController(),
                R.id.action_to_category_selector,
                args
            )
        )
    }

    /**
     * Keeps only the name and subcategories the selector needs.
     */
    private fun Category.toCategoryItem() =
            CategoryData(
                    this.name,
                    this.subCategories,
            )

    private fun openTextInput(
        data: EvmeRenRegistrationData,
        pageType: EnterTextValueFragment.PageType,
    ) {
        val currentValue = when (pageType) {
            // The point name is prefilled only for QR_PAY points; points of other service types
            // start with an empty field.
            EnterTextValueFragment.PageType.POINT -> data.evmeRen
                ?.takeIf { it.type == SbpService.QR_PAY }
                ?.name
            EnterTextValueFragment.PageType.ADDRESS -> data.evmeRen
                ?.address
            // toPlainString avoids scientific notation: a turnover of 15000000 as a Double prints
            // as 1.5E7, while this yields "15000000".
            EnterTextValueFragment.PageType.TURNOVER -> data.monthlyTurnover
                ?.let { value -> BigDecimal.valueOf(value.toDouble()).toPlainString() }
        }
        navigationManager.navigate(
            NavigationCommand(
                navController(),
                R.id.action_to_enter_text_value,
                EnterTextValueFragment.createArguments(pageType, currentValue),
            )
        )
    }

    private fun openRegisteredPoints() {
        // Passes true as the first argument and forwards redirectUrl unchanged.
        val args = RegisteredPointsFragment.createArguments(true, redirectUrl = redirectUrl)
        navigationManager.navigate(
            NavigationCommand(
                navController(),
                R.id.action_to_registered_points,
                args,
            )
        )
    }

    private fun openPointSelector() {
        navigationManager.navigate(NavigationCommand(navController(), R.id.action_to_point_selector))
    }

    private fun openAccountSelector() {
        navigationManager.navigate(NavigationCommand(navController(), R.id.action_to_account_selector))
    }

    private fun applyNewYearIcons() {
        // With the toggle off the default icons are set; with it on, both views show the same
        // ic_new_year drawable.
        if (!garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.secondaryIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_secondary
                    )
            )

            binding.arrow.setImageDrawable(
                    ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow
                    )
            )
        } else {
            binding.secondaryIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_new_year
                    )
            )

            binding.arrow.setImageDrawable(
                    ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_new_year
                    )
            )
        }
    }

    private fun setupNewAccountLink() {
        binding.tariffsLink.apply {
            movementMethod = LinkMovementMethod.getInstance()

            val newText = getString(R.string.no_open_account)
            val spannable = SpannableString(newText)

            // The whole string is the target, so a tap anywhere on the text opens the tariffs
            // screen.
            spannable.linkifySpan(newText) {
                navigationManager.navigate(
                    NavigationCommand(
                        navController(),
                        R.id.action_to_tariffs,
                    )
                )
            }

            text = spannable
        }
    }

    private fun setupOfferLink() {
        binding.price.apply {
            movementMethod = LinkMovementMethod.getInstance()

            val termsText = SpannableString(getString(R.string.agreement_for_recommendations))
            val pdfTitle = getString(R.string.agreement_for_recommendations_pdf_title)

            // This link and the privacy link use the same title and both open the same document
            // through openPdfDocument.
            termsText.setClickableLink(pdfTitle) {
                openPdfDocument()
            }

            text = termsText
        }
    }

    private fun setupPrivacyLink() {
        binding.secondaryText.apply {
            movementMethod = LinkMovementMethod.getInstance()

            val termsText = SpannableString(getString(R.string.privacy_policy_for_recommendations))
            val pdfTitle = getString(R.string.agreement_for_recommendations_pdf_title)

            termsText.setClickableLink(pdfTitle) {
                openPdfDocument()
            }

            text = termsText
        }
    }

    private fun openPdfDocument() {
        // Opens the tariffs document with a title and file name patterns taken from resources; how
        // the file is fetched is left to pdfActivityProvider.
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(R.string.tariffs),
            getString(R.string.download_terms_file_pattern),
            getString(R.string.client_terms_file_name_pattern)
        )
    }

    private fun SpannableString.linkifySpan(
        targetText: String,
        onClick: () -> Unit
    ) {
        // Only the first occurrence is linked, and nothing is linked when the target is absent. A
        // target found at index 10 with length 5 gets a span from 10 to 15, end exclusive;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        val start = indexOf(targetText)
        if (start >= 0) {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick.invoke()
                },
                start,
                start + targetText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object {
        private const val ARG_REDIRECT_URL = "REDIRECT_URL"

        /**
         * The counterpart of redirectUrl: a null value is stored as is and read back as null.
         */
        fun createArguments(redirectUrl: String?): Bundle =
                bundleOf(ARG_REDIRECT_URL to redirectUrl)
    }
}
