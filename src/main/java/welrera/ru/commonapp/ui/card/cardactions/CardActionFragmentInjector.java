package welrera.ru.commonapp.ui.card.cardactions;

import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Assigns the fragment's field directly with no null check. Making the field private would stop
 * this class from compiling.
 */
public final class CardActionFragmentInjector implements MembersInjector<CardActionFragment> {

  public static void injectDependency(final CardActionFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
