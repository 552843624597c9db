package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class RefillFromOtherCardFragment_MembersInjector implements MembersInjector<RefillFromOtherCardFragment> {
  /**
   * Assigns the field directly, replacing any NavigationManager already set.
   */
  public static void injectDependency(RefillFromOtherCardFragment instance, NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
