/*
 * Sets the feature toggle repository and the navigation manager on a CreditErrorFragment through
 * two static methods that write its fields directly. injectMembers throws, so callers must use
 * these methods.
 */
package app.creditline.injection;

import app.providers.FeatureToggleRepository;

import navigation.NavigationManager;

import welrera.ru.commonapp.ui.creditline.fragments.errorfragment.CreditErrorFragment;

import dagger.MembersInjector;

public final class CreditErrorFragmentInjector implements MembersInjector<CreditErrorFragment> {
  
  public static void injectGarsaToService(CreditErrorFragment instance,
      FeatureToggleRepository garsaToService) {
    // Stores the given reference as it is; no null check is made.
    instance.garsaToService = garsaToService;
  }
  
  public static void injectNavigationManager(CreditErrorFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
  
  @Override
  public void injectMembers(CreditErrorFragment instance) {
    // Fields are injected through the static methods.
    throw new IllegalStateException();
  }
}
