package welrera.ru.commonapp.ui.filters.fragment;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class ObdatorFilterFragment_MembersInjector implements MembersInjector<ObdatorFilterFragment> {

  /**
   * Sets navigationManager. The parameter name router does not change what is stored.
   */
  public static void injectHelper(ObdatorFilterFragment instance,
                                  NavigationManager router) {
    instance.navigationManager = router;
  }
}
