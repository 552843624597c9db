/*
 * Dagger members injector that fills two fields of a LorreVoListFragment. A ChainFactory goes into
 * errorResolver and a NavigationManager goes into navigationManager. injectMembers pulls one value
 * from each provider in that order and passes it to the matching static setter. The static setters
 * also work on their own for callers that already hold the values.
 */
package app.sharing;

import messaging.ChainFactory;
import welrera.ru.commonapp.ui.card.lorrevo.ui.LorreVoListFragment;
import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LorreVoMembersInjector implements MembersInjector<LorreVoListFragment> {
    private final Provider<ChainFactory> chainFactoryProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public LorreVoMembersInjector(Provider<ChainFactory> chainFactoryProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.chainFactoryProvider = chainFactoryProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<LorreVoListFragment> create(Provider<ChainFactory> chainFactoryProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new LorreVoMembersInjector(chainFactoryProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(LorreVoListFragment instance) {
        injectChainFactory(instance, chainFactoryProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
    }


    public static void injectChainFactory(LorreVoListFragment instance, ChainFactory chainFactory) {
        // The ChainFactory is stored in a field named errorResolver, not chainFactory, so that
        // field's type has to accept a ChainFactory.
        instance.errorResolver = chainFactory;
    }

    public static void injectNavigationManager(LorreVoListFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
