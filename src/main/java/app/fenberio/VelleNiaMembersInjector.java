package app.fenberio;

import navigation.NavigationManager;
import u2.b_2;

public final class VelleNiaMembersInjector implements b_2<RepeatTransferAction> {

    /**
     * Direct field write; navigationManager must stay visible to this package.
     */
    public static void injectNavigationManager(RepeatTransferAction instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
