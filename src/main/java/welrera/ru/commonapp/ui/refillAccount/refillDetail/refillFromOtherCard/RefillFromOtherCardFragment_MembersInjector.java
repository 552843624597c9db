/*
 * Fills the navigationManager field of a RefillFromOtherCardFragment from a provider.
 * injectMembers asks the provider for a NavigationManager on each call and hands it to the static
 * injectDependency, which assigns the field directly. For that reason the field cannot be private.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefillFromOtherCardFragment_MembersInjector implements MembersInjector<RefillFromOtherCardFragment> {
    private final Provider<NavigationManager> dependencyProvider;

    public RefillFromOtherCardFragment_MembersInjector(Provider<NavigationManager> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<RefillFromOtherCardFragment> create(Provider<NavigationManager> dependencyProvider) {
        return new RefillFromOtherCardFragment_MembersInjector(dependencyProvider);
    }

    @Override
    public void injectMembers(RefillFromOtherCardFragment instance) {
        // A fresh get() runs on every injection, so whether fragments share one NavigationManager
        // depends only on the provider passed to the constructor.
        injectDependency(instance, dependencyProvider.get());
    }

  public static void injectDependency(RefillFromOtherCardFragment instance, NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
