/*
 * Drives the second step of a new payment: it picks the debit account, shows amount, credit split,
 * NDS and purpose on a PaymentView, and decides whether the user may continue. When the first view
 * attaches, the accounts are loaded and applyAccountsForPayment chooses an NDS value before
 * calling fillForm. That value is fixed for communal payments, absent for repeats, and otherwise
 * looked up by getObdatorInn. fillForm stores the transaction and account list, selects the
 * initial account, fills every field and starts an asynchronous purpose check whose result is kept
 * in lastResponse. The mutable transaction, paymentAccounts, ownFundsEnabled and tryNumber are
 * shared by all handlers, and onContinueClicked reads lastResponse to either show a hint dialog or
 * go on through proceedToNextStep.
 */
package welrera.ru.commonapp.ui.newPayment.step2.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.account.IncomeType;
import app.data.VatUtils;
import app.di.network2.DefaultPaymentPurposeRepository;
import app.dto.payment.PaymentPurposeHint;
import app.feature.NdsRepository;
import app.logging.AppLog;
import app.payment2.SecondPaymentStepArguments;
import app.payments2.LoanKind;
import app.payments2.TransactionType;
import app.tax.model.TaxInfo;
import bank.recognition.RecognizedField;
import com.google.firebase.analytics.FirebaseAnalytics;
import welrera.ru.baseComponent.BaseMvpPresenter;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.repository.account.CompaniesInfo;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import welrera.ru.repository.newPayment.PaymentPurpose;
import welrera.ru.utils.BankAccountValidator2;
import welrera.ru.utils.MoneyFormatter;
import welrera.ru.utils.NumberUtils;
import welrera.ru.utils.RxSchedulers;
import welrera.ru.utils.StringUtils;
import payment.view.PaymentSummary;
import payment.view.PaymentView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SecondPaymentStepPresenter extends BaseMvpPresenter<PaymentView> {

  /**
   * Source of the PaymentPurposeHint for the current full purpose text; it is queried from
   * loadPaymentValidation on each fillForm.
   */
  private DefaultPaymentPurposeRepository obdatorRepository;

  private NdsRepository ndsRepository;

  /**
   * Supplies account loading, the own-funds flags, the extended-hint check and saving of the
   * chosen account id.
   */
  private SecondPaymentStepArguments accountsRepository;

  /**
   * Stays null until a purpose check succeeds; a failed check keeps the previous value, and
   * restoreState can replace it.
   */
  private PaymentPurposeHint lastResponse;

  private AccountState userInteractor;

  private FirebaseAnalytics analytics;

  private PaymentTransaction transaction;

  /**
   * Set by fillForm or by the background load started in findAccountById; stays null until one of
   * them runs.
   */
  private List<BankAccount> paymentAccounts;

  private List<RecognizedField> additionalFields;

  /**
   * Counts Continue presses; the count is sent with each of the four analytics events in this
   * class.
   */
  private int tryNumber = 0;

  /**
   * The value "repeat" skips the NDS lookup; it is compared with equals, so it must not be null.
   */
  private String paymentMode;

  /**
   * Both onAmountChanged and updateRemainder do nothing while this is false, so the own/credit
   * split is only kept in step when it is true.
   */
  private boolean ownFundsEnabled = false;

  public SecondPaymentStepPresenter(
      final SecondPaymentStepArguments accountsRepository,
      final DefaultPaymentPurposeRepository obdatorRepository,
      final NdsRepository ndsRepository,
      final AccountState userInteractor,
      final FirebaseAnalytics firebaseAnalytics,
      final PaymentTransaction transaction,
      final List<RecognizedField> additionalFields,
      final String paymentMode) {
    this.accountsRepository = accountsRepository;
    this.obdatorRepository = obdatorRepository;
    this.ndsRepository = ndsRepository;
    this.userInteractor = userInteractor;
    this.analytics = firebaseAnalytics;
    this.transaction = transaction;
    this.additionalFields = additionalFields;
    this.paymentMode = paymentMode;
  }

  private void onAccountsLoaded(List<BankAccount> bankAccounts) throws Exception {
    applyAccountsForPayment(bankAccounts);
  }

  /**
   * The communal-payment check comes first, so a repeated communal payment still gets
   * "WithoutNds". Example: a transaction that is not a repeat and has an empty INN makes no NDS
   * request and fills the form at once with no NDS.
   */
  private void applyAccountsForPayment(final List<BankAccount> bankAccounts) {
    if (this.transaction.getPaymentType().equals(TransactionType.CommunalPayment.getValue())) {
      fillForm(transaction, bankAccounts, "WithoutNds");
      return;
    }

    if (paymentMode.equals("repeat")) {
      fillForm(transaction, bankAccounts, null);
      return;
    }

    String inn = this.transaction.getObdatorInn();
    if (StringUtils.isNotEmpty(inn)) {
      CompaniesInfo companiesInfo = userInteractor.getSelectedAccountInfo();

      // If no account is selected, the NDS lookup still runs, with an empty company id.
      String companyId = companiesInfo != null ? companiesInfo.getCompanyId() : "";
      // fillForm runs from the success callback, or without an NDS from the completion callback
      // and, after logging, from the error callback, so a failed lookup still fills the form.
      addToPersistent(ndsRepository.fetchNdsForUser(inn, companyId)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(taxInfo -> applyAccountsWithNds(bankAccounts, taxInfo),
              throwable -> {
                SecondPaymentStepPresenter.logNdsLoadError(throwable);
                applyAccountsWithoutNds(bankAccounts);
              }, () -> applyAccountsWithoutNds(bankAccounts)));
    } else {
      fillForm(transaction, bankAccounts, null);
    }
  }

  private void applyAccountsWithNds(final List<BankAccount> bankAccounts, final TaxInfo taxInfo)
      throws Exception {
    fillForm(transaction, bankAccounts, taxInfo.getNds());
  }

  private static void logNdsLoadError(Throwable throwable) throws Exception {
    AppLog.warn("Error", "Loading nds error" + throwable.getMessage());
  }

  private void applyAccountsWithoutNds(final List<BankAccount> bankAccounts) throws Exception {
    fillForm(transaction, bankAccounts, null);
  }


  /**
   * Next is disabled when the request subscribes and re-enabled after it ends, whether it succeeds
   * or fails, so the user cannot continue before lastResponse is updated. An error is only logged
   * and leaves lastResponse unchanged.
   */
  private void loadPaymentValidation() {
    addToPersistent(obdatorRepository
        .getPaymentPurposes(transaction.getPaymentPurposeInfo().getFullPurpose())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> hideLoadingIndicator(disposable))
        .doAfterTerminate(this::showLoadingIndicator)
        .subscribe(
            this::storeValidationResult,
            throwable -> SecondPaymentStepPresenter
                .logPurposeValidationError(
                    throwable)));
  }

  private static void logPurposeValidationError(Throwable throwable) throws Exception {
    AppLog.warnThrowableMessage("SecondStepNewPaymentPresenter", throwable, "validatePaymentPurpose failed");

  }

  private void showLoadingIndicator() throws Exception {
    getViewState().setNextButtonEnabled(Boolean.TRUE);
  }

  private void hideLoadingIndicator(Disposable disposable) throws Exception {
    getViewState().setNextButtonEnabled(Boolean.FALSE);
  }

  private void storeValidationResult(PaymentPurposeHint hint) throws Exception {
    lastResponse = hint;
  }

  /**
   * Logs the user's answer to a purpose-hint popup as pv_popup_result with the current tryNumber;
   * tryNumber is not changed here.
   */
  public void trackPopupResult(String type, String result) {
    Bundle bundle = new Bundle();
    bundle.putString("popup_type", type);
    bundle.putString("result", result);
    bundle.putInt("try_number", tryNumber);
    analytics.logEvent("pv_popup_result", bundle);
  }

  /**
   * The account id is saved before the checks in proceedToNextStep, so it stays stored even when a
   * missing NDS stops the step.
   */
  public void saveAndProceed(PaymentSummary paymentState, String id) {
    accountsRepository.saveAccountId(id);
    proceedToNextStep(paymentState);
  }

  /**
   * A missing type becomes the empty string, and any type other than "nds" or "bankAccount" is
   * ignored.
   */
  public void onScreenResult(Bundle result) {
    String type = result.getString("type", "");
    String value = result.getString("result");
    switch (type) {
      case "nds":
        saveNdsValue(value);
        break;
      case "bankAccount":
        selectAccount(value);
        break;
    }
  }

  @VisibleForTesting
  void saveNdsValue(String ndsValue) {
    String inn = transaction.getObdatorInn();
    CompaniesInfo companiesInfo = userInteractor.getSelectedAccountInfo();
    if (companiesInfo != null) {
      String companyId = companiesInfo.getCompanyId();

      if (StringUtils.isNotEmpty(inn)) {
        ndsRepository.updateNdsForUser(inn, companyId, ndsValue);
      }
    }
    transaction.setNds(ndsValue);
    showNdsValue(ndsValue);
  }

  private void showNdsValue(String ndsValue) {
    getViewState().setNdsText(VatUtils.getVatLabel(ndsValue));

    // Rebuilding after setNds keeps the purpose text in step with the new NDS before it is pushed
    // to the view.
    transaction.rebuildPaymentPurpose();
    updateTransactionState();
  }

  private void updateTransactionState() {
    PaymentPurpose paymentPurposeInfo = getTransaction().getPaymentPurposeInfo();
    getViewState().setPaymentPurpose(paymentPurposeInfo);
  }

  /**
   * Replaces lastResponse and the purpose with the given values and shows them, without starting a
   * new purpose check.
   */
  public void restoreState(PaymentPurpose paymentState, PaymentPurposeHint response) {
    lastResponse = response;
    transaction.setPaymentPurposeInfo(paymentState);
    setNewPaymentState(transaction.getPaymentPurposeInfo());
    updateTransactionState();
  }

  /**
   * Picks the account to debit: the account with this id if it exists and is allowed, otherwise
   * findDefaultAccount's choice. Example: a special account picked for an ordinary payment fails
   * isAccountAvailable, so the default checking account is used.
   */
  private void selectAccount(String accountId) {
    BankAccount account = findAccountById(accountId);
    if (!isAccountAvailable(transaction, account))
      account = findDefaultAccount(paymentAccounts);

    if (account == null)
      account = findDefaultAccount(paymentAccounts);

    if (account != null) {
      if (transaction != null) {
        transaction.setBankAccountNumber(account.getNumber());
        transaction.setBankAccountName(account.getAccountName());
        transaction.setBankAccountId(account.getId());
        transaction.setCurrency(account.getCurrency());
      }

      showAccountDetails(account);

      // An overdraft of at least 0.01 is shown formatted in RUR; anything smaller hides the extra
      // view.
      if (account.getOverdraftLimit() >= 0.01) {
        getViewState().showAdditionalView(
            MoneyFormatter.format(account.getOverdraftLimit(), "RUR", true),
            "с овердрафтом");
      } else
        getViewState().hideAdditionalView();
    }


    // Clears any credit split left from the previous account before own-funds mode is decided for
    // the new one.
    resetAmount();
    // This branch runs only when own funds are enabled in the arguments and the obdator id is not
    // among the arguments' accounts.
    if (accountsRepository.isOwnFundsEnabled() && !accountsRepository
        .hasAccount(transaction.getObdatorId())) {
      if (!accountsRepository.isOwnFundsOnly() && transaction.getObdatorId() != null) {
        // Own funds stay off until the async check emits true; a false value is filtered out and
        // never reaches onOwnFundsChanged.
        ownFundsEnabled = false;
        // The lambda runs later, and account is reassigned above, so a final copy is captured.
        final BankAccount selectedAccount = account;
        addToPersistent(accountsRepository.loadAccountById(transaction.getObdatorId())
            .filter(SecondPaymentStepPresenter::isTrue)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(flag -> onOwnFundsChanged(selectedAccount, flag),
                error -> SecondPaymentStepPresenter.logSetBankAccountError(
                    error)));
      }
      // In own-funds-only mode the split is switched on at once, without the async check.
      if (accountsRepository.isOwnFundsOnly()) {
        ownFundsEnabled = true;
        showPaymentSource(account);
      }
    }

    showAccountDetails(account);
  }

  private static void logSetBankAccountError(Throwable throwable) throws Exception {
    AppLog.warnThrowable("SET_BANK_ACCOUNT", throwable);
  }

  private static boolean isTrue(Boolean flag) throws Exception {
    return flag;
  }

  private void onOwnFundsChanged(BankAccount account, Boolean obdatorHasAccount)
      throws Exception {
    ownFundsEnabled = obdatorHasAccount;
    showPaymentSource(account);
  }

  private void trackPopupShown(String type) {
    Bundle bundle = new Bundle();
    bundle.putString("popup_type", type);
    bundle.putInt("try_number", tryNumber);
    analytics.logEvent("pv_show_popup", bundle);
  }

  /**
   * Example: no response logs "fail", a valid hint logs "correct" and an invalid one logs
   * "incorrect".
   */
  private void trackRequest(PaymentPurposeHint response) {
    Bundle bundle = new Bundle();

    String hint_type = "fail";
    if (response != null) {
      hint_type = response.isValid() ? "correct" : "incorrect";
    }

    bundle.putString("request", hint_type);
    bundle.putInt("try_number", tryNumber);
    analytics.logEvent("pv_request", bundle);
  }

  private void trackPopupNotShown() {
    Bundle bundle = new Bundle();
    bundle.putInt("try_number", tryNumber);
    analytics.logEvent("pv_popup_not_shown", bundle);
  }

  /**
   * The amount is reapplied through applyAmount only when it is above 0.01, so a zero amount
   * leaves the view's amount unchanged.
   */
  private void showAccountDetails(BankAccount account) {
    getViewState().setFromAccount(account);

    if (transaction.getAmount() > 0.01) {
      String amountFormatted = MoneyFormatter.formatAmount(transaction.getAmount());
      getViewState().setAmount(amountFormatted);
      applyAmount(transaction.getAmount());
    }
  }

  /**
   * Returns false only for a special account on a payment that is not a tax or budget payment. A
   * null account counts as available, so the caller's own null check handles it.
   */
  private boolean isAccountAvailable(PaymentTransaction transaction, BankAccount account) {

    if (account == null)
      return true;

    if (!account.isSpecialAccount()) {
      return true;
    }

    if (this.transaction.getPaymentType()
        .equals(TransactionType.PaymentTaxesOrBudget.getValue()))
      return true;

    return false;
  }

  /**
   * When accounts are known, this is a linear search by id that returns null if nothing matches.
   * When paymentAccounts is null, it starts a background load that stores the list later and
   * returns null now, so only later calls can find the account.
   */
  private BankAccount findAccountById(String accountId) {
    if (paymentAccounts != null) {
      for (BankAccount account : paymentAccounts) {
        if (account.getId().equals(accountId)) {
          return account;
        }
      }

      return null;
    } else {
      addToPersistent(accountsRepository.loadAccounts()
          .subscribe(
              list -> {
                storeAccounts(list);
              },
              throwable -> logAccountsLoadError(throwable)));
    }

    return null;
  }

  private static void logAccountsLoadError(Throwable throwable) throws Exception {
    AppLog.warnThrowable("Error", throwable);
  }

  private void storeAccounts(final List<BankAccount> list) throws Exception {
    this.paymentAccounts = list;
  }

  /**
   * An empty stored id falls back to the default account's id, which then goes through
   * selectAccount's own checks.
   */
  private void selectInitialAccount(PaymentTransaction transaction,
      List<BankAccount> bankAccounts) {

    String bankAccountId = transaction.getBankAccountId();

    selectAccount(TextUtils.isEmpty(bankAccountId)
        ? findDefaultAccount(bankAccounts).getId()
        : bankAccountId);
  }

  /**
   * Preference order: first the transaction's stored account, if it is not special, or if it is
   * special and the payment is a tax or budget one. Next comes the first checking account that is
   * not special, and last the first entry of the list. An empty list makes the final get throw.
   */
  private BankAccount findDefaultAccount(List<BankAccount> bankAccounts) {
    if (transaction != null) {
      for (BankAccount account : bankAccounts) {
        if (account.getId().equals(transaction.getBankAccountId())) {
          if (account.isSpecialAccount()) {
            if (transaction.getPaymentType()
                .equals(TransactionType.PaymentTaxesOrBudget.getValue())) {
              return account;
            }
          } else {
            return account;
          }
        }
      }
    }
    for (BankAccount account : bankAccounts) {
      if (account.isCheckingAccount() && !account.isSpecialAccount()) {
        return account;
      }
    }
    return bankAccounts.get(0);
  }

  public PaymentTransaction getTransaction() {
    return transaction;
  }

  public void setNewPaymentState(PaymentPurpose paymentPurpose) {
    transaction.setPaymentPurposeInfo(paymentPurpose);
  }

  public void fillForm(PaymentTransaction paymentTransaction, List<BankAccount> bankAccounts,
      @Nullable String ndsValue) {

    if (paymentTransaction != null) {
      transaction = paymentTransaction;
      paymentAccounts = bankAccounts;
      selectInitialAccount(paymentTransaction, bankAccounts);

      if (paymentTransaction.getAmount() == 0d) {
        getViewState().setAmount("");
      } else {
        String amountFormatted = MoneyFormatter.formatAmount(paymentTransaction.getAmount());
        getViewState().setAmount(amountFormatted);
        if (paymentTransaction.hasCreditLine() && accountsRepository.isOwnFundsEnabled()) {
          ownFundsEnabled = true;
          getViewState()
              .setCreditAmount(MoneyFormatter.formatAmount(paymentTransaction.getCreditLineAmount()));
          getViewState().setOwnAmount(
              MoneyFormatter.formatAmount(paymentTransaction.getAmount() - paymentTransaction
                  .getCreditLineAmount()));
          updateRemainder("" + (paymentTransaction.getAmount() - paymentTransaction
              .getCreditLineAmount()));
        } else {
          paymentTransaction.setCreditLineAmount(0d);

          getViewState().setOwnAmount(MoneyFormatter.formatAmount(paymentTransaction.getAmount()));

        }
      }

      // This runs before showNdsValue below, so the NDS passed in replaces the transaction's value
      // and is the one shown.
      if (ndsValue != null && !TextUtils.isEmpty(ndsValue)) {
        saveNdsValue(ndsValue);
      }

      updateTransactionState();
      // Started after the purpose is rebuilt, so the check uses the purpose text that already
      // includes any NDS set above.
      loadPaymentValidation();
      getViewState().setDocNumber(paymentTransaction.getDocNumber());

      // Tax or budget, customs and communal payments hide the attention view; all other types show
      // it.
      if (paymentTransaction.getPaymentType().equals(TransactionType.PaymentTaxesOrBudget.getValue())
          || paymentTransaction.getPaymentType().equals(TransactionType.PaymentCustoms.getValue())
          || paymentTransaction.getPaymentType().equals(TransactionType.CommunalPayment.getValue())) {
        getViewState().showAttentionView(false);
      } else {
        getViewState().showAttentionView(true);

      }

      getViewState().setAttentionEmail(paymentTransaction.getSendAttentionEmail());
      getViewState().setAttentionMessage(paymentTransaction.getSendAttentionMessage());
      showNdsValue(paymentTransaction.getNds());

      if (additionalFields != null && additionalFields.size() > 0) {
        getViewState().highlightInvalidFields(additionalFields);
      }

      if (paymentTransaction.getPaymentType()
          .equals(TransactionType.CommunalPayment.getValue())) {
        getViewState().showNdsDropDown(false);
      } else {
        getViewState().showNdsDropDown(true);
      }

      applyAccountCheck(paymentTransaction.getObdatorBankAccountNumber(), paymentTransaction.getIncomeTypeCode());
    }
  }

  /**
   * The income-type field is shown only for personal or treasury account numbers. For any other
   * account the stored code is cleared so it does not reach the next step. A code that is present
   * is mapped to an IncomeType and applied through setPaymentReason.
   */
  private void applyAccountCheck(String accountNumber, String incomeTypeCode) {
    boolean isTaxFns = BankAccountValidator2.isPersonalAccount(accountNumber) ||
        BankAccountValidator2.isTreasuryAccount(accountNumber);
    if (isTaxFns) {
      getViewState().showIncomeTypeCodeField();

      if (incomeTypeCode != null) {
        IncomeType type = IncomeType.Companion.findByCodeString(incomeTypeCode);
        setPaymentReason(type);
      }

    } else {
      transaction.setIncomeTypeCode(null);
      getViewState().hideIncomeTypeCodeField();
    }
  }

  public void showRequisites() {
    getViewState().showPaymentPurposeLayer(transaction.getPaymentPurposeInfo(), transaction.getPaymentType());
  }

  /**
   * Every press increases tryNumber first. Only payments to obdator read lastResponse. An invalid
   * hint with LoanKind NONE shows the simple example, and one the arguments mark as extended shows
   * the extended dialog. Any other invalid hint logs that no popup was shown and proceeds; a valid
   * or missing hint proceeds directly.
   */
  public void onContinueClicked(PaymentSummary paymentState) {
    tryNumber += 1;

    if (transaction.getPaymentType().equals(TransactionType.PaymentToObdator.getValue())) {
      trackRequest(lastResponse);

      if (lastResponse != null && !lastResponse.isValid()) {

        LoanKind loanKind = LoanKind.fromValue(lastResponse.getShowingKey());
        if (loanKind == LoanKind.NONE) {
          trackPopupShown("simple");
          getViewState().showPurposeExampleDialog(lastResponse.getPurposeExample());
        } else if (accountsRepository.isExtendedHint(lastResponse.getShowingKey())) {
          trackPopupShown("extended");
          getViewState().showExtendedPurposeExampleDialog(lastResponse);
        } else {
          trackPopupNotShown();
          proceedToNextStep(paymentState);
        }
      } else {
        proceedToNextStep(paymentState);
      }
    } else {
      proceedToNextStep(paymentState);
    }
  }

  private void refreshSummary() {
    updateTransactionState();
  }

  public void setEmail(String email) {
    transaction.setSendAttentionEmail(email);
  }

  /**
   * Handles an edit of the credit amount. A leading zero not followed by a dot is removed in the
   * view, so "05" becomes "5". Example with amount 1000 and limit 500: input 600 is capped to 500
   * and handled again, while input 300 stores credit 300 and sends own 700.0 to updateRemainder.
   * Empty input resets credit to 0 and own to the full amount.
   */
  public void onAmountChanged(String newAmount) {
    if (ownFundsEnabled) {
      BankAccount account = findAccountById(transaction.getBankAccountId());
      if (account != null) {
        double amountLong = transaction.getAmount();
        Double creditLineLimitLong = account.getCreditLineLimit();
        if (newAmount.startsWith("0") && newAmount.length() > 1 && newAmount.charAt(1) != '.')
          getViewState().setCreditAmount(newAmount.substring(1));

        if (amountLong > 0d && !newAmount.equals("")) {
          Double value = NumberUtils.parseDouble(newAmount);
          if (value > 0d) {
            if (value > creditLineLimitLong + 0.01) {
              getViewState().setCreditAmount(MoneyFormatter.formatAmount(creditLineLimitLong));
              transaction.setCreditLineAmount(creditLineLimitLong);
              onAmountChanged(MoneyFormatter.formatAmount(creditLineLimitLong));
            } else if (value - amountLong > 0.0099 && newAmount.length() > 1) {
              getViewState().setCreditAmount(MoneyFormatter.formatAmount(amountLong));
              transaction.setCreditLineAmount(amountLong);
              getViewState().setOwnAmount(MoneyFormatter.formatAmount(0d));
            } else {
              transaction.setCreditLineAmount(value);
              getViewState().setOwnAmount(MoneyFormatter.formatAmount(amountLong - value));
              updateRemainder("" + (amountLong - value));
            }
          }
        } else if (newAmount.equals("")) {
          getViewState().setOwnAmount(MoneyFormatter.formatAmount(amountLong));
          getViewState().setCreditAmount("0");
          updateRemainder("" + amountLong);
        }
      }
    }
  }

  /**
   * Handles an edit of the own-funds amount and keeps own plus credit equal to the amount. Example
   * with amount 1000 and credit 0: own 700 sets credit to 300 and passes "300.0" to
   * onAmountChanged, which calls back here with 700.0. The sum now balances, so the recursion
   * stops.
   */
  public void updateRemainder(String newAmount) {
    if (ownFundsEnabled) {
      BankAccount account = findAccountById(transaction.getBankAccountId());
      if (account != null) {
        double amountLong = transaction.getAmount();
        if (amountLong > 0d && !newAmount.equals("")) {
          Double value = NumberUtils.parseDouble(newAmount);
          // 0 and 8 are the View.VISIBLE and View.GONE values
          if (value > account.getUnblockedBalance()) {
            getViewState().setRefillOfferVisibility(0);
          } else {
            getViewState().setRefillOfferVisibility(8);
          }
          Double creditLineAmount = transaction.getCreditLineAmount();
          if (creditLineAmount + value != amountLong && value >= 0) {
            if (value.equals(amountLong) && creditLineAmount.equals(
                account.getCreditLineLimit())) {
              if (value.equals(amountLong) && creditLineAmount.equals(
                  account.getCreditLineLimit())) {
                transaction.setCreditLineAmount(amountLong - value);
                getViewState()
                    .setCreditAmount(MoneyFormatter.formatAmount(amountLong - value));
                onAmountChanged("" + (amountLong - value));
              }
            } else if (value > 0.01 + amountLong && newAmount.length() >= 1) {
              getViewState().setOwnAmount(MoneyFormatter.formatAmount(amountLong));
              updateRemainder("" + amountLong);
            } else {
              transaction.setCreditLineAmount(amountLong - value);
              getViewState().setCreditAmount(MoneyFormatter.formatAmount(amountLong - value));
              onAmountChanged("" + (amountLong - value));
            }
          }
        } else if (newAmount.equals("")) {
          getViewState().setCreditAmount(MoneyFormatter.formatAmount(amountLong));
          onAmountChanged("" + amountLong);
        } else if (amountLong == 0d && !newAmount.equals("0")) {
          getViewState().setOwnAmount("0");
          updateRemainder("0");
        }
      }
    }
  }

  /**
   * True only when the account has blocks, its unblocked balance is zero or below the amount, and
   * the obdator account is not a budget account. proceedToNextStep then uses
   * startNextStepAfterDialog.
   */
  private boolean canUseOwnFunds(BankAccount paymentAccount) {
    if (paymentAccount.getBlocks().size() > 0) {
      boolean outOfAmount =
          (paymentAccount.getUnblockedBalance() == 0d);

      boolean notEnoughAmount =
          (paymentAccount.getUnblockedBalance() < transaction.getAmount());

      if (!BankAccountValidator2.isBudgetAccount(transaction.getObdatorBankAccountNumber()) && (outOfAmount ||
          notEnoughAmount)) {
        return true;
      }
    }
    return false;
  }

  public void setBudgetCode(String budgetCode) {
    transaction.setSendAttentionMessage(budgetCode);
  }

  public void showAccountInfo() {
    BankAccount account = findAccountById(transaction.getBankAccountId());
    getViewState().showRefillAccountBottomSheet(account);
  }

  /**
   * UNKNOWN changes nothing, including the view. NOT_SPECIFIED clears the stored code, and any
   * other type stores the enum's String.valueOf text.
   */
  public void setPaymentReason(IncomeType incomeType) {
    if (incomeType == IncomeType.UNKNOWN)
      return;
    else if (incomeType == IncomeType.NOT_SPECIFIED)
      transaction.setIncomeTypeCode(null);
    else
      transaction.setIncomeTypeCode(String.valueOf(incomeType));
    getViewState().setIncomeTypeCode(incomeType);
  }

  /**
   * Stops with an error when all of these hold: NDS is "None", the obdator account is neither a
   * budget account nor contains "40302", and the purpose text does not contain "ндс" in any letter
   * case. Otherwise it copies commission, purpose and the two attention fields from paymentState
   * into the transaction and the view, then starts the next step.
   */
  public void proceedToNextStep(PaymentSummary paymentState) {

    if ("None".equals(transaction.getNds())
        && !BankAccountValidator2.isBudgetAccount(transaction.getObdatorBankAccountNumber())
        && !transaction.getObdatorBankAccountNumber().contains("40302")
        && !paymentState.getPurpose().toLowerCase().contains("ндс")) {

      getViewState().showError(
          "Укажите значение НДС самостоятельно или выберите его значение из поля \"НДС\"");

      return;
    }
    transaction.setCommission(paymentState.getCommission());
    transaction.setPaymentPurpose(paymentState.getPurpose());
    transaction.setSendAttentionEmail(paymentState.getCurrency());
    transaction.setSendAttentionMessage(paymentState.getRecipientName());
    getViewState().setAttentionEmail(paymentState.getCurrency());
    getViewState().setAttentionMessage(paymentState.getRecipientName());
    BankAccount account = findAccountById(transaction.getBankAccountId());
    if (account != null && canUseOwnFunds(account)) {
      getViewState().startNextStepAfterDialog(transaction);
    } else {
      getViewState().startNextStep(transaction);
    }
  }

  private void resetAmount() {
    transaction.setCreditLineAmount(0d);
    getViewState().hideCreditLineFields();
  }

  /**
   * A credit-line limit of at least 0.01 shows the own/credit split with the unblocked balance and
   * the limit, and sets own to the amount minus credit. Any smaller limit hides the split and
   * resets credit to zero.
   */
  private void showPaymentSource(BankAccount account) {
    if (account != null && account.getCreditLineLimit() >= 0.01) {
      getViewState().showCreditLineFields(
          account.getUnblockedBalance(),
          account.getCreditLineLimit(),
          "За счёт своих средств",
          "За счёт кредита");
      getViewState().setOwnAndCreditEnabled(true);
      if (transaction.getAmount() > 0d) {
        getViewState().setAmount(MoneyFormatter.formatAmount(transaction.getAmount()));
        Double remainder = transaction.getAmount() - transaction.getCreditLineAmount();
        getViewState().setOwnAmount(MoneyFormatter.formatAmount(remainder));
        updateRemainder(remainder.toString());
      }
    } else {
      resetAmount();
    }
  }

  @Override
  protected void onFirstViewAttach() {
    // Moxy calls this for the first attached view, so accounts load once per presenter; the work
    // runs on IO and results arrive on the main thread before fillForm touches the view.
    addToPersistent(accountsRepository
        .loadAccounts()
        .compose(RxSchedulers.INSTANCE.ioToMain())
        .subscribe(bankAccounts -> {
              onAccountsLoaded(bankAccounts);
            },
            throwable -> SecondPaymentStepPresenter.logBankAccountsError(
                throwable)));
  }

  /**
   * A null amount counts as 0, and a negative balance counts as 0. With own funds and a credit
   * line, the whole amount first goes to own funds with credit 0. If it is more than balance plus
   * limit, the refill offer is shown; if it is only more than the balance, updateRemainder splits
   * it. Example: balance 400, limit 500 and amount 700 send own 400.0, leaving credit 300.
   */
  public void applyAmount(Double amount) {
    BankAccount account = findAccountById(transaction.getBankAccountId());
    if (account != null) {
      Double unblocked = (account.getUnblockedBalance() >= 0 ? account.getUnblockedBalance() : 0);
      if (amount == null) {
        amount = 0d;
        if (ownFundsEnabled && account.getCreditLineLimit() >= 0.01) {
          getViewState().setOwnAmount("0");
          getViewState().setCreditAmount("0");
        }
      }
      try {

        double amountLong = amount;
        if (ownFundsEnabled && account.getCreditLineLimit() >= 0.01) {
          transaction.setAmountBoxed(amountLong);
          transaction.setCreditLineAmount(0d);
          getViewState().setOwnAmount(MoneyFormatter.formatAmount(amountLong));
          getViewState().setCreditAmount("0");
          getViewState().setOwnAndCreditEnabled(true);
          getViewState().setRefillOfferVisibility(8);
          if (amountLong > unblocked + account.getCreditLineLimit()) {
            getViewState().setRefillOfferVisibility(0);
            transaction.setAmountBoxed(amountLong);
            transaction.setCreditLineAmount(0d);
            getViewState().setOwnAmount(MoneyFormatter.formatAmount(amountLong));
            getViewState().setCreditAmount("0");
          } else if (amountLong > unblocked) {
            updateRemainder(unblocked.toString());
          }
        } else {
          transaction.setAmountBoxed(amountLong);
          transaction.setCreditLineAmount(0d);
          getViewState().setOwnAndCreditEnabled(false);
        }
        // Saving the current NDS again also rebuilds the purpose text and persists the NDS before
        // the view is refreshed.
        saveNdsValue(transaction.getNds());
        refreshSummary();

      } catch (Exception e) {
        AppLog.warnThrowable("ERROR_PARSE_DOUBLE", e);
      }
    }
  }

  /**
   * Only the message is logged; the form stays unfilled when the accounts fail to load.
   */
  private static void logBankAccountsError(final Throwable throwable) throws Exception {
    AppLog.warn("Error", "Loading bank accounts error" + throwable.getMessage());
  }
}
