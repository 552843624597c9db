package welrera.ru.commonapp.ui.main.page.account.accountsview;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns fields directly, so they must stay accessible from this package.
 */
public final class AccountsViewMembersInjector implements MembersInjector<AccountsView> {
   public static void injectIntentStarter(AccountsView view, IntentHelper intentStarter) {
      view.intentStarter = intentStarter;
   }

   public static void injectNavigationManager(AccountsView view, NavigationManager navigationManager) {
      view.navigationManager = navigationManager;
   }

   /**
    * Hands over the provider itself. The view obtains the presenter, not this injector.
    */
   public static void injectPresenterProvider(AccountsView view, Provider<BankAccountsPresenter> presenterProvider) {
      view.presenterProvider = presenterProvider;
   }
}
