package welrera.ru.commonapp.ui.transactionClarifyAction;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class ClarifyActionFragment_MembersInjector implements MembersInjector<ClarifyActionFragment> {

  /**
   * Injects a factory rather than a presenter, because a presenter can only be created with a
   * Transaction2.
   */
  public static void injectPresenterFactory(ClarifyActionFragment instance,
      ClarifyActionFragmentPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectNavigationManager(ClarifyActionFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
