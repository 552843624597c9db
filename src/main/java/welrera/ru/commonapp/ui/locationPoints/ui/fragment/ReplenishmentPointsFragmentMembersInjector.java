package welrera.ru.commonapp.ui.locationPoints.ui.fragment;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class ReplenishmentPointsFragmentMembersInjector implements MembersInjector<ReplenishmentPointsFragment> {
  /**
   * Writes navigationManager directly; the fragment field must stay non-private.
   */
  public static void injectDependency(ReplenishmentPointsFragment instance,
      NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
