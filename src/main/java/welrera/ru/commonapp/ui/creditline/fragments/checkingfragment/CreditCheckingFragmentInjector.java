package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment;

import navigation.NavigationManager;

import M2.a_2;

import u2.b_2;

/**
 * Writes the navigation manager and the a_2 presenter handle directly into the fragment's fields,
 * which must stay accessible from here.
 */
public final class CreditCheckingFragmentInjector implements b_2<CreditCheckingFragment> {
  public static void injectNavigationManager(CreditCheckingFragment fragment, NavigationManager navigationManager) {
    fragment.navigationManager = navigationManager;
  }
  
  public static void injectPresenterProvider(CreditCheckingFragment fragment, a_2<CreditCheckingPresenter> presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }
}
