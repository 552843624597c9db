/*
 * Drives the SBP settings screen as a Moxy view. The fragment draws the state the presenter sends
 * (the switch, the option rows, the loading indicator), passes taps on to the presenter and opens
 * other screens when the presenter asks. Its dependencies are injected in onPreCreate.
 * providePresenter then fills a new presenter with the bank accounts and subscriptions from the
 * argument bundle built by createArgs. Subscriptions edited on the linking-account screen come
 * back through a fragment result and go to presenter.updateSubscriptions.
 */
package welrera.ru.commonapp.ui.sbp.settings

import app.account.SelectableBankAccount
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.limits.DocumentType
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import app.retail.SbpSubscriptionsInfo
import welrera.ru.commonapp.app.CommonApplication.getAppComponent
import welrera.ru.commonapp.databinding.FragmentGeneralSbpSettingsBinding
import welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.view.SbpDeleteDefaultBankFragment
import welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountParams
import welrera.ru.commonapp.ui.sbp.settings.linkingAccount.SbpLinkingAccountFragment
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.visibleOr
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.findController
import paymentsapi.DocumentNavigator
import res.Ids
import res.Layouts
import res.Strings
import shared.SharedStrings

class GeneralSbpSettingsFragment : BaseFragment(Layouts.fragmentGeneralSbpSettings), SbpSettingsLinkingView {

    /**
     * Set by Moxy through the presenter binder, which obtains the instance from providePresenter
     * rather than from the injector.
     */
    @field:InjectPresenter
    lateinit var presenter: GeneralSbpSettingsPresenter

    /**
     * Read only in providePresenter, so injection has to have run before Moxy asks for a
     * presenter.
     */
    @field:Inject
    lateinit var presenterProvider: Provider<GeneralSbpSettingsPresenter>

    @field:Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Serves both hideContent and showError, which differ only in the header, message and button
     * strings they pass.
     */
    @field:Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    /**
     * Expects the bundle from createArgs: the plain cast throws on first access if the arguments
     * or the entry are absent, whereas getAccounts returns null in that case.
     */
    private val params by lazy {
        @Suppress("DEPRECATION")
        arguments?.getSerializable(ARG_SBP_SETTINGS_PARAMS) as SbpSettingsParams
    }
    private val binding: FragmentGeneralSbpSettingsBinding by viewBinding(
        FragmentGeneralSbpSettingsBinding::bind
    )

    override fun onPreCreate() {
        getAppComponent().inject(this)
    }

    /**
     * Every setup step touches binding, so they run here once the view exists rather than in
     * onPreCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSwitchListener()
        setupAgreementLinks()
        setupOptionClicks()
        registerLinkingResultListener()
    }

    /**
     * The three option rows follow isActive alone, while the linking row needs both flags; for
     * example, isActive = true with hasAccountsToLink = false shows the options but not the
     * linking row.
     */
    override fun setButtonsState(isActive: Boolean, hasAccountsToLink: Boolean) {
        with(binding) {
            connectSBPSwitch.isChecked = isActive
            optionDefaultBank.visibility = isActive.visibleOr()
            optionDeleteDefaultBank.visibility = isActive.visibleOr()
            optionOtherBank.visibility = isActive.visibleOr()
            linkingAccountContainer.visibility = (isActive && hasAccountsToLink).visibleOr()
        }
    }

    override fun showLoading(isLoading: Boolean) {
        binding.loadingInProgress.visibility = isLoading.visibleOr()
    }

    /**
     * Views are not hidden here; instead a document screen opens with the shared stub texts.
     */
    override fun hideContent() {
        val pdfStubHeader = getString(SharedStrings.pdfStubHeader)
        val pdfStubMessage = getString(SharedStrings.pdfStubMessage)
        val pdfStubMessageButton = getString(SharedStrings.pdfStubButton)

        pdfActivityProvider.openDocument(
            requireActivity(),
            pdfStubHeader,
            pdfStubMessage,
            pdfStubMessageButton,
        )
    }

    override fun showError() {
        val pdfErrorHeader = getString(Strings.pdfErrorHeader)
        val pdfErrorMessage = getString(Strings.pdfErrorMessage)
        val pdfErrorMessageButton = getString(Strings.pdfErrorButton)

        pdfActivityProvider.openDocument(
            requireActivity(),
            pdfErrorHeader,
            pdfErrorMessage,
            pdfErrorMessageButton,
        )
    }

    /**
     * No phone number is passed, so createParams fills it with an empty string.
     */
    override fun showAccountDetails(account: SelectableBankAccount) {
        val params = createParams(account)

        navigationManager.navigate(
            NavigationCommand(
                requireActivity().findController(),
                Ids.sbpOtherBankPaymentFragment,
                SbpOtherBankPaymentFragment.createArguments(params),
            )
        )
    }

    /**
     * The account and phone go to the delete-default-bank screen through the same createParams
     * shape.
     */
    override fun showAccountLinked(phoneNumber: String, account: SelectableBankAccount) {
        val params = createParams(account, phoneNumber)

        navigationManager.navigate(
            NavigationCommand(
                requireActivity().findController(),
                Ids.sbpDeleteDefaultBankFragment,
                SbpDeleteDefaultBankFragment.createArguments(params),
            )
        )
    }

    override fun showAccountUnlinked(phoneNumber: String, account: SelectableBankAccount) {
        val params = createParams(account, phoneNumber)

        navigationManager.navigate(
            NavigationCommand(
                requireActivity().findController(),
                Ids.sbpSettingsDefaultBankFragment,
                SbpSettingsDefaultBankFragment.createArguments(params),
            )
        )
    }

    /**
     * Combines the accounts from the launch arguments with the subscriptions chosen by the
     * presenter; a null list is passed through unchanged.
     */
    override fun showSubscriptions(subscriptions: List<SbpSubscriptionsInfo>?) {
        val args = LinkingAccountParams(
            bankAccounts = params.bankAccounts,
            subscriptions = subscriptions,
        )

        navigationManager.navigate(
            NavigationCommand(
                requireActivity().findController(),
                Ids.sbpLinkingAccountFragment,
                SbpLinkingAccountFragment.createArguments(args),
            )
        )
    }

    /**
     * Moxy calls this through the binder when it needs a new presenter, which gets the accounts
     * and subscriptions before it serves the view.
     */
    @ProvidePresenter
    fun providePresenter(): GeneralSbpSettingsPresenter = presenterProvider.get().also {
        it.setAccounts(getAccounts())
        it.setSubscriptions(params.subscriptions)
    }

    // Reads the params with the typed getSerializable on API 33+, otherwise with a safe cast.
    private fun getAccounts(): List<SelectableBankAccount>? {
        // A fragment without arguments yields null accounts instead of throwing.
        val arguments = arguments ?: return null
        val settingsParams = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable(ARG_SBP_SETTINGS_PARAMS, SbpSettingsParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable(ARG_SBP_SETTINGS_PARAMS) as? SbpSettingsParams
        }
        return settingsParams?.bankAccounts
    }

    /**
     * Copies five fields of the chosen account in positional order; flows with no phone number
     * keep the empty default.
     */
    private fun createParams(
        selectedAccount: SelectableBankAccount,
        phoneNumber: String = "",
    ) = SbpSettingsParams(
        selectedAccount.id,
        selectedAccount.amount,
        selectedAccount.subSumText,
        selectedAccount.accountName,
        selectedAccount.ending,
        phoneNumber = phoneNumber,
    )

    private fun registerLinkingResultListener() {
        // The request and result keys are literals, so the sending screen must use these exact
        // strings.
        setFragmentResultListener("REQUEST_SBP_LINKING_ACCOUNT") { _, data ->
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val subscriptions = data.getSerializable("RESULT_SBP_LINKING_ACCOUNT") as List<SbpSubscriptionsInfo>

            presenter.updateSubscriptions(subscriptions)
        }
    }

    private fun setupOptionClicks() {
        with(binding) {
            // The clicks are debounced so that rapid taps don't start the same presenter action
            // twice.
            optionDefaultBank.setDebouncedClickListener { presenter.showFirstAccountDetails() }
            optionDeleteDefaultBank.setDebouncedClickListener { presenter.showContractDetails() }
            optionOtherBank.setDebouncedClickListener { presenter.showFirstAccountOptions() }
            linkingAccountContainer.setDebouncedClickListener { presenter.showSubscriptions() }
        }
    }

    private fun setupAgreementLinks() {
        with(binding.infoText) {
            // Without LinkMovementMethod the clickable spans set below would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            val targetSpannable = SpannableString(getString(Strings.sbpSettingsAgreement))
            val allRulesSpan = getString(Strings.sbpSettingsAgreementRules)
            val tariffPlansSpan = getString(Strings.sbpSettingsAgreementTariffs)

            // Each link receives its text, read from resources, and a callback that opens the
            // matching document type through the presenter.
            targetSpannable.setClickableLink(allRulesSpan) {
                presenter.openDocument(DocumentType.DOC_TYPE_RULES)
            }
            targetSpannable.setClickableLink(tariffPlansSpan) {
                presenter.openDocument(DocumentType.DOC_TYPE_TARIFFS)
            }
            // The text is assigned only after both links are added, so the view receives the full
            // spannable.
            text = targetSpannable
        }
    }

    private fun setupSwitchListener() {
        // Every change of the checked state reaches the presenter with the new value.
        binding.connectSBPSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.connectSbp(isChecked)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(Strings.sbpSettingsTitle)
        binding.toolbar.setNavigationOnClickListener {
            // Back navigation goes through navigationManager for this fragment instead of directly
            // popping the back stack.
            navigationManager.navigateBack(this@GeneralSbpSettingsFragment)
        }
    }

    companion object {
        private const val ARG_SBP_SETTINGS_PARAMS = "ARG_SBP_SETTINGS_PARAMS"

        /**
         * The bundle uses the same key that params and getAccounts read.
         */
        fun createArgs(params: SbpSettingsParams) = bundleOf(
            ARG_SBP_SETTINGS_PARAMS to params,
        )
    }
}
