package analytics;

import di.NavigationManager;
import welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockFragment;
import u2.MembersInjector;

public final class CardLockFragmentInjector implements MembersInjector<CardLockFragment> {
  /**
   * Writes straight into the fragment's field from another package, so that field must stay
   * public.
   */
  public static void injectFragment(CardLockFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
