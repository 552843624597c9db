package welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes the navigation manager and the Provider presenter handle directly into the fragment's fields,
 * which must stay accessible from here.
 */
public final class CreditStatementFragmentInjector implements MembersInjector<CreditStatementFragment> {
  public static void injectNavigationManager(CreditStatementFragment fragment, NavigationManager navigationManager) {
    fragment.navigationManager = navigationManager;
  }
  
  public static void injectPresenterProvider(CreditStatementFragment fragment, Provider<CreditStatementPresenter> presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }
}
