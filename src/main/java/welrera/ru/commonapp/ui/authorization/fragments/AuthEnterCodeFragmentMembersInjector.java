/*
 * Fills the three injectable fields of an AuthEnterCodeFragment from Dagger providers. A caller
 * builds the injector through create or the constructor, which holds one provider per field. It
 * then calls injectMembers for each fragment instance. That method asks every provider for a value
 * at that moment and passes it to the matching static setter, which writes the field directly. The
 * fields must therefore stay reachable from this package.
 */
package welrera.ru.commonapp.ui.authorization.fragments;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthEnterCodeFragmentMembersInjector implements MembersInjector<AuthEnterCodeFragment> {
    private final Provider<ChainFactory> errorResolverProvider;

    private final Provider<IntentHelper> intentStarterProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public AuthEnterCodeFragmentMembersInjector(Provider<ChainFactory> errorResolverProvider, Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.errorResolverProvider = errorResolverProvider;
        this.intentStarterProvider = intentStarterProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<AuthEnterCodeFragment> create(Provider<ChainFactory> errorResolverProvider, Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new AuthEnterCodeFragmentMembersInjector(errorResolverProvider, intentStarterProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(AuthEnterCodeFragment instance) {
        // Values are fetched at every injection rather than once in the constructor, so whether
        // two fragments share an instance depends on each provider's binding.
        injectFirstDependency(instance, errorResolverProvider.get());
        injectSecondDependency(instance, intentStarterProvider.get());
        injectThirdDependency(instance, navigationManagerProvider.get());
    }

  public static void injectFirstDependency(AuthEnterCodeFragment instance, ChainFactory errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectSecondDependency(AuthEnterCodeFragment instance, IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }

  /**
   * Like the other two setters, this can be called alone to set just one field without going
   * through the providers.
   */
  public static void injectThirdDependency(AuthEnterCodeFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
