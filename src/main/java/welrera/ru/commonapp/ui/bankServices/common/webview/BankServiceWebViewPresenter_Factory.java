/*
 * Builds a BankServiceWebViewPresenter on demand for dependency injection. The constructor stores
 * the module object and five providers. Each get() call pulls a value from every provider and
 * hands them to the module's createPresenter. create is a static shortcut for the constructor.
 * provideBankServiceWebViewPresenter is the shared step that get() uses and that any caller
 * already holding resolved values can use, and it turns a null result into an exception instead of
 * returning it.
 */
package welrera.ru.commonapp.ui.bankServices.common.webview;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import app.api.TapToGoApi;

import app.providers.FeatureToggleRepository;

import welrera.ru.commonapp.core.TextHolder;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class BankServiceWebViewPresenter_Factory implements Factory<BankServiceWebViewPresenter> {
    /**
     * Module object whose createPresenter does the actual construction; it is held directly, not
     * through a Provider, so it must already exist when this factory is built.
     */
    private final BankServiceWebViewPresenterFactory presenterModule;
    private final Provider<TapToGoApi> paymentInteractor;
    private final Provider<AccountState> accountsProvider;
    private final Provider<TextHolder> coreProvider;
    private final Provider<FeatureToggleRepository> analyticsProvider;
    private final Provider<CommandListener> routerProvider;
    public BankServiceWebViewPresenter_Factory(
            BankServiceWebViewPresenterFactory presenterModule,
            Provider<TapToGoApi> paymentInteractor,
            Provider<AccountState> accountsProvider,
            Provider<TextHolder> coreProvider,
            Provider<FeatureToggleRepository> analyticsProvider,
            Provider<CommandListener> routerProvider) {
        this.presenterModule = presenterModule;
        this.paymentInteractor = paymentInteractor;
        this.accountsProvider = accountsProvider;
        this.coreProvider = coreProvider;
        this.analyticsProvider = analyticsProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public BankServiceWebViewPresenter get() {
        // Providers are resolved in argument order on every call and nothing is cached here, so
        // whether the same instances come back each time depends only on how each Provider was
        // bound.
        return provideBankServiceWebViewPresenter(
                presenterModule,
                paymentInteractor.get(),
                accountsProvider.get(),
                coreProvider.get(),
                analyticsProvider.get(),
                routerProvider.get());
    }

    /**
     * Same as calling the constructor; neither checks its arguments, so a null provider only fails
     * later, when get() dereferences it.
     */
    public static BankServiceWebViewPresenter_Factory create(
            BankServiceWebViewPresenterFactory presenterModule,
            Provider<TapToGoApi> paymentInteractor,
            Provider<AccountState> accountsProvider,
            Provider<TextHolder> coreProvider,
            Provider<FeatureToggleRepository> analyticsProvider,
            Provider<CommandListener> routerProvider) {
        return new BankServiceWebViewPresenter_Factory(
                presenterModule,
                paymentInteractor,
                accountsProvider,
                coreProvider,
                analyticsProvider,
                routerProvider);
    }

    /**
     * A static path that takes already resolved dependencies and needs no factory instance. The
     * result of createPresenter is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static BankServiceWebViewPresenter provideBankServiceWebViewPresenter(
            BankServiceWebViewPresenterFactory instance,
            TapToGoApi paymentInteractor,
            AccountState accountsProvider,
            TextHolder coreProvider,
            FeatureToggleRepository analyticsProvider,
            CommandListener routerProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(
                paymentInteractor,
                accountsProvider,
                coreProvider,
                analyticsProvider,
                routerProvider));
    }
}
