/*
 * Injects the three dependencies of an AuthSetPasswordFragment from stored providers. The second
 * provider yields an IntentHelper that lands in the fragment's configStore field, not a field
 * named for the intent starter as in the sibling fragments. create and the constructor only keep
 * the providers. injectMembers fetches one value from each and passes it to the static setter that
 * assigns the field.
 */
package welrera.ru.commonapp.ui.authorization.fragments;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import messaging.ChainFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthSetPasswordFragmentMembersInjector implements MembersInjector<AuthSetPasswordFragment> {
    private final Provider<ChainFactory> errorResolverProvider;

    private final Provider<IntentHelper> configStoreProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public AuthSetPasswordFragmentMembersInjector(Provider<ChainFactory> errorResolverProvider, Provider<IntentHelper> configStoreProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.errorResolverProvider = errorResolverProvider;
        this.configStoreProvider = configStoreProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<AuthSetPasswordFragment> create(Provider<ChainFactory> errorResolverProvider, Provider<IntentHelper> configStoreProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new AuthSetPasswordFragmentMembersInjector(errorResolverProvider, configStoreProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(AuthSetPasswordFragment instance) {
        injectFirstDependency(instance, errorResolverProvider.get());
        // The IntentHelper from configStoreProvider is written to configStore, so the field name
        // and the provider name match here even though the type is the same IntentHelper used
        // elsewhere.
        injectSecondDependency(instance, configStoreProvider.get());
        injectThirdDependency(instance, navigationManagerProvider.get());
    }

  public static void injectFirstDependency(AuthSetPasswordFragment instance, ChainFactory errorResolver) {
    instance.errorResolver = errorResolver;
  }

  public static void injectSecondDependency(AuthSetPasswordFragment instance, IntentHelper configStore) {
    instance.configStore = configStore;
  }

  /**
   * The setters assign package-visible fields directly and can be used individually to set one
   * dependency.
   */
  public static void injectThirdDependency(AuthSetPasswordFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
