/*
 * Dagger members injector for BankAccountFragment that fills three fields from providers.
 * injectMembers calls the three static helpers in turn. The presenter provider is stored as it is,
 * while the IntentHelper and NavigationManager providers are resolved once with get() at injection
 * time. The static helpers assign package-visible fields on the fragment and can also be called on
 * their own with values already in hand.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment;

import navigation.NavigationManager;

import app.dispatch.IntentHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BankAccountFragmentMembersInjector implements MembersInjector<BankAccountFragment> {
    private final Provider<BankAccountPresenter> presenterProviderProvider;

    private final Provider<IntentHelper> navManagerProvider;

    private final Provider<NavigationManager> dependencyProvider;

    public BankAccountFragmentMembersInjector(Provider<BankAccountPresenter> presenterProviderProvider, Provider<IntentHelper> navManagerProvider, Provider<NavigationManager> dependencyProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.navManagerProvider = navManagerProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<BankAccountFragment> create(Provider<BankAccountPresenter> presenterProviderProvider, Provider<IntentHelper> navManagerProvider, Provider<NavigationManager> dependencyProvider) {
        return new BankAccountFragmentMembersInjector(presenterProviderProvider, navManagerProvider, dependencyProvider);
    }

    @Override
    public void injectMembers(BankAccountFragment instance) {
        // The Provider is passed unresolved, so no presenter is built during injection; the
        // fragment obtains one whenever it calls get().
        injectPresenter(instance, presenterProviderProvider);
        injectNavigator(instance, navManagerProvider.get());
        injectDependency(instance, dependencyProvider.get());
    }

  public static void injectPresenter(
      BankAccountFragment instance, Provider<BankAccountPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  // Sets the intentHelper field. The parameter type, not the method name, decides which field is
  // filled.
  public static void injectNavigator(BankAccountFragment instance, IntentHelper navManager) {
    instance.intentHelper = navManager;
  }

  public static void injectDependency(BankAccountFragment instance, NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
