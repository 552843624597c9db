/*
 * Gives a ChangeScheduledStatementFragment a NavigationManager and a ChainFactory from Dagger
 * providers. injectMembers reads each provider once per call, navigation manager first, and passes
 * each value to a static setter. create is shorthand for the constructor, and the setters can also
 * fill a single field directly.
 */
package welrera.ru.commonapp.ui.statement.ui.fragment;

import messaging.ChainFactory;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeScheduledStatementFragmentInjector implements MembersInjector<ChangeScheduledStatementFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ChainFactory> chainFactoryProvider;

    public ChangeScheduledStatementFragmentInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> chainFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.chainFactoryProvider = chainFactoryProvider;
    }

    public static MembersInjector<ChangeScheduledStatementFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> chainFactoryProvider) {
        return new ChangeScheduledStatementFragmentInjector(navigationManagerProvider, chainFactoryProvider);
    }

    @Override
    public void injectMembers(ChangeScheduledStatementFragment instance) {
        // Each provider is read here per injected fragment; a get() that throws leaves the
        // ChainFactory field unset.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectUiExceptionResolver(instance, chainFactoryProvider.get());
    }

    public static void injectNavigationManager(ChangeScheduledStatementFragment changeScheduledStatementFragment, NavigationManager navigationManager) {
        changeScheduledStatementFragment.navigationManager = navigationManager;
    }

    /**
     * The ChainFactory is stored in the field named uiExceptionResolver; the field name and the
     * type differ, so search by field name.
     */
    public static void injectUiExceptionResolver(ChangeScheduledStatementFragment changeScheduledStatementFragment, ChainFactory chainFactory) {
        changeScheduledStatementFragment.uiExceptionResolver = chainFactory;
    }
}
