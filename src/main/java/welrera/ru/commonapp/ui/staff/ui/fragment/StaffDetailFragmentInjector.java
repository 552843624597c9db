/*
 * Wires four dependencies into a StaffDetailFragment. The navigation manager and the ChainFactory
 * are resolved at injection time with get(). The ConnectOptionPresenter and StaffDetailPresenter
 * providers are stored whole, so the fragment decides when and how often to obtain a presenter.
 * injectMembers sets the fields in this order: connect-option provider, navigation manager,
 * staff-detail provider, ChainFactory.
 */
package welrera.ru.commonapp.ui.staff.ui.fragment;

import javax.inject.Provider;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;

import welrera.ru.commonapp.ui.staff.presentation.presenter.StaffDetailPresenter;
import welrera.ru.commonapp.ui.tariffs.options.ConnectOptionPresenter;

/**
 * Static setters for the detail fragment; the presenter fields receive the Provider values as given and
 * no presenter is created here.
 */
public final class StaffDetailFragmentInjector implements MembersInjector<StaffDetailFragment> {
    /**
     * Holds the ConnectOptionPresenter provider; injectMembers passes this object itself to the
     * fragment rather than a value from it.
     */
    private final Provider<ConnectOptionPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> navigationManager2Provider;

    /**
     * Holds the StaffDetailPresenter provider; like the connect-option provider, it reaches the
     * fragment unread.
     */
    private final Provider<StaffDetailPresenter> injectStaffDetailPresenterProviderProvider;

    private final Provider<ChainFactory> chainFactoryProvider;

    public StaffDetailFragmentInjector(Provider<ConnectOptionPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManager2Provider, Provider<StaffDetailPresenter> injectStaffDetailPresenterProviderProvider, Provider<ChainFactory> chainFactoryProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigationManager2Provider = navigationManager2Provider;
        this.injectStaffDetailPresenterProviderProvider = injectStaffDetailPresenterProviderProvider;
        this.chainFactoryProvider = chainFactoryProvider;
    }

    public static MembersInjector<StaffDetailFragment> create(Provider<ConnectOptionPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManager2Provider, Provider<StaffDetailPresenter> injectStaffDetailPresenterProviderProvider, Provider<ChainFactory> chainFactoryProvider) {
        return new StaffDetailFragmentInjector(presenterProviderProvider, navigationManager2Provider, injectStaffDetailPresenterProviderProvider, chainFactoryProvider);
    }

    @Override
    public void injectMembers(StaffDetailFragment instance) {
        // The fragment's field is typed Provider, so the provider goes in as is, and any later
        // get() on it is the fragment's own call.
        injectConnectOptionPresenterProvider(instance, presenterProviderProvider);
        injectNavigationManager(instance, navigationManager2Provider.get());
        injectStaffDetailPresenterProvider(instance, injectStaffDetailPresenterProviderProvider);
        // The ChainFactory is read now and stored in the field named
        // uiExceptionResolverBuilderFactory.
        injectUiExceptionResolverBuilderFactory(instance, chainFactoryProvider.get());
    }

    public static void injectConnectOptionPresenterProvider(StaffDetailFragment staffDetailFragment, Provider<ConnectOptionPresenter> presenterProvider) {
        staffDetailFragment.connectOptionPresenterProvider = presenterProvider;
    }

    /**
     * The parameter name navigationManager2 differs from the field it fills, navigationManager.
     */
    public static void injectNavigationManager(StaffDetailFragment staffDetailFragment, NavigationManager navigationManager2) {
        staffDetailFragment.navigationManager = navigationManager2;
    }

    public static void injectStaffDetailPresenterProvider(StaffDetailFragment staffDetailFragment, Provider<StaffDetailPresenter> presenterProvider) {
        staffDetailFragment.staffDetailPresenterProvider = presenterProvider;
    }

    public static void injectUiExceptionResolverBuilderFactory(StaffDetailFragment staffDetailFragment, ChainFactory chainFactory) {
        staffDetailFragment.uiExceptionResolverBuilderFactory = chainFactory;
    }
}
