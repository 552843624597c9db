/*
 * Gives a ScheduleStatementPage a NavigationManager and a ChainFactory from two Dagger providers.
 * injectMembers reads each provider once per call, navigation manager first, and passes each value
 * to a static setter. create is shorthand for the constructor, and the setters can also fill one
 * field on their own.
 */
package welrera.ru.commonapp.ui.statement.ui.view;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleStatementPageInjector implements MembersInjector<ScheduleStatementPage> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ChainFactory> chainFactoryProvider;

    public ScheduleStatementPageInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> chainFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.chainFactoryProvider = chainFactoryProvider;
    }

    public static MembersInjector<ScheduleStatementPage> create(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> chainFactoryProvider) {
        return new ScheduleStatementPageInjector(navigationManagerProvider, chainFactoryProvider);
    }

    @Override
    public void injectMembers(ScheduleStatementPage instance) {
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectUiExceptionResolver(instance, chainFactoryProvider.get());
    }

    public static void injectNavigationManager(ScheduleStatementPage scheduleStatementPage, NavigationManager navigationManager) {
        scheduleStatementPage.navigationManager = navigationManager;
    }

    /**
     * The ChainFactory is stored in the field named uiExceptionResolver.
     */
    public static void injectUiExceptionResolver(ScheduleStatementPage scheduleStatementPage, ChainFactory chainFactory) {
        scheduleStatementPage.uiExceptionResolver = chainFactory;
    }
}
