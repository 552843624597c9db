/*
 * Gives a StatementListFragment a feature-toggle repository, a navigation manager and a
 * ChainFactory from three Dagger providers. injectMembers reads each provider once per call, in
 * that order, and passes each value to a static setter. create is shorthand for the constructor.
 * The setters only assign fields, so they can also set a single dependency by hand.
 */
package welrera.ru.commonapp.ui.statement.ui.fragment;

import app.providers.FeatureToggleRepository;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StatementListFragmentInjector implements MembersInjector<StatementListFragment> {
    private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ChainFactory> chainFactoryProvider;

    public StatementListFragmentInjector(Provider<FeatureToggleRepository> featureToggleRepositoryProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> chainFactoryProvider) {
        this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.chainFactoryProvider = chainFactoryProvider;
    }

    public static MembersInjector<StatementListFragment> create(Provider<FeatureToggleRepository> featureToggleRepositoryProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> chainFactoryProvider) {
        return new StatementListFragmentInjector(featureToggleRepositoryProvider, navigationManagerProvider, chainFactoryProvider);
    }

    @Override
    public void injectMembers(StatementListFragment instance) {
        // A fresh get() for each injected fragment; if one throws, the later fields stay
        // unassigned.
        injectGarsaToService(instance, featureToggleRepositoryProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectUiExceptionResolver(instance, chainFactoryProvider.get());
    }

    /**
     * The FeatureToggleRepository is stored under the garsaToService name.
     */
    public static void injectGarsaToService(StatementListFragment statementListFragment, FeatureToggleRepository featureToggleRepository) {
        statementListFragment.garsaToService = featureToggleRepository;
    }

    public static void injectNavigationManager(StatementListFragment statementListFragment, NavigationManager navigationManager) {
        statementListFragment.navigationManager = navigationManager;
    }

    public static void injectUiExceptionResolver(StatementListFragment statementListFragment, ChainFactory chainFactory) {
        // The ChainFactory is stored in the field named uiExceptionResolver.
        statementListFragment.uiExceptionResolver = chainFactory;
    }
}
