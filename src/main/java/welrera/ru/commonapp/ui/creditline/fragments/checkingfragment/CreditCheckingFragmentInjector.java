package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment;

import navigation.NavigationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Writes the navigation manager and the Provider presenter handle directly into the fragment's fields,
 * which must stay accessible from here.
 */
public final class CreditCheckingFragmentInjector implements MembersInjector<CreditCheckingFragment> {
  public static void injectNavigationManager(CreditCheckingFragment fragment, NavigationManager navigationManager) {
    fragment.navigationManager = navigationManager;
  }
  
  public static void injectPresenterProvider(CreditCheckingFragment fragment, Provider<CreditCheckingPresenter> presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }
}
