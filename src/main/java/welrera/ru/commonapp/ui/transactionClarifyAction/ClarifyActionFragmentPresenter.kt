/*
 * Drives the payment clarification screen. On first attach it loads bank accounts only for
 * transactions whose clarification error type is ACC, and otherwise hides the email field. A
 * loaded account is kept in bankAccount and later supplies the recipient id. sendClarifyRequest
 * checks the email, builds a SupportMessage from the transaction and the model's account texts,
 * and submits it through the model, reporting progress, success or errors to the view.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction

import android.os.Bundle
import android.view.View
import app.formatting.DateUtils
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.dataModel.transactions.SupportMessage
import welrera.ru.commonapp.dataModel.transactions.Transaction2
import welrera.ru.commonapp.ui.sytavel.utils.ValidationUtils
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import ru.welrera.core.network.error.ApiError

class ClarifyActionFragmentPresenter(
        private val model: ClarifyActionModel,
        private val transaction: Transaction2
) : BaseMvpPresenter<ClarifyActionView2>() {

    private var email: String? = null
    private var bankAccount: BankAccount? = null
    /**
     * Stays true until the first send attempt, so no email errors are shown while the user first
     * types.
     */
    private var emailCheckPending = true

    override fun onFirstViewAttach() {
        loadBankAccounts(transaction)
    }

    private fun loadBankAccounts(transaction: Transaction2) {
        // Only ACC transactions need the account list; others hide the email field and later send
        // with the transaction's own bankAccountId.
        if (isAccountTransaction(transaction)) {
            model.getBankAccounts().subscribe(
                    { selectBankAccount(it) },
                    { handleError(it) }
            ).addDestroyableAlt()
        } else {
            viewState.setEmailVisibility(View.GONE)
        }
    }

    private fun loadBankAccount(accountId: String) {
        // Progress is shown on subscribe and hidden on both the success and the error path.
        model.getBankAccount(accountId)
                .doOnSubscribe { viewState.showProgress() }
                .subscribe(
                        {
                            setBankAccount(it)
                            viewState.hideProgress()
                        },
                        {
                            handleError(it)
                            viewState.hideProgress()
                        }
                ).addDestroyableAlt()
    }

    private fun selectBankAccount(bankAccounts: List<BankAccount>) {
        // Only the first account is fetched in detail; the email field is shown only when there
        // are at least two accounts.
        loadBankAccount(bankAccounts[0].id)

        if (bankAccounts.size > 1) {
            viewState.setEmailVisibility(View.VISIBLE)
        } else {
            viewState.setEmailVisibility(View.GONE)
        }
    }

    private fun setBankAccount(bankAccount: BankAccount) {
        this.bankAccount = bankAccount
        viewState.showBankAccount(bankAccount)
    }

    fun onEmailChanged(emailInput: String) {
        this.email = emailInput
        validateEmail()
    }

    private fun validateEmail() {
        // Before any send attempt, edits are stored but not checked.
        if (!emailCheckPending) {
            val validation = buildValidation()
            // A valid result is replaced by a default validation with both flags false, which
            // clears errors shown earlier.
            if (!validation.isValid)
                viewState.showValidation(validation)
            else
                viewState.showValidation(ClarifyActionValidation())
        }
    }

    fun restoreArguments(bundle: Bundle) {
        // Throws IllegalArgumentException when the result key is absent, even when the type is not
        // bankAccount; types other than bankAccount are otherwise ignored.
        val bankAccountId = requireNotNull(bundle.getString("result")) {
            "bankAccountId не пришёл в аргументах"
        }
        when (bundle.getString("type", "")) {
            "bankAccount" -> loadBankAccount(bankAccountId)
        }
    }

    fun sendClarifyRequest(transaction: Transaction2) {
        // From here on each email change is revalidated immediately through onEmailChanged.
        emailCheckPending = false
        if (!isEmailValid()) {
            viewState.showValidation(buildValidation())
            return
        }

        val request = SupportMessage().apply {
            this.email = this@ClarifyActionFragmentPresenter.email
            this.subject = buildPaymentTitle(transaction)
            this.message = buildEmailText(transaction)
            this.isForCompany = true
            this.isAcceptInforming = false
        }

        // For ACC transactions the id comes from the loaded account, so it stays null until
        // loadBankAccount has succeeded.
        val bankAccId = if (isAccountTransaction(transaction))
            bankAccount?.id
        else
            transaction.bankAccountId

        // Without a recipient id nothing is sent and a fixed error text is shown instead.
        if (bankAccId != null)
            // doFinally hides progress whether the send succeeds, fails or is disposed.
            model.sendRequisites2(bankAccId, request)
                    .doOnSubscribe { viewState.showProgress() }
                    .doFinally { viewState.hideProgress() }
                    .subscribe({ viewState.showSuccess() }, { handleError(it) })
                    .addDestroyableAlt()
        else
            viewState.showError("Не указан номер счёта получателя")

    }

    private fun handleError(e: Throwable) {
        // Failures that are not ApiError pass a null message to the view.
        val message = (e as? ApiError)?.userFriendlyMessage
        viewState.showError(message)
    }

    private fun isEmailValid(): Boolean = buildValidation().isValid

    /**
     * A null email sets both flags; a non-null one is flagged empty when blank and incorrect when
     * ValidationUtils rejects it.
     */
    private fun buildValidation(): ClarifyActionValidation = email.let {
        ClarifyActionValidation(
                emptyEmail = it?.isBlank() ?: true,
                incorrectEmail = it?.let { ValidationUtils.isInvalidEmail(it) } ?: true
        )
    }

    /**
     * Used as the message subject: the transaction date in dot format plus the amount with its
     * currency.
     */
    private fun buildPaymentTitle(transaction: Transaction2): String =
            "Уточните платёж от ${DateUtils.formatDotDate(transaction.date)} на ${MoneyFormatter.formatAmountWithCurrency(transaction.amount, transaction.currency)}"


    /* for emails */
    private fun buildEmailText(transaction: Transaction2): String =
            "Добрый день!\n" +
                    "Платёж от ${DateUtils.formatDotDate(transaction.date)} на ${MoneyFormatter.formatAmountWithCurrency(transaction.amount, transaction.currency)} для ${model.getAccountName()} не поступил, потому что ${transaction.debetClarificationErrorInfoForPayer}.\n" +
                    "Верные реквизиты получателя для уточнения платежа во вложении." +
                    "\n\n" +
                    "Пожалуйста, уточните платёж" + (transaction.debetClarificationEndDate?.let { " до ${DateUtils.formatDotDate(it)}" }
                    ?: "") +
                    ", иначе, по правилам ЦБ, деньги вернутся обратно.\n\n" +
                    "C уважением,\n${model.getRecipientDescription()}"

    private fun isAccountTransaction(transaction: Transaction2): Boolean {
        return transaction.debetClarificationErrorType == WELRERA_ACCOUNT_TYPE
    }

    /**
     * Creates a presenter bound to one transaction, which the presenter uses on first attach.
     */
    interface Factory {

        fun create(transaction: Transaction2): ClarifyActionFragmentPresenter

    }

    companion object {
        private const val WELRERA_ACCOUNT_TYPE = "ACC"
    }

}
