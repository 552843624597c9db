package welrera.ru.commonapp.ui.refillFenbeRioAction;

import di.NavigationManager;

public final class RefillFenbeRioFragmentMembersInjector implements u2.b_2<RefillFenbeRioFragment> {

    /**
     * This assigns navigationManager directly, so the field must stay visible to this package.
     */
    public static void injectFactory(RefillFenbeRioFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
