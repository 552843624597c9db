package welrera.ru.commonapp.ui.transactionspager.alltransactions;

import app.analytics6.CommandListener;

import javax.inject.Provider;

import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Static setters the component calls to fill the view's fields. Each assigns its argument
 * directly, with no check.
 */
public final class AllTransactionsViewMembersInjector implements
    MembersInjector<AllTransactionsView> {

  public static void injectErrorHandler(AllTransactionsView instance, CommandListener handler) {
    instance.errorHandler = handler;
  }

  public static void injectRouter(AllTransactionsView instance, NavigationManager manager) {
    instance.router = manager;
  }

  /**
   * This stores the provider rather than a presenter, so the view decides when a presenter is
   * obtained.
   */
  public static void injectPresenter(AllTransactionsView instance,
      Provider<AllTransactionsPresenter> provider) {
    instance.presenterProvider = provider;
  }
}
