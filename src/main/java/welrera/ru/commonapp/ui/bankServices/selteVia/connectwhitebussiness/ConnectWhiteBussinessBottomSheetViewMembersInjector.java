/*
 * Fills three fields of a ConnectWhiteBussinessBottomSheetView after the view already exists. A
 * caller either builds an injector with create and calls injectMembers, or calls the static inject
 * methods itself with values it already holds. injectMembers pulls one NavigationManager and one
 * ChainFactory from their providers and passes the presenter Provider through unchanged. The
 * view's fields are assigned from this class, so they cannot be private.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness;

import javax.inject.Provider;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;

public final class ConnectWhiteBussinessBottomSheetViewMembersInjector implements MembersInjector<ConnectWhiteBussinessBottomSheetView> {
    private final Provider<NavigationManager> navigatorProvider;

    /**
     * Handed to the view as it is; injectMembers never calls get on this provider.
     */
    private final Provider<ConnectWhiteBussinessPresenter> presenterProviderProvider;

    private final Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider;

    public ConnectWhiteBussinessBottomSheetViewMembersInjector(Provider<NavigationManager> navigatorProvider, Provider<ConnectWhiteBussinessPresenter> presenterProviderProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
    }

    public static MembersInjector<ConnectWhiteBussinessBottomSheetView> create(Provider<NavigationManager> navigatorProvider, Provider<ConnectWhiteBussinessPresenter> presenterProviderProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        return new ConnectWhiteBussinessBottomSheetViewMembersInjector(navigatorProvider, presenterProviderProvider, uiExceptionResolverBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(ConnectWhiteBussinessBottomSheetView instance) {
        injectNavigator(instance, navigatorProvider.get());
        // Passing the Provider rather than a presenter means no presenter is obtained during
        // injection. The view decides when, and how often, to call get() on it.
        injectPresenter(instance, presenterProviderProvider);
        injectAnalytics(instance, uiExceptionResolverBuilderFactoryProvider.get());
    }

  public static void injectNavigator(ConnectWhiteBussinessBottomSheetView instance,
      NavigationManager navigator) {
    instance.navigationManager = navigator;
  }

  public static void injectPresenter(ConnectWhiteBussinessBottomSheetView instance,
      Provider<ConnectWhiteBussinessPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAnalytics(ConnectWhiteBussinessBottomSheetView instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    // Writes the ChainFactory argument to the view's uiExceptionResolverBuilderFactory field.
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }
}
