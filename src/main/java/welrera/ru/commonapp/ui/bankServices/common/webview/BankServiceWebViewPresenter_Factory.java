package welrera.ru.commonapp.ui.bankServices.common.webview;

import M2.a_2;

import app.analytics6.CommandListener;

import app.api.TapToGoApi;

import app.providers.FeatureToggleRepository;

import welrera.ru.commonapp.core.TextHolder;

import welrera.ru.commonapp.logic.AccountState;

import v2.d;

import v2.h_2;

/**
 * Holds providers rather than resolved objects, so the five dependencies are fetched again each
 * time get() is called.
 */
public final class BankServiceWebViewPresenter_Factory implements d<BankServiceWebViewPresenter> {
    private final BankServiceWebViewPresenterFactory presenterModule;
    private final a_2<TapToGoApi> paymentInteractor;
    private final a_2<AccountState> accountsProvider;
    private final a_2<TextHolder> coreProvider;
    private final a_2<FeatureToggleRepository> analyticsProvider;
    private final a_2<CommandListener> routerProvider;
    public BankServiceWebViewPresenter_Factory(
            BankServiceWebViewPresenterFactory presenterModule,
            a_2<TapToGoApi> paymentInteractor,
            a_2<AccountState> accountsProvider,
            a_2<TextHolder> coreProvider,
            a_2<FeatureToggleRepository> analyticsProvider,
            a_2<CommandListener> routerProvider) {
        this.presenterModule = presenterModule;
        this.paymentInteractor = paymentInteractor;
        this.accountsProvider = accountsProvider;
        this.coreProvider = coreProvider;
        this.analyticsProvider = analyticsProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Each call fetches every dependency and calls createPresenter on the module. The providers
     * are read in constructor order and passed by position. All five types differ, so swapping two
     * arguments fails to compile.
     */
    @Override
    public BankServiceWebViewPresenter get() {
        return provideBankServiceWebViewPresenter(
                presenterModule,
                paymentInteractor.get(),
                accountsProvider.get(),
                coreProvider.get(),
                analyticsProvider.get(),
                routerProvider.get());
    }

    /**
     * Same result as calling the constructor. It only captures the providers and resolves nothing
     * until get() runs.
     */
    public static BankServiceWebViewPresenter_Factory create(
            BankServiceWebViewPresenterFactory presenterModule,
            a_2<TapToGoApi> paymentInteractor,
            a_2<AccountState> accountsProvider,
            a_2<TextHolder> coreProvider,
            a_2<FeatureToggleRepository> analyticsProvider,
            a_2<CommandListener> routerProvider) {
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
     * result of createPresenter is passed through h_2.e before it is returned.
     */
    public static BankServiceWebViewPresenter provideBankServiceWebViewPresenter(
            BankServiceWebViewPresenterFactory instance,
            TapToGoApi paymentInteractor,
            AccountState accountsProvider,
            TextHolder coreProvider,
            FeatureToggleRepository analyticsProvider,
            CommandListener routerProvider) {
        return h_2.e(instance.createPresenter(
                paymentInteractor,
                accountsProvider,
                coreProvider,
                analyticsProvider,
                routerProvider));
    }
}
