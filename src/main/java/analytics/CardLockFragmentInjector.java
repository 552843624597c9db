package analytics;

import navigation.NavigationManager;
import welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockFragment;
import dagger.MembersInjector;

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
