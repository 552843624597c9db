/*
 * Sets five fields of a LorriRioPointsFragment from Dagger providers: analytics tracker, external
 * storage, feature-toggle repository, navigation manager and view-model factory. injectMembers
 * reads each provider once, in that order, and hands the value to a matching static setter. The
 * setters only assign fields, so any one of them can also set a single field by hand. create is
 * shorthand for the constructor, whose five providers have distinct types, so passing them in the
 * wrong order does not compile.
 */
package welrera.ru.commonapp.ui.lorririo.points;

import androidx.lifecycle.ViewModelProvider;

import app.analytics6.CommandListener;

import app.providers.FeatureToggleRepository;

import download.storage.FileStorage;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LorriRioPointsFragmentInjector implements MembersInjector<LorriRioPointsFragment> {
    private final Provider<CommandListener> commandListenerProvider;

    private final Provider<FileStorage> fileStorageProvider;

    private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public LorriRioPointsFragmentInjector(Provider<CommandListener> commandListenerProvider, Provider<FileStorage> fileStorageProvider, Provider<FeatureToggleRepository> featureToggleRepositoryProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.commandListenerProvider = commandListenerProvider;
        this.fileStorageProvider = fileStorageProvider;
        this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<LorriRioPointsFragment> create(Provider<CommandListener> commandListenerProvider, Provider<FileStorage> fileStorageProvider, Provider<FeatureToggleRepository> featureToggleRepositoryProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        return new LorriRioPointsFragmentInjector(commandListenerProvider, fileStorageProvider, featureToggleRepositoryProvider, navigationManagerProvider, factoryProvider);
    }

    @Override
    public void injectMembers(LorriRioPointsFragment instance) {
        // Each provider is read here, once per injected fragment. If one get() throws, injection
        // stops part-way and the later fields keep whatever value they had.
        injectAnalyticsTracker(instance, commandListenerProvider.get());
        injectExternalStorage(instance, fileStorageProvider.get());
        injectGarsaTo(instance, featureToggleRepositoryProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectViewModelFactory(instance, factoryProvider.get());
    }

    /**
     * The CommandListener is stored in the field named analyticsTracker.
     */
    public static void injectAnalyticsTracker(LorriRioPointsFragment lorriRioPointsFragment, CommandListener commandListener) {
        lorriRioPointsFragment.analyticsTracker = commandListener;
    }

    public static void injectExternalStorage(LorriRioPointsFragment lorriRioPointsFragment, FileStorage fileStorage) {
        lorriRioPointsFragment.externalStorage = fileStorage;
    }

    /**
     * The FeatureToggleRepository is stored in the field named garsaToService, so search for that
     * field name when tracing where the toggles are used.
     */
    public static void injectGarsaTo(LorriRioPointsFragment lorriRioPointsFragment, FeatureToggleRepository featureToggleRepository) {
        lorriRioPointsFragment.garsaToService = featureToggleRepository;
    }

    public static void injectNavigationManager(LorriRioPointsFragment lorriRioPointsFragment, NavigationManager navigationManager) {
        lorriRioPointsFragment.navigationManager = navigationManager;
    }

    /**
     * Assigns the package-visible field directly; the fragment must keep viewModelFactory
     * non-private for this to compile.
     */
    public static void injectViewModelFactory(LorriRioPointsFragment lorriRioPointsFragment, ViewModelProvider.Factory factory) {
        lorriRioPointsFragment.viewModelFactory = factory;
    }
}
