package welrera.ru.commonapp.ui.lorririo.points;

import androidx.lifecycle.ViewModelProvider;

import app.analytics6.CommandListener;

import app.providers.FeatureToggleRepository;

import download.storage.FileStorage;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Static setters for the points fragment; every field is written directly, so none may be made
 * private.
 */
public final class LorriRioPointsFragmentInjector implements MembersInjector<LorriRioPointsFragment> {
    /**
     * The CommandListener is stored as analyticsTracker.
     */
    public static void injectAnalyticsTracker(LorriRioPointsFragment lorriRioPointsFragment, CommandListener commandListener) {
        lorriRioPointsFragment.analyticsTracker = commandListener;
    }

    public static void injectExternalStorage(LorriRioPointsFragment lorriRioPointsFragment, FileStorage fileStorage) {
        lorriRioPointsFragment.externalStorage = fileStorage;
    }

    public static void injectGarsaTo(LorriRioPointsFragment lorriRioPointsFragment, FeatureToggleRepository featureToggleRepository) {
        lorriRioPointsFragment.garsaTo = featureToggleRepository;
    }

    public static void injectNavigationManager(LorriRioPointsFragment lorriRioPointsFragment, NavigationManager navigationManager) {
        lorriRioPointsFragment.navigationManager = navigationManager;
    }

    /**
     * The fragment builds its view model through this ViewModelProvider.Factory.
     */
    public static void injectViewModelFactory(LorriRioPointsFragment lorriRioPointsFragment, ViewModelProvider.Factory factory) {
        lorriRioPointsFragment.viewModelFactory = factory;
    }
}
