package welrera.ru.commonapp.ui.refillAccount.refillDetail;

import navigation.NavigationManager;

import u2.b_2;

public final class RefillDetailFragmentInjector implements b_2<RefillDetailFragment> {

    /**
     * Sets the fragment's navigationManager field directly.
     */
    public static void injectRouter(RefillDetailFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
