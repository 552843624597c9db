/*
 * Injects a ShowQRCodeFragment with four dependencies: a BitmapShareHelper, the Provider of its
 * presenter, an analytics CommandListener, and a FeatureToggleRepository. injectMembers resolves
 * three of the Providers with get(). The presenter Provider is stored as-is so the fragment
 * obtains a presenter when it needs one. Each static setter assigns one field directly, so any one
 * of them can be called alone.
 */
package welrera.ru.commonapp.ui.sbp.qr;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import app.providers.FeatureToggleRepository;

import welrera.ru.commonapp.utils.BitmapShareHelper;

import dagger.MembersInjector;

public final class ShowQRCodeFragmentMembersInjector implements MembersInjector<ShowQRCodeFragment> {
    private final Provider<BitmapShareHelper> sharingHelperProvider;

    private final Provider<ShowQRCodePresenter> presenterProviderProvider;

    private final Provider<CommandListener> analyticsTrackerProvider;

    private final Provider<FeatureToggleRepository> featureTogglesProvider;

    /**
     * Stores all four Providers unresolved; the three resolved ones are built only when
     * injectMembers runs.
     */
    public ShowQRCodeFragmentMembersInjector(Provider<BitmapShareHelper> sharingHelperProvider, Provider<ShowQRCodePresenter> presenterProviderProvider, Provider<CommandListener> analyticsTrackerProvider, Provider<FeatureToggleRepository> featureTogglesProvider) {
        this.sharingHelperProvider = sharingHelperProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.featureTogglesProvider = featureTogglesProvider;
    }

    public static MembersInjector<ShowQRCodeFragment> create(Provider<BitmapShareHelper> sharingHelperProvider, Provider<ShowQRCodePresenter> presenterProviderProvider, Provider<CommandListener> analyticsTrackerProvider, Provider<FeatureToggleRepository> featureTogglesProvider) {
        return new ShowQRCodeFragmentMembersInjector(sharingHelperProvider, presenterProviderProvider, analyticsTrackerProvider, featureTogglesProvider);
    }

    @Override
    public void injectMembers(ShowQRCodeFragment instance) {
        // If a get() throws, only the fields set before it are filled: a failing analytics
        // binding, for instance, leaves analyticsTracker and garsaToService unset.
        injectSharingHelper(instance, sharingHelperProvider.get());
        // The Provider itself is passed, so injection does not create a ShowQRCodePresenter.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectFeatureToggles(instance, featureTogglesProvider.get());
    }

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
    // The CommandListener lands in the field analyticsTracker, named after the setter rather than
    // the type.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFeatureToggles(ShowQRCodeFragment instance,
      FeatureToggleRepository featureToggles) {
    // The FeatureToggleRepository is stored in garsaToService, the same field name the connect
    // fragment's injector uses.
    instance.garsaToService = featureToggles;
  }
}
