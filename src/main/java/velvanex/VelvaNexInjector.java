package velvanex;

import di.NavigationManager;

import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.velvaNex.VelvaNexFragment;

/**
 * Writes the field directly, so navigationManager on the fragment must stay public.
 */
public final class VelvaNexInjector implements u2.b_2<VelvaNexFragment> {
    /**
     * The fragment must be non-null, because its field is assigned directly.
     */
    public static void injectNavigationManager(VelvaNexFragment fragment, NavigationManager navigationManager) {
        fragment.navigationManager = navigationManager;
    }
}
