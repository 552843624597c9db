package welrera.ru.commonapp.ui.statement.ui.fragment;

import app.providers.FeatureToggleRepository;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Static setters for the list fragment; fields are assigned directly and must stay non-private
 * within this package.
 */
public final class StatementListFragmentInjector implements MembersInjector<StatementListFragment> {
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
        statementListFragment.uiExceptionResolver = chainFactory;
    }
}
