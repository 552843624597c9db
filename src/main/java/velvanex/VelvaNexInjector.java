package velvanex;

import navigation.NavigationManager;

import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.velvaNex.VelvaNexFragment;
import dagger.MembersInjector;

/**
 * Writes the field directly, so navigationManager on the fragment must stay public.
 */
public final class VelvaNexInjector implements MembersInjector<VelvaNexFragment> {
    /**
     * The fragment must be non-null, because its field is assigned directly.
     */
    public static void injectNavigationManager(VelvaNexFragment fragment, NavigationManager navigationManager) {
        fragment.navigationManager = navigationManager;
    }
}
