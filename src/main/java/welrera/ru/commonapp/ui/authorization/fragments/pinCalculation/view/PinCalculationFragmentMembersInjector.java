/*
 * Injects the two dependencies of a PinCalculationFragment, a navigation manager and a
 * ChainFactory stored in the uiExceptionResolverBuilderFactory field. create or the constructor
 * keeps one provider for each. injectMembers pulls a value from both providers and hands them to
 * static setters that assign the fields directly.
 */
package welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinCalculationFragmentMembersInjector implements MembersInjector<PinCalculationFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider;

    public PinCalculationFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
    }

    public static MembersInjector<PinCalculationFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        return new PinCalculationFragmentMembersInjector(navigationManagerProvider, uiExceptionResolverBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(PinCalculationFragment instance) {
        // The navigation manager is set before the ChainFactory. The order differs from the other
        // authorization fragments, where the ChainFactory comes first.
        injectFirstDependency(instance, navigationManagerProvider.get());
        injectSecondDependency(instance, uiExceptionResolverBuilderFactoryProvider.get());
    }

  public static void injectFirstDependency(PinCalculationFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Static, so a caller can set this field alone without a provider.
   */
  public static void injectSecondDependency(PinCalculationFragment instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }
}
