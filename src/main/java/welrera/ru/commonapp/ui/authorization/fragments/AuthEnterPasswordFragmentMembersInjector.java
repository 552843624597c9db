/*
 * Assigns the error resolver, intent starter and navigation manager fields of an
 * AuthEnterPasswordFragment. The injector keeps three providers, given to create or the
 * constructor. Nothing is resolved until injectMembers runs for a fragment. That method then pulls
 * a value from each provider and hands it to the static setter for the matching field. The setters
 * assign directly, so the target fields need package visibility.
 */
package welrera.ru.commonapp.ui.authorization.fragments;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthEnterPasswordFragmentMembersInjector implements MembersInjector<AuthEnterPasswordFragment> {
    private final Provider<ChainFactory> errorResolverProvider;

    private final Provider<IntentHelper> intentStarterProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public AuthEnterPasswordFragmentMembersInjector(Provider<ChainFactory> errorResolverProvider, Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.errorResolverProvider = errorResolverProvider;
        this.intentStarterProvider = intentStarterProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<AuthEnterPasswordFragment> create(Provider<ChainFactory> errorResolverProvider, Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new AuthEnterPasswordFragmentMembersInjector(errorResolverProvider, intentStarterProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(AuthEnterPasswordFragment instance) {
        // Fields are written in the order error resolver, intent starter, navigation manager. If a
        // provider's get throws, the fields after it stay unset on that fragment.
        injectFirstDependency(instance, errorResolverProvider.get());
        injectSecondDependency(instance, intentStarterProvider.get());
        injectThirdDependency(instance, navigationManagerProvider.get());
    }

  /**
   * This setter and the two below are static, so code holding a value can set a single field
   * without any provider.
   */
  public static void injectFirstDependency(AuthEnterPasswordFragment instance, ChainFactory errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectSecondDependency(AuthEnterPasswordFragment instance, IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }

  public static void injectThirdDependency(AuthEnterPasswordFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
