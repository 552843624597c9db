/*
 * Shows a debug screen where the user picks an account and a company and fires requests from
 * widgets built out of a JSON string that the presenter delivers. Account and company lists arrive
 * through the view callbacks. When the account load ends, whether it succeeds or fails, the screen
 * asks TestApiPresenter for the UI settings, and their result renders the widgets. Each selection
 * change, and each new widget set, pushes bankAccount and ogrn url parameters onto every
 * RequestCardView in the container. Responses and errors appear in one MessageDialog whose button
 * copies the text.
 */
package welrera.ru.debug_menu.ui.fragment

import account.model.CheckingAccount
import account.model.CompanyAccount
import account.model.ShortInfo
import app.accountdata.AccountDataChoice
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.TestApiBinding
import app.debug.DebugRequestParameterDto
import debugmenu.DebugMenuComponents
import debugmenu.R
import di.TestApiUiComponent
import app.dialogs.MessageDialog
import javax.inject.Provider
import javax.inject.Inject
import logging.warn
import logging.warnThrowable
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.debug_menu.presentation.presenter.DebugUserInfoPresenter
import welrera.ru.debug_menu.presentation.presenter.TestApiPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.mvp.views.MainView
import app.mvp.views.StatusView2
import app.card.CardParser
import app.card.RequestCardView

class TestApiFragment : BaseFragment(), StatusView2, MainView {

    companion object {
        fun newInstance() = TestApiFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * makes checkNotNull throw IllegalStateException.
     */
    private var _binding: TestApiBinding? = null
    private val binding: TestApiBinding
        get() = checkNotNull(_binding)

    @Inject
    lateinit var testApiWidgetCreator: CardParser

    @Inject
    lateinit var testApiPresenterProvider: Provider<TestApiPresenter>

    @Inject
    lateinit var userInfoPresenterProvider: Provider<DebugUserInfoPresenter>

    private lateinit var progressDialog: MessageDialog
    /**
     * Null means nothing is selected; the UI then shows the no-account text and widgets receive
     * "0".
     */
    private var selectedAccount: CheckingAccount? = null
    private var selectedCompany: CompanyAccount? = null
    /**
     * Choices offered by the picker dialogs; empty until showOffers or showCards stores a list.
     */
    private var accounts: List<CheckingAccount> = emptyList()
    private var companies: List<CompanyAccount> = emptyList()

    @InjectPresenter
    lateinit var testApiPresenter: TestApiPresenter

    @InjectPresenter
    lateinit var userInfoPresenter: DebugUserInfoPresenter

    /**
     * Moxy calls this to build the presenter, so the provider must already be injected, which
     * onPreCreate does.
     */
    @ProvidePresenter
    fun provideTestApiPresenter(): TestApiPresenter = testApiPresenterProvider.get()

    private var diComponent: TestApiUiComponent? = null

    /**
     * The factory is looked up by the component's class name and must already be registered,
     * otherwise this throws; injection here fills the provider fields the presenter factories
     * need.
     */
    override fun onPreCreate() {
        val holder = DebugMenuComponents.holder()
        val factory = holder.factories[TestApiUiComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + TestApiUiComponent::class.java.name + " not registered")
        val component = holder.getComponent(factory) as TestApiUiComponent
        diComponent = component
        component.inject(this)
    }

    /**
     * Releases the component through the same factory key used in onPreCreate, and throws the same
     * way if that key is missing.
     */
    override fun onPreDestroy() {
        val holder = DebugMenuComponents.holder()
        val factory = holder.factories[TestApiUiComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + TestApiUiComponent::class.java.name + " not registered")
        holder.releaseComponent(factory)
    }

    @ProvidePresenter
    fun provideUserInfoPresenter(): DebugUserInfoPresenter = userInfoPresenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog exists only from onCreate on, so result and error callbacks must not arrive
        // earlier.
        progressDialog = MessageDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TestApiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupAccountButton()
        setupCompanyButton()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setupAccountButton() {
        binding.accountLayout.setOnClickListener {
            // The picked choice is rebuilt as a new account from the dialog's title and payload,
            // so other fields of the listed account are not carried over.
            showPickerDialog(
                title = getString(R.string.test_api_choose_account),
                choices = accounts
            ) { name, number ->
                selectedAccount = CheckingAccount(name, "", number, false)
                updateAccountUi()
            }
        }
    }

    private fun setupCompanyButton() {
        binding.companyLayout.setOnClickListener {
            showPickerDialog(
                title = getString(R.string.test_api_choose_company),
                choices = companies
            ) { name, number ->
                selectedCompany = CompanyAccount(name, "", number, false)
                updateCompanyUi()
            }
        }
    }

    private fun updateAccountUi() {
        // With a selection, amountText gets the number and subtitleText the name; without one, the
        // amount is blank. Both branches then refresh the widget parameters.
        selectedAccount?.let {
            binding.amountText.text = it.accountNumber
            binding.subtitleText.text = it.accountName
        } ?: run {
            binding.amountText.text = ""
            binding.subtitleText.text = getString(R.string.test_api_no_account)
        }
        updateWidgetParams()
    }

    private fun updateCompanyUi() {
        // Without a company, balanceText shows the no-company text and captionFirst is cleared.
        selectedCompany?.let {
            binding.balanceText.text = it.companyName
            binding.captionFirst.text = it.ogrn
        } ?: run {
            binding.balanceText.text = getString(R.string.test_api_no_company)
            binding.captionFirst.text = ""
        }
        updateWidgetParams()
    }

    // Passes the selected account and company as url parameters to every request widget, "0" when none is selected.
    private fun updateWidgetParams() {
        val total = binding.widgetsContainer.childCount
        // Children that are not RequestCardView are skipped. For example, with account "123" and
        // no company, each card gets bankAccount="123" and ogrn="0".
        for (i in 0 until total) {
            val child = binding.widgetsContainer.getChildAt(i)
            if (child is RequestCardView) {
                val bankAccount = selectedAccount?.accountNumber ?: "0"
                child.addRequestParameter(
                    DebugRequestParameterDto(
                        bankAccount,
                        "string",
                        "bankAccount",
                        "url"
                    )
                )
                val ogrn = selectedCompany?.ogrn ?: "0"
                child.addRequestParameter(
                    DebugRequestParameterDto(
                        ogrn,
                        "string",
                        "ogrn",
                        "url"
                    )
                )
            }
        }
    }

    private fun showPickerDialog(
        title: String,
        choices: List<AccountDataChoice>,
        callback: (title: String, payload: String) -> Unit
    ) {
        // Accounts and companies are both passed here as AccountDataChoice lists, so one dialog
        // serves both pickers.
        val model = DebugAccountDataChooserFragment.AccountDataChooserModel(
            choices = choices
        )
        val dialog = DebugAccountDataChooserFragment.newInstance(model, title)
        dialog.show(parentFragmentManager, DebugAccountDataChooserFragment::class.java.name)
        // The listener is attached after show; the callback receives the choice's title and
        // payload.
        dialog.setOnChoiceListener(callback)
    }

    /**
     * The settings load is finished, so its progress is swapped for the container. Parsed widgets
     * are appended without clearing existing children, then given the current selections so cards
     * created after a pick still get them.
     */
    override fun showTitle(jsonString: String) {
        binding.settingsProgress.hide()
        binding.widgetsContainer.show()
        val widgets = testApiWidgetCreator.parse(binding.widgetsContainer, jsonString)
        widgets.forEach { widget ->
            binding.widgetsContainer.addView(widget)
            widget.setListener(::onSendRequest)
        }
        updateWidgetParams()
    }

    // Typed as RequestCardView's listener, which reports the path and parameters as nullable.
    private fun onSendRequest(url: String?, method: String?, listOf: List<DebugRequestParameterDto?>?) {
        // A null method becomes an empty string, a null list becomes empty and null entries are
        // dropped; the url is passed on unchanged.
        testApiPresenter.sendRequest(url, method.orEmpty(), listOf.orEmpty().filterNotNull())
    }

    /**
     * Shows the response text; the button copies that same text, then dismisses the dialog.
     */
    override fun showToastOnce(response: String) {
        progressDialog.showWithIcon(
            titleText = getString(R.string.test_api_response_title),
            descriptionText = response,
            textButton = getString(R.string.test_api_copy),
            buttonAction = { dialog ->
                copyToClipboard(response)
                dialog.dismiss()
            }
        )
    }

    private fun copyToClipboard(response: String?) {
        // The service cast is nullable, so if the clipboard is unavailable nothing is copied.
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText("testApiResponse", response)
        clipboardManager?.setPrimaryClip(clipData)
    }

    /**
     * Receives the accounts list and preselects the account flagged as main, or none. Loading UI
     * settings starts only after this, so widgets render once the account is settled.
     */
    override fun showOffers(accountList: List<CheckingAccount>) {
        binding.accountLayout.show()
        binding.accountProgressBar.makeInvisible()
        accounts = accountList
        selectedAccount = accountList.firstOrNull { it.isMainCheckingAccount }
        updateAccountUi()

        testApiPresenter.loadUiSettings()
    }

    /**
     * Preselects the company flagged as current; with no match the no-company text is shown.
     */
    override fun showCards(companyList: List<CompanyAccount>) {
        binding.companyLayout.show()
        binding.companyProgressBar.makeInvisible()
        companies = companyList
        selectedCompany = companyList.firstOrNull { it.isCurrent }
        updateCompanyUi()
    }

    /**
     * footerSecond is shown only when the title is non-null and non-empty, while footerThird
     * always takes the subtitle.
     */
    override fun showDetails(user: ShortInfo) {
        binding.footerLayout.visibility = View.VISIBLE
        binding.footerSecond.text = user.title
        binding.footerSecond.visibility = (!user.title.isNullOrEmpty()).visibleOr()
        binding.footerThird.text = user.subtitle
    }

    /**
     * Loading state for accounts: the account row is replaced by its progress bar.
     */
    override fun showSuccess() {
        binding.accountLayout.makeInvisible()
        binding.accountProgressBar.show()
    }

    /**
     * A company load failure restores the company row and shows whatever selection is kept,
     * usually the no-company text.
     */
    override fun showFailure(throwable: Throwable) {
        binding.companyLayout.show()
        binding.companyProgressBar.makeInvisible()
        updateCompanyUi()
        warnThrowable(throwable)
    }

    /**
     * An account load failure keeps any earlier list and still starts the settings load, so
     * widgets appear anyway.
     */
    override fun showNetworkError(throwable: Throwable) {
        binding.accountLayout.show()
        binding.accountProgressBar.hide()
        warn("onLoadAccountDataFailed ${throwable.message}")
        updateAccountUi()

        testApiPresenter.loadUiSettings()
    }

    /**
     * Falls back to the unknown-error text when the throwable has no message; the copy button uses
     * a separate no-message fallback.
     */
    override fun showErrorOnce(throwable: Throwable) {
        progressDialog.showWithIcon(
            titleText = getString(R.string.test_api_response_title),
            descriptionText = throwable.message ?: getString(R.string.test_api_unknown_error),
            imageResId = R.drawable.ic_attention_24,
            textButton = getString(R.string.test_api_copy),
            buttonAction = {
                copyToClipboard(throwable.message ?: getString(R.string.test_api_no_error_message))
                it.dismiss()
            }
        )
        warnThrowable(throwable)
    }

    /**
     * Loading state for the UI settings: the widget container is hidden behind the settings
     * progress.
     */
    override fun hideKeyboard() {
        binding.settingsProgress.show()
        binding.widgetsContainer.makeInvisible()
    }

    /**
     * Appends to the current title each time, so a title "A" becomes "A b" after showMessage("b")
     * and "A b b" after a second call.
     */
    override fun showMessage(stage: String) {
        binding.toolbar.title = binding.toolbar.title.toString() + " " + stage
    }

    /**
     * A settings failure ends the progress and reveals the container, which holds any widgets
     * already added.
     */
    override fun showErrorMessage(throwable: Throwable) {
        binding.settingsProgress.hide()
        binding.widgetsContainer.show()
        warnThrowable(throwable)
    }

    /**
     * Loading state for companies, mirroring showSuccess for accounts.
     */
    override fun hideContent() {
        binding.companyProgressBar.show()
        binding.companyLayout.makeInvisible()
    }

    /**
     * Shows a text-only loading dialog; the result dialog later reuses the same MessageDialog.
     */
    override fun finishScreen() {
        progressDialog.showTextOnly(
            titleText = getString(R.string.test_api_response_title),
            descriptionText = getString(R.string.test_api_loading)
        )
    }

    override fun showEmpty() {
        // Hides the footer entirely, including the details set by showDetails.
        binding.footerLayout.visibility = View.GONE
    }
}
