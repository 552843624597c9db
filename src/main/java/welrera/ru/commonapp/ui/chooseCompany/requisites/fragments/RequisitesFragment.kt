/*
 * Shows a company's requisites and its bank accounts as a carousel, driven by the states and
 * one-off events of RequisitesViewModel. Loading, Content and Error states switch which views are
 * visible. A Content state also binds the company fields and rebuilds the carousel adapter. If a
 * bank account id came in the arguments, the fragment asks the view model to find it, and the
 * reply arrives as a MoveToAccountRequisites event that scrolls the carousel. Page selection
 * pushes the shown account back to the view model. The share button goes to the view model, which
 * answers with a ShareRequisites event; the fragment then builds plain text and opens a share
 * chooser.
 */
package welrera.ru.commonapp.ui.chooseCompany.requisites.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import accounts.ui.BankAccountPagerAdapter
import databinding.FragmentRequisitesBinding
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.chooseCompany.requisites.viewModels.RequisitesViewModel
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import company2.CompanyRequisites
import app.requisites.RequisitesAction
import app.requisites.RequisitesState
import res.DrawableResources
import res.LayoutResources
import res.ResourceIds

class RequisitesFragment :
    MvvmFragment<RequisitesAction, RequisitesState, RequisitesViewModel>(LayoutResources.fragmentRequisites) {

    /**
     * Bound to the fragment's view, so it is only used from onViewCreated onward, in listeners and
     * in state and event handlers.
     */
    private val binding by viewBinding(FragmentRequisitesBinding::bind)

    override fun getViewModelClass() = RequisitesViewModel::class.java

    /**
     * A new adapter is assigned on every Content state, and the page-change listener reads
     * whichever adapter is current.
     */
    private lateinit var bankAccountCarouselAdapter: BankAccountPagerAdapter

    /**
     * Account to scroll to once content arrives, taken from the arguments built by
     * createArguments; null or empty leaves the carousel on its first page.
     */
    private var bankAccountId: String? = null

    override fun onPrepare() {
        super.onPrepare()
        WelreraApplication.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so the id is already known when the first state is delivered after the
        // view exists.
        bankAccountId = arguments?.getString(BANK_ACCOUNT_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
    }

    override fun onEvent(event: RequisitesAction) {
        super.onEvent(event)
        when (event) {
            is RequisitesAction.ShowError -> {
                // Only the message is shown here; the view model posts the Error state separately,
                // and that state swaps in the error stub.
                SnackbarHelper.showWithBackground(
                    binding.contentLayout,
                    event.text
                )
            }

            is RequisitesAction.MoveToAccountRequisites -> {
                binding.carouselView.setCurrentItem(event.position, true)
            }

            is RequisitesAction.ShareRequisites -> {
                shareCompany(event.companiesInfo, event.currentBankAccount)
            }

            is RequisitesAction.SelectImageForErrorState -> {
                // The flag picks between the favoriteOn and favoriteOff drawables for the image
                // view.
                setFavoriteIcon(event.isXmasTime)
            }

        }
    }

    override fun onState(state: RequisitesState) {
        super.onState(state)

        with(binding) {
            when (state) {
                is RequisitesState.Content -> {
                    nestedScrollView.show()
                    errorStub.hide()
                    loader.hide()
                    shareButton.show()
                    bindCompany(state.company)
                    showBankAccounts(state.bankAccounts)
                    // This runs on every Content state, so each reload scrolls back to the
                    // requested account. The view model only posts the scroll event if an account
                    // with this id is in the list.
                    bankAccountId?.let {
                        if (it.isNotEmpty()) {
                            viewModel.selectAccount(it, state.bankAccounts)
                        }
                    }
                }

                RequisitesState.Error -> {
                    // In each state exactly one of scroll view, error stub and loader is visible,
                    // and sharing is only offered while content is shown.
                    nestedScrollView.hide()
                    errorStub.show()
                    loader.hide()
                    shareButton.hide()
                }

                RequisitesState.Loading -> {
                    nestedScrollView.hide()
                    errorStub.hide()
                    loader.show()
                    shareButton.hide()
                }
            }

        }

    }

    private fun showBankAccounts(bankAccounts: List<BankAccount2>) {
        // The adapter is rebuilt rather than updated, so the carousel starts over with the new
        // list.
        bankAccountCarouselAdapter = BankAccountPagerAdapter(bankAccounts)
        binding.carouselView.setPagerAdapter(bankAccountCarouselAdapter)
    }

    private fun setupListeners() {
        with(binding) {
            shareButton.setOnClickListener {
                viewModel.onShareClick()
            }

            actionButton.setOnClickListener {
                viewModel.loadCompanies()
            }

            carouselView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // do nothing
                }

                override fun onPageSelected(position: Int) {
                    // The adapter may return null for a position; only a real account replaces the
                    // view model's current account, which is what sharing uses.
                    val account = bankAccountCarouselAdapter.getBankAccount(position)
                    if (account != null) {
                        viewModel.setCurrentAccount(account)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // do nothing
                }
            })
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // A false result means this fragment could not be popped, so the back arrow closes the
            // whole activity instead.
            val popResult = navigationManager.popBackStack(this)

            if (!popResult) {
                requireActivity().finish()
            }
        }
    }

    private fun setFavoriteIcon(isXmasTime: Boolean) {
        with(binding.imageView) {
            if (isXmasTime) {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableResources.favoriteOn,
                    )
                )
            } else {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableResources.favoriteOff,
                    )
                )
            }
        }
    }

    /**
     * For an IP the text is the name, then OGRNIP and INN; otherwise it is the name, then OGRN,
     * INN and KPP. The last line has no trailing newline, so shareCompany joins it to the account
     * text with a single newline.
     */
    private fun buildCompanyText(company: CompanyRequisites): String {
        return with(company) {
            buildString {
                appendLine(name)

                if (isIp) {
                    appendLine("${getString(ResourceIds.ogrnipLabel)}: $ogrn")
                    append("${getString(ResourceIds.innLabel)}: $inn")
                } else {
                    appendLine("${getString(ResourceIds.ogrnLabel)}: $ogrn")
                    appendLine("${getString(ResourceIds.innLabel)}: $inn")
                    append("${getString(ResourceIds.kppLabel)}: $kpp")
                }
            }
        }
    }

    /**
     * The arguments must follow the placeholder order of the format resource. The rouble format
     * takes four: bank name, BIC, correspondent account, then the account as "number
     * (accountName)". The foreign format takes seven, with that account string third.
     */
    private fun buildBankAccountText(bankAccountInfo: BankAccount2): String {
        return if (bankAccountInfo.isRurAccount) {
            val textFormat = resources.getString(ResourceIds.rurAccountTextFormat)

            String.format(
                textFormat,
                bankAccountInfo.nativeAccount.bankName,
                bankAccountInfo.nativeAccount.bankBic,
                bankAccountInfo.nativeAccount.bankCorrespondentAccount,
                "${bankAccountInfo.number} (${bankAccountInfo.accountName})"
            )
        } else {
            val textFormat = resources.getString(ResourceIds.foreignAccountTextFormat)

            String.format(
                textFormat,
                bankAccountInfo.foreignAccount.beneficiaryBankName,
                bankAccountInfo.foreignAccount.beneficiaryBankSwift,
                "${bankAccountInfo.number} (${bankAccountInfo.accountName})",
                bankAccountInfo.foreignAccount.bankAddress,
                bankAccountInfo.foreignAccount.corrBankAccount,
                bankAccountInfo.foreignAccount.country,
                bankAccountInfo.foreignAccount.city
            )
        }
    }

    private fun shareCompany(company: CompanyRequisites, bankAccountInfo: BankAccount2) {
        val companyText = buildCompanyText(company)
        val bankAccountText = buildBankAccountText(bankAccountInfo)

        // The subject is the share label followed by the company's short name.
        val subject = "${getString(ResourceIds.shareSubject)} ${company.shortName}"
        val sharedText = "$companyText\n$bankAccountText"

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, sharedText)
            type = "text/plain"
        }

        val shareIntent =
            Intent.createChooser(sendIntent, resources.getText(ResourceIds.shareChooserTitle))
        // The chooser lets the user pick a target app. trackShare runs as soon as it is opened,
        // whether or not anything is actually sent.
        startActivity(shareIntent)

        viewModel.trackShare()
    }

    private fun bindCompany(company: CompanyRequisites) {
        with(binding.includedBinding) {
            // An IP has no KPP, so the first label is relabelled and the second value shows a
            // dash.
            if (company.isIp) {
                labelOne.text = getString(ResourceIds.ipLabel)
                valueTwo.text = "—"
            } else {
                labelOne.text = getString(ResourceIds.kppLabelAlt)
                valueTwo.text = company.kpp
            }

            valueOne.text = company.ogrn
            valueThree.text = company.inn
        }

        binding.titleView.text = company.name
    }

    companion object {

        private const val BANK_ACCOUNT_ID = "bank_account_id"

        /**
         * The id is stored as given, so a null here makes onCreate read null and no account is
         * preselected.
         */
        fun createArguments(bankAccountId: String?): Bundle {
            return Bundle().apply {
                putString(BANK_ACCOUNT_ID, bankAccountId)
            }
        }
    }
}
