/*
 * Dagger members injector for SendEmailFragment that fills two fields: navigationManager and
 * uiExceptionResolverBuilderFactory, which holds a ChainFactory. One provider is kept per field.
 * injectMembers reads each provider once and hands the value to the matching static setter,
 * navigation manager first.
 */
package welrera.ru.commonapp.ui.sendEmailActivity;

import messaging.ChainFactory;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendEmailFragmentInjector implements MembersInjector<SendEmailFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider;

    public SendEmailFragmentInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
    }

    public static MembersInjector<SendEmailFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        return new SendEmailFragmentInjector(navigationManagerProvider, uiExceptionResolverBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(SendEmailFragment instance) {
        // Providers are read when a fragment is injected, not when this injector is built. Each
        // fragment gets whatever instance the providers yield at that moment.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectUiExceptionResolverBuilderFactory(instance, uiExceptionResolverBuilderFactoryProvider.get());
    }

  public static void injectNavigationManager(SendEmailFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * The field is written directly, so it cannot be private in SendEmailFragment. A null from the
   * provider is stored as given.
   */
  public static void injectUiExceptionResolverBuilderFactory(SendEmailFragment instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }
}
