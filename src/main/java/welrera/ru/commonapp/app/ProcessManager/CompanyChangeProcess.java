/*
 * Switches the app to another company and reloads the data that depends on it. switchCompany does
 * its local work at call time: it sends a fire-and-forget server notification, clears two caches
 * and the badge data, and saves the company and its ids. It then returns a cold chain that loads
 * roles, banks, account state and debts in order and emits the chosen company. Permission and
 * first-users access errors still emit the company with a block added, while other errors are
 * logged, trigger an account-state reload and reach the subscriber. changeCompany and
 * changeCompanyById expose the same chain as a Completable.
 */
package welrera.ru.commonapp.app.ProcessManager;

import app.network2.ApiRepository;

import app.badge.BadgeDataSource;

import app.formatting.PreferencesStorage;

import app.banks.ObbenoManager;
import bank.Bank;

import app.company.CompanyDebtsManager;

import app.di.factory.BlockType;

import app.logging.AppLog;

import bankaccounts.BankAccountsApi;
import bankaccounts.BankAccountsController;
import bankaccounts.SelectedAccountHolder;

import credit.line.ui.CreditLinePresenter;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.UserIdentityTracker;
import welrera.ru.commonapp.dataModel.NotifyCompanyChangedRequest;

import welrera.ru.repository.account.CompaniesInfo;
import welrera.ru.repository.bankaccounts.datamodel.AccountHolder;
import welrera.ru.repository.bankaccounts.datamodel.BankAccountsDto;

import ru.welrera.core.network.error.ApiError;
import ru.welrera.core.network.error.PermissionErrorData;

import seltevia.connection.BelriTraCache;

public class CompanyChangeProcess {

    @Inject
    public UserIdentityTracker session;
    @Inject
    public UserSettings companyStore;
    @Inject
    BankAccountsApi cardStore;
    @Inject
    BankAccountsController accountStore;
    @Inject
    SelectedAccountHolder profileStore;
    @Inject
    ApiRepository userRepository;
    @Inject
    public AccountState stateManager;
    @Inject
    public PreferencesStorage eventBus;
    @Inject
    CompanyDebtsManager bankAccountRepository;
    @Inject
    AccountHolder bankAccountStore;
    @Inject
    ObbenoManager companyRepository;
    @Inject
    BadgeDataSource pushManager;
    @Inject
    BelriTraCache balanceCache;
    @Inject
    CreditLinePresenter objectCache;
    @Inject
    GalvenorManager galvenorTracker;


    /**
     * completeProcess ignores the company, so the Completable completes when the switch chain
     * completes and fails with any error the chain passes on.
     */
    public Completable changeCompany(CompaniesInfo companiesInfo) {
        return switchCompany(companiesInfo)
                .flatMapCompletable(CompanyChangeProcess::completeProcess);
    }

    public Observable<CompaniesInfo> switchCompany(CompaniesInfo companiesInfo) {
        // These steps run when switchCompany is called, even if the returned Observable is never
        // subscribed.
        storeCompany(new NotifyCompanyChangedRequest(companiesInfo.getCompanyId()));
        balanceCache.clearBelriTraData();
        objectCache.invalidate();
        companyStore.setCompanyId(companiesInfo);
        // getSessionId reads the company id stored here, and AuthorisedProcess.findSelectedAccount
        // uses it to prefer this company next time.
        session.setIds(companiesInfo.getCompanyId(), companiesInfo.getCrmId());
        pushManager.clear();
        // Order matters here. Errors from any reload go to onCompanyChangeError, which may still
        // emit the company. reportChangeFailure sees only errors that remain after that.
        // resetCache and trackGalvenorCompany run only when a company is emitted.
        return userRepository.getAccountRoles()
                .doOnNext(this::updateCompanies)
                .flatMap(response -> fetchCompanyData(companiesInfo, response))
                .flatMap(this::refreshAccounts)
                .flatMap(this::loadBankAccounts)
                .map(cards -> keepAccount(companiesInfo, cards))
                .onErrorResumeNext((Throwable error) -> onCompanyChangeError(companiesInfo, error))
                .doOnError(this::reportChangeFailure)
                .doOnNext(this::resetCache)
                .doOnNext(this::trackGalvenorCompany)
                ;
    }

    public String getSessionId() {
        return session.getCompanyId();
    }

    public Completable changeCompanyById(String id) {
        // Looks the id up in the account that UserSettings holds, then runs the full switch for
        // that company.
        return changeCompany(companyStore.getAccount().findCompanyById(id));
    }

    private void storeCompany(NotifyCompanyChangedRequest request) {
        // Subscribed at once and not kept, so the switch never waits for the notification, and
        // onErrorComplete drops its errors.
        userRepository.notifyCompanyChanged(request)
                .onErrorComplete()
                .subscribe();
    }

    private void updateCompanies(String[] strings) throws Exception {
        // The role strings are saved as permissions before the bank load starts.
        companyStore.setPermissions(strings);
    }

    private ObservableSource<List<Bank>> fetchCompanyData(CompaniesInfo companiesInfo, String[] strings) throws Exception {
        // Loads banks for the company alone; the roles matter only in that this step starts after
        // they arrive.
        return companyRepository.loadBanksForCompany(companiesInfo)
                .toObservable();
    }

    private ObservableSource<BankAccountsDto> refreshAccounts(List banks) throws Exception {
        // Refreshes the selected account holder, then waits for the accounts state; the bank list
        // passed in is not read.
        profileStore.refresh();
        return accountStore.getAccountsState().toObservable();
    }

    private ObservableSource<Boolean> loadBankAccounts(BankAccountsDto it) throws Exception {
        // Runs the debts load after the accounts state arrives; the accounts state itself is not
        // read.
        return bankAccountRepository
                .observeDebts()
                .toObservable();
    }

    /**
     * The debts flag is dropped and the company passed in is emitted, so a successful chain ends
     * with the company.
     */
    private static CompaniesInfo keepAccount(CompaniesInfo activeCompany, Boolean it) throws Exception {
        return activeCompany;
    }

    private ObservableSource<CompaniesInfo> resolveAccountError(Throwable error, CompaniesInfo activeCompany, List accounts) throws Exception {
        // The bank list loaded by onCompanyChangeError plays no part in the decision.
        return resolveSessionError(error, activeCompany);
    }

    // Access errors still select the company, with the matching block added to it.
    private Observable<CompaniesInfo> resolveSessionError(Throwable error, CompaniesInfo companiesInfo) {

        // For example, a PermissionsError whose data holds block type X emits the company with X
        // added, and an exception type outside the two cases returns the original error.
        ApiError apiError = ApiError.create(error);
        switch (apiError.getExceptionType()) {
            case "PermissionsError":
                // A PermissionsError must carry PermissionErrorData, or this cast fails.
                PermissionErrorData errorData = (PermissionErrorData) apiError.getErrorData();
                companiesInfo.addBlock(errorData.getBlockType());
                return Observable.just(companiesInfo);
            case "AccessOnlyFirstUsers":
                companiesInfo.addBlock(BlockType.ACCESS_ONLY_FIRST_USERS.getBlockType());
                return Observable.just(companiesInfo);
            default:
                return Observable.error(error);
        }
    }

    private ObservableSource<CompaniesInfo> onCompanyChangeError(CompaniesInfo activeCompany, Throwable error) throws Exception {
        // Loads banks before deciding; if that load fails, its error reaches the subscriber in
        // place of the original one.
        AppLog.warnThrowable("CompanyChangedProcess", error);
        return companyRepository
                .loadBanks()
                .toObservable()
                .flatMap(accounts -> resolveAccountError(error, activeCompany, accounts));
    }

    private void reportChangeFailure(Throwable error) throws Exception {
        // The account state is reloaded on failure just as resetCache reloads it on success.
        AppLog.warnThrowableMessage("ProcessManager", error, "CompanyChangedProcess failed. ");
        stateManager.reloadAccountState();
    }

    private void resetCache(CompaniesInfo companiesInfo) throws Exception {
        stateManager.reloadAccountState();
    }

    private void trackGalvenorCompany(CompaniesInfo companiesInfo) {
        // Tracking is skipped for a null company or an empty CRM id.
        if (companiesInfo == null) return;
        String crmId = companiesInfo.getCrmId();
        if (crmId.isEmpty()) return;
        galvenorTracker.trackClient(crmId);
    }

    private static CompletableSource completeProcess(CompaniesInfo companiesInfo) throws Exception {
        return Completable.complete();
    }
}
