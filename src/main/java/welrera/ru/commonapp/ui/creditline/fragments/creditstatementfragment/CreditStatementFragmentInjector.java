package welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment;

import M2.a_2;

import navigation.NavigationManager;

import u2.b_2;

/**
 * Writes the navigation manager and the a_2 presenter handle directly into the fragment's fields,
 * which must stay accessible from here.
 */
public final class CreditStatementFragmentInjector implements b_2<CreditStatementFragment> {
  public static void injectNavigationManager(CreditStatementFragment fragment, NavigationManager navigationManager) {
    fragment.navigationManager = navigationManager;
  }
  
  public static void injectPresenterProvider(CreditStatementFragment fragment, a_2<CreditStatementPresenter> presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }
}
