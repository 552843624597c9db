/*
 * Dagger members injector that fills a MainRepayFragment's navigation manager and ChainFactory
 * fields. injectMembers resolves each Provider with get() once per call, navigation manager first,
 * so the fragment receives instances rather than providers. The static helpers write the fields
 * directly and can be called on their own.
 */
package welrera.ru.commonapp.ui.creditLineDebt.mainFragment;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainRepayFragmentInjector implements MembersInjector<MainRepayFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ChainFactory> chainFactoryProvider;

    public MainRepayFragmentInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> chainFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.chainFactoryProvider = chainFactoryProvider;
    }

    public static MembersInjector<MainRepayFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> chainFactoryProvider) {
        return new MainRepayFragmentInjector(navigationManagerProvider, chainFactoryProvider);
    }

    @Override
    public void injectMembers(MainRepayFragment instance) {
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectChainFactory(instance, chainFactoryProvider.get());
    }

  public static void injectNavigationManager(MainRepayFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectChainFactory(MainRepayFragment instance, ChainFactory chainFactory) {
    // The ChainFactory is written to the field named uiExceptionResolverBuilderFactory, so a
    // rename of that fragment field has to be repeated here.
    instance.uiExceptionResolverBuilderFactory = chainFactory;
  }
}
