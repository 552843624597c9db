package welrera.ru.commonapp.ui.refillAccount.refillDetail;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class RefillDetailFragmentInjector implements MembersInjector<RefillDetailFragment> {

    /**
     * Sets the fragment's navigationManager field directly.
     */
    public static void injectRouter(RefillDetailFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
