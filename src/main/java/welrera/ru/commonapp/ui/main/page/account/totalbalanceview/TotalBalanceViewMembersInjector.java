/*
 * Fills the injected fields of a TotalBalanceView. The two presenter dependencies are stored as
 * providers, while the NavigationManager and the two factories are resolved at injection time and
 * stored as instances. injectMembers runs the five static setters in a fixed order, and each
 * setter can also be called alone to set one field. Because the presenter fields hold providers,
 * the view decides when each presenter is created and can request another one later.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TotalBalanceViewMembersInjector implements MembersInjector<TotalBalanceView> {
    private final Provider<CompanyBlockPresenter> providerProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<TotalBalancePresenter> injectTotalBalancePresenterProvider;

    private final Provider<TotalBalanceInteractorFactory> totalBalanceServiceFactoryProvider;

    private final Provider<TotalBalanceViewFactory> totalBalanceViewServiceProvider;

    public TotalBalanceViewMembersInjector(Provider<CompanyBlockPresenter> providerProvider, Provider<NavigationManager> navigationManagerProvider, Provider<TotalBalancePresenter> injectTotalBalancePresenterProvider, Provider<TotalBalanceInteractorFactory> totalBalanceServiceFactoryProvider, Provider<TotalBalanceViewFactory> totalBalanceViewServiceProvider) {
        this.providerProvider = providerProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.injectTotalBalancePresenterProvider = injectTotalBalancePresenterProvider;
        this.totalBalanceServiceFactoryProvider = totalBalanceServiceFactoryProvider;
        this.totalBalanceViewServiceProvider = totalBalanceViewServiceProvider;
    }

    public static MembersInjector<TotalBalanceView> create(Provider<CompanyBlockPresenter> providerProvider, Provider<NavigationManager> navigationManagerProvider, Provider<TotalBalancePresenter> injectTotalBalancePresenterProvider, Provider<TotalBalanceInteractorFactory> totalBalanceServiceFactoryProvider, Provider<TotalBalanceViewFactory> totalBalanceViewServiceProvider) {
        return new TotalBalanceViewMembersInjector(providerProvider, navigationManagerProvider, injectTotalBalancePresenterProvider, totalBalanceServiceFactoryProvider, totalBalanceViewServiceProvider);
    }

    @Override
    public void injectMembers(TotalBalanceView instance) {
        // The provider itself is stored, not its value, so no CompanyBlockPresenter is built
        // during injection.
        injectCompanyBlockPresenter(instance, providerProvider);
        // Resolved now, so a failure in building the NavigationManager surfaces during injection
        // rather than later in the view.
        injectRouter(instance, navigationManagerProvider.get());
        injectTotalBalancePresenter(instance, injectTotalBalancePresenterProvider);
        // The TotalBalanceInteractorFactory goes into totalBalanceAdditionalInfoSericeFactory, and
        // the TotalBalanceViewFactory on the next line goes into totalBalanceServiceFactory. The
        // field names do not follow the type names, so keep this mapping when renaming either
        // side.
        injectBalanceBlock(instance, totalBalanceServiceFactoryProvider.get());
        injectAccountBlock(instance, totalBalanceViewServiceProvider.get());
    }

    public static void injectCompanyBlockPresenter(
            TotalBalanceView instance, Provider<CompanyBlockPresenter> provider) {
        // This setter writes the field directly, so the field cannot be private in
        // TotalBalanceView.
        instance.companyBlockPresenterProvider = provider;
    }

    public static void injectRouter(TotalBalanceView instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectTotalBalancePresenter(
            TotalBalanceView instance, Provider<TotalBalancePresenter> provider) {
        instance.presenterProvider = provider;
    }

    public static void injectBalanceBlock(
            TotalBalanceView instance, TotalBalanceInteractorFactory totalBalanceServiceFactory) {
        instance.totalBalanceAdditionalInfoSericeFactory = totalBalanceServiceFactory;
    }

    public static void injectAccountBlock(
            TotalBalanceView instance, TotalBalanceViewFactory totalBalanceViewService) {
        instance.totalBalanceServiceFactory = totalBalanceViewService;
    }
}
