/*
 * Sets five fields of a CreateStatementFragment from Dagger providers: analytic tracker, external
 * storage, feature toggles, navigation manager and exception-resolver factory. injectMembers reads
 * each provider once, in that order, and passes each value to its static setter. The setters only
 * assign fields, so each can also set one field by hand. create is shorthand for the constructor,
 * and because all five provider types differ, passing them in the wrong order fails to compile.
 */
package welrera.ru.commonapp.ui.statement.ui.fragment;

import app.analytics6.CommandListener;

import app.providers.FeatureToggleRepository;

import download.storage.FileStorage;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateStatementFragmentInjector implements MembersInjector<CreateStatementFragment> {
    private final Provider<CommandListener> commandListenerProvider;

    private final Provider<FileStorage> fileStorageProvider;

    private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ChainFactory> chainFactoryProvider;

    public CreateStatementFragmentInjector(Provider<CommandListener> commandListenerProvider, Provider<FileStorage> fileStorageProvider, Provider<FeatureToggleRepository> featureToggleRepositoryProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> chainFactoryProvider) {
        this.commandListenerProvider = commandListenerProvider;
        this.fileStorageProvider = fileStorageProvider;
        this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.chainFactoryProvider = chainFactoryProvider;
    }

    public static MembersInjector<CreateStatementFragment> create(Provider<CommandListener> commandListenerProvider, Provider<FileStorage> fileStorageProvider, Provider<FeatureToggleRepository> featureToggleRepositoryProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> chainFactoryProvider) {
        return new CreateStatementFragmentInjector(commandListenerProvider, fileStorageProvider, featureToggleRepositoryProvider, navigationManagerProvider, chainFactoryProvider);
    }

    @Override
    public void injectMembers(CreateStatementFragment instance) {
        // Every get() runs once per injected fragment. If one throws, the fields after it are not
        // assigned.
        injectAnalyticTracker(instance, commandListenerProvider.get());
        injectExternalStorage(instance, fileStorageProvider.get());
        injectFeatureToggles(instance, featureToggleRepositoryProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectUiExceptionResolver(instance, chainFactoryProvider.get());
    }

    /**
     * The CommandListener is stored in the field named analyticTracker.
     */
    public static void injectAnalyticTracker(CreateStatementFragment createStatementFragment, CommandListener commandListener) {
        createStatementFragment.analyticTracker = commandListener;
    }

    public static void injectExternalStorage(CreateStatementFragment createStatementFragment, FileStorage fileStorage) {
        createStatementFragment.externalStorage = fileStorage;
    }

    /**
     * The FeatureToggleRepository is stored in the field garsaToService, not in a field named
     * after the method.
     */
    public static void injectFeatureToggles(CreateStatementFragment createStatementFragment, FeatureToggleRepository featureToggleRepository) {
        createStatementFragment.garsaToService = featureToggleRepository;
    }

    public static void injectNavigationManager(CreateStatementFragment createStatementFragment, NavigationManager navigationManager) {
        createStatementFragment.navigationManager = navigationManager;
    }

    /**
     * The ChainFactory is stored in the field named uiExceptionResolver.
     */
    public static void injectUiExceptionResolver(CreateStatementFragment createStatementFragment, ChainFactory chainFactory) {
        createStatementFragment.uiExceptionResolver = chainFactory;
    }
}
