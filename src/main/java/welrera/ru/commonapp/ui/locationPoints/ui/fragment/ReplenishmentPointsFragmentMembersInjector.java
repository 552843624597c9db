package welrera.ru.commonapp.ui.locationPoints.ui.fragment;

import di.NavigationManager;

public final class ReplenishmentPointsFragmentMembersInjector implements u2.b_2<ReplenishmentPointsFragment> {
  /**
   * Writes navigationManager directly; the fragment field must stay non-private.
   */
  public static void injectDependency(ReplenishmentPointsFragment instance,
      NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
