/*
 * Runs the first step of the new-payment form. User input arrives through the public setters,
 * onFieldSelected and the bundle handlers. Each value is written into the one shared
 * PaymentTransaction and echoed to the view through getViewState(). The selected tab lives in
 * paymentType and only changePaymentType assigns it; that method also sets the transaction type
 * for the tab and re-renders every field. checkPaymentType and applyTransactionType pick the tab
 * from the account and the stored type. Most interactor calls are Rx chains kept by addToDestroy
 * or addToPersistent. The validate methods return a message or null, and onPaymentFormSave runs
 * the final cross-field checks before closing the screen.
 */
package welrera.ru.commonapp.ui.newPayment.step1.presenter;

import app.notice.ActionCard;
import app.notice.ButtonType;
import app.analytics.PaymentChangedEvent;
import app.appinfo.AppInfo;
import bank3.BankInfo;
import bankaccounts.ReplacementRecommendation;
import checking.obdator.CheckingObdatorResult;
import app.analytics6.CommandListener;
import app.payment.TransactionCommunalPaymentInfo;
import app.obdator.check.CheckingStatus;
import model.DictionaryItem;
import app.analytics5.CheckingPartnersOpenedEvent;
import app.providers.FeatureToggle;
import app.providers.FeatureToggleRepository;
import form.fieldoptions.FieldOptionsView;
import form.fieldoptions.DateFieldConfigurator;
import form.fieldoptions.FieldOption;
import app.bankaccount.check.BankAccountCheckInteractor;
import app.logging.AppLog;
import app.account.PaymentCategory;
import app.obdator.ItemsScreenView;
import app.payments2.TransactionType;
import app.di.factory.PermissionState;
import app.di.factory.PermissionsSet;
import payment.reason.PaymentReasonCatalog;
import payment.reason.TaxCodes;
import bank.recognition.RecognizedField;
import app.resources2.RussianRequisitesValidator;
import company.BankAccount;
import company.CompanyRequisites;
import resources.StringIds;
import app.payment.tax.TaxPaymentDetails;
import app.payment.validation2.DocumentNumberValidator;
import app.payment.validation2.InnValidator2;
import app.payment.validation2.PayerStatusValidator;
import app.payment.validation2.PaymentNumberKt;
import app.payment.validation2.TaxPeriodValidator;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import welrera.ru.baseComponent.BaseMvpPresenter;
import welrera.ru.bl.obdator.dataModel.Obdator;
import welrera.ru.bl.transactions.dataModel.DraftsCounterModel;
import welrera.ru.bl.seltevia.jalsaLia.JalsaLiaService;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.dataModel.ValueWrapper;
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction;
import welrera.ru.commonapp.dataModel.transactionStatus.TransactionEnsTemplateDto;
import welrera.ru.commonapp.dataModel.transactions.Transaction2;
import welrera.ru.commonapp.dataModel.transactions.TransactionPage;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.repository.account.CompaniesInfo;
import welrera.ru.utils.BankAccountValidator2;
import welrera.ru.utils.RxSchedulers;
import welrera.ru.utils.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the first step of a new payment. It keeps one PaymentTransaction, changes it as
 * fields are edited, and sends every value to the view through getViewState(). The tab indices
 * used throughout are: 0 obdator, 1 individual, 2 card, 3 tax, 4 communal, 5 customs.
 */
public class FirstPaymentStepPresenter extends BaseMvpPresenter<ItemsScreenView> {

    /**
     * Which communal identifier field is active, such as "uin", "serviceId" or
     * "singlePersonalAccount". applyResultKey sets it, and applyUinValue reads it to decide which
     * transaction slot receives the typed value.
     */
    private String lastFieldKey = "";

    /**
     * Currently selected tab. It is -1 until changePaymentType runs the first time, so the first
     * switch to any tab from 0 to 5 is never treated as unchanged. onPaymentTypeSelected also uses
     * -1 to skip analytics.
     */
    private int paymentType = -1;

    private final AppInfo appInfo;

    private BankAccountCheckInteractor interactor;
    private PermissionsSet permissions;
    private CommandListener commandListener;
    /**
     * The order being edited. Every handler mutates this same object in place, and the field is
     * never reassigned after construction.
     */
    private PaymentTransaction transaction;
    private Resources resources;
    private JalsaLiaService jalsaLiaService;
    /**
     * Passed in at construction. applyTransactionState shows these fields only when the list is
     * non-empty.
     */
    private List<RecognizedField> recognizedFields;
    private Gson gson;
    private AccountState accountState;
    private FeatureToggleRepository featureToggleRepository;
    /**
     * trackPaymentChange sends analytics only while this is non-empty. It is set through
     * setPendingValue.
     */
    private String pendingValue = "";
    private PaymentReasonCatalog reasonCatalog;
    /**
     * True while TaxPaymentDetails values are applied to the transaction. checkFieldChanges
     * compares fields only when this is false, and onPaymentTypeSelected turns it off before
     * switching tabs.
     */
    private boolean taxDetailsMode;
    /**
     * Once set, checkRecipientAccount stops calling verify, so the recipient warning appears at
     * most once per presenter.
     */
    private boolean balanceWarningShown;
    /**
     * Third-person tax payment flag. It starts from the transaction in the constructor,
     * setEnsEnabled changes it, and it is handed to PayerStatusValidator.
     */
    private boolean flagEnabled = false;

    /**
     * Arrives through loadStatusesAndSubscribe. setTaxDetailsMode copies it into TaxPaymentDetails
     * only once it has arrived.
     */
    private TransactionEnsTemplateDto template;

    /**
     * Latest AllowEnsPayments toggle value. It is sent to the view together with "tax tab
     * selected" whenever the toggle emits or the tab changes.
     */
    private boolean ensPaymentsAllowed;

    /**
     * Code of the single reason that validateFieldsOptional applied on the tax tab.
     */
    private String taxPaymentCode;
    /**
     * Title of that single reason. Later validateFieldsOptional calls reuse it as the hint instead
     * of the catalog's first reason.
     */
    private String taxPeriodDescription;
    /**
     * Result of the last checkFieldChanges run. onPaymentFormSave stops saving while it is true.
     */
    private boolean fieldsChanged;

    /**
     * Payer status that applyStatus treats apart: it shows "0" through showDialogTitle and passes
     * false to setOptionalFlag. Every other status passes true.
     */
    private String defaultPeriodCode = "33";

    /**
     * A category picked in the new menu overrides the stored type for tax, communal and customs.
     * Any other category, or none, falls back to getPaymentType(). Example: TaxPayment returns the
     * PaymentTaxesOrBudget value even when the transaction holds PaymentToObdator.
     */
    private String resolvePaymentType(PaymentTransaction transaction) {
        PaymentCategory newMenuPaymentType = transaction.newMenuPaymentType;
        if (newMenuPaymentType != null) {
            switch (newMenuPaymentType) {
                case TaxPayment:
                    return TransactionType.PaymentTaxesOrBudget.getValue();
                case CommunalPayment:
                    return TransactionType.CommunalPayment.getValue();
                case CustomPayment:
                    return TransactionType.PaymentCustoms.getValue();
                default:
                    break;
            }
        }
        return transaction.getPaymentType();
    }

    /**
     * All collaborators are stored before init() runs, because init may start loadProfile, which
     * uses the interactor and the transaction.
     */
    public FirstPaymentStepPresenter(
            BankAccountCheckInteractor interactor,
            PermissionsSet permissions,
            CommandListener commandListener,
            Gson gson,
            Resources resources,
            JalsaLiaService jalsaLiaService,
            FeatureToggleRepository featureToggleRepository,
            PaymentTransaction transaction,
            List<RecognizedField> recognizedFields,
            AccountState accountState,
            AppInfo appInfo,
            PaymentReasonCatalog reasonCatalog) {
        this.interactor = interactor;
        this.permissions = permissions;
        this.commandListener = commandListener;
        this.resources = resources;
        this.jalsaLiaService = jalsaLiaService;
        this.featureToggleRepository = featureToggleRepository;
        this.transaction = transaction;
        this.recognizedFields = recognizedFields;
        this.gson = gson;
        this.accountState = accountState;
        if (transaction != null) {
            flagEnabled = transaction.isTaxPaymentForThirdPerson();
            String inn = transaction.getObdatorInn();
            // A 12-character INN drops the stored KPP, while a 10-character INN keeps it.
            if (inn != null && inn.length() == 12) {
                this.transaction.setObdatorKpp(null);
            }
        }
        this.appInfo = appInfo;
        this.reasonCatalog = reasonCatalog;
        // Must come last: it reads the document number from the transaction stored above.
        init();
    }

    /**
     * The subscription lives as long as the presenter. Every emission of the AllowEnsPayments
     * toggle goes to onEnsAllowed, so later toggle changes also reach the view.
     */
    public void loadEnsFlag() {
        addToDestroy(
                featureToggleRepository.observeFeature(FeatureToggle.AllowEnsPayments)
                .compose(RxSchedulers.INSTANCE.applySchedulers())
                .subscribe(this::onEnsAllowed));
    }

    private void onEnsAllowed(Boolean allowed) throws Exception {
        this.ensPaymentsAllowed = allowed;
        // The second value is true only while the tax tab (3) is selected, the same pair that
        // changePaymentType sends.
        getViewState().setFlagsPair(ensPaymentsAllowed, paymentType == 3);
    }

    /**
     * Returns the recipient account number. changePaymentType passes it to checkBankAccount.
     */
    public String getAccountId() {
        return this.transaction.getObdatorBankAccountNumber();
    }

    /**
     * Stores the UIN and document number, clears fields the current tab does not use, then runs
     * the save checks in order. The first failing check shows a note and returns without closing
     * the screen. Writes made before that point stay in the transaction.
     */
    public void onPaymentFormSave(String uin, String docNumber, String taxPeriod) {
        transaction.setUin(uin);
        // Keeps the current document type (the first part) and replaces only the number part.
        PaymentNumberKt.setPaymentNumber(transaction, PaymentNumberKt.getFirstPart(transaction), docNumber);

        clearDependentFields(paymentType, transaction);

        String taxPaymentOrBudgetType = transaction.getPaymentReason();
        // Passes true so that, when nothing differs from TaxPaymentDetails, the highlights are
        // reset. Any difference raises highlights, shows a warning and aborts the save here.
        checkFieldChanges(true);
        if (fieldsChanged) {
            return;
        }
        if (TransactionType.PaymentTaxesOrBudget.getValue().equals(transaction.getPaymentType())) {
            String transactionTaxPeriod = transaction.getTaxPeriod();
            // For tax payments, reason "АП" or "АР" requires the tax period "0". Example: reason
            // "АП" with period "ГД" shows the note and stops. A null period also fails, because it
            // is not "0".
            if (("АП".equals(taxPaymentOrBudgetType) || "АР".equals(taxPaymentOrBudgetType))
                    && !"0".equals(transactionTaxPeriod)) {
                getViewState().showNote("Поле \"Налоговый период\" должно иметь значение 0, так как в поле \"Основание платежа\" задано значение \"" + taxPaymentOrBudgetType + "\"");
                return;
            }
        }

        // Only on the tax tab with a status from isTaxPaymentStatusRequired. Here the taxPeriod
        // argument becomes the tax document number. The save fails when that argument is "0" and
        // either the document type or the document number is "0", or when the stored document date
        // is anything but "0".
        if (isTaxPaymentStatusRequired(transaction.getPayerStatus())) {

            if ("0".equals(taxPeriod) && "0".equals(PaymentNumberKt.getFirstPart(transaction))) {
                getViewState().showNote("Укажите тип документа");
                return;
            }

            if ("0".equals(taxPeriod) && "0".equals(docNumber)) {
                getViewState().showNote("Укажите номер документа");
                return;
            }

            if (!"0".equals(transaction.getTaxDocumentDate())) {
                getViewState().showNote("Значение поля 'Дата документа' не соответствует статусу плательщика. Укажите 0");
                return;
            }

            transaction.setTaxDocumentNumber(taxPeriod);
            transaction.setTaxDocumentDate("0");

        } else {
            // Other statuses drop the document type part and clear the tax document number and
            // date, so only the number part of the payment number remains.
            PaymentNumberKt.setPaymentNumber(transaction, null, PaymentNumberKt.getSecondPart(transaction));
            transaction.setTaxDocumentNumber(null);
            transaction.setTaxDocumentDate(null);
        }

        if (TransactionType.CommunalPayment.getValue().equals(transaction.getPaymentType())) {
            // Communal payments are saved with an empty payment reason.
            transaction.setPaymentReason("");
        }

        getViewState().closeScreen();
    }

    // clears the fields that don't apply to the selected payment type
    private void clearDependentFields(int tab, PaymentTransaction transaction) {
        // Tabs 0 and 1 clear every tax field, and tab 1 also clears the KPP. Tab 3 clears only the
        // UIN, and tab 4 only the tax period, month and year. Tabs 2 and 5 clear nothing.
        if (tab == 0) {
            transaction.setPayerStatus(null);
            transaction.setKbk(null);
            transaction.setOktmo(null);
            transaction.setPaymentReason(null);
            transaction.setTaxPeriod(null);
            transaction.setTaxMonth(null);
            transaction.setTaxYear(null);
            transaction.setUin(null);
            transaction.setTaxDocumentDate(null);
            transaction.setTaxDocumentNumber(null);
        }
        if (tab == 1) {
            transaction.setPayerStatus(null);
            transaction.setKbk(null);
            transaction.setOktmo(null);
            transaction.setPaymentReason(null);
            transaction.setTaxPeriod(null);
            transaction.setTaxMonth(null);
            transaction.setTaxYear(null);
            transaction.setUin(null);
            transaction.setTaxDocumentDate(null);
            transaction.setTaxDocumentNumber(null);
            transaction.setObdatorKpp(null);
        }
        if (tab == 3) {
            transaction.setUin(null);
        }
        if (tab == 4) {
            transaction.setTaxPeriod(null);
            transaction.setTaxMonth(null);
            transaction.setTaxYear(null);
        }
    }

    /**
     * Acts only when confirm reported a obdator for this INN.
     */
    private void onPaymentToObdatorChecked(String inn, Boolean hasObdator) throws Exception {
        if (!hasObdator) {
            return;
        }

        // The lookup runs with the PaymentToObdator type and isChangedByUser true. Through
        // applyRequisites this keeps PaymentToObdator when the default account passes
        // isValidAccount.
        String id = TransactionType.PaymentToObdator.getValue();
        loadSyvinorByInn(inn, id, hasObdator);
        getViewState().showRetry();
    }

    /**
     * Kept with addToPersistent. clearInput runs on subscribe and hideProgress when the chain
     * ends, whether it succeeds or fails. The result list goes to applyObdatorAccounts, and errors
     * are only logged.
     */
    private void loadSyvinorByInn(String inn, String type, boolean isChangedByUser) {
        addToPersistent(interactor.listSyvinor(inn, type, false)
                .doOnSubscribe(this::showCheckingProgress)
                .compose(RxSchedulers.INSTANCE.applySchedulers())
                .doFinally(this::hideProgressOnFinish)
                .subscribe(response -> applyObdatorAccounts(type, isChangedByUser, response),
                        FirstPaymentStepPresenter::logSyvinorError));
    }

    private void showCheckingProgress(Disposable d) throws Exception {
        getViewState().clearInput();
    }

    private void hideProgressOnFinish() throws Exception {
        getViewState().hideProgress();
    }

    private static void logSyvinorError(Throwable e) throws Exception {
        AppLog.warnThrowable("FirstPaymentStepPresenter", e);
    }

    /**
     * Turns a verify failure into false, so the filter below drops it and no warning appears.
     */
    private static Boolean falseOnError(Throwable e) throws Exception {
        return Boolean.FALSE;
    }

    /**
     * Lets only true through the filter. A false result completes the chain without an item, so
     * the warning handler is not called.
     */
    private static boolean passThrough(Boolean value) throws Exception {
        return value;
    }

    /**
     * True only on the tax tab (3) and only for the statuses "03", "19", "20", "24" and "29". A
     * null status or any other tab gives false. Example: "19" on tab 0 returns false.
     */
    private boolean isTaxPaymentStatusRequired(String code) {
        if (code == null) {
            return false;
        }
        if (paymentType != 3) {
            return false;
        }
        return code.equals("03")
                || code.equals("19")
                || code.equals("20")
                || code.equals("24")
                || code.equals("29");
    }

    /**
     * Calls verify only for a 20-character first argument and a 10-character INN, and only while
     * the warning has not been shown; null counts as empty. Both callers pass the KBK as
     * accountNumber. A true result shows the warning; false or an error shows nothing.
     */
    private void checkRecipientAccount(String accountNumber, String ourInn) {
        if (StringUtils.defaultIfEmpty(accountNumber, "").length() == 20
                && StringUtils.defaultIfEmpty(ourInn, "").length() == 10
                && !balanceWarningShown) {
            addToDestroy(interactor.verify(accountNumber, ourInn)
                    .onErrorReturn(FirstPaymentStepPresenter::falseOnError)
                    .filter(FirstPaymentStepPresenter::passThrough)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::showWarningForRecipient,
                            FirstPaymentStepPresenter::logUpdateError));
        }
    }

    private void showWarningForRecipient(Boolean ignoreKey) throws Exception {
        // The flag is set before the note, so any later call skips verify.
        balanceWarningShown = true;
        getViewState().showNote("Обратите внимание, что с 1 января 2017 года страховые и другие взносы (кроме взносов «на травматизм») вместо ПФР, ФФОМС, ФСС принимают налоговые органы ИФНС. Возможно, вы неверно указали получателя");
    }

    /**
     * Requires a non-null account. One starting with "30232" is never personal; every other
     * account is decided by BankAccountValidator2.isPersonalAccount.
     */
    private boolean isPersonalPaymentAccount(String ac) {
        if (ac.startsWith("30232")) {
            return false;
        }
        return BankAccountValidator2.isPersonalAccount(ac);
    }

    private static void logSubscribeError(Throwable e) throws Exception {
        AppLog.warnThrowable("FirstPaymentStepPresenter", e);
    }

    private static void logUpdateError(Throwable e) throws Exception {
        // throwIfFatal rethrows fatal errors such as VirtualMachineError, so only ordinary
        // failures reach the log.
        io.reactivex.exceptions.Exceptions.throwIfFatal(e);
        AppLog.warnThrowable("FirstPaymentStepPresenter", e);
    }

    private static void logTransactionError(Throwable e) throws Exception {
        io.reactivex.exceptions.Exceptions.throwIfFatal(e);
        AppLog.warnThrowable("FirstPaymentStepPresenter", e);
    }

    /**
     * Each call adds another toggle subscription that lives as long as the presenter. While
     * BelriTraJalsaLia is on, each emission reruns loadCheckingResult with the INN stored at that
     * moment.
     */
    public void checkBelriTraObdator() {
        addToDestroy(featureToggleRepository.observeFeature(FeatureToggle.BelriTraJalsaLia)
                .compose(RxSchedulers.INSTANCE.applySchedulers())
                .subscribe(this::onBelriTraCheck));
    }

    private void onBelriTraCheck(Boolean state) throws Exception {
        if (state) {
            loadCheckingResult();
        }
    }

    /**
     * Requests the check on the io scheduler and handles the result on the main thread; request
     * errors are ignored. With no INN, the success state is shown directly and no request is made.
     */
    private void loadCheckingResult() {
        String inn = transaction.getObdatorInn();
        if (inn != null && !inn.isEmpty()) {
            addToDestroy(jalsaLiaService.getCheckingObdatorResult(inn)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onCheckingResult, FirstPaymentStepPresenter::ignoreCheckingError));
        } else {
            getViewState().showSuccess();
        }
    }

    /**
     * The banner is shown only on the obdator tab (0) when the check is available. Without a
     * result, the "unavailable" state is shown.
     */
    private void onCheckingResult(CheckingObdatorResult result) throws Exception {
        if (result.isEnabled() && paymentType == 0) {
            // A result without a last check date shows the loader instead of a banner.
            if (result.getLastCheckDate() != null) {
                showCheckingBanner(result.getSummaryStatus(), result.getSummary(), result.getFileUrl());
            } else {
                getViewState().showLoader();
            }
        } else {
            getViewState().showSuccess();
        }
    }

    private static void ignoreCheckingError(Throwable e) throws Exception {
    }

    /**
     * The account is stored first, because applyDefaults reads it back from the transaction.
     * checkPaymentType may switch tabs and log analytics. The bank check then runs with the stored
     * BIC.
     */
    public void applyRecipientAccount(String text) {
        transaction.setObdatorBankAccountNumber(text);
        checkPaymentType(text, true);

        getViewState().showCode(text);

        applyDefaults(transaction.getObdatorBankAccountNumber());
        checkBankAccount(text, transaction.getObdatorBankBic());
    }

    /**
     * requestCheck runs only when both values are non-empty, and callers pass the bank BIC as the
     * second argument. The recommendation goes to onCheckBankAccountResult, and errors are only
     * logged.
     */
    private void checkBankAccount(String account, String kpp) {
        if (StringUtils.isNotEmpty(account) && StringUtils.isNotEmpty(kpp)) {
            addToDestroy(interactor.requestCheck(account, kpp)
                .doOnSubscribe(this::onCheckBankAccountStart)
                .doFinally(this::hideProgressOnFinish2)
                .subscribe(
                    this::onCheckBankAccountResult,
                    e -> logCheckBankAccountError(e)));
        }
    }

    private void onCheckBankAccountStart(Disposable d) throws Exception {
        getViewState().clearInput();
    }

    private void hideProgressOnFinish2() throws Exception {
        getViewState().hideProgress();
    }

    private void onCheckBankAccountResult(ReplacementRecommendation cardHolder) throws Exception {
        ActionCard card = cardHolder.getData();
        Objects.requireNonNull(card);
        List<String> codes = card.getNumbers();
        // The first entry of getNumbers is the value offered to the user, or null when the list is
        // empty. A null card throws NullPointerException before anything is shown.
        String whatToUse = !codes.isEmpty() ? codes.get(0) : null;
        String title = card.getTitle();
        String content = card.getSubTitle();
        String headerText = card.getLink();
        ButtonType button = card.getButtonType();
        getViewState().showDetails(title, content, whatToUse, headerText, button);
    }

    private static void logCheckBankAccountError(Throwable e) throws Exception {
        AppLog.warnThrowable("checkBankAccount", e);
    }

    /**
     * Matches one exact KBK value. validateTaxPeriod uses the result as allowTaxOptional.
     */
    private boolean isKnownFixedAccount(String accountNumber) {
        final String initApiAccount = "18210807010011000110";
        return initApiAccount.equals(accountNumber);
    }

    /**
     * When confirm returned true, a default account that passes isValidAccount sets
     * PaymentToObdator. Otherwise the type becomes CommunalPayment and a dialog explains the
     * change. When confirm returned false, the type is untouched. The requisites pass down the
     * chain unchanged in every case.
     */
    private CompanyRequisites applyRequisitesAccount(CompanyRequisites requisites, Boolean isValid) throws Exception {

        if (isValid) {
            if (BankAccountValidator2.isValidAccount(requisites.getDefaultBankAccount().getAccountNumber())) {
                transaction.setPaymentType(TransactionType.PaymentToObdator.getValue());
            } else {
                transaction.setPaymentType(TransactionType.CommunalPayment.getValue());
                getViewState().showDialogText("Вы указали реквизиты поставщика услуг ЖКХ, поэтому мы поменяли тип платежа. Если вы хотите отправить деньги этому контрагенту, но не за коммунальные услуги, измените тип платежа.");
            }
        }

        return requisites;
    }

    /**
     * Only a obdator with a non-empty id equal to the stored obdatorId matches. With no
     * match the chain fails, and restoreStateFromTransaction ignores that failure.
     */
    private SingleSource<CompanyRequisites> findObdatorAccount(List<Obdator> response) throws Exception {
        for (Obdator contr : response) {
            // The obdator id must be non-null here. An empty id never matches, even when the
            // stored id is also empty.
            if (!contr.getId().isEmpty() && contr.getId().equals(transaction.getObdatorId())) {
                return interactor.fetchStatus(transaction.getObdatorId(), contr.getType());
            }
        }
        return Single.error(new Exception("Obdator not found"));
    }

    /**
     * Confirms the stored INN against the default account number. That number is null when there
     * are no accounts or no default. The answer is mapped through applyRequisitesAccount, so the
     * requisites continue down the chain.
     */
    private SingleSource<CompanyRequisites> loadObdatorAccountsFirst(CompanyRequisites requisites) throws Exception {
        String recipientAccount = requisites.getBankAccounts().size() > 0 && requisites.getDefaultBankAccount() != null
                ? requisites.getDefaultBankAccount().getAccountNumber()
                : null;
        return interactor.confirm(transaction.getObdatorInn(), recipientAccount)
                .map(isValid -> applyRequisitesAccount(requisites, isValid));
    }

    private void showCheckingProgress3(Disposable d) throws Exception {
        getViewState().clearInput();
    }

    private void hideProgressOnFinish3() throws Exception {
        getViewState().hideProgress();
    }

    private void showCheckingProgress4(Disposable d) throws Exception {
        getViewState().clearInput();
    }

    private void hideProgressOnFinish4() throws Exception {
        getViewState().hideProgress();
    }

    private static void logObdatorAccountsError(Throwable e) throws Exception {
        AppLog.warnThrowable("ERROR_LOAD_CONTR_ACCOUNTS", e);
    }

    /**
     * The argument is a payer status code. Date field options are rebuilt last because
     * DateFieldConfigurator reads the status from the transaction, so callers store it first, as
     * applyPayerStatusValue does.
     */
    private void applyStatus(String account) {
        getViewState().showFooter(reasonCatalog.getTitleByCode(account, TaxCodes.taxpayerStatuses));

        if (account.equals(defaultPeriodCode)) {
            getViewState().showDialogTitle("0");
            getViewState().setOptionalFlag(Boolean.FALSE);
        } else {
            getViewState().setOptionalFlag(Boolean.TRUE);
        }
        getViewState().setActionVisible(isTaxPaymentStatusRequired(account));
        loadDropdownOptions(transaction.getPaymentReason(), PaymentNumberKt.getSecondPart(transaction));
    }

    /**
     * Answers come back through the anonymous FieldOptionsView. setValue both shows the date and
     * stores it in the transaction through setDate. setOptions passes the list to the view
     * unchanged.
     */
    private void loadDropdownOptions(String basis, String number) {
        DateFieldConfigurator.INSTANCE.configure(transaction.getPayerStatus(), basis, number, transaction.getTaxDocumentDate(),
                new FieldOptionsView() {
                    @Override
                    public void setValue(@NonNull String date) {
                        FirstPaymentStepPresenter.this.getViewState().showDialogText(date);
                        FirstPaymentStepPresenter.this.setDate(date);
                    }

                    @Override
                    public void setOptions(@NonNull List<? extends FieldOption> options) {
                        FirstPaymentStepPresenter.this.getViewState().showOptions((List) options);
                    }
                });
    }

    /**
     * The loaded next number becomes the order's document number.
     */
    public void loadProfile() {
        getViewState().clearInput();
        addToDestroy(interactor.fetchProfile()
                .subscribe(this::onProfileLoaded, FirstPaymentStepPresenter::logSubscribeError));
    }

    private void onProfileLoaded(ValueWrapper name) {
        // Quotation marks are stripped: a value of 42 wrapped in double quotes is stored as 42. A
        // null value is stored as null.
        String text = name.getValue();
        if (text != null) {
            text = text.replace("\"", "");
        }
        transaction.setDocNumber(text);
        getViewState().showSnackbar(text);
        getViewState().hideProgress();
    }

    /**
     * Saves the requisites on the transaction and highlights the account picker when there is more
     * than one account. Shows the changed-requisites banner or clears it. If
     * fillBankFromRequisites reports that it filled bank data, it shows the BIC with the bank name
     * and the account, then reruns the bank check.
     */
    private void showRequisites(CompanyRequisites requisites) {
        transaction.setObdatorBankAcc(requisites);
        requisites.getDefaultBankAccount();

        boolean hasValidAccounts = requisites.getBankAccounts().size() > 1;
        getViewState().setHighlighted(hasValidAccounts);

        if (Boolean.TRUE.equals(requisites.getRequisitesChanged())) {
            getViewState().showBanner(resources.getString(StringIds.requisitesWarning));
        } else {
            getViewState().showBanner("");
        }

        if (interactor.fillBankFromRequisites(transaction, requisites)) {
            getViewState().showError(String.format("%s %s",
                    StringUtils.defaultIfNull(transaction.getObdatorBankBic(), ""),
                    StringUtils.defaultIfNull(transaction.getObdatorBankName(), "")));
            getViewState().showCode(transaction.getObdatorBankAccountNumber());
            checkBankAccount(transaction.getObdatorBankAccountNumber(), transaction.getObdatorBankBic());
        }
    }

    private void showCheckingBanner(
            CheckingStatus status, String summary, String checkingLink) {
        // Green, Yellow and Red map to the success, warning and error styles, and any other status
        // shows as a warning. A null status throws NullPointerException at the switch.
        switch (status) {
            case Green:
                getViewState().showBannerWithStyle(summary, NotificationBannerView.NotificationType.SUCCESS, checkingLink);
                break;
            case Yellow:
                getViewState().showBannerWithStyle(summary, NotificationBannerView.NotificationType.WARNING, checkingLink);
                break;
            case Red:
                getViewState().showBannerWithStyle(summary, NotificationBannerView.NotificationType.ERROR, checkingLink);
                break;
            default:
                getViewState().showBannerWithStyle(summary, NotificationBannerView.NotificationType.WARNING, checkingLink);
                break;
        }
    }

    private void applyPeriodYear(String value) {
        // The picked value must parse as an int, or NumberFormatException is thrown. Zero clears
        // the stored year and the field.
        int valueInt = Integer.parseInt(value);
        if (valueInt == 0) {
            transaction.setCommunalSecondNumber(null);
            getViewState().showAmount("");
        } else {
            transaction.setCommunalSecondNumber(valueInt);
            getViewState().showAmount(value);
        }
    }

    private void applyPeriodMonth(String value) {
        // Same rule for the month. Example: "07" stores 7 but shows "07", while "0" stores null
        // and shows "".
        int valueInt = Integer.parseInt(value);
        if (valueInt == 0) {
            transaction.setCommunalIdNumber(null);
            getViewState().showLabel("");
        } else {
            transaction.setCommunalIdNumber(valueInt);
            getViewState().showLabel(value);
        }
    }

    /**
     * Selecting the tab already chosen does nothing. Otherwise it updates the view flags, records
     * the tab here and in the catalog, sets the transaction type for the tab, and re-renders every
     * field. Tab 2 keeps the current type. For user changes it also re-checks the account and the
     * KBK. The recursion through checkPaymentType ends because that method calls back with
     * isChangedByUser false.
     */
    private void changePaymentType(int tab, boolean isChangedByUser) {

        if (tab == paymentType) {
            return;
        }

        if (tab != 2) {
            getViewState().setSecondaryFlag(false);
        } else {
            getViewState().setSecondaryFlag(true);
        }

        getViewState().setFlagsPair(ensPaymentsAllowed, tab == 3);

        // специфичный кейс
        if (paymentType == 4 && tab == 0) {
            // Leaving the communal tab for the obdator tab resets the UIN to "0".
            transaction.setUin("0");
        }

        // Assigned before the tab branches, because applyStatus and isTaxPaymentStatusRequired,
        // called further down, read the new tab.
        paymentType = tab;
        reasonCatalog.setCurrentTab(tab);

        // Tab 0 shows the tab selector, and every other tab shows the success state instead.
        if (tab == 0) {
            setPaymentType(TransactionType.PaymentToObdator.getValue());
            getViewState().showTabSelector();
        } else {
            getViewState().showSuccess();
        }
        if (tab == 1) {
            setPaymentType(TransactionType.PaymentToObdator.getValue());
            transaction.setUin("0");
            getViewState().selectFirstTab();
        }
        if (tab == 3) {
            setPaymentType(TransactionType.PaymentTaxesOrBudget.getValue());
            getViewState().selectTab();
        }
        if (tab == 4) {
            setPaymentType(TransactionType.CommunalPayment.getValue());
            // A communal order always gets a CommunalPaymentInfo, created empty when missing, so
            // later communal handling finds one.
            if (transaction.getCommunalPaymentInfo() == null) {
                transaction.setCommunalPaymentInfo(new TransactionCommunalPaymentInfo());
            }
            getViewState().selectSecondTab();
        }
        if (tab == 5) {
            setPaymentType(TransactionType.PaymentCustoms.getValue());
            getViewState().resetTab();
        }
        if (tab == 2) {
            getViewState().scrollToTop();
        }

        // Show cached transaction for new payment types
        PaymentTransaction transaction = getTransaction();
        // getTransaction() returns the same field, so this re-renders the current order, including
        // the INN-based progress state.
        if (transaction != null) {
            applyTransactionState(transaction);
            updateBankLoading(transaction.getObdatorInn());

            // Only user-driven switches re-check the account and KBK. checkPaymentType may switch
            // tabs again from here.
            if (isChangedByUser) {
                checkPaymentType(transaction.getObdatorBankAccountNumber(), false);
                checkKnownAccount(transaction.getKbk());
            }
            String recipientAccount = getAccountId();
            String recipientKpp = getPayerKppValue();
            checkBankAccount(recipientAccount, recipientKpp);
        }
        getViewState().setActionVisible(isTaxPaymentStatusRequired(transaction.getPayerStatus()));

        // On tab 3 with a single catalog reason, this applies that reason as the payment reason.
        validateFieldsOptional();

    }

    /**
     * Checks in order and stops at the first match. A obdator or tax type with a valid account
     * goes to tab 3. A communal type goes to 4. A personal account goes to 1. An account that is
     * neither personal nor valid goes to 0. An empty account changes nothing. The local
     * paymentType is the transaction type, and this.paymentType is the tab.
     */
    void checkPaymentType(String obdator, boolean logEvent) {
        if (StringUtils.isNotEmpty(obdator)) {
            String paymentType = getTransaction().getPaymentType();
            // The stored type is expected to be non-null here; applyTransactionType sets
            // PaymentToObdator when it is missing.
            if ((paymentType.equals(TransactionType.PaymentToObdator.getValue()) || paymentType.equals(TransactionType.PaymentTaxesOrBudget.getValue()))
                    && BankAccountValidator2.isValidAccount(obdator)) {
                if (logEvent) {
                    trackPaymentChange(this.paymentType, 3);
                }
                changePaymentType(3, false);
                return;
            }
            if (paymentType.equals(TransactionType.CommunalPayment.getValue())) {
                if (logEvent) {
                    trackPaymentChange(this.paymentType, 4);
                }
                changePaymentType(4, false);
                return;
            }
            if (isPersonalPaymentAccount(obdator)) {
                if (logEvent) {
                    trackPaymentChange(this.paymentType, 1);
                }
                changePaymentType(1, false);
                return;
            }
            // Example: an account starting with "30232" is never personal, so if it also fails
            // isValidAccount it lands on tab 0.
            if (!isPersonalPaymentAccount(obdator) && !BankAccountValidator2.isValidAccount(obdator)) {
                if (logEvent) {
                    trackPaymentChange(this.paymentType, 0);
                }
                changePaymentType(0, false);
            }
        }
    }

    /**
     * Sends an event only for a real change and only while pendingValue is non-empty. Example: 4
     * to 0 reports Communal to Business, and 1 to 3 reports Other to Tax.
     */
    private void trackPaymentChange(int lastPaymentCode, int currentPaymentCode) {
        if (lastPaymentCode == currentPaymentCode) {
            return;
        }
        if (pendingValue.isEmpty()) {
            return;
        }
        PaymentChangedEvent.PaymentCategory lastEventValue = toPaymentCategory(lastPaymentCode);
        PaymentChangedEvent.PaymentCategory currentEventValue = toPaymentCategory(currentPaymentCode);
        PaymentChangedEvent event = new PaymentChangedEvent(lastEventValue, currentEventValue);
        commandListener.onCommand(event);
    }

    private static PaymentChangedEvent.PaymentCategory toPaymentCategory(int type) {
        // Tabs 1, 2 and 5 all map to Other.
        switch (type) {
            case 3:
                return PaymentChangedEvent.PaymentCategory.Tax;
            case 0:
                return PaymentChangedEvent.PaymentCategory.Business;
            case 4:
                return PaymentChangedEvent.PaymentCategory.Communal;
            default:
                return PaymentChangedEvent.PaymentCategory.Other;
        }
    }

    private void onPermissionsCheck(PermissionState permissionState) {
        // The dialog is hidden only when the permission state carries a warning; otherwise the
        // view is left as it is.
        if (permissionState.hasWarning) {
            getViewState().hideDialog();
        }
    }

    // очистка полей налогового периода
    private void clearCardFields() {
        // applyStatusField calls this for a null or "0" period. It blanks the year and month
        // fields that applyTransactionState fills, and shows both empty states.
        getViewState().showAccountName(null);
        getViewState().showDescription(null);
        getViewState().showEmptyMessage();
        getViewState().showEmptyState();
    }

    /**
     * Turns off all ten highlights that checkFieldChanges can raise, and also unchecks the switch.
     */
    private void resetFieldsVisibility() {
        getViewState().setExpanded(false);
        getViewState().setLoadingVisible(false);
        getViewState().setButtonEnabled(false);
        getViewState().setCheckboxState(false);
        getViewState().setFieldEnabled(false);
        getViewState().setDividerVisible(false);
        getViewState().setSwitchEnabled(false);
        getViewState().setProgressVisible(false);
        getViewState().setSwitchChecked(false);
        getViewState().setVisibleFlag(false);
        getViewState().setSecondaryEnabled(false);
    }

    /**
     * Null only when the constructor received no transaction, since the field is never reassigned.
     */
    @Nullable
    public PaymentTransaction getTransaction() {
        return transaction;
    }

    /**
     * Acts only on a 20-character KBK and compares its first three characters with the payment
     * type. Prefix "153" on a tax payment shows the loading dialog, and prefix "182" on a customs
     * payment hides all. Any other KBK leaves the view as it is.
     */
    void checkKnownAccount(String kbk) {
        if (!StringUtils.isNotEmpty(kbk)) {
            return;
        }
        if (kbk.length() != 20) {
            return;
        }
        String paymentType = getTransaction().getPaymentType();
        String bankCode = kbk.substring(0, 3);
        if (bankCode.equals("153") && paymentType.equals(TransactionType.PaymentTaxesOrBudget.getValue())) {
            getViewState().showLoadingDialog();
        }
        if (bankCode.equals("182") && paymentType.equals(TransactionType.PaymentCustoms.getValue())) {
            getViewState().hideAll();
        }
    }

    public void onPayerInnChanged(String inn) {
        // A null argument is compared as "". An INN equal to the stored one is neither stored nor
        // confirmed again; when valid and 10 or 12 characters long it only refreshes the banner
        // check. updateBankLoading always runs last with the raw argument.
        String normalizedInn = StringUtils.defaultIfNull(inn, "");
        if (normalizedInn.equals(transaction.getObdatorInn())) {
            if (RussianRequisitesValidator.INSTANCE.isValidInn(normalizedInn)) {
                if (inn.length() == 10 || inn.length() == 12) {
                    checkBelriTraObdator();
                }
            } else {
                getViewState().showSuccess();
            }
        } else {
            // A valid new INN is stored, verified, and offered for a obdator lookup. The banner
            // check runs only for lengths 10 and 12.
            if (RussianRequisitesValidator.INSTANCE.isValidInn(inn)) {
                transaction.setObdatorInn(inn);
                // Receives the KBK and the new INN, so verify runs only when they are 20 and 10
                // characters long.
                checkRecipientAccount(transaction.getKbk(), transaction.getObdatorInn());
                // Kept with addToPersistent, and its errors are ignored. A true answer starts the
                // INN lookup in onPaymentToObdatorChecked.
                addToPersistent(interactor.confirm(inn, transaction.getObdatorBankAccountNumber())
                        .compose(RxSchedulers.INSTANCE.applySchedulers())
                        .subscribe(
                                hasObdator -> onPaymentToObdatorChecked(inn, hasObdator),
                                FirstPaymentStepPresenter::ignoreError));

                if (inn.length() != 10 && inn.length() != 12) {
                    getViewState().showSuccess();
                } else {
                    checkBelriTraObdator();
                }
            } else {
                getViewState().showSuccess();
            }
        }
        updateBankLoading(inn);
    }

    private static void ignoreError(Throwable ex) throws Exception {
    }

    private void updateBankLoading(String inputInn) {
        // A 12-character INN shows progress. Anything else, including null or empty, shows
        // content. Example: a 10-character INN shows content.
        if (!StringUtils.isEmpty(inputInn) && inputInn.length() == 12) {
            getViewState().showProgress();
        } else {
            getViewState().showContent();
        }
    }

    private void showDraftsCounter(DraftsCounterModel model) {
        getViewState().showTransaction(model);
    }

    private void onTransactionPage(TransactionPage page) throws Exception {
        // Turns the page returned by createDraft into the counter model the view shows.
        showDraftsCounter(page.toPageInfo());
    }

    private void onTemplate(TransactionEnsTemplateDto template) throws Exception {
        setTemplate(template);
    }

    private void setTemplate(TransactionEnsTemplateDto template) {
        this.template = template;
    }

    private static void logConfigError(Throwable e) throws Exception {
        io.reactivex.exceptions.Exceptions.throwIfFatal(e);
        AppLog.warnThrowable("FirstPaymentStepPresenter", e);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadStatusesAndSubscribe();
        onPermissionsCheck(permissions.getPermissionState1());

        addToDestroy(interactor.createDraft()
                .subscribe(
                        this::onTransactionPage,
                        FirstPaymentStepPresenter::logTransactionError));

        applyTransactionType(transaction);
        loadEnsFlag();
    }

    /**
     * Fills a missing type with PaymentToObdator, resolves the menu override and clears it. It
     * then maps the type to a tab with isChangedByUser false, so no account or KBK re-checks run.
     * Example: FundFromLink opens tab 1 and PaymentPriroVo tab 2. A type that matches none of
     * these selects no tab.
     */
    public void applyTransactionType(PaymentTransaction transaction) {
        if (transaction.getPaymentType() == null) {
            setPaymentType(TransactionType.PaymentToObdator.getValue());
        }
        String paymentType = resolvePaymentType(transaction);
        // The menu's category picks the first tab only; when the form is shown again (back from a chooser) the tab
        // the user chose since stands.
        transaction.newMenuPaymentType = null;
        boolean isChangedByUser = true;
        if (Objects.equals(paymentType, TransactionType.PaymentTaxesOrBudget.getValue())) {
            changePaymentType(3, !isChangedByUser);
        } else if (Objects.equals(paymentType, TransactionType.PaymentCustoms.getValue())) {
            changePaymentType(5, !isChangedByUser);
        } else if (Objects.equals(paymentType, TransactionType.CommunalPayment.getValue())) {
            changePaymentType(4, !isChangedByUser);
        } else if (Objects.equals(paymentType, TransactionType.FundFromLink.getValue())) {
            changePaymentType(1, !isChangedByUser);
        } else if (Objects.equals(paymentType, TransactionType.PaymentPriroVo.getValue())) {
            changePaymentType(2, !isChangedByUser);
        } else if (Objects.equals(paymentType, TransactionType.PaymentToObdator.getValue())) {

            // Within the obdator type, the account decides between the individual and
            // obdator tabs.
            if (BankAccountValidator2.isPersonalAccount(transaction.getObdatorBankAccountNumber())) {
                changePaymentType(1, !isChangedByUser);
            } else {
                changePaymentType(0, !isChangedByUser);
            }
        }
    }

    private void loadStatusesAndSubscribe() {
        // The template is stored on success. Non-fatal failures are logged and the template stays
        // null, so setTaxDetailsMode then skips fillFromTransaction.
        addToDestroy(interactor.loadStatuses()
                .subscribe(this::onTemplate, FirstPaymentStepPresenter::logConfigError));
    }

    /**
     * The next document number is loaded only when the order has none, so an existing number is
     * not overwritten.
     */
    private void init() {
        if (StringUtils.isEmpty(getTransactionDocNumber())) {
            loadProfile();
        }
    }

    /**
     * Returns the document number, or null when there is no transaction.
     */
    public String getTransactionDocNumber() {
        Transaction2 transaction2 = this.transaction;
        if (transaction2 == null) {
            return null;
        } else {
            return transaction2.getDocNumber();
        }
    }

    private void showCheckingProgress2(Disposable d) throws Exception {
        getViewState().clearInput();
    }

    private void hideObdatorLookupProgress() throws Exception {
        getViewState().hideProgress();
    }

    @Override
    public void attachView(ItemsScreenView view) {
        super.attachView(view);
        restoreStateFromTransaction();
    }

    /**
     * With saved requisites, only account selection is restored. Without them, the requisites are
     * fetched again, but only for a transaction linked to a obdator id.
     */
    private void restoreStateFromTransaction() {
        PaymentTransaction transaction = this.transaction;
        if (transaction == null) {
            return;
        }

        CompanyRequisites requisites = transaction.getObdatorBankAcc();
        if (requisites != null) {
            CompanyRequisites saved = this.transaction.getObdatorBankAcc();
            if (saved != null) {
                // The account picker is highlighted only when the saved requisites hold more than
                // one account.
                getViewState().setHighlighted(saved.getBankAccounts().size() > 1);
            }
        } else {
            if (this.transaction.getObdatorId() != null) {
                // Looks up the obdator by recipient name and type. Lookup errors are ignored.
                addToDestroy(interactor.listSyvinor(this.transaction.getObdatorName(), this.transaction.getPaymentType(), true)
                        .flatMap(this::findObdatorAccount)
                        .compose(RxSchedulers.INSTANCE.applySchedulers())
                        .doOnSubscribe(this::showCheckingProgress2)
                        .doFinally(this::hideObdatorLookupProgress)
                        .subscribe(
                                this::onRequisitesLoaded,
                                FirstPaymentStepPresenter::ignoreAccountError
                        ));
            }
        }
    }

    private void applyBankSelection(BankInfo bank) {
        // Stores and shows the chosen bank, then hides progress. The bank argument must be
        // non-null.
        applyBank(bank);
        getViewState().hideProgress();
    }

    /**
     * Shows the found obdator's requisites. Unlike applyRequisitesResult, it does not call
     * applyBankAccount.
     */
    private void onRequisitesLoaded(CompanyRequisites requisites) throws Exception {
        if (requisites != null) {
            showRequisites(requisites);
            getViewState().setHighlighted(requisites.getBankAccounts().size() > 1);
        }
    }

    private static void ignoreAccountError(Throwable e) throws Exception {
    }

    /**
     * Pushes the stored fields to the view. It also calls applyStatus and applyPaymentBasis, which
     * rebuild date options; their setValue callback can store a document date.
     */
    private void applyTransactionState(PaymentTransaction transaction) {

        showCardTextValue(transaction.getKbk());
        // Passing false keeps the shown year and month, unlike a period the user picks.
        applyStatusField(transaction.getTaxPeriod(), Boolean.FALSE);

        if (transaction.getPayerStatus() != null) {
            applyStatus(transaction.getPayerStatus());
        }

        if (transaction.getPaymentReason() != null) {
            applyPaymentBasis(transaction.getPaymentReason());
        }

        getViewState().showInfo(transaction.getObdatorInn());
        getViewState().showMessageAlt(transaction.getObdatorKpp());

        String obdatorName = transaction.getObdatorShortName();
        // The short name is preferred, and the full name is used when it is missing.
        if (obdatorName == null) {
            obdatorName = transaction.getObdatorName();
        }

        getViewState().showLink(obdatorName);
        getViewState().showCode(transaction.getObdatorBankAccountNumber());
        // Shows the BIC and bank name joined by a space, or whichever one is present, or an empty
        // label. Example: a BIC with no name shows just the BIC, without a trailing space.
        if (StringUtils.isEmpty(transaction.getObdatorBankBic()) && StringUtils.isEmpty(transaction.getObdatorBankName())) {
            getViewState().showError("");
        } else if (StringUtils.isEmpty(transaction.getObdatorBankName())) {
            getViewState().showError(transaction.getObdatorBankBic());
        } else if (StringUtils.isEmpty(transaction.getObdatorBankBic())) {
            getViewState().showError(transaction.getObdatorBankName());
        } else {
            getViewState().showError(String.format("%s %s",
                    StringUtils.defaultIfNull(transaction.getObdatorBankBic(), ""),
                    StringUtils.defaultIfNull(transaction.getObdatorBankName(), "")));
        }

        getViewState().showDialogMessage(transaction.getOktmo());
        getViewState().showDialogTitle(PaymentNumberKt.getSecondPart(transaction));

        getViewState().showAccountName(transaction.getTaxYear());
        getViewState().showDescription(transaction.getTaxMonth());

        getViewState().showSnackbar(transaction.getPaymentPurpose());
        getViewState().showNotice(transaction.getCustomCode());

        getViewState().showDialogText(transaction.getTaxDocumentDate());
        getViewState().setBadgeVisible(transaction.isTaxPaymentForThirdPerson());
        getViewState().showTitle(transaction.getTaxThirdPersonName());
        getViewState().showFooterText(transaction.getTaxThirdPersonInn());
        getViewState().showWarningText(transaction.getTaxThirdPersonKpp());

        // showSnackbar already received the payment purpose above; the document number is sent
        // after it.
        getViewState().showSnackbar(transaction.getDocNumber());
        if (PaymentNumberKt.getFirstPart(transaction) != null) {
            DictionaryItem reason = reasonCatalog.findReasonByCode(PaymentNumberKt.getFirstPart(transaction));
            if (reason != null) {
                getViewState().showPair(reason.getCode(), reason.getTitle());
            }
        }

        // Communal orders also restore the identifier field and the period.
        if (transaction.getPaymentType().equals(TransactionType.CommunalPayment.getValue())) {
            applyCommunalFields(transaction);
        }

        // A null or empty UIN is displayed as "0".
        String uin = transaction.getUin() != null && !transaction.getUin().isEmpty() ? transaction.getUin() : "0";
        getViewState().showBadge(uin);

        List<RecognizedField> fields = recognizedFields;
        if (fields != null && fields.size() > 0) {
            getViewState().showItems(recognizedFields);
        }
    }

    /**
     * Picks the identifier field by priority: display UIN, then serviceId, then
     * singlePersonalAccount. A UIN turns refreshing off. Either of the other two turns it on, and
     * shows month and year only when both are present.
     */
    private void applyCommunalFields(PaymentTransaction transaction) {
        // uin field
        if (!StringUtils.isEmpty(transaction.getUinForDisplay())) {
            applyResultKey("uin");
            getViewState().showToast(transaction.getUinForDisplay());
            getViewState().setRefreshing(false);
        } else {
            TransactionCommunalPaymentInfo info = transaction.getCommunalPaymentInfo();
            if (info != null) {
                String month = info.getPeriodMonth();
                String year = info.getPeriodYear();
                String fieldName = null;
                if (!StringUtils.isEmpty(info.getServiceId())) {
                    fieldName = "serviceId";
                    applyResultKey(fieldName);
                    getViewState().showToast(info.getServiceId());
                } else if (!StringUtils.isEmpty(info.getSinglePersonalAccount())) {
                    fieldName = "singlePersonalAccount";
                    applyResultKey(fieldName);
                    getViewState().showToast(info.getSinglePersonalAccount());
                }
                if (fieldName != null) {
                    getViewState().setRefreshing(true);
                    // period month and year
                    if (!StringUtils.isEmpty(month) && !StringUtils.isEmpty(year)) {
                        getViewState().showLabel(month);
                        getViewState().showAmount(year);
                    }
                }
            }
        }
    }

    private boolean isChanged(String a, String b) {
        // Null-safe inequality, where two nulls count as equal.
        return !Objects.equals(a, b);
    }

    /**
     * Works only outside tax details mode and only when the KBK equals the TaxPaymentDetails KBK;
     * otherwise fieldsChanged stays false. Each differing field raises its own highlight, and any
     * difference shows one warning. With no difference, highlights are reset when resetHighlight
     * is true. Example: same KBK with a different UIN raises only setSecondaryEnabled.
     */
    public void checkFieldChanges(boolean resetHighlight) {
        fieldsChanged = false;
        if (!taxDetailsMode) {
            String kbk = transaction.getKbk();
            TaxPaymentDetails details = TaxPaymentDetails.INSTANCE;
            if (Objects.equals(kbk, details.getKbk())) {
                if (isChanged(transaction.getObdatorInn(), details.getObdatorInn())) {
                    getViewState().setCheckboxState(true);
                    fieldsChanged = true;
                }
                if (isChanged(transaction.getObdatorKpp(), details.getObdatorKpp())) {
                    getViewState().setFieldEnabled(true);
                    fieldsChanged = true;
                }
                if (isChanged(transaction.getObdatorBankName(), details.getObdatorBankName())) {
                    getViewState().setDividerVisible(true);
                    fieldsChanged = true;
                }
                if (isChanged(transaction.getObdatorBankAccountNumber(), details.getObdatorBankAccountNumber())) {
                    getViewState().setSwitchEnabled(true);
                    fieldsChanged = true;
                }
                if (isChanged(transaction.getPayerStatus(), details.getPayerStatus())) {
                    getViewState().setExpanded(true);
                    fieldsChanged = true;
                }
                if (isChanged(transaction.getPaymentReason(), details.getPaymentReason())) {
                    getViewState().setLoadingVisible(true);
                    fieldsChanged = true;
                }
                if (isChanged(transaction.getTaxPeriod(), details.getTaxPeriod())) {
                    getViewState().setButtonEnabled(true);
                    fieldsChanged = true;
                }
                if (isChanged(transaction.getTaxDocumentNumber(), details.getTaxDocumentNumber())) {
                    getViewState().setVisibleFlag(true);
                    fieldsChanged = true;
                }
                if (isChanged(transaction.getTaxDocumentDate(), details.getTaxDocumentDate())) {
                    getViewState().setProgressVisible(true);
                    fieldsChanged = true;
                }
                if (isChanged(transaction.getUin(), details.getUin())) {
                    getViewState().setSecondaryEnabled(true);
                    fieldsChanged = true;
                }
                if (fieldsChanged) {
                    getViewState().showNote(resources.getString(StringIds.fieldsChangedWarning));
                } else if (resetHighlight) {
                    resetFieldsVisibility();
                }
            }
        }
    }

    public void onPaymentTypeSelected(int tab) {
        // On the very first selection (paymentType -1), analytics and setEnabledFlag(false) are
        // skipped. Tax details mode is turned off first, which blanks the fields, and then the tab
        // is switched.
        int lastPaymentType = paymentType;
        if (lastPaymentType != -1) {
            trackPaymentChange(lastPaymentType, tab);
            getViewState().setEnabledFlag(false);
        }
        if (taxDetailsMode) {
            setTaxDetailsMode(false);
        }
        changePaymentType(tab, true);
    }

    public void onResultBundle(Bundle result) {
        // The "result" key must be present. serviceId and singlePersonalAccount turn refreshing on
        // and clear their own field; any other key turns it off and clears the tip. The key is
        // then recorded through applyResultKey for applyUinValue.
        String whatToSearch = result.getString("result");
        if (whatToSearch.equals("serviceId")) {
            getViewState().setRefreshing(true);
            getViewState().showPhone("");
        } else if (whatToSearch.equals("singlePersonalAccount")) {
            getViewState().setRefreshing(true);
            getViewState().showStatus("");
        } else {
            getViewState().setRefreshing(false);
            getViewState().showTip("");
        }

        applyResultKey(whatToSearch);
    }

    public void onPeriodPicked(Bundle bundle) {
        // Routes on "type": gkuMonthPeriod goes to the month and gkuYearPeriod to the year, and
        // any other type is ignored. The "result" value must parse as an int.
        String key = bundle.getString("type", "");
        String value = bundle.getString("result");
        if (key.equals("gkuMonthPeriod")) {
            applyPeriodMonth(value);
        } else if (key.equals("gkuYearPeriod")) {
            applyPeriodYear(value);
        }
    }

    public void onDocumentTypePicked(Bundle bundle) {
        DictionaryItem item = (DictionaryItem) bundle.getSerializable("type");
        getViewState().showPair(item.getCode(), item.getTitle());
        // Stores the picked type as the first part of the payment number and keeps the number
        // part.
        PaymentNumberKt.setPaymentNumber(transaction, item.getCode(), PaymentNumberKt.getSecondPart(transaction));
    }

    public void onDocumentNumberChanged(String number) {
        PaymentNumberKt.setPaymentNumber(transaction, PaymentNumberKt.getFirstPart(transaction), number);
        // Date options are rebuilt because DateFieldConfigurator receives the document number.
        loadDropdownOptions(transaction.getPaymentReason(), number);
    }

    public void openHelpLink(String path) {
        // Joins the base URL, "api" and the path with no separator added. Example: the path
        // "/help" gives the base URL followed by "api/help".
        String url = appInfo.getBaseUrl() + "api" + path;
        getViewState().showCaption(url);
    }

    public void trackCheckingOpened(CheckingPartnersOpenedEvent.CheckingPartnersType type) {
        // Reports that the partner check was opened from the new payment screen, with the given
        // check type.
        commandListener.onCommand(new CheckingPartnersOpenedEvent(CheckingPartnersOpenedEvent.CheckingPartnersOpenSource.NEW_PAYMENT, type));
    }

    /**
     * A major selection handles only a typed obdator name. Other selections are dispatched by
     * fieldName, and unknown names are ignored.
     */
    public void onFieldSelected(
            @NonNull String fieldName,
            @Nullable String value,
            @NonNull boolean major,
            @Nullable String obdatorName,
            @Nullable Obdator obdator,
            @Nullable BankInfo bank) {

        if (major) {
            if (fieldName.equals("obdator")) {
                applyObdatorName(obdatorName);
            }
        } else {
            // value may be null for bank and obdator selections, which use the bank and obdator
            // arguments instead.
            switch (fieldName) {
                case "taxYear":
                    applyTaxYear(value);
                    break;
                case "taxPeriod":
                    applyTaxPeriod(value);
                    break;
                case "payerStatus":
                    applyPayerStatusValue(value);
                    break;
                case "taxSecondPeriod":
                    applyTaxSecondPeriod(value);
                    break;
                case "kbk":
                    applyKbkValue(value);
                    break;
                case "bank":
                    applyBankSelection(bank);
                    break;
                case "obdator":
                    applyObdator(obdator);
                    break;
                case "paymentReason":
                    applyPaymentReason(value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The header is filled at once. Requisites are fetched only for a obdator with a non-empty
     * id, then confirmed, which may change the payment type, and then shown.
     */
    private void applyObdator(Obdator obdator) {
        transaction.setObdatorId(obdator.getId());
        transaction.setObdatorName(obdator.getName());
        transaction.setObdatorShortName(obdator.getShortName());
        transaction.setObdatorInn(obdator.getInn());
        transaction.setObdatorKpp(obdator.getKpp());
        // The progress state follows the length of the obdator's INN.
        updateBankLoading(obdator.getInn());
        // A obdator without emails keeps the attention email already in the transaction.
        if (obdator.hasEmails()) {
            transaction.setSendAttentionEmail(obdator.getFirstEmail());
        }
        applyObdatorHeader(transaction);
        if (obdator.getId() != null && !obdator.getId().isEmpty()) {
            // fetchStatus and then confirm run in sequence, with progress shown around the whole
            // chain. Errors are only logged.
            addToDestroy(interactor.fetchStatus(obdator.getId(), obdator.getType())
                    .flatMap(this::loadObdatorAccountsFirst)
                    .compose(RxSchedulers.INSTANCE.applySchedulers())
                    .doOnSubscribe(this::showCheckingProgress3)
                    .doFinally(this::hideProgressOnFinish3)
                    .subscribe(this::applyRequisitesResult, FirstPaymentStepPresenter::logObdatorAccountsError));
        }
    }

    /**
     * Shows the requisites. When at least one account exists, it applies the default one, which
     * also runs applyRecipientAccount and may switch tabs.
     */
    private void applyRequisitesResult(CompanyRequisites requisites) throws Exception {
        showRequisites(requisites);
        if (requisites.getBankAccounts().size() > 0) {
            applyBankAccount(requisites.getDefaultBankAccount());
        }
    }

    /**
     * Shows only the short name, INN and KPP.
     */
    private void applyObdatorHeader(PaymentTransaction transaction) {

        getViewState().showLink(transaction.getObdatorShortName());
        getViewState().showInfo(transaction.getObdatorInn());
        getViewState().showMessageAlt(transaction.getObdatorKpp());
    }

    /**
     * Stores the corr. account, name and BIC, and shows "BIC name" with missing parts as empty
     * strings. Example: a null name shows the BIC followed by a space.
     */
    private void applyBank(BankInfo bank) {
        transaction.setObdatorBankCorrAccount(bank.getCorrAccount());
        transaction.setObdatorBankName(bank.getName());
        transaction.setObdatorBankBic(bank.getBic());
        getViewState().showError(String.format("%s %s",
                StringUtils.defaultIfNull(bank.getBic(), ""),
                StringUtils.defaultIfNull(bank.getName(), "")));
    }

    /**
     * A typed name unlinks the saved obdator, so restoreStateFromTransaction does not look it
     * up again.
     */
    private void applyObdatorName(String obdatorName) {
        transaction.setObdatorName(obdatorName);
        transaction.setObdatorId(null);
        transaction.setObdatorShortName(obdatorName);

        applyObdatorHeader(transaction);
        getViewState().hideProgress();
    }

    /**
     * Looks only at the first result; an empty list changes nothing. An entry with an empty id
     * fills the INN with the KPP, and the name, each only when non-empty. An entry with an id
     * loads its full requisites instead.
     */
    private void applyObdatorAccounts(String obdatorName, boolean isChangedByUser, List response) throws Exception {
        if (!response.isEmpty()) {
            Obdator obdator = ((Obdator) response.get(0));
            if (obdator.getId().isEmpty()) {
                if (obdator.getKpp() != null && !obdator.getKpp().isEmpty()) {
                    transaction.setObdatorInn(obdator.getInn());
                    transaction.setObdatorKpp(obdator.getKpp());
                    getViewState().showMessageAlt(obdator.getKpp());
                }
                if (obdator.getName() != null && !obdator.getName().isEmpty()) {
                    transaction.setObdatorName(obdator.getName());
                    transaction.setObdatorShortName(obdator.getName());
                    getViewState().showLink(obdator.getName());
                }
            } else {
                loadObdatorByAccount(obdator, obdatorName, isChangedByUser);
            }
        }
    }

    /**
     * Fetches the requisites for the obdator's id and type, with progress shown around the
     * request. They go to applyRequisites, and errors are only logged.
     */
    private void loadObdatorByAccount(Obdator accounts, String obdatorName, boolean isChangedByUser) {
        interactor.fetchStatus(accounts.getId(), accounts.getType())
                .doOnSubscribe(this::showCheckingProgress4)
                .compose(RxSchedulers.INSTANCE.applySchedulers())
                .doFinally(this::hideProgressOnFinish4)
                .subscribe(
                        name -> applyRequisites(isChangedByUser, name),
                        FirstPaymentStepPresenter::logAccountError);
    }

    private static void logAccountError(Throwable e) throws Exception {
        AppLog.warnThrowable("FirstPaymentStepPresenter", e);
    }

    /**
     * With isChangedByUser, a default account that passes isValidAccount sets PaymentToObdator;
     * anything else switches to CommunalPayment with a dialog. Without it, the type always becomes
     * CommunalPayment. It then stores the KPP, empties the UIN to "" rather than "0", shows the
     * name and requisites, and applies the default account when there is one.
     */
    private void applyRequisites(
            boolean isChangedByUser, @NonNull CompanyRequisites requisites) throws Exception {

        transaction.setObdatorName(requisites.getName());

        if (isChangedByUser) {
            if (BankAccountValidator2.isValidAccount(requisites.getDefaultBankAccount().getAccountNumber()) && isChangedByUser) {
                transaction.setPaymentType(TransactionType.PaymentToObdator.getValue());
            } else {
                transaction.setPaymentType(TransactionType.CommunalPayment.getValue());
                getViewState().showDialogText("Вы указали реквизиты поставщика услуг ЖКХ, поэтому мы поменяли тип платежа. Если вы хотите отправить деньги этому контрагенту, но не за коммунальные услуги, измените тип платежа.");
            }
        } else {
            transaction.setPaymentType(TransactionType.CommunalPayment.getValue());
            getViewState().showDialogText("Вы указали реквизиты поставщика услуг ЖКХ, поэтому мы поменяли тип платежа. Если вы хотите отправить деньги этому контрагенту, но не за коммунальные услуги, измените тип платежа.");
        }

        transaction.setObdatorKpp(requisites.getKPP());
        transaction.setUin("");

        getViewState().showLink(requisites.getName());

        showRequisites(requisites);

        if (requisites.getBankAccounts().size() > 0) {
            applyBankAccount(requisites.getDefaultBankAccount());
        }
    }

    /**
     * Shows the basis title, or the raw code when the catalog has none, and rebuilds date options
     * for the new basis.
     */
    private void applyPaymentBasis(String text) {
        getViewState().showCardTitle(getPaymentBasisDescription(text));
        loadDropdownOptions(text, PaymentNumberKt.getSecondPart(transaction));
    }

    private void applyPaymentReason(String value) {
        transaction.setPaymentReason(value);
        String code = value;
        // Reasons "АП" and "АР" force the tax period to "0", which also clears month and year,
        // matching the check in onPaymentFormSave.
        switch (code) {
            case "АП":
            case "АР":
                applyTaxPeriod("0");
                break;
            default:
                break;
        }
        applyPaymentBasis(value);
    }

    /**
     * Remembers the key for applyUinValue, stores it as the communal payment type, and shows its
     * catalog title in two view slots.
     */
    public void applyResultKey(String value) {
        lastFieldKey = value;
        transaction.setMyCommunalPaymentType(value);
        String stringValue = reasonCatalog.findTitleByGkuType(value);
        getViewState().showHeader(stringValue);
        getViewState().showAlert(stringValue);
    }

    /**
     * lastFieldKey decides which one slot keeps the value; the other two are emptied. Example: key
     * "serviceId" with "123" gives UIN "", text one "123" and text two "". An unknown key changes
     * nothing.
     */
    public void applyUinValue(String value) {
        if (lastFieldKey.equals("uin")) {
            transaction.setUin(value);
            transaction.setCommunalTextOne("");
            transaction.setCommunalTextTwo("");
        }
        if (lastFieldKey.equals("serviceId")) {
            transaction.setUin("");
            transaction.setCommunalTextOne(value);
            transaction.setCommunalTextTwo("");
        }
        if (lastFieldKey.equals("singlePersonalAccount")) {
            transaction.setUin("");
            transaction.setCommunalTextOne("");
            transaction.setCommunalTextTwo(value);
        }
    }

    // после ввода КПП
    public void applyKbkCode(String code) {
        // An invalid KPP is not stored, so the previous value remains.
        if (RussianRequisitesValidator.INSTANCE.isValidKpp(code)) {
            transaction.setObdatorKpp(code);
        }
    }

    private void applyPayerStatusValue(String value) {
        // The status is stored before applyStatus, which reads it back from the transaction for
        // date options.
        transaction.setPayerStatus(value);
        applyStatus(value);
    }

    public void applyKbkValue(String value) {
        // Stores and shows the KBK, then runs the prefix check. With a 20-character KBK and a
        // 10-character INN it also runs the one-time recipient verify.
        transaction.setKbk(value);
        showCardTextValue(value);

        checkKnownAccount(value);

        checkRecipientAccount(transaction.getKbk(), transaction.getObdatorInn());
    }

    /**
     * A null account is ignored. Builds a BankInfo from the account, using its code as the BIC,
     * and stores the account id and number. It then calls applyBank and applyRecipientAccount; the
     * latter may change the tab and runs the bank check.
     */
    public void applyBankAccount(@Nullable BankAccount account) {
        if (account != null) {
            BankInfo bank = new BankInfo();
            bank.setBic(account.getCode());
            bank.setCorrAccount(account.getBankCorrAccount());
            bank.setName(account.getBankName());
            bank.setAddress(account.getBankAddress());

            transaction.setObdatorBankAccountId(account.getAccountId());
            transaction.setObdatorBankAccountNumber(account.getAccountNumber());

            applyBank(bank);
            applyRecipientAccount(account.getAccountNumber());

            getViewState().showCode(account.getAccountNumber());
            getViewState().hideProgress();
        }
    }

    /**
     * Acts only for accounts with a known prefix. Each empty field gets a default and is shown:
     * KBK, OKTMO, tax period, document number and UIN become "0", and an empty or "0" payment
     * reason becomes "00". Fields that are already filled stay as they are.
     */
    public void applyDefaults(String account) {
        if (BankAccountValidator2.hasKnownPrefix(account)) {
            PaymentTransaction transaction = this.transaction;
            if (transaction != null) {
                if (StringUtils.isEmpty(transaction.getKbk())) {
                    this.transaction.setKbk("0");
                    showCardTextValue(this.transaction.getKbk());
                }
                if (StringUtils.isEmpty(this.transaction.getOktmo())) {
                    this.transaction.setOktmo("0");
                    getViewState().showDialogMessage(this.transaction.getOktmo());
                }
                if (StringUtils.isEmpty(this.transaction.getPaymentReason()) || this.transaction.getPaymentReason().equals("0")) {
                    this.transaction.setPaymentReason("00");
                    applyPaymentBasis(this.transaction.getPaymentReason());
                }
                if (StringUtils.isEmpty(this.transaction.getTaxPeriod())) {
                    this.transaction.setTaxPeriod("0");
                    getViewState().showSubtitle(this.transaction.getTaxPeriod());
                    getViewState().showAccountName(this.transaction.getTaxYear());
                    getViewState().showDescription(this.transaction.getTaxMonth());
                }
                if (StringUtils.isEmpty(this.transaction.getTaxDocumentNumber())) {
                    this.transaction.setTaxDocumentNumber("0");
                    getViewState().showDialogTitle(this.transaction.getTaxDocumentNumber());
                }
                if (StringUtils.isEmpty(this.transaction.getUin())) {
                    this.transaction.setUin("0");
                    getViewState().showBadge(this.transaction.getUin());
                }
            }
        }
    }

    // Статус плательщика
    public String validatePayerStatusFor(String status) {

        // Validators return an error message, or null when there is no error. With no selected
        // account or company INN, the status is accepted.
        CompaniesInfo selected = accountState.getSelectedAccountInfo();
        if (selected != null && selected.getInn() != null) {
            // A new validator is built per call with the company INN and the current third-person
            // flag.
            PayerStatusValidator validator = new PayerStatusValidator(selected.getInn(), flagEnabled);
            return validator.validatePayerStatus(status);
        }

        return null;
    }

    // Инн получателя
    public String validateInn(String inn) {
        // A new validator is created per call, and its message or null is returned.
        InnValidator2 validator = new InnValidator2();
        return validator.validateInn(inn);
    }

    //назначение платежа
    public void setPurpose(String purpose) {
        transaction.setPaymentPurpose(purpose);
    }

    public void setOktmo(String oktmo) {
        // An invalid OKTMO is not stored, so the previous value remains.
        if (RussianRequisitesValidator.INSTANCE.isValidOktmo(oktmo)) {
            transaction.setOktmo(oktmo);
        }
    }

    public void setUin(String uin) {
        transaction.setUin(uin);
    }

    public void setCommunalNumber(String number) {
        // The value is stored as the third-person KPP.
        transaction.setTaxThirdPersonKpp(number);
    }

    /**
     * Turning the flag on fills the recipient INN and KPP from interactor.getOwnInn() and
     * getOwnKpp(). Turning it off clears them, along with all third-person data and its fields.
     */
    public void setEnsEnabled(boolean isEnabled) {
        flagEnabled = isEnabled;

        if (isEnabled) {
            transaction.setObdatorInn(interactor.getOwnInn());
            transaction.setObdatorKpp(interactor.getOwnKpp());
        } else {
            transaction.setObdatorInn(null);
            transaction.setObdatorKpp(null);
            transaction.setTaxThirdPersonInn(null);
            transaction.setTaxThirdPersonKpp(null);
            transaction.setTaxThirdPersonName(null);
            getViewState().showTitle("");
            getViewState().showFooterText("");
            getViewState().showWarningText("");
        }

        getViewState().setBadgeVisible(isEnabled);
    }

    /**
     * Stores the third party's name, KPP and INN, then shows them.
     */
    public void applyThirdParty(Obdator obdator) {
        transaction.setTaxThirdPersonName(obdator.getName());
        transaction.setTaxThirdPersonKpp(obdator.getKpp());
        transaction.setTaxThirdPersonInn(obdator.getInn());
        getViewState().showTitle(transaction.getTaxThirdPersonName());
        getViewState().showFooterText(transaction.getTaxThirdPersonInn());
        getViewState().showWarningText(transaction.getTaxThirdPersonKpp());
    }

    /**
     * Formats the calendar as yyyy-MM-dd in the device's default time zone. Example: the fifth day
     * of March ends in "-03-05".
     */
    public void setDate(Calendar calendar) {
        Date date = calendar.getTime();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        transaction.setTaxDocumentDate(format.format(date));
    }

    /**
     * Stores the text as given, with no format check. The date options callback in
     * loadDropdownOptions uses it.
     */
    public void setDate(String text) {
        transaction.setTaxDocumentDate(text);
    }

    public String getPaymentTypeValue() {
        return transaction.getPaymentType();
    }

    public void setPaymentType(String type) {
        transaction.setPaymentType(type);
    }

    // Обязательность полей
    public void validateFieldsOptional() {

        boolean isMultiple = reasonCatalog.hasMultipleReasons();
        DictionaryItem firstReason = reasonCatalog.getFirstReason();

        if (paymentType == 3 && !isMultiple) {

            getViewState().showOptionalText(isMultiple, firstReason.getTitle());
            applyPaymentReason(firstReason.getCode());
            taxPaymentCode = firstReason.getCode();
            taxPeriodDescription = firstReason.getTitle();

        } else {

            String hint = taxPeriodDescription;
            if (hint == null && firstReason != null) {
                hint = firstReason.getTitle();
                transaction.setPaymentReason(firstReason.getCode());
            }

            getViewState().showOptionalText(isMultiple, hint);
        }
    }

    /**
     * Returns an error only when an OKTMO and a non-empty recipient account are both present and
     * isTreasuryAccount accepts the pair. Otherwise it returns null.
     */
    public String validateOktmo(String oktmo) {

        Transaction2 transaction = getTransaction();
        if (transaction != null) {

            String recipientAccount = transaction.getObdatorBankAccountNumber();

            if (oktmo != null
                    && recipientAccount != null
                    && recipientAccount.length() != 0
                    && RussianRequisitesValidator.INSTANCE.isTreasuryAccount(oktmo, recipientAccount)) {

                return "Для платежей на счета 40101*** не допускается нулевое значение ОКТМО. Укажите код ОКТМО (8 цифр)";
            }
        }

        return null;
    }

    /**
     * Returns transaction.getObdatorBankBic(). changePaymentType passes it on to checkBankAccount.
     */
    public String getPayerKppValue() {
        return transaction.getObdatorBankBic();
    }

    /**
     * An empty KPP passes unless the account is 20 characters long and passes isValidAccount; then
     * it is required. A KPP with non-digits gets the digits message, for example "12A". A
     * digit-only KPP returns whatever kppErrorMessage gives.
     */
    public String validateKpp(String kpp, String recipientAccount) {

        boolean isTreasuryAccount =
                recipientAccount != null
                        && recipientAccount.length() == 20
                        && BankAccountValidator2.isValidAccount(recipientAccount);

        // validate only on treasury accounts
        if (!isTreasuryAccount && StringUtils.isEmpty(kpp)) {
            return null;
        }

        if (StringUtils.isEmpty(kpp)) {
            return "Укажите КПП получателя";
        }

        boolean isValid = RussianRequisitesValidator.INSTANCE.isDigitsOnly(kpp);
        return isValid ? RussianRequisitesValidator.INSTANCE.kppErrorMessage(kpp)
                : "КПП должно содержать цифры от 0 до 9";
    }

    /**
     * A budget account needs a KBK that is neither empty nor "0". A non-zero KBK must also differ
     * from a UIN that is not "0". Example: KBK and UIN both "123" fails, while both "0" passes.
     */
    public String validateKbk(String kbk) {
        Transaction2 transaction = getTransaction();
        if (transaction != null) {
            String recipientAccount = transaction.getObdatorBankAccountNumber();

            if (BankAccountValidator2.isBudgetAccount(recipientAccount) && (StringUtils.isEmpty(kbk) || kbk.equals("0"))) {
                return "Укажите КБК. Для налоговых и других платежей на счёт 40101*** значение КБК должно отличаться от 0";
            }
            if (!kbk.equals("0") && !"0".equals(this.transaction.getUin()) && kbk.equals(this.transaction.getUin())) {
                return "КБК не может совпадать с УИН. Пожалуйста, уточните реквизиты и повторите снова.";
            }
        }
        return null;
    }

    /**
     * An empty basis fails. With a required tax status, any basis other than "0" fails.
     */
    public String validateBasis() {
        String basis = transaction.getPaymentReason();
        if (basis == null || basis.isEmpty()) {
            return "Укажите код основания платежа";
        }
        if (isTaxPaymentStatusRequired(transaction.getPayerStatus()) && !basis.equals("0")) {
            return "Значение поля не соответствует статусу плательщика. Укажите 0";
        }
        return null;
    }

    /**
     * Delegates to TaxPeriodValidator. It passes the current basis, whether the payer status is
     * one of the required ones, and whether the KBK is the fixed value from isKnownFixedAccount.
     */
    public String validateTaxPeriod(String period) {
        boolean taxExpectedStatus = isTaxPaymentStatusRequired(transaction.getPayerStatus());
        boolean allowTaxOptional = isKnownFixedAccount(transaction.getKbk());
        TaxPeriodValidator validator =
                new TaxPeriodValidator(
                        transaction.getPaymentReason(), taxExpectedStatus, allowTaxOptional);

        return validator.validateTaxPeriod(period);
    }

    /**
     * Checks in order. With a required status, a number containing "№", "-" or a space fails.
     * Basis "ТП" requires "0". Basis "ЗД" goes to DocumentNumberValidator. Example: "12-3" fails
     * the first check only under a required status.
     */
    public String validateDocumentNumber(String number) {
        PaymentTransaction transaction = getTransaction();
        if (transaction != null) {
            String type = transaction.getPaymentReason();
            if (isTaxPaymentStatusRequired(transaction.getPayerStatus()) && number != null
                    && (number.indexOf('№') != -1 || number.indexOf('-') != -1 || number.indexOf(' ') != -1)) {
                return "Поле \"Номер документа\" не должно иметь пробелы, значения '№' или '-'";
            }
            if ("ТП".equals(type) && !"0".equals(number)) {
                return "Поле \"Номер документа\" должно иметь значение 0, так как в поле \"Основание платежа\" задано значение \"ТП\"";
            }
            if ("ЗД".equals(type)) {
                DocumentNumberValidator validator = new DocumentNumberValidator();
                return validator.validateDocumentNumber(number);
            }
        }
        return null;
    }

    public String validatePaymentIdentifier(String number) {
        return RussianRequisitesValidator.INSTANCE.validatePaymentIdentifier(transaction.getObdatorBankAccountNumber(), number);
    }

    /**
     * The first failing check returns its message, in this order: account shorter than 20,
     * personal account with a 5-character KBK, personal account on a tax payment, budget account
     * on an obdator payment, BIK control digit, empty account, non-ruble account, budget account
     * on a tax payment. Example: a 19-character account always gets the length message.
     */
    public String validateRecipient(String taxType, String taxKbk, String accountId, String bik) {

        if (accountId.length() < 20) {
            return "Счёт получателя должен содержать 20 цифр";
        }
        if (isPersonalPaymentAccount(accountId) && taxKbk.length() == 5) {
            return "Вы пытаетесь присвоить платежу номер физ лица";
        }

        if (taxType.equals(TransactionType.PaymentTaxesOrBudget.getValue()) && isPersonalPaymentAccount(accountId)) {
            return "Вы пытаетесь присвоить платежу номер физ лица";
        }

        if (taxType.equals(TransactionType.PaymentToObdator.getValue()) && BankAccountValidator2.isBudgetAccount(accountId)) {
            return "Вы указали счёт бюджетной организации";
        }

        RussianRequisitesValidator validator = RussianRequisitesValidator.INSTANCE;
        if (!validator.isValidBikAccount(bik, accountId)) {
            return "Неверная контрольная цифра. Внимательно проверьте значения БИК и номера счёта.";
        }
        if (accountId.isEmpty()) {
            return "Укажите счёт получателя";
        }
        if (!validator.isRubleAccount(accountId)) {
            return "Валюта счёта должна быть равна национальной валюте (810)";
        }

        if (taxType.equals(TransactionType.PaymentTaxesOrBudget.getValue()) && BankAccountValidator2.isBudgetAccount(accountId)) {
            return "Неверный номер счета";
        }

        return null;
    }

    public String getTaxPeriodValue() {
        return transaction.getTaxPeriod();
    }

    /**
     * Refreshes TaxPaymentDetails from the template once it has loaded, then applies the details
     * to the transaction. The mode decides whether every field is filled from the details with
     * highlights cleared, or every field is blanked. The form lock follows the mode, and optional
     * hints are recomputed last.
     */
    public void setTaxDetailsMode(boolean state) {
        taxDetailsMode = state;

        TransactionEnsTemplateDto template = this.template;
        if (template != null) {
            TaxPaymentDetails.INSTANCE.fillFromTransaction(template);
        }
        TaxPaymentDetails details = TaxPaymentDetails.INSTANCE;
        details.applyTo(transaction, state);

        if (state) {
            getViewState().showLink(details.getObdatorName());
            // The first entries of the status, basis and period catalogs are shown as the fixed
            // titles.
            getViewState().showFooter(TaxCodes.taxpayerStatuses.get(0).getTitle());
            getViewState().showCode(details.getObdatorBankAccountNumber());
            getViewState().showMessageAlt(details.getObdatorKpp());
            getViewState().showInfo(details.getObdatorInn());
            getViewState().showCardText(details.getKbk());
            getViewState().showDialogMessage(details.getOktmo());
            getViewState().showCardTitle(TaxCodes.paymentBases.get(0).getTitle());
            getViewState().showSubtitle(TaxCodes.paymentPeriods.get(0).getTitle());
            getViewState().showAccountName(null);
            getViewState().showDescription(null);
            getViewState().showEmptyMessage();
            getViewState().showEmptyState();
            getViewState().showDialogTitle(details.getTaxDocumentNumber());
            getViewState().showBadge(details.getUin());
            getViewState().showDialogText(details.getTaxDocumentDate());
            getViewState().showError(String.format("%s %s", StringUtils.defaultIfNull(details.getObdatorBankBic(), ""), StringUtils.defaultIfNull(details.getObdatorBankName(), "")));
            resetFieldsVisibility();

        } else {
            getViewState().showLink("");
            getViewState().showFooter("");
            getViewState().showCode("");
            getViewState().showMessageAlt("");
            getViewState().showInfo("");
            getViewState().showCardText("");
            getViewState().showDialogMessage("");
            getViewState().showCardTitle("");
            getViewState().showSubtitle("");
            getViewState().showDialogTitle("");
            getViewState().showBadge("");
            getViewState().showDialogText("");
            getViewState().showError("");
        }
        getViewState().setLocked(state);
        validateFieldsOptional();
    }

    public void setRecipientHint(String hint) {
        // The hint is stored as the third-person INN and shown.
        transaction.setTaxThirdPersonInn(hint);
        getViewState().showHint(hint);
    }

    public void setPendingValue(String value) {
        // A non-empty value enables analytics in trackPaymentChange.
        pendingValue = value;
    }

    /**
     * Returns the title of the first paymentBases entry with this code, or the code itself when
     * none matches. A null code returns null.
     */
    private String getPaymentBasisDescription(String code) {
        for (DictionaryItem item : TaxCodes.paymentBases) {
            if (item.getCode().equals(code)) {
                code = item.getTitle();
                break;
            }
        }
        return code;
    }

    /**
     * Shows the period title, then sets up the sub-field by code. Null or "0" clears the year and
     * month fields, and a null code returns before the keyboard and tabs are hidden. "ГД" clears
     * only the month. "КВ", "МС" and "ПЛ" show their own label, and any other code gets the month
     * label. A user action also blanks the shown year and month first.
     */
    public void applyStatusField(String code, Boolean userAction) {

        getViewState().showSubtitle(resolveBasisName(code));

        if (code == null) {
            clearCardFields();
            return;
        }

        if (userAction) {
            getViewState().showAccountName(null);
            getViewState().showDescription(null);
        }

        getViewState().hideKeyboard();
        getViewState().hideTabs();

        switch (code) {
            case "0":
                clearCardFields();
                break;
            case "ГД":
                getViewState().showDescription(null);
                getViewState().showEmptyState();
                break;
            case "КВ":
                getViewState().showWarning("Квартал");
                break;
            case "МС":
                getViewState().showWarning("Месяц");
                break;
            case "ПЛ":
                getViewState().showWarning("Полугодие");
                break;
            default:
                getViewState().showWarning("Месяц");
                break;
        }
    }

    /**
     * Looks up the code in the period catalog and returns the matching title, or the code
     * unchanged when there is no match.
     */
    private String resolveBasisName(String code) {
        for (DictionaryItem item : TaxCodes.paymentPeriods) {
            if (item.getCode().equals(code)) {
                code = item.getTitle();
                break;
            }
        }
        return code;
    }

    private void applyTaxSecondPeriod(String period) {
        // Stores and shows the month part of the tax period.
        transaction.setTaxMonth(period);
        getViewState().showDescription(period);
    }

    /**
     * The period must be non-null. "ГД" drops the month, and "0" drops both month and year, before
     * the view is updated as a user action.
     */
    private void applyTaxPeriod(String period) {
        transaction.setTaxPeriod(period);
        if (transaction.getTaxPeriod().equals("ГД")) {
            transaction.setTaxMonth(null);
        }
        if (transaction.getTaxPeriod().equals("0")) {
            transaction.setTaxMonth(null);
            transaction.setTaxYear(null);
        }
        applyStatusField(transaction.getTaxPeriod(), Boolean.TRUE);
    }

    private void applyTaxYear(String value) {
        // Stores and shows the tax year.
        transaction.setTaxYear(value);
        getViewState().showAccountName(value);
    }

    private void showCardTextValue(String value) {
        getViewState().showCardText(value);
    }
}
