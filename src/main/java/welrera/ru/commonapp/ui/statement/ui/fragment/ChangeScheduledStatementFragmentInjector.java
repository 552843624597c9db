package welrera.ru.commonapp.ui.statement.ui.fragment;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes the fragment's fields directly, so navigationManager and uiExceptionResolver must stay
 * visible within this package.
 */
public final class ChangeScheduledStatementFragmentInjector implements MembersInjector<ChangeScheduledStatementFragment> {
    public static void injectNavigationManager(ChangeScheduledStatementFragment changeScheduledStatementFragment, NavigationManager navigationManager) {
        changeScheduledStatementFragment.navigationManager = navigationManager;
    }

    public static void injectUiExceptionResolver(ChangeScheduledStatementFragment changeScheduledStatementFragment, ChainFactory chainFactory) {
        changeScheduledStatementFragment.uiExceptionResolver = chainFactory;
    }
}
