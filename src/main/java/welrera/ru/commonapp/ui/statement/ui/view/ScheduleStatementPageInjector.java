package welrera.ru.commonapp.ui.statement.ui.view;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Writes the page's navigationManager and uiExceptionResolver directly, so both must stay
 * package-visible.
 */
public final class ScheduleStatementPageInjector implements MembersInjector<ScheduleStatementPage> {
    public static void injectNavigationManager(ScheduleStatementPage scheduleStatementPage, NavigationManager navigationManager) {
        scheduleStatementPage.navigationManager = navigationManager;
    }

    public static void injectUiExceptionResolver(ScheduleStatementPage scheduleStatementPage, ChainFactory chainFactory) {
        scheduleStatementPage.uiExceptionResolver = chainFactory;
    }
}
