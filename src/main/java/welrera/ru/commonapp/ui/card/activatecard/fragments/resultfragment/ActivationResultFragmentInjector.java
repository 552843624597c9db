package welrera.ru.commonapp.ui.card.activatecard.fragments.resultfragment;

import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Wires the fragment by writing its field directly. The value is stored as given, null included,
 * so the field must stay visible to this class.
 */
public final class ActivationResultFragmentInjector implements MembersInjector<ActivationResultFragment> {

  public static void injectDependency(final ActivationResultFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
