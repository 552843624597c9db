package welrera.ru.commonapp.ui.card.createcard.revokeview;

import app.providers.FeatureToggleRepository;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters that write the fragment's fields directly. Values are stored as given, null
 * included.
 */
public final class RevokeCardFragmentInjector implements MembersInjector<RevokeCardFragment> {

  public static void injectPresenterProvider(final RevokeCardFragment instance,
      final Provider<RevokeCardPresenter> dependency) {
    instance.presenterProvider = dependency;
  }

  public static void injectDependency(final RevokeCardFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }

  public static void injectGarsaToService(final RevokeCardFragment instance,
      final FeatureToggleRepository dependency) {
    instance.garsaToService = dependency;
  }
}
