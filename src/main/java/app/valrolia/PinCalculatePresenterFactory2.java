/*
 * Dagger factory that builds a PinCalculatePresenter by delegating to the
 * PinCalculatePresenterFactory module. The module receives eleven collaborators: the PIN
 * calculation model, PIN and biometric helpers, an Android Context, a command listener, feature
 * toggles, user settings, an identity tracker, the bank accounts API, account state and a token
 * provider. The class holds the module plus one Provider per collaborator. get() resolves every
 * provider when it is called and forwards the values through the static createPresenter, which
 * code already holding instances can call directly.
 */
package app.valrolia;

import bankaccounts.BankAccountsApi;

import android.content.Context;

import app.analytics6.CommandListener;
import app.providers.FeatureToggleRepository;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.UserIdentityTracker;
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider;
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.model.PinCalculationModel;
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.presenter.PinCalculatePresenter;
import welrera.ru.commonapp.utils.PinHelper;
import welrera.ru.commonapp.utils.biometric.BiometricSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinCalculatePresenterFactory2 implements Factory<PinCalculatePresenter> {

    /**
     * Set once in the constructor and shared by every get() call; all fields are final.
     */
    private final PinCalculatePresenterFactory module;
    /**
     * Field order matches the argument order of the constructor, create and get. Each provider has
     * a distinct type argument, so swapping two of them fails to compile rather than miswiring
     * silently.
     */
    private final Provider<PinCalculationModel> modelProvider;
    private final Provider<PinHelper> pinHelperProvider;
    private final Provider<BiometricSettings> biometricSettingsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CommandListener> commandListenerProvider;
    private final Provider<FeatureToggleRepository> toggleRepositoryProvider;
    private final Provider<UserSettings> userSettingsProvider;
    private final Provider<UserIdentityTracker> identityTrackerProvider;
    private final Provider<BankAccountsApi> accountsApiProvider;
    private final Provider<AccountState> accountStateProvider;
    private final Provider<AccountTokenProvider> tokenProviderProvider;

    /**
     * Stores references only. No provider is queried here, so no dependency is created until get()
     * runs.
     */
    public PinCalculatePresenterFactory2(PinCalculatePresenterFactory module, Provider<PinCalculationModel> modelProvider, Provider<PinHelper> pinHelperProvider, Provider<BiometricSettings> biometricSettingsProvider, Provider<Context> contextProvider, Provider<CommandListener> commandListenerProvider, Provider<FeatureToggleRepository> toggleRepositoryProvider, Provider<UserSettings> userSettingsProvider, Provider<UserIdentityTracker> identityTrackerProvider, Provider<BankAccountsApi> accountsApiProvider, Provider<AccountState> accountStateProvider, Provider<AccountTokenProvider> tokenProviderProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.pinHelperProvider = pinHelperProvider;
        this.biometricSettingsProvider = biometricSettingsProvider;
        this.contextProvider = contextProvider;
        this.commandListenerProvider = commandListenerProvider;
        this.toggleRepositoryProvider = toggleRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.identityTrackerProvider = identityTrackerProvider;
        this.accountsApiProvider = accountsApiProvider;
        this.accountStateProvider = accountStateProvider;
        this.tokenProviderProvider = tokenProviderProvider;
    }

    /**
     * Static entry point that only wraps the constructor, taking the same twelve arguments in the
     * same order.
     */
    public static PinCalculatePresenterFactory2 create(PinCalculatePresenterFactory module, Provider<PinCalculationModel> modelProvider, Provider<PinHelper> pinHelperProvider, Provider<BiometricSettings> biometricSettingsProvider, Provider<Context> contextProvider, Provider<CommandListener> commandListenerProvider, Provider<FeatureToggleRepository> toggleRepositoryProvider, Provider<UserSettings> userSettingsProvider, Provider<UserIdentityTracker> identityTrackerProvider, Provider<BankAccountsApi> accountsApiProvider, Provider<AccountState> accountStateProvider, Provider<AccountTokenProvider> tokenProviderProvider) {
        return new PinCalculatePresenterFactory2(module, modelProvider, pinHelperProvider, biometricSettingsProvider, contextProvider, commandListenerProvider, toggleRepositoryProvider, userSettingsProvider, identityTrackerProvider, accountsApiProvider, accountStateProvider, tokenProviderProvider);
    }

    /**
     * The eleven dependencies go to factory.providePresenter unchanged and in the same order. A
     * change to that method's parameter list must be matched here. The presenter passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static PinCalculatePresenter createPresenter(PinCalculatePresenterFactory factory, PinCalculationModel model, PinHelper pinHelper, BiometricSettings biometricSettings, Context context, CommandListener commandListener, FeatureToggleRepository toggleRepository,
                                                        UserSettings userSettings, UserIdentityTracker identityTracker, BankAccountsApi accountsApi, AccountState accountState,
                                                        AccountTokenProvider tokenProvider) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(model, pinHelper, biometricSettings, context, commandListener, toggleRepository, userSettings, identityTracker, accountsApi, accountState, tokenProvider));
    }

    @Override
    public PinCalculatePresenter get() {
        // Java evaluates arguments left to right, so the model is obtained first and the token
        // provider last. If any provider throws, the build stops before the module is called.
        // Every call invokes the module again. Whether the presenter is a new object each time
        // depends on the module and the providers, not on this class.
        return createPresenter(module, modelProvider.get(), pinHelperProvider.get(), biometricSettingsProvider.get(), contextProvider.get(), commandListenerProvider.get(), toggleRepositoryProvider.get(), userSettingsProvider.get(), identityTrackerProvider.get(), accountsApiProvider.get(), accountStateProvider.get(), tokenProviderProvider.get());
    }
}
