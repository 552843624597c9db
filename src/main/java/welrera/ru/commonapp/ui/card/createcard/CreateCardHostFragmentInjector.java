package welrera.ru.commonapp.ui.card.createcard;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters that store each argument into the fragment's fields as given. The fields must
 * stay visible to this class.
 */
public final class CreateCardHostFragmentInjector implements MembersInjector<CreateCardHostFragment> {

  public static void injectPresenterProvider(final CreateCardHostFragment instance,
      final Provider<CreateCardPresenter> dependency) {
    instance.presenterProvider = dependency;
  }

  public static void injectDependency(final CreateCardHostFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
