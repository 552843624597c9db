package welrera.ru.commonapp.ui.statement.ui.fragment;

import app.analytics6.CommandListener;

import app.providers.FeatureToggleRepository;

import download.storage.FileStorage;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Static setters for the create-statement fragment; each writes a field directly, so the fields
 * must stay non-private.
 */
public final class CreateStatementFragmentInjector implements MembersInjector<CreateStatementFragment> {
    /**
     * The CommandListener is stored as the fragment's analyticTracker.
     */
    public static void injectAnalyticTracker(CreateStatementFragment createStatementFragment, CommandListener commandListener) {
        createStatementFragment.analyticTracker = commandListener;
    }

    /**
     * The FileStorage is stored as externalStorage.
     */
    public static void injectExternalStorage(CreateStatementFragment createStatementFragment, FileStorage fileStorage) {
        createStatementFragment.externalStorage = fileStorage;
    }

    public static void injectFeatureToggles(CreateStatementFragment createStatementFragment, FeatureToggleRepository featureToggleRepository) {
        createStatementFragment.featureToggles = featureToggleRepository;
    }

    public static void injectNavigationManager(CreateStatementFragment createStatementFragment, NavigationManager navigationManager) {
        createStatementFragment.navigationManager = navigationManager;
    }

    public static void injectUiExceptionResolver(CreateStatementFragment createStatementFragment, ChainFactory chainFactory) {
        createStatementFragment.uiExceptionResolver = chainFactory;
    }
}
