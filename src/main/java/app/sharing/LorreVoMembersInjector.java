package app.sharing;

import messaging.ChainFactory;
import welrera.ru.commonapp.ui.card.lorrevo.ui.LorreVoListFragment;
import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Writes fields directly, so those fields must stay visible to this package and be set before the
 * fragment uses them.
 */
public final class LorreVoMembersInjector implements MembersInjector<LorreVoListFragment> {

    public static void injectChainFactory(LorreVoListFragment instance, ChainFactory chainFactory) {
        instance.chainFactory = chainFactory;
    }

    public static void injectNavigationManager(LorreVoListFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
