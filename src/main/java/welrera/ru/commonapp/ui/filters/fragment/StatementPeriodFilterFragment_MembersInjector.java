package welrera.ru.commonapp.ui.filters.fragment;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class StatementPeriodFilterFragment_MembersInjector implements MembersInjector<StatementPeriodFilterFragment> {

  /**
   * Sets navigationManager only. The parameter name router does not change what is stored.
   */
  public static void injectHelper(StatementPeriodFilterFragment instance,
                                  NavigationManager router) {
    instance.navigationManager = router;
  }
}
