package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard;

import di.NavigationManager;

public final class RefillFromOtherCardFragment_MembersInjector implements u2.b_2<RefillFromOtherCardFragment> {
  /**
   * Assigns the field directly, replacing any NavigationManager already set.
   */
  public static void injectDependency(RefillFromOtherCardFragment instance, NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
