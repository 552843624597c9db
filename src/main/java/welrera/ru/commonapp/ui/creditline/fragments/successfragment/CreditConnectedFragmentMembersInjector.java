package welrera.ru.commonapp.ui.creditline.fragments.successfragment;

import navigation.NavigationManager;

import u2.b_2;

import app.providers.FeatureToggleRepository;

/**
 * Static setters for the connected-credit fragment. The feature toggle repository is stored in the
 * garsaToService field.
 */
public final class CreditConnectedFragmentMembersInjector
    implements b_2<CreditConnectedFragment> {
  public static void injectTracker(CreditConnectedFragment instance,
      FeatureToggleRepository tracker) {
    instance.garsaToService = tracker;
  }

  public static void injectRouter(CreditConnectedFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
