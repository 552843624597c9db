/*
 * Presenter for a screen that builds an invoice, shows a preview file of it and then sends it.
 * onFirstViewAttach fills the view from any counterparty or details set earlier. It then loads the
 * chosen bank account, or the first account in the list, along with the number, signature data,
 * the last saved VAT type and the QR toggle, keeping each subscription through addToPersistent.
 * Product and VAT changes go through updateTotals, which redraws the sums and saves the VAT type
 * for the selected company. createRefill builds the Invoice held in refill and requests its
 * preview. submitRefill later sends that same refill, so createRefill or restoreState must run
 * first.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import android.os.Bundle;

import analytics.refill2.OpenedBillToPayEvent;

import app.di3.RefillApi;
import app.analytics6.CommandListener;
import app.data.VatUtils;
import app.feature.NdsRepository;
import app.formatting.DateUtils;
import app.logging.AppLog;
import app.payments.format.CompanyNameNormalizer;
import app.providers.FeatureToggle;
import app.providers.FeatureToggleRepository;
import app.tax.model.TaxInfo;

import ixdabex.TaxCalculator;

import company.Contact;
import company.Obdator;
import company.ObdatorDetails;

import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import welrera.ru.baseComponent.BaseMvpPresenter;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.dataModel.BookerInfo;
import welrera.ru.commonapp.dataModel.Invoice;
import welrera.ru.commonapp.dataModel.InvoiceResult;
import welrera.ru.commonapp.dataModel.ProductItem;
import welrera.ru.repository.account.CompaniesInfo;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2;
import welrera.ru.utils.MoneyFormatter;
import welrera.ru.utils.RxSchedulers;
import welrera.ru.utils.StringUtils;

import moxy.InjectViewState;

import ru.welrera.core.network.error.ApiError;

/**
 * With this annotation, getViewState() returns the view state built by the generated provider, and
 * every view call below goes through it.
 */
@InjectViewState
public class RefillByInvoicePresenter extends BaseMvpPresenter<RefillByInvoiceView> {
    private InvoiceRefillRepository interactor;
    private RefillApi accountRepository;
    private CommandListener eventTracker;
    private NdsRepository ndsStorage;
    private AccountState accountsInteractor;
    private FeatureToggleRepository featureChecker;
    private TaxCalculator amountCalculator;

    private Date date;

    private Obdator counterparty;
    private ArrayList<ProductItem> items;
    private Invoice refill;
    private BankAccount account;
    /**
     * Empty means no account has been picked yet, so onFirstViewAttach falls back to the first
     * account in the list; onAccountLoaded and restoreState overwrite it.
     */
    private String accountId = "";

    /**
     * ndsType and ndsRate must stay a matching pair; setNds and setNdsType always set both
     * together.
     */
    private String ndsType = "Nds20InAmount";
    private Double ndsRate = 0.2;
    private ObdatorDetails invoice;

    public RefillByInvoicePresenter(
            InvoiceRefillRepository interactor,
            RefillApi accountRepository,
            CommandListener accountDetailsTracker,
            NdsRepository ndsStorage,
            AccountState accountsInteractor,
            FeatureToggleRepository featureChecker,
            TaxCalculator amountCalculator
    ) {
        this.interactor = interactor;
        this.accountRepository = accountRepository;
        this.eventTracker = accountDetailsTracker;
        this.ndsStorage = ndsStorage;
        this.accountsInteractor = accountsInteractor;
        this.featureChecker = featureChecker;
        this.amountCalculator = amountCalculator;
    }

    private Single<BankAccount2> getAccount(String accountId) {
        // firstOrError keeps only the first emission and turns an empty stream into an error,
        // which reaches showError.
        return accountRepository
                .getRefillById(accountId)
                .firstOrError();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // If both are set, showInvoice runs second, so its name, email, INN and KPP overwrite what
        // showObdator put in.
        if (counterparty != null) {
            showObdator();
        }
        if (invoice != null) {
            showInvoice();
        }

        Single<BankAccount2> accountRequest;
        if (!accountId.isEmpty()) {
            accountRequest = getAccount(accountId);
        } else {
            // loadFirstAccount reads index 0, so an empty account list throws inside flatMap and
            // ends in showError.
            accountRequest = accountRepository
                    .getBankAccounts()
                    .flatMap(this::loadFirstAccount);
        }

        addToPersistent(accountRequest
                .compose(RxSchedulers.INSTANCE.singleTransformer())
                .doOnSubscribe(this::onAccountsLoaded)
                .doFinally(this::hideProgress)
                .subscribe(this::onAccountLoaded, this::showError));

        showDate();
        addToPersistent(interactor.getAuthToken()
                .subscribe(this::showNotice, this::onError));
        addToPersistent(interactor.getAccountOptions()
                .subscribe(this::showBankDetails, this::onError));

        String companyId = null;
        if (accountsInteractor.getSelectedAccountInfo() != null) {
            companyId = accountsInteractor.getSelectedAccountInfo().getCompanyId();
        }

        // The saved VAT type is fetched only when the selected company has an id; it replaces the
        // defaults without recomputing totals.
        if (StringUtils.isNotEmpty(companyId)) {
            addToPersistent(ndsStorage
                    .fetchNds(companyId)
                    .compose(RxSchedulers.INSTANCE.maybeTransformer())
                    .subscribe(this::onNdsLoaded, RefillByInvoicePresenter::logLastNdsError));
        }

        // A false toggle value turns barcode generation off; a true one leaves the view as it is.
        addToPersistent(featureChecker.observeFeature(FeatureToggle.QrPayments)
                .compose(RxSchedulers.INSTANCE.singleTransformer())
                .subscribe(this::onQrAvailable, RefillByInvoicePresenter::logFeatureError));
    }

    private static void logFeatureError(Throwable throwable) throws Exception {
        AppLog.warn(
                "RefillByInvoicePresenter",
                "Не удалось получить состояние фичи QrPayments"
        );
    }

    private void onAccountsLoaded(Disposable disposable) throws Exception {
        showProgress();
    }

    private SingleSource loadFirstAccount(List<BankAccount> accounts) throws Exception {
        return getAccount(accounts.get(0).getId());
    }

    private void hideProgress() {
        getViewState().hideLoading();
    }

    private void showProgress() {
        getViewState().showLoading();
    }

    void onAccountLoaded(BankAccount account) {
        this.accountId = account.getId();
        this.account = account;
        getViewState().fillBankAccount(this.account);
    }

    void setDate(Date date) {
        this.date = date;
    }

    void setCounterparty(Obdator counterparty) {
        this.counterparty = counterparty;
    }

    void setInvoice(ObdatorDetails counterparty) {
        this.invoice = counterparty;
    }

    /**
     * The list is created on first use; products are redrawn before the totals are recalculated.
     */
    void addItem(ProductItem item) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(item);

        showItems();
        updateTotals();
    }

    /**
     * adapterPosition must lie within 0..size-1 or get throws; removal then goes by equals, so
     * among equal items the first one is removed.
     */
    public void removeItem(int adapterPosition) {
        items.remove(items.get(adapterPosition));
        updateTotals();
    }

    /**
     * Unlike setNdsType, this recalculates totals, and updateTotals saves the new type for the
     * company.
     */
    void setNds(String nds) {
        ndsRate = VatUtils.getVatRate(nds);
        ndsType = nds;

        updateTotals();
    }

    public void createRefill(String sign,
                             String header,
                             String message,
                             String number,
                             String email,
                             String name,
                             String inn,
                             String kpp,
                             String description,
                             Boolean enableBarcode
    ) {
        // Nothing is built and no preview is requested until at least one product exists.
        if (items == null || items.isEmpty()) {
            onError("Не добавлено ни одного продукта/услуги");
            return;
        }

        refill = new Invoice();

        // Booker name and title are taken from the form only for an inactive account;
        // showBankDetails hides that layout for an active one, so both are blanked.
        if (!interactor.isAccountActive()) {
            refill.setBookerName(sign);
            refill.setBookerTitle(header);
        } else {
            refill.setBookerTitle("");
            refill.setBookerName("");
        }

        // A picked counterparty overrides the typed INN, KPP and name; the counterparty id is set
        // only in this branch.
        if (counterparty != null) {
            refill.setObdatorId(counterparty.getId());

            refill.setObdatorInn(this.counterparty.getInn());
            refill.setObdatorKpp(this.counterparty.getKpp());
            refill.setObdatorName(CompanyNameNormalizer.normalizeCompanyName(this.counterparty.getName()));
        } else {
            refill.setObdatorInn(inn);
            refill.setObdatorKpp(kpp);
            refill.setObdatorName(name);
        }

        refill.setObdatorEmail(email);
        // date is set by showDate during the first attach.
        refill.setDate(DateUtils.DATE_TIME_FORMAT.format(date));
        refill.setProducts(items);
        refill.setNumber(number);
        // The address stays unset without details; an empty city gives just the address, otherwise
        // city "Kazan" and address "Lenina 1" give "Kazan, Lenina 1".
        if (invoice != null) {
            if (Objects.equals(invoice.getCity(), "")) {
                refill.setObdatorAddress(invoice.getAddress());
            } else {
                String address = invoice.getCity() + ", " + invoice.getAddress();
                refill.setObdatorAddress(address);
            }
        }

        refill.setNdsType(ndsType);
        refill.setDescription(description);
        refill.setBankAccountId(accountId);
        refill.setBarcodeEnabled(enableBarcode);

        eventTracker.onCommand(new OpenedBillToPayEvent());

        // The preview is requested with the invoice just built; submitRefill later sends this same
        // refill field.
        generateInvoiceFile(refill);
    }

    /**
     * Only the "bankAccount" type is handled: result holds an account id that is loaded and shown;
     * any other type is ignored.
     */
    public void onRestoreResult(Bundle data) {
        String type = data.getString("type", "");
        String result = data.getString("result");

        switch (type) {
            case ("bankAccount"):
                addToPersistent(
                        getAccount(result).compose(RxSchedulers.INSTANCE.singleTransformer())
                                .subscribe(this::onAccountLoaded, this::showError)
                );

                break;
        }
    }

    void submitRefill() {
        // The spinner is shown while sending and hidden after it ends; on success the view gets
        // the recipient email and the new invoice id.
        addToPersistent(
                interactor
                        .getInvoice(refill)
                        .doOnSubscribe(this::onSendSubscribed)
                        .doAfterTerminate(this::onSendTerminated)
                        .subscribe(this::showRefillSent, this::onError)
        );
    }

    /**
     * Copies id, name, INN, KPP and first email; every other constructor argument is a fixed
     * empty, null or false value.
     */
    private Obdator toCounterparty(welrera.ru.bl.obdator.dataModel.Obdator obdator) {
        Contact contact = new Contact(obdator.getName(), obdator.getEmails(), null);
        return new Obdator(obdator.getId(), obdator.getName(), obdator.getInn(), obdator.getKpp(), false,
                null, null, "", contact, obdator.getFirstEmail(), "", "", false, "", false);
    }

    public void onObdatorResult(Bundle data) {
        String type = data.getString("type", "");
        // A "noresult" entry means the user typed a name instead of picking one, so the text
        // becomes the client, the picked counterparty is dropped and the email is cleared.
        if (data.containsKey("noresult")) {
            String noresult = data.getString("noresult");
            switch (type) {
                case "obdator":
                    getViewState().fillClient(noresult);
                    counterparty = null;
                    getViewState().fillEmail("");
                    break;
            }
        } else {
            // The "result" entry must hold the bl Obdator type, or the cast throws
            // ClassCastException.
            counterparty = toCounterparty((welrera.ru.bl.obdator.dataModel.Obdator) data.getSerializable("result"));
            showObdator();
        }
    }

    private void showItems() {
        getViewState().refreshProducts(items);
    }

    private void updateTotals() {
        // items stays null until addItem or restoreState sets it; null is treated as empty.
        if (items == null || items.isEmpty()) {
            getViewState().hideTotalAmountLayout();
        } else {
            getViewState().showTotalAmountLayout();
            // Product sums are added as doubles; calcNds turns that total into the VAT string
            // shown beside it.
            Double sum = sumAmounts();

            Double nds = calcNds(sum);

            String sumString = MoneyFormatter.formatAmountWithCurrency(sum, "RUR");
            String ndsString = MoneyFormatter.formatAmountWithCurrency(nds, "RUR");
            showTotals(sumString, ndsString);

            // With the defaults, 0.2 * 100 is cast to int, giving "в том числе НДС 20%"; the cast
            // drops any fraction.
            String ndsTypeString = Objects.equals(ndsType, "WithoutNds") ?
                    "Без НДС" :
                    "в том числе НДС " + ((int) (ndsRate * 100)) + "%";

            // Every visible totals refresh also stores the current VAT type for the selected
            // company, if it has an id.
            CompaniesInfo companyInfo = accountsInteractor.getSelectedAccountInfo();
            if (companyInfo != null && StringUtils.isNotEmpty(companyInfo.getCompanyId())) {
                ndsStorage.updateNds(companyInfo.getCompanyId(), ndsType);
            }

            getViewState().refreshNds(ndsTypeString);
        }
    }

    private void showTotals(String sum, String nds) {
        getViewState().refreshSum(sum, nds);
    }

    private Double sumAmounts() {
        Double sum = 0.0;
        for (ProductItem item : items) {
            sum += item.getSum();
        }
        return sum;
    }

    private Double calcNds(Double sum) {
        // The total goes to TaxCalculator as a BigDecimal together with the VAT type; the result
        // is what is displayed as the VAT amount.
        BigDecimal total = amountCalculator.subtractTax(
                BigDecimal.valueOf(sum),
                ndsType
        );
        return total.doubleValue();
    }

    //region RESULT
    private void showRefillSent(InvoiceResult result) {
        // The email comes from the refill that was sent, not from the current form.
        getViewState().onSuccessInvoiceSend(refill.getObdatorEmail(), result.getInvoiceId());
    }
    //endregion


    private void onError(String message) {
        getViewState().showError(message);
    }

    /**
     * Also hides the spinner, since some failing streams have no terminate hook of their own.
     */
    private void onError(Throwable error) {
        onError(ApiError.create(error).getUserFriendlyMessage());
        getViewState().hideLoading();
    }

    /**
     * The preview file is shown through showInvoicePreview, with the spinner up while it is
     * created.
     */
    private void generateInvoiceFile(Invoice refill) {
        addToPersistent(
                interactor
                        .createPreviewFile(refill)
                        .doOnSubscribe(this::onDownloadSubscribed)
                        .doAfterTerminate(this::onDownloadTerminated)
                        .subscribe(this::showFile, this::onError)
        );
    }

    private void onDownloadSubscribed(Disposable disposable) throws Exception {
        getViewState().showLoading();
    }

    private void onDownloadTerminated() throws Exception {
        getViewState().hideLoading();
    }

    private void onSendSubscribed(Disposable disposable) throws Exception {
        getViewState().showLoading();
    }

    private void onSendTerminated() throws Exception {
        getViewState().hideLoading();
    }

    private static void logLastNdsError(Throwable throwable) throws Exception {
        AppLog.warnThrowableMessage("Error", throwable, "RefillByInvoicePresenter loadLastNds failed");
    }

    private void onNdsLoaded(TaxInfo taxInfo) throws Exception {
        setNdsType(taxInfo.getNds());
    }

    /**
     * Used for the loaded VAT type: it neither refreshes totals nor saves the type back.
     */
    private void setNdsType(String nds) {
        ndsRate = VatUtils.getVatRate(nds);
        ndsType = nds;
    }

    private void onQrAvailable(Boolean aBoolean) throws Exception {
        // Only switches barcode generation off; a true value changes nothing.
        if (!aBoolean)
            getViewState().turnOffBarcodeGeneration();
    }

    private void showFile(File file) {
        getViewState().showInvoicePreview(file);
    }

    private void showError(Throwable error) {
        getViewState().showError(ApiError.create(error).getUserFriendlyMessage());
    }

    private void showDate() {
        // At first attach the date is always reset to now.
        setDate(new Date());
        getViewState().fillDate(DateUtils.formatDotDate(date));
    }

    /**
     * Called before the first attach, the restored bank account id makes onFirstViewAttach load
     * that account instead of the first one.
     */
    public void restoreState(Invoice invoice) {
        this.refill = invoice;
        this.items = invoice.getProducts();
        this.accountId = refill.getBankAccountId();

        showRefill();
    }

    private void showRefill() {
        if (refill != null) {
            getViewState().fillClient(refill.getObdatorName());
            getViewState().fillInn(refill.getObdatorInn());
            getViewState().fillKpp(refill.getObdatorKpp());
            getViewState().fillEmail(refill.getObdatorEmail());
            getViewState().refreshProducts(items);
            // A missing barcode flag is shown as off.
            if (refill.getBarcodeEnabled() != null) {
                getViewState().fillBarcodeFlag(refill.getBarcodeEnabled());
            } else getViewState().fillBarcodeFlag(false);
            updateTotals();
            getViewState().fillDescription(refill.getDescription());
        }
    }

    private void showObdator() {
        getViewState().fillClient(CompanyNameNormalizer.normalizeCompanyName(counterparty.getName()));
        String inn = StringUtils.defaultIfNull(counterparty.getInn(), "");
        String kpp = StringUtils.defaultIfNull(counterparty.getKpp(), "");
        showAccountInfo(counterparty.getContact(), inn, kpp);
    }

    private void showInvoice() {
        getViewState().fillClient(CompanyNameNormalizer.normalizeCompanyName(invoice.getName()));
        String inn = StringUtils.defaultIfNull(invoice.getInn(), "");
        String kpp = StringUtils.defaultIfNull(invoice.getKpp(), "");
        showAccountInfo(invoice.getContact(), inn, kpp);
    }

    /**
     * The first email in the contact list is used, or an empty string when there is none.
     */
    private void showAccountInfo(Contact contact, String inn, String kpp) {
        if (contact != null && contact.getEmailList() != null && contact.getEmailList().size() > 0) {
            getViewState().fillEmail(contact.getEmailList().get(0));
        } else getViewState().fillEmail("");

        getViewState().fillInn(inn);
        getViewState().fillKpp(kpp);

        // Fields are unlocked first and then locked if either INN or KPP is non-empty, so they
        // stay editable only when both are empty.
        getViewState().unlockFields();
        if (inn.length() > 0 || kpp.length() > 0)
            getViewState().lockFields();
    }

    private void showNotice(String notice) {
        getViewState().fillNumber(notice);
    }

    private void showBankDetails(BookerInfo accountOptions) {
        // An empty booker title falls back to "Бухгалтер".
        if (StringUtils.isEmpty(accountOptions.getBookerTitle())) {
            getViewState().fillSignature(accountOptions.getLeaderName(), "Бухгалтер", accountOptions.getBookerName());
        } else {
            getViewState().fillSignature(accountOptions.getLeaderName(), accountOptions.getBookerTitle(), accountOptions.getBookerName());
        }

        if (interactor.isAccountActive()) {
            getViewState().hideAndDisableBookerLayout();
        }
    }
}
