/*
 * Runs the signed-in lifecycle. authorise stores the session token and the server clock offset,
 * connects the CometServiceBinder, loads the user's companies, and switches to one of them through
 * the shared CompanyChangeProcess. It then enables permissions, push registration and a one-shot
 * loyalty listener. logout tears down caches, push registration, the PIN, the stored identity and
 * the socket. reset only drops permissions and subscriptions and calls killToken while a token is
 * still stored. All Rx work lives in one CompositeDisposable that startSession and reset replace,
 * so work added by onAuthorised belongs to the latest session.
 */
package welrera.ru.commonapp.app.ProcessManager;

import android.app.Application;

import androidx.annotation.Nullable;

import app.business.UserInfoDto;
import app.feature.NdsRepository;
import app.formatting.PreferencesStorage;
import app.logging.AppLog;
import logging.ErrorLog;
import app.provider.PromoActionsProvider;

import antifraud.FraudTracker;

import bank.event.EventMessage;
import bank.event.EventSource;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import comet.connection.CometServiceBinder;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.logic.PromoActionsStore;
import welrera.ru.commonapp.core.DeviceTokenStore;
import welrera.ru.commonapp.core.TextHolder;
import welrera.ru.commonapp.core.UserIdentityTracker;
import welrera.ru.commonapp.dataModel.AuthResult;
import welrera.ru.commonapp.dataModel.SessionInfo;
import welrera.ru.commonapp.service.push.FcmTokenManager;
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider;
import welrera.ru.commonapp.utils.PinHelper;
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager;

import welrera.ru.repository.account.AccountInfo;
import welrera.ru.repository.account.CompaniesInfo;
import welrera.ru.repository.bankaccounts.datamodel.AccountHolder;

import welrera.ru.utils.RxExtensionsKt;

import dagger.Lazy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class AuthorisedProcess {

    @Inject
    public AccountTokenProvider accountsPresenter;
    /**
     * Holds the session token. authorise sets it, and only the two killToken outcomes clear it, so
     * whether it is present decides whether reset calls killToken.
     */
    @Inject
    public TextHolder userStore;
    @Inject
    public AccountHolder bankAccountCache;
    @Inject
    public AccountState authManager;
    @Inject
    public UserIdentityTracker session;
    /**
     * Lazy, so the promo store and the NDS repository are first created when logout reaches them;
     * no other method here uses them.
     */
    @Inject
    public Lazy<PromoActionsStore> cacheProvider;
    @Inject
    public Lazy<NdsRepository> sessionProvider;
    @Inject
    public PromoActionsProvider securityManager;
    @Inject
    public FcmTokenManager pushService;
    @Inject
    public UserSettings accountCache;
    @Inject
    public PinHelper preferences;
    @Inject
    public EventSource eventBus;
    @Inject
    GalvenorManager galvenorTracker;
    @Inject
    public DeviceTokenStore tracker;
    @Inject
    public FraudTracker encryptor;
    @Inject
    public PreferencesStorage secureStorage;
    private final Application application;
    private final CometServiceBinder tokenStore;
    /**
     * Companies from the latest getAccounts response, kept in server order because the copy is
     * taken before the response list is sorted; processAccount falls back to this list.
     */
    private List<CompaniesInfo> accounts = new ArrayList<>();
    /**
     * Null until startSession or reset creates it. onAuthorised adds to it, so a session must have
     * been started before that point.
     */
    private CompositeDisposable subscriptions;
    private CompanyChangeProcess companyChangeProcess;

    public AuthorisedProcess(Application application, CompanyChangeProcess companyChangeProcess, CometServiceBinder tokenStore) {
        this.application = application;
        this.companyChangeProcess = companyChangeProcess;
        this.tokenStore = tokenStore;
    }

    /**
     * Does nothing until an account is selected. The value is the block type an AccountBlocked
     * response reported for the selected company (AccountBlockedInterceptor), and it is added to
     * that company's blocks.
     */
    public void sendPushToken(String pushToken) {
        if (authManager.getSelectedAccountInfo() == null) {
            return;
        }
        authManager.getSelectedAccountInfo().addBlock(pushToken);
    }

    public Observable<AccountInfo> authorise(SessionInfo authData) {
        // These steps run when authorise is called, not when the returned Observable is
        // subscribed; the Observable carries only the account fetch, the company switch and
        // onAuthorised.
        String token = authData.getToken();
        authManager.setAccountName(authData.getUserId());
        userStore.setText(token);
        accountCache.setTimestamp(getSecondsSince(authData.getServerUtcTimestamp()));
        startSession(token);

        // Each AccountInfo waits for switchCompany to emit for its chosen company, and
        // onAuthorised runs once for every such emission.
        return getAccounts()
                .flatMap(this::fetchAccountWithCompany)
                .doOnNext(this::onAuthorised);
    }

    public Observable<AccountInfo> getAccounts() {
        // observeOn comes before map, so storeAccounts and the caches it writes run on the main
        // thread.
        return accountsPresenter.getAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::storeAccounts);
    }

    private void startSession(String token) {
        // Drops the previous session's permission watcher and loyalty listener before new ones
        // start, so repeated authorise calls do not stack them.
        RxExtensionsKt.disposeIfNotDisposed(subscriptions);

        subscriptions = new CompositeDisposable();
        // When the permission stream reports 1, the socket is disconnected. An error is only
        // logged, and it ends this watcher.
        subscriptions.add(
                authManager.observePermissions()
                        .filter(AuthorisedProcess::isSuccess)
                        .subscribe(
                                this::clearAuthState,
                                AuthorisedProcess::logAuthError
                        )
        );
        tokenStore.connect(token);
    }

    private ObservableSource<AccountInfo> fetchAccountWithCompany(AccountInfo accountInfo) throws Exception {
        // Replaces the switched company with the original AccountInfo, so authorise emits accounts
        // rather than companies.
        return processAccount(accountInfo)
                .map(it -> accountInfo);
    }

    private static boolean hasLoyaltyAchieved(EventMessage it) throws Exception {
        return it.isEventNamed("UserLoyaltyAchieved");
    }

    private static void logAuthError(Throwable error) throws Exception {
        AppLog.warnThrowable("AuthorisedProcess", error);
    }

    private static void logSubscribeError(Throwable it) throws Exception {
        AppLog.warnThrowable("AuthorisedProcess", it);
    }

    private static Boolean alwaysTrue(EventMessage it) throws Exception {
        return true;
    }

    /**
     * The value is ignored; isSuccess lets only 1 through to here.
     */
    private void clearAuthState(Integer it) throws Exception {
        tokenStore.disconnect();

    }

    private static boolean isSuccess(Integer it) throws Exception {
        return it.equals(1);
    }

    private void clearToken() throws Exception {
        userStore.setText(null);
    }

    /**
     * The token is cleared on failure as well, so both outcomes of killToken leave no stored
     * token.
     */
    private void logKillTokenError(Throwable error) throws Exception {
        AppLog.warn("KillToken", error.getMessage());

        userStore.setText(null);
    }

    private void onAuthorised(AccountInfo accountInfo) throws Exception {
        // Permissions are reloaded and raised to full before push registration and the loyalty
        // listener start.
        authManager.reloadAccountState();
        authManager.setFullPermissions();
        pushService.observeTokenRegistration(application);
        // Waits for the first UserLoyaltyAchieved event and then enables payments once on the main
        // thread; firstElement ends the subscription after that. Because it sits in subscriptions,
        // logout, reset or a new session cancels it while it is still waiting.
        subscriptions.add(
                eventBus.observeEvents()
                        .filter(AuthorisedProcess::hasLoyaltyAchieved)
                        .map(AuthorisedProcess::alwaysTrue)
                        .firstElement()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                authManager::setPaymentEnabled,
                AuthorisedProcess::logSubscribeError
                )
        );
        initSecureBankSdk(accountInfo);
    }

    private void initSecureBankSdk(AccountInfo accountInfo) {
        try {
            // The login is the stored phone number, and the user id is built as user id, "+", then
            // the current epoch millis (for example 42 becomes "42+" followed by the millis), so
            // each authorisation sets a new id. Any exception, including one from a null user
            // info, is only logged and does not stop authorisation.
            encryptor.setLogin(secureStorage.getEncryptedString("phone_number"))
                    .setUserId(accountInfo.getUserInfo().getId() + "+" + System.currentTimeMillis());
        } catch (Exception e) {
            AppLog.warn("AuthorisedProcess.initSecureBankSdk", e.getMessage());
        }
    }

    public void logout() {
        // Disposed first, so the permission watcher and loyalty listener stop before the state
        // they act on is cleared. Until startSession or reset replaces it, the disposed container
        // immediately disposes anything later added to it.
        RxExtensionsKt.disposeIfNotDisposed(subscriptions);

        pushService.cancelRegistration();
        cacheProvider.get().cleanup();
        sessionProvider.get().clear();
        securityManager.clearCache();
        authManager.setDefaultPermissions();
        tokenStore.disconnect();
        pushService.observeTokenRemoval();
        preferences.clearPin();
        clearCurrentAccount();

        // Empties the ids that CompanyChangeProcess.getSessionId reads.
        session.setIds("", "");

        clearSecureStorage();

        // The Task returned by deleteToken is not observed, so logout neither waits for nor sees
        // its result.
        FirebaseMessaging.getInstance().deleteToken();
    }

    private Observable<CompaniesInfo> processAccount(AccountInfo accountInfo) {
        // The company is picked from the response first; the list stored by getAccounts is
        // consulted only when that pick gives null.
        CompaniesInfo currentSession = findSelectedAccount(accountInfo.getCompaniesInfo());
        CompaniesInfo account = currentSession != null ? currentSession : findSelectedAccount(this.accounts);

        UserInfoDto userInfo = accountInfo.getUserInfo();
        galvenorTracker.setUserInfo(userInfo);
        // switchCompany makes its local changes at once and returns the reload chain, which runs
        // when authorise's caller subscribes.
        return companyChangeProcess.switchCompany(account);
    }


    public void clearCurrentAccount() {
        // Blanks the token and user id inside the stored AuthResult and writes it back; when no
        // AuthResult is stored, only the account name is cleared.
        AuthResult authResult = accountCache.getAboutUser();
        if (authResult != null) {
            authResult.setToken("");
            authResult.setUserId("");
            accountCache.setAboutUser(authResult);
        }
        authManager.setAccountName(null);
    }

    private AccountInfo storeAccounts(AccountInfo response) {
        // accounts receives the server order here, before the sort below reorders the response
        // list in place.
        accounts.clear();
        accounts.addAll(response.getCompaniesInfo());
        // accountCache receives the response before the sort, and bankAccountCache receives it
        // after the sort.
        accountCache.setAccount(response);
        // Long-INN companies come first, then companies by ascending short name, with a null name
        // treated as empty. For example, (Beta, long), (Alpha, short), (Acme, long) sort to Acme,
        // Beta, Alpha.
        Collections.sort(response.getCompaniesInfo(), new Comparator<CompaniesInfo>() {
            @Override
            public int compare(CompaniesInfo o1, CompaniesInfo o2) {
                if (o1.isInnLong() && !o2.isInnLong()) {
                    return -1;
                }
                if (!o1.isInnLong() && o2.isInnLong()) {
                    return 1;
                }
                String first = o1.getCompanyShortName() != null ? o1.getCompanyShortName() : "";
                String second = o2.getCompanyShortName() != null ? o2.getCompanyShortName() : "";

                return first.compareTo(second);
            }
        });
        bankAccountCache.setAccount(response);
        return response;
    }

    private void clearSecureStorage() {
        try {
            // Failures are logged rather than thrown, so logout and reset carry on past this step.
            encryptor.setUserId("");
        } catch (Exception e) {
            ErrorLog.errorThrowable(this, e);
        }
    }

    /**
     * Returns how many seconds ago, by the device clock, the server timestamp was taken. For
     * example, now = 1000100 s with timestamp 1000000 gives 100, and null or 0 gives 0. The result
     * is negative when the device clock is behind.
     */
    private long getSecondsSince(@Nullable Integer timestamp) {
        if (timestamp == null || timestamp == 0) {
            return 0;
        } else {
            return (new Date().getTime() / 1000) - timestamp;
        }
    }

    private boolean isRegistrationCompleted(CompaniesInfo company) {
        // The constant-first equals makes a null registration state count as not completed.
        return "RegistrationCompleted".equals(company.getRegistrationState()) && company.isUserHasAccessToMoney();
    }

    /**
     * Prefers the first completed company whose id equals the session company id, then the first
     * completed company, then the first in the list; null or empty input gives null. For example,
     * with [A not completed, B, C] a session id equal to C's gives C, an unknown id gives B, and a
     * list with no completed company gives A.
     */
    @Nullable
    public CompaniesInfo findSelectedAccount(List<CompaniesInfo> companies) {
        if (companies == null || companies.size() == 0) return null;
        String sessionId = companyChangeProcess.getSessionId();
        CompaniesInfo firstCompany = null, currentCompany = null;

        for (CompaniesInfo company : companies) {
            if (!isRegistrationCompleted(company)) continue;
            if (firstCompany == null) firstCompany = company;
            if (company.getCompanyId().equals(sessionId)) {
                currentCompany = company;
                break;
            }
        }

        return currentCompany != null ? currentCompany : (firstCompany != null ? firstCompany : companies.get(0));
    }

    public void reset() {
        // Unlike logout, this keeps the caches, PIN, stored identity and socket; it resets only
        // permissions, subscriptions, push registration and the fraud tracker's user id.
        authManager.setDefaultPermissions();
        RxExtensionsKt.disposeIfNotDisposed(subscriptions);
        // A fresh container must exist before subscribeToDataUpdates adds the killToken call to
        // it.
        subscriptions = new CompositeDisposable();
        pushService.cancelRegistration();
        subscribeToDataUpdates();
        clearSecureStorage();
    }

    public Observable<AccountInfo> restoreAccount() {
        // Sets full permissions at call time and emits the cached account without a server
        // request; RxJava 2's Observable.just rejects null, so a cached account must exist.
        authManager.setFullPermissions();
        return Observable.just(accountCache.getAccount());
    }

    private void subscribeToDataUpdates() {
        // killToken is called only while a token is stored, and the next dispose of subscriptions
        // cancels it.
        if (userStore.hasText()) {
            subscriptions.add(
                    accountsPresenter.getService().killToken()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::clearToken, this::logKillTokenError)
            );
        }
    }
}
