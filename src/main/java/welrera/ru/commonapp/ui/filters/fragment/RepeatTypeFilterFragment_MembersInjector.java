package welrera.ru.commonapp.ui.filters.fragment;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class RepeatTypeFilterFragment_MembersInjector implements MembersInjector<RepeatTypeFilterFragment> {

  /**
   * Sets navigationManager. The parameter name router does not change what is stored.
   */
  public static void injectHelper(RepeatTypeFilterFragment instance,
                                  NavigationManager router) {
    instance.navigationManager = router;
  }
}
