package welrera.ru.commonapp.ui.filters.fragment;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class BankAccountFilterFragment_MembersInjector implements MembersInjector<BankAccountFilterFragment> {

  /**
   * Sets navigationManager. The parameter name router does not change what is stored.
   */
  public static void injectHelper(BankAccountFilterFragment instance,
                                  NavigationManager router) {
    instance.navigationManager = router;
  }
}
