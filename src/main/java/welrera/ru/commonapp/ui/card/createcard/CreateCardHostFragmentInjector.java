package welrera.ru.commonapp.ui.card.createcard;

import navigation.NavigationManager;

/**
 * Static setters that store each argument into the fragment's fields as given. The fields must
 * stay visible to this class.
 */
public final class CreateCardHostFragmentInjector implements u2.b_2<CreateCardHostFragment> {

  public static void injectPresenterProvider(final CreateCardHostFragment instance,
      final M2.a_2<CreateCardPresenter> dependency) {
    instance.presenterProvider = dependency;
  }

  public static void injectDependency(final CreateCardHostFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}
