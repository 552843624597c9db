/*
 * Drives the transfer host screen: on first attach it chooses a starting path from the launch
 * arguments and the selected account, and each path ends by navigating either to the transfer form
 * or to an "impossible" screen. The edit, sign and repeat paths fetch a stored statement by id,
 * copy its fields into a new Transfer and hand it to initTransfer. initTransfer loads the
 * accounts, checks them with DefaultBankAccounts.selectAccounts, then navigates. Every
 * subscription is registered through addDestroyableAlt, and failures are shown on the view as
 * errors.
 */
package welrera.ru.commonapp.ui.transfer.transferActivity.presenter

import app.transfer.purpose.DefaultBankAccounts
import transactionstatus.TransactionStatusInteractor as TransferContextManager
import documents.status.DocumentStatus
import logging.warnFormat
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.dataModel.Transfer
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction as TransactionInfo
import welrera.ru.commonapp.ui.transfer.model.NotEnoughBankAccountsException
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostView
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentText
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import app.operation.StatementRepository
import app.resources.ResourceIds2
import ru.welrera.core.network.error.ApiError

@InjectViewState
class TransferActivityPresenter(
  private val model: TransferContextManager,
  private val accountContext: AccountState,
  private val transactionsService: StatementRepository,
  private val params: TransferArgs,
  private val transferFragmentText: TransferFragmentText
) : BaseMvpPresenter<TransferHostView>() {

  /**
   * Account sysName values for which a currency exchange is refused at startup in
   * onFirstViewAttach.
   */
  private val fleetTariffs = listOf("fleetsingle", "fleetmini", "fleetmaxi")

  /**
   * Any action other than "edit" or "sign", including an unknown string, is handled as a repeat.
   */
  private fun initTransferByAction(action: String, id: String) {
    when (action) {
      "edit" -> tryPrepareAndSignById(id)
      "sign" -> initSignTransferById(id)
      else -> initRepeatTransferById(id)
    }
  }

  private fun tryPrepareAndSignById(id: String) {
    addDestroyableAlt(
      transactionsService.fetchStatementWithFlag(id, null)
        .applyObservableSchedulers()
        .subscribe(
          this::tryPrepareAndSign,
          {
            handleError(it)
            warnFormat("TransferActivityPresenter", "TransferActivityPresenter.signByTransactionId() failed!")
          }
        )
    )
  }

  /**
   * Only Postponed or InSigning statements go further; for any other status nothing happens and
   * the screen does not navigate.
   */
  private fun tryPrepareAndSign(transaction: TransactionInfo) {
    if (transaction.status == DocumentStatus.Postponed.value || transaction.status == DocumentStatus.InSigning.value) {
      addDestroyableAlt(
        model.observeStatus(transaction)
          .applyCompletableSchedulers()
          .doOnSubscribe { viewState.showLoading() }
          .doOnTerminate { viewState.hideLoading() }
          .subscribe(
            { viewState.showToast(ResourceIds2.sm) },
            { it?.let { error -> handleError(error) } }
          )
      )
      // The sign fetch starts right after the status request is subscribed and does not wait for
      // it to complete, so the two run concurrently.
      initSignTransferById(transaction.id)
    }
  }

  private fun initRepeatTransferById(id: String) {
    addDestroyableAlt(
      transactionsService.fetchStatementWithFlag(id, null).applyObservableSchedulers()
        .subscribe(
          this::initRepeatTransfer,
          {
            handleError(it)
            warnFormat("TransferActivityPresenter", "TransferActivityPresenter.repeatTransferByTransactionId() failed!")
          }
        )
    )
  }

  /**
   * A repeat copies the accounts, purpose, type and both amounts but leaves id unset.
   */
  private fun initRepeatTransfer(transaction: TransactionInfo) {
    val transfer = Transfer()
    transfer.fromAccount = transaction.bankAccountId
    transfer.toAccount = transaction.obdatorBankAccountId
    transfer.paymentPurpose = transaction.paymentPurpose
    transfer.paymentType = transaction.paymentType
    transfer.amount = transaction.amount
    transfer.currencyAmount = transaction.currencyTransferAmount
    initTransfer(transfer)
  }

  private fun initSignTransferById(transactionId: String) {
    addDestroyableAlt(
      transactionsService.fetchStatementWithFlag(transactionId, null)
        .applyObservableSchedulers()
        .subscribe(
          this::initSignTransfer,
          {
            handleError(it)
            warnFormat("TransferActivityPresenter", "TransferActivityPresenter.signByTransactionId() failed!")
          }
        )
    )
  }

  /**
   * Unlike a repeat, signing keeps the stored id and does not copy currencyAmount.
   */
  private fun initSignTransfer(transaction: TransactionInfo) {
    val transfer = Transfer()
    transfer.fromAccount = transaction.bankAccountId
    transfer.toAccount = transaction.obdatorBankAccountId
    transfer.paymentPurpose = transaction.paymentPurpose
    transfer.paymentType = transaction.paymentType
    transfer.amount = transaction.amount
    transfer.id = transaction.id
    initTransfer(transfer)
  }

  private fun initTransfer(transfer: Transfer) {
    // Exchange mode is on if either the launch arguments or the transfer itself request it.
    val currencyExchange = params.isCurrencyExchange || transfer.isCurrencyExchange
    addDestroyableAlt(
      model.getAccounts()
        .applyObservableSchedulers()
        .doOnSubscribe { viewState.showLoading() }
        .doOnTerminate { viewState.hideLoading() }
        .subscribe(
          { accounts ->
            try {
              // Throws NotEnoughBankAccountsException when the accounts don't allow this transfer
              DefaultBankAccounts.selectAccounts(
                accounts,
                currencyExchange,
                params.isSellCurrency,
                params.fromAccountId,
                params.toAccountId
              )
              viewState.navigateToTransfer(
                transferModel = transfer,
                bankAccounts = accounts,
                isCurrencyExchange = currencyExchange,
                isSellCurrency = params.isSellCurrency,
                openedFrom = params.openedFrom
              )
            } catch (e: NotEnoughBankAccountsException) {
              // The text of the no-accounts screen depends on exchange mode.
              viewState.navigateToImpossible(transferFragmentText.createNoAccountsState(currencyExchange))
            }
          },
          viewState::showError
        )
    )
  }

  /**
   * A blank transfer is pre-filled only with the account ids from the launch arguments.
   */
  private fun startNewTransfer() {
    val transfer = Transfer()
    transfer.fromAccount = params.fromAccountId
    transfer.toAccount = params.toAccountId
    initTransfer(transfer)
  }

  /**
   * Loading is hidden here because the statement fetches do not hide it themselves, and the
   * throwable is converted with ApiError.from before it is shown.
   */
  private fun handleError(it: Throwable) {
    viewState.hideLoading()
    val apiError = ApiError.from(it)
    viewState.showError(apiError)
  }

  /**
   * The checks run in order and the first match wins. For example, a "fleetmini" account opened
   * for an exchange goes to the no-requisites screen even when it has no company signer. When
   * there is no selected account, info?.sysName is null and is not in the list, so only the later
   * checks apply.
   */
  override fun onFirstViewAttach() {
    val info = accountContext.selectedAccountInfo
    if (info?.sysName in fleetTariffs && params.isCurrencyExchange) {
      viewState.navigateToImpossible(transferFragmentText.createNoRequisitesState())
    } else if (!accountContext.hasCompanySigner()) {
      viewState.navigateToImpossible(transferFragmentText.createCurrencyExchangeState(params.isCurrencyExchange))
    } else if (params.transactionId != null && params.action != null) {
      // Both values were checked for null in the condition just above.
      initTransferByAction(params.action!!, params.transactionId!!)
    } else {
      startNewTransfer()
    }
  }
}
