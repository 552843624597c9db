package app.fenberio;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class VelleNiaMembersInjector implements MembersInjector<RepeatTransferAction> {

    /**
     * Direct field write; navigationManager must stay visible to this package.
     */
    public static void injectNavigationManager(RepeatTransferAction instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
