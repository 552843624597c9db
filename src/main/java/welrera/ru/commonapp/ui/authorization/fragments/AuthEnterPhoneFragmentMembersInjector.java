/*
 * Supplies an AuthEnterPhoneFragment with its error resolver, intent starter and navigation
 * manager. The constructor, also reached through create, only stores the three providers.
 * injectMembers later calls each provider once per fragment and routes the result through a static
 * setter that assigns the field. Because the setters write fields directly, those fields must be
 * accessible from this package.
 */
package welrera.ru.commonapp.ui.authorization.fragments;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthEnterPhoneFragmentMembersInjector implements MembersInjector<AuthEnterPhoneFragment> {
    private final Provider<ChainFactory> errorResolverProvider;

    private final Provider<IntentHelper> intentStarterProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Only providers are stored here, not values, so a fragment injected later may receive
     * different instances than one injected earlier if the bindings are unscoped.
     */
    public AuthEnterPhoneFragmentMembersInjector(Provider<ChainFactory> errorResolverProvider, Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.errorResolverProvider = errorResolverProvider;
        this.intentStarterProvider = intentStarterProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<AuthEnterPhoneFragment> create(Provider<ChainFactory> errorResolverProvider, Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new AuthEnterPhoneFragmentMembersInjector(errorResolverProvider, intentStarterProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(AuthEnterPhoneFragment instance) {
        // One get call per provider per injection. Injecting the same fragment twice overwrites
        // its fields with freshly fetched values.
        injectFirstDependency(instance, errorResolverProvider.get());
        injectSecondDependency(instance, intentStarterProvider.get());
        injectThirdDependency(instance, navigationManagerProvider.get());
    }

  public static void injectFirstDependency(AuthEnterPhoneFragment instance, ChainFactory errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectSecondDependency(AuthEnterPhoneFragment instance,
      IntentHelper intentStarter) {
    instance.intentStarter = intentStarter;
  }

  public static void injectThirdDependency(AuthEnterPhoneFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
