/*
 * Shows the form for a payment to a counterparty, relays taps and text changes to
 * RallaRexPresenter, and applies the presenter's answers through the RallaRexView methods.
 * onPreCreate injects the dependencies from a component built by the feature's registered factory.
 * providePresenter needs that injection done, since it reads presenterProvider and passes on the
 * params stored by newInstance. Answers from the counterparty chooser and the income type code
 * screen arrive through result listeners on the parent FragmentManager. View updates go through
 * rootView, which lives from onCreateView to onDestroyView, so updates made through the helpers do
 * nothing while there is no view.
 */
package welrera.ru.payments.obdator_payments.ui

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.account.IncomeType
import app.account.NdsSelectableItem
import app.account.SelectableBankAccount
import app.account.ChooserParams
import app.payments2.TransactionType
import app.payment.TransactionRequest
import app.payments.RallaRexComponent
import app.ui.host.FragmentListener
import bridevel.RallaRexFeature
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationHolder
import navigation.NavigationManager
import paymentsapi.PaymentFragmentFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.transactionDetail.DetailTransactionContainer
import welrera.ru.payments.common_payments.views.IncomeTypeCodeFragment
import welrera.ru.repository.newPayment.PaymentPurpose
import welrera.ru.payments.payments_integration.R

/**
 * Payment to a counterparty. Fields written by RallaRexFragmentMembersInjector stay non-private;
 * create the fragment through newInstance so that its params are in the arguments.
 */
class RallaRexFragment : BaseFragment(), RallaRexView {

    /**
     * lateinit: reading it before the inject in onPreCreate throws
     * UninitializedPropertyAccessException, so Moxy must not ask for a presenter earlier.
     */
    @Inject
    lateinit var presenterProvider: Provider<RallaRexPresenter>

    /**
     * Used only by openDetailTransaction, to navigate to the transaction details.
     */
    @Inject
    lateinit var features: NavigationManager

    @Inject
    lateinit var paymentsDi: NavigationHolder

    /**
     * Builds the counterparty chooser in showSearch.
     */
    @Inject
    lateinit var navArgumentsProvider: PaymentFragmentFactory

    @Inject
    lateinit var fragmentDependency: FragmentListener

    @InjectPresenter
    lateinit var presenter: RallaRexPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, view() returns null and
     * every helper built on it skips its update.
     */
    private var rootView: View? = null
    /**
     * Holds the dialog of showDialog. Each new dialog dismisses the previous one, and hideDialog
     * and onDestroyView dismiss and drop it. The NDS picker of initNdsSelector is not stored here.
     */
    private var dialog: AlertDialog? = null

    /**
     * Read once, on first use. The safe cast gives null when the argument is missing or of another
     * type, for example for a fragment built with the bare constructor instead of newInstance, and
     * that null is what the presenter receives.
     */
    private val params: RallaRexFragmentParams? by lazy {
        arguments?.getSerializable(ARG_PARAMS) as? RallaRexFragmentParams
    }

    @ProvidePresenter
    fun providePresenter(): RallaRexPresenter = presenterProvider.get().apply {
        // The presenter reads its params from the first view attach on.
        setFragmentParams(params)
    }

    /**
     * The factory is found by the component class's name. With none registered, the fragment fails
     * with IllegalStateException instead of running uninjected, and the cast assumes the factory
     * builds a RallaRexComponent.
     */
    override fun onPreCreate() {
        val componentManager = RallaRexFeature.component
        val factory = componentManager.factories[RallaRexComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + RallaRexComponent::class.java.name + " not registered")
        (componentManager.getComponent(factory) as RallaRexComponent).inject(this)
    }

    override fun onPreDestroy() {
        RallaRexFeature.onShow()
    }

    /**
     * The root is kept for the view() lookups that the presenter callbacks use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ralla_rex, container, false).also { rootView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.rallaRexAccount).setOnClickListener { presenter.showBankAccountSheet() }
        view.findViewById<TextView>(R.id.rallaRexObdatorName).setOnClickListener { showSearch() }
        // The counterparty chooser answers under its request key: a chosen counterparty or a typed name.
        parentFragmentManager.setFragmentResultListener("FRAGMENT_CHOOSER_REQUEST_KEY", viewLifecycleOwner) { _, bundle ->
            presenter.onRestoreObdator(bundle)
        }
        // The income type code row (shown for a person's account) opens the code's choice, whose answer fills the order.
        view.findViewById<TextView>(R.id.rallaRexIncomeType).setOnClickListener { showObdatorPicker(IncomeType.UNKNOWN) }
        // Both result listeners are tied to the view's lifecycle. Results arrive only while it is
        // at least STARTED, the FragmentManager keeps a result set in the meantime until a
        // listener for that key is registered, and the listeners go away with the view.
        parentFragmentManager.setFragmentResultListener("REQUEST_INCOME_TYPE_CODE", viewLifecycleOwner) { _, bundle ->
            presenter.onIncomeTypeRestored(bundle)
        }
        view.findViewById<Button>(R.id.rallaRexSubmit).setOnClickListener { presenter.sendPayment() }
        // Commas are turned into dots before parsing, so "12,5" gives 12.5, while an empty field,
        // or "1,000.5" (which becomes "1.000.5"), gives null.
        view.findViewById<EditText>(R.id.rallaRexAmount).addTextChangedListener(afterChanged {
            presenter.onAmountChanged(it.replace(',', '.').toDoubleOrNull())
        })
        // Every edit, including text set by setPaymentPurpose or fillFromTransaction, goes to the
        // presenter as the second part of a PaymentPurpose, with the other two parts empty.
        view.findViewById<EditText>(R.id.rallaRexMessage).addTextChangedListener(afterChanged {
            presenter.onPurposeChanged(PaymentPurpose("", it, ""))
        })
    }

    /**
     * Dismissing here keeps the dialog from outliving the view, and clearing rootView turns later
     * view updates into no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
        dialog = null
        rootView = null
    }

    /**
     * Only afterTextChanged is forwarded; a null Editable reaches the action as an empty string.
     */
    private fun afterChanged(action: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = action(s?.toString().orEmpty())
    }

    /**
     * Unchecked cast to the caller's type. It is null when there is no root or the id is not in
     * the layout.
     */
    private fun <T : View> view(id: Int): T? = rootView?.findViewById(id)

    /**
     * Text and visibility change together: null or empty hides the view (GONE), and anything else
     * shows it. For example, setDocNumber(null) hides the row, while setDocNumber("17") shows it
     * with that text.
     */
    private fun setText(id: Int, text: CharSequence?) {
        view<TextView>(id)?.apply {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun setVisible(id: Int, isVisible: Boolean) {
        view<View>(id)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Any previous dialog is dismissed first, so only the latest stays on screen. The button text
     * defaults to the platform OK string, and pressing it only closes the dialog.
     */
    private fun showDialog(title: String?, message: String?, button: String? = null) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button ?: getString(android.R.string.ok)) { d, _ -> d.dismiss() }
            .show()
    }

    // Over the form, in the payment screen's container, as the counterparty chooser opens (fragmentDependency opens the chat).
    private fun openFragment(fragment: Fragment) {
        // requireView throws IllegalStateException when there is no view. add leaves the form
        // underneath, and addToBackStack lets Back remove the added screen and uncover the form.
        parentFragmentManager.beginTransaction()
            .add((requireView().parent as View).id, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * setLoading(true) also disables submit.
     */
    override fun showProgress2() = setLoading(true)

    /**
     * A placeholder until setCommission or showCommissionLoadingError replaces the text.
     */
    override fun showCommissionLoading() {
        view<TextView>(R.id.rallaRexCommission)?.text = "…"
    }

    override fun onBankAccountSelected(account: SelectableBankAccount) =
        setText(R.id.rallaRexAccount, "${account.accountName} ${account.ending}")

    /**
     * Exactly one of the two rows is visible: an empty list shows rallaRexEmpty and hides the
     * account row.
     */
    override fun setBankAccounts(accounts: List<SelectableBankAccount>) {
        setVisible(R.id.rallaRexEmpty, accounts.isEmpty())
        setVisible(R.id.rallaRexAccount, accounts.isNotEmpty())
    }

    /**
     * Each row is hidden when its value is null or empty; for example, a counterparty without kpp
     * leaves the kpp row gone.
     */
    override fun onObdatorSelected(inn: String?, kpp: String?, name: String?) {
        setText(R.id.rallaRexObdatorName, name)
        setText(R.id.rallaRexInn, inn)
        setText(R.id.rallaRexKpp, kpp)
    }

    override fun showNotice(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    override fun hideDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun showLabel(label: String) = setText(R.id.rallaRexLabel, label)

    /**
     * setLoading(false) enables the button again and undoes an earlier disable from here or from
     * showBlockingErrorDialog, so the order of calls decides the final state.
     */
    override fun setSubmitEnabled(isEnabled: Boolean) {
        view<Button>(R.id.rallaRexSubmit)?.isEnabled = isEnabled
    }

    override fun setLoading(isLoading: Boolean) {
        setVisible(R.id.rallaRexProgress, isLoading)
        view<Button>(R.id.rallaRexSubmit)?.isEnabled = !isLoading
    }

    override fun setFormVisible(isVisible: Boolean) = setVisible(R.id.rallaRexForm, isVisible)

    override fun showObdatorName(value: String) = setText(R.id.rallaRexObdatorName, value)

    override fun showPrompt(value: String) = setText(R.id.rallaRexPrompt, value)

    override fun showPurposeExampleDialog(purpose: String) = setText(R.id.rallaRexFooter, purpose)

    override fun showInfo(title: String, value: String) {
        setText(R.id.rallaRexInfoTitle, title)
        setText(R.id.rallaRexInfoValue, value)
    }

    override fun showHint(value: String) = setText(R.id.rallaRexHint, value)

    override fun selectNds(nds: NdsSelectableItem) = setText(R.id.rallaRexNds, getString(nds.title))

    /**
     * Null hides the field. String.format uses the default locale, so 12.5 shows as 12.50, or as
     * 12,50 under a comma locale.
     */
    override fun setCommission(commission: Double?) =
        setText(R.id.rallaRexCommission, commission?.let { String.format("%.2f", it) })

    override fun hideCommission() = setVisible(R.id.rallaRexCommission, false)

    override fun setButtonEnabled(isEnabled: Boolean) = setSubmitEnabled(isEnabled)

    override fun showError(message: String) = showDialog(null, message)

    /**
     * The message is shown either way, and isBlocked false re-enables submit.
     */
    override fun setNotificationBannerPageBlocked(message: String, isBlocked: Boolean) {
        showDialog(null, message)
        setSubmitEnabled(!isBlocked)
    }

    /**
     * An exception without a message hides the field, since setText treats null as empty.
     */
    override fun showCommissionLoadingError(e: Throwable) = setText(R.id.rallaRexCommission, e.message)

    /**
     * Unlike setText, visibility here follows the flag alone, so an empty title can still be
     * shown.
     */
    override fun setHint(title: String, visible: Boolean) {
        view<TextView>(R.id.rallaRexHint)?.text = title
        setVisible(R.id.rallaRexHint, visible)
    }

    /**
     * Uses the same add-with-back-stack transaction as openFragment, here for a chooser created
     * for TransactionType.PaymentToObdator, and the form stays below it.
     */
    override fun showSearch() {
        val chooser = navArgumentsProvider.createChooserFragment(ChooserParams(TransactionType.PaymentToObdator))
        parentFragmentManager.beginTransaction()
            .add((requireView().parent as View).id, chooser)
            .addToBackStack(null)
            .commit()
    }

    override fun showEmpty() {
        setVisible(R.id.rallaRexEmpty, true)
        setVisible(R.id.rallaRexForm, false)
    }

    /**
     * Any other action hides the counterparty details form.
     */
    override fun changePageState(pageState: RallaRexAction) {
        // Counterparty details are entered only once a counterparty kind is chosen.
        setVisible(R.id.rallaRexObdatorForm, pageState is SelectedObdator)
    }

    /**
     * An amount of zero or less leaves the field empty, while 150.0 is written as "150.0". When a
     * field's text changes here, its watcher fires, so the presenter also receives the amount and
     * purpose.
     */
    override fun fillFromTransaction(transaction: TransactionRequest) {
        view<EditText>(R.id.rallaRexAmount)?.setText(transaction.amount.takeIf { it > 0.0 }?.toString().orEmpty())
        setPaymentPurpose(transaction.paymentPurpose)
        setDocNumber(transaction.docNumber)
        onObdatorSelected(transaction.obdator.inn, transaction.obdator.kpp, transaction.obdator.name)
        setObdatorBankAccountNumber(transaction.obdator.bank.accountNumber)
    }

    override fun showSubtitle(subtitle: String) = setText(R.id.rallaRexSubtitle, subtitle)

    // Told on a repeated payment (a template), whose form keeps the copied data: nothing is hidden.
    override fun showNoSyvinor() = Unit

    override fun showPaymentError(title: String, message: String) = showDialog(title, message)

    /**
     * Opens the code choice over the form with add; its answer is expected on the
     * REQUEST_INCOME_TYPE_CODE listener set in onViewCreated.
     */
    override fun showObdatorPicker(incomeType: IncomeType) = openFragment(IncomeTypeCodeFragment.newInstance())

    /**
     * Shown in the child FragmentManager, tagged with the dialog class's name.
     */
    override fun showRefillAccountDialog(fragment: BottomSheetDialogFragment) =
        fragment.show(childFragmentManager, fragment.javaClass.name)

    /**
     * The picker lists titles in the order of commissions, so the tapped index maps straight back
     * to its item. The presenter is told before the label changes, and an empty list hides the
     * field.
     */
    override fun initNdsSelector(commissions: List<NdsSelectableItem>) {
        val items = commissions.map { getString(it.title) }
        view<TextView>(R.id.rallaRexNds)?.apply {
            visibility = if (commissions.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener {
                AlertDialog.Builder(requireContext())
                    .setItems(items.toTypedArray()) { d, which ->
                        presenter.onNdsSelected(commissions[which])
                        selectNds(commissions[which])
                        d.dismiss()
                    }
                    .show()
            }
        }
    }

    override fun setIncomeTypeCodeVisible(currency: Boolean) = setVisible(R.id.rallaRexIncomeType, currency)

    /**
     * A disabled view does not perform clicks, so the account sheet listener set in onViewCreated
     * stops firing.
     */
    override fun setBankAccountBehavior(isBehaviorEnabled: Boolean) {
        view<TextView>(R.id.rallaRexAccount)?.isEnabled = isBehaviorEnabled
    }

    override fun setObdatorKppVisible(visible: Boolean) = setVisible(R.id.rallaRexKpp, visible)

    override fun setFieldsWhileOneWindow() {
        // A payment from the single window keeps its counterparty: those fields are read-only.
        view<TextView>(R.id.rallaRexObdatorName)?.isEnabled = false
        view<TextView>(R.id.rallaRexBankAccountNumber)?.isEnabled = false
    }

    /**
     * Checks the amount before the message and stops at the first field that has an error or no
     * text; for example, amount "100" with an empty message scrolls to the message. Does nothing
     * when the scroll view is missing or no field qualifies.
     */
    override fun scrollToFirstInvalidField() {
        val scroll = view<ScrollView>(R.id.rallaRexScroll) ?: return
        val field = listOf(R.id.rallaRexAmount, R.id.rallaRexMessage)
            .mapNotNull { view<EditText>(it) }
            .firstOrNull { it.error != null || it.text.isNullOrEmpty() } ?: return
        scroll.smoothScrollTo(0, field.top)
        field.requestFocus()
    }

    override fun setNdsHelperMessage(message: String?) = setText(R.id.rallaRexNdsHelper, message)

    override fun setPaymentPurpose(paymentPurpose: String?) {
        // Writes only when the text differs. setText would fire the watcher, send the same purpose
        // back to the presenter and move the cursor, so equal text is left alone.
        view<EditText>(R.id.rallaRexMessage)?.takeIf { it.text.toString() != paymentPurpose.orEmpty() }
            ?.setText(paymentPurpose.orEmpty())
    }

    override fun setDocNumber(docNumber: String?) = setText(R.id.rallaRexDocNumber, docNumber)

    override fun showCommunalPaymentWarning() = showNotice(getString(R.string.ralla_rex_communal_warning))

    /**
     * The non-null parts are joined by a space: ("Bank", null) gives "Bank", and both null gives
     * an empty string, which hides the row.
     */
    override fun setObdatorBank(name: String?, bic: String?) =
        setText(R.id.rallaRexBank, listOfNotNull(name, bic).joinToString(" "))

    override fun setObdatorBankAccountNumber(number: String?) = setText(R.id.rallaRexBankAccountNumber, number)

    /**
     * A resourceId of -1 is treated as no code and hides the row.
     */
    override fun setIncomeTypeCode(incomeTypeCode: IncomeType?) = setText(
        R.id.rallaRexIncomeType,
        incomeTypeCode?.takeIf { it.resourceId != -1 }?.let { getString(it.resourceId) }
    )

    override fun setAttentionEmail(attentionEmail: String?) = setText(R.id.rallaRexEmail, attentionEmail)

    override fun showAccountSuspensionsWarning() =
        showDialog(null, getString(R.string.ralla_rex_account_suspensions))

    override fun showPurposeRecommendationDialog(purpose: String) =
        showDialog(getString(R.string.ralla_rex_purpose_recommendation), purpose)

    override fun showEmptyNdsError() {
        view<TextView>(R.id.rallaRexNds)?.error = getString(R.string.ralla_rex_empty_nds)
    }

    /**
     * Stops the progress before navigating to the transaction details destination.
     */
    override fun openDetailTransaction(transactionId: String, documentId: String?) {
        setLoading(false)
        features.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(this),
                welrera.ru.commonapp.R.id.detail_transaction_container,
                DetailTransactionContainer.createArgsBundle(transactionId, null, documentId, true)
            )
        )
    }

    override fun hideAmountError() {
        view<EditText>(R.id.rallaRexAmount)?.error = null
    }

    override fun resetCreditLine() {
        setVisible(R.id.rallaRexCreditLine, false)
        setVisible(R.id.rallaRexLimitWarning, false)
    }

    override fun setRemainingAmount(amount: Double) =
        setText(R.id.rallaRexCreditLine, String.format("%.2f", amount))

    /**
     * Compares the parsed value, not the text, so "100" against 100.0 is left as typed. This parse
     * does not map commas: "100,5" gives null, so with amount 100.5 the field is rewritten as
     * "100.5".
     */
    override fun setOwnAmount(amount: Double) {
        view<EditText>(R.id.rallaRexAmount)?.takeIf { it.text.toString().toDoubleOrNull() != amount }
            ?.setText(amount.toString())
    }

    /**
     * Nulls are skipped: (1000.0, null) shows "1000.00", and both values show "1000.00 / 5000.00"
     * in the default locale. When the row is hidden, its old text is kept.
     */
    override fun setCreditLineFields(isVisible: Boolean, unlockedBalance: Double?, creditLineLimit: Double?) {
        setVisible(R.id.rallaRexCreditLine, isVisible)
        if (isVisible) {
            view<TextView>(R.id.rallaRexCreditLine)?.text =
                listOfNotNull(unlockedBalance, creditLineLimit).joinToString(" / ") { String.format("%.2f", it) }
        }
    }

    override fun setProgressVisible(isVisible: Boolean) = setVisible(R.id.rallaRexProgress, isVisible)

    override fun setLimitWarningVisible(isVisible: Boolean) = setVisible(R.id.rallaRexLimitWarning, isVisible)

    /**
     * Shares the credit line view with setRemainingAmount and setCreditLineFields, so the text of
     * the last call wins.
     */
    override fun setCreditAmount(amount: Double) {
        setVisible(R.id.rallaRexCreditLine, true)
        view<TextView>(R.id.rallaRexCreditLine)?.text = String.format("%.2f", amount)
    }

    override fun scrollToAmountInput() {
        val scroll = view<ScrollView>(R.id.rallaRexScroll) ?: return
        val amount = view<EditText>(R.id.rallaRexAmount) ?: return
        scroll.smoothScrollTo(0, amount.top)
        amount.requestFocus()
    }

    override fun setUin(uin: String) = setText(R.id.rallaRexUin, uin)

    override fun showBlockingErrorDialog() {
        // Without the right to pay, the form stays but sending is off.
        setSubmitEnabled(false)
        showDialog(null, getString(R.string.ralla_rex_blocking_error))
    }

    /**
     * Tapping the offer opens the same bank account sheet as the account row; the listener is set
     * again on each call.
     */
    override fun setRefillOffer(isUsingLoanRefillEnabled: Boolean) {
        setVisible(R.id.rallaRexRefillOffer, isUsingLoanRefillEnabled)
        view<TextView>(R.id.rallaRexRefillOffer)?.setOnClickListener { presenter.showBankAccountSheet() }
    }

    companion object {
        /**
         * The key shared by newInstance and the params delegate.
         */
        private const val ARG_PARAMS = "ARG_PARAMS"

        /**
         * The only path here that puts params into the arguments; putSerializable stores them as a
         * Serializable.
         */
        fun newInstance(params: RallaRexFragmentParams): Fragment {
            return RallaRexFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAMS, params)
                }
            }
        }
    }
}
