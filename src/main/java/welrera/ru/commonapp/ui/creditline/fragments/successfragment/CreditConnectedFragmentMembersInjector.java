package welrera.ru.commonapp.ui.creditline.fragments.successfragment;

import navigation.NavigationManager;

import dagger.MembersInjector;

import app.providers.FeatureToggleRepository;

/**
 * Static setters for the connected-credit fragment. The feature toggle repository is stored in the
 * garsaToService field.
 */
public final class CreditConnectedFragmentMembersInjector
    implements MembersInjector<CreditConnectedFragment> {
  public static void injectTracker(CreditConnectedFragment instance,
      FeatureToggleRepository tracker) {
    instance.garsaToService = tracker;
  }

  public static void injectRouter(CreditConnectedFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
