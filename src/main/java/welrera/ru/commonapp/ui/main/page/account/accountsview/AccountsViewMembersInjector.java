/*
 * Dagger members injector for AccountsView that writes an IntentHelper, a NavigationManager and a
 * Provider of BankAccountsPresenter into the view's fields. injectMembers resolves the first two
 * providers at injection time and stores the third unresolved. Each write goes through a public
 * static helper that assigns the field directly, so the helpers can also be used on their own.
 */
package welrera.ru.commonapp.ui.main.page.account.accountsview;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountsViewMembersInjector implements MembersInjector<AccountsView> {
    private final Provider<IntentHelper> intentStarterProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<BankAccountsPresenter> presenterProviderProvider;

    public AccountsViewMembersInjector(Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider, Provider<BankAccountsPresenter> presenterProviderProvider) {
        this.intentStarterProvider = intentStarterProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<AccountsView> create(Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider, Provider<BankAccountsPresenter> presenterProviderProvider) {
        return new AccountsViewMembersInjector(intentStarterProvider, navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(AccountsView instance) {
        injectIntentStarter(instance, intentStarterProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        // Storing the provider rather than a resolved value means no BankAccountsPresenter is
        // built during injection; the view obtains one when it calls get().
        injectPresenterProvider(instance, presenterProviderProvider);
    }

   public static void injectIntentStarter(AccountsView view, IntentHelper intentStarter) {
      view.intentStarter = intentStarter;
   }

   public static void injectNavigationManager(AccountsView view, NavigationManager navigationManager) {
      view.navigationManager = navigationManager;
   }

   public static void injectPresenterProvider(AccountsView view, Provider<BankAccountsPresenter> presenterProvider) {
      view.presenterProvider = presenterProvider;
   }
}
