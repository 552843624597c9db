/*
 * Dagger factory for PinCheckPresenter: create(...) stores a PinCheckPresenterFactory module and
 * fifteen providers, get() pulls one value from each provider, and proxyCreatePinCheckPresenter
 * passes them to the module's create method and rejects a null result. The static proxy can also
 * be called directly by code that already holds the fifteen values. Nothing is cached here, so
 * every get() yields whatever the module's create returns for freshly fetched arguments.
 */
package app.pincheck;

import bankaccounts.BankAccountsApi;

import android.content.Context;

import app.analytics6.CommandListener;
import app.providers.FeatureToggleRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.UserIdentityTracker;
import welrera.ru.commonapp.service.push.FcmTokenManager;
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider;
import welrera.ru.commonapp.ui.pinCheck.PinCheckAuthorizer;
import welrera.ru.commonapp.ui.pinCheck.PinCheckPresenter;
import welrera.ru.commonapp.utils.PinHelper;
import welrera.ru.commonapp.utils.biometric.BiometricSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The presenter is built by the PinCheckPresenterFactory module from the fifteen providers' values;
 * get() asks every provider again on each call.
 */
public final class PinCheckPresenterFactory2 implements Factory<PinCheckPresenter> {

    /**
     * Holds the module object whose create method builds the presenter; it is called as it is and
     * never replaced.
     */
    private final PinCheckPresenterFactory module;
    /**
     * First argument to the module's create; like the rest, it is read once per get() call.
     */
    private final Provider<PinCheckAuthorizer> authorizerProvider;
    private final Provider<PinHelper> pinHelperProvider;
    private final Provider<ProcessManagerFacade> processManagerProvider;
    private final Provider<BiometricSettings> biometricSettingsProvider;
    /**
     * Supplies a FirebaseAnalytics instance, a separate type from the CommandListener supplied by
     * commandListenerProvider.
     */
    private final Provider<FirebaseAnalytics> analyticsProvider;
    /**
     * Supplies an Android Context; which context it is depends on the provider bound by the
     * component.
     */
    private final Provider<Context> contextProvider;
    private final Provider<FcmTokenManager> fcmTokenManagerProvider;
    private final Provider<CommandListener> commandListenerProvider;
    private final Provider<PinExpiredManager> pinExpiredManagerProvider;
    private final Provider<FeatureToggleRepository> featureTogglesProvider;
    private final Provider<UserSettings> userSettingsProvider;
    private final Provider<UserIdentityTracker> userIdentityTrackerProvider;
    private final Provider<BankAccountsApi> bankAccountsApiProvider;
    private final Provider<AccountState> accountStateProvider;
    /**
     * Provider of an AccountTokenProvider, hence the doubled suffix; it feeds the last create
     * argument.
     */
    private final Provider<AccountTokenProvider> accountTokenProviderProvider;

    /**
     * Stores each provider without null checks and without calling it; nothing is fetched until
     * get().
     */
    public PinCheckPresenterFactory2(PinCheckPresenterFactory module, Provider<PinCheckAuthorizer> authorizerProvider, Provider<PinHelper> pinHelperProvider, Provider<ProcessManagerFacade> processManagerProvider, Provider<BiometricSettings> biometricSettingsProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<Context> contextProvider, Provider<FcmTokenManager> fcmTokenManagerProvider, Provider<CommandListener> commandListenerProvider, Provider<PinExpiredManager> pinExpiredManagerProvider, Provider<FeatureToggleRepository> featureTogglesProvider, Provider<UserSettings> userSettingsProvider, Provider<UserIdentityTracker> userIdentityTrackerProvider, Provider<BankAccountsApi> bankAccountsApiProvider, Provider<AccountState> accountStateProvider, Provider<AccountTokenProvider> accountTokenProviderProvider) {
        this.module = module;
        this.authorizerProvider = authorizerProvider;
        this.pinHelperProvider = pinHelperProvider;
        this.processManagerProvider = processManagerProvider;
        this.biometricSettingsProvider = biometricSettingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
        this.fcmTokenManagerProvider = fcmTokenManagerProvider;
        this.commandListenerProvider = commandListenerProvider;
        this.pinExpiredManagerProvider = pinExpiredManagerProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.userIdentityTrackerProvider = userIdentityTrackerProvider;
        this.bankAccountsApiProvider = bankAccountsApiProvider;
        this.accountStateProvider = accountStateProvider;
        this.accountTokenProviderProvider = accountTokenProviderProvider;
    }

    /**
     * Forwards the arguments in the constructor's order; because every provider has a different
     * type, a misordered call fails to compile.
     */
    public static PinCheckPresenterFactory2 create(PinCheckPresenterFactory module, Provider<PinCheckAuthorizer> authorizerProvider, Provider<PinHelper> pinHelperProvider, Provider<ProcessManagerFacade> processManagerProvider, Provider<BiometricSettings> biometricSettingsProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<Context> contextProvider, Provider<FcmTokenManager> fcmTokenManagerProvider, Provider<CommandListener> commandListenerProvider, Provider<PinExpiredManager> pinExpiredManagerProvider, Provider<FeatureToggleRepository> featureTogglesProvider, Provider<UserSettings> userSettingsProvider, Provider<UserIdentityTracker> userIdentityTrackerProvider, Provider<BankAccountsApi> bankAccountsApiProvider, Provider<AccountState> accountStateProvider, Provider<AccountTokenProvider> accountTokenProviderProvider) {
        return new PinCheckPresenterFactory2(module, authorizerProvider, pinHelperProvider, processManagerProvider, biometricSettingsProvider, analyticsProvider, contextProvider, fcmTokenManagerProvider, commandListenerProvider, pinExpiredManagerProvider, featureTogglesProvider, userSettingsProvider, userIdentityTrackerProvider, bankAccountsApiProvider, accountStateProvider, accountTokenProviderProvider);
    }
    /**
     * Passes the fifteen values to factory.create in the order they arrive, authorizer first and
     * accountTokenProvider last.
     */
    public static PinCheckPresenter proxyCreatePinCheckPresenter(PinCheckPresenterFactory factory, PinCheckAuthorizer authorizer, PinHelper pinHelper, ProcessManagerFacade processManager, BiometricSettings biometricSettings, FirebaseAnalytics analytics, Context context, FcmTokenManager fcmTokenManager, CommandListener commandListener, PinExpiredManager pinExpiredManager, FeatureToggleRepository featureToggles, UserSettings userSettings, UserIdentityTracker userIdentityTracker, BankAccountsApi bankAccountsApi, AccountState accountState, AccountTokenProvider accountTokenProvider) {
        // checkNotNullFromProvides throws NullPointerException when the module's create returns
        // null, so callers of get() never receive a null presenter.
        return Preconditions.checkNotNullFromProvides(factory.create(authorizer, pinHelper, processManager, biometricSettings, analytics, context, fcmTokenManager, commandListener, pinExpiredManager, featureToggles, userSettings, userIdentityTracker, bankAccountsApi, accountState, accountTokenProvider));
    }

    @Override
    public PinCheckPresenter get() {
        // Arguments are evaluated left to right, so the providers are asked in field order from
        // authorizerProvider to accountTokenProviderProvider; if one throws, the later providers
        // are not called and no presenter is built. Each call fetches new values, so a provider
        // that does not cache upstream hands a new object to every presenter.
        return proxyCreatePinCheckPresenter(module, authorizerProvider.get(), pinHelperProvider.get(), processManagerProvider.get(), biometricSettingsProvider.get(), analyticsProvider.get(), contextProvider.get(), fcmTokenManagerProvider.get(), commandListenerProvider.get(), pinExpiredManagerProvider.get(), featureTogglesProvider.get(), userSettingsProvider.get(), userIdentityTrackerProvider.get(), bankAccountsApiProvider.get(), accountStateProvider.get(), accountTokenProviderProvider.get());
    }
}
