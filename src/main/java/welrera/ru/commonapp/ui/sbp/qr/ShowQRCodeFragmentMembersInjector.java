package welrera.ru.commonapp.ui.sbp.qr;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import app.providers.FeatureToggleRepository;

import welrera.ru.commonapp.utils.BitmapShareHelper;

import dagger.MembersInjector;

/**
 * Four independent setters; their order does not matter. The presenter arrives as a Provider,
 * leaving its creation to the fragment.
 */
public final class ShowQRCodeFragmentMembersInjector implements MembersInjector<ShowQRCodeFragment> {
  public static void injectSharingHelper(ShowQRCodeFragment instance,
      BitmapShareHelper sharingHelper) {
    instance.sharingHelper = sharingHelper;
  }

  public static void injectPresenterProvider(ShowQRCodeFragment instance,
      Provider<ShowQRCodePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAnalyticsTracker(ShowQRCodeFragment instance,
      CommandListener analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFeatureToggles(ShowQRCodeFragment instance,
      FeatureToggleRepository featureToggles) {
    instance.featureToggles = featureToggles;
  }
}
