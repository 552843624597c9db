package welrera.ru.commonapp.ui.card.selectcard;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters that assign the fragment's fields directly. Values are stored as given, and the
 * fields must stay visible to this class.
 */
public final class SelectCardFragmentInjector implements MembersInjector<SelectCardFragment> {

  public static void injectDependency(final SelectCardFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }

  public static void injectPresenterProvider(final SelectCardFragment instance,
      final Provider<SelectCardPresenter> dependency) {
    instance.presenterProvider = dependency;
  }
}
