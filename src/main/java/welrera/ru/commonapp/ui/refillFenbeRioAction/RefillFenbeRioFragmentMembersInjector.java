package welrera.ru.commonapp.ui.refillFenbeRioAction;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class RefillFenbeRioFragmentMembersInjector implements MembersInjector<RefillFenbeRioFragment> {

    /**
     * This assigns navigationManager directly, so the field must stay visible to this package.
     */
    public static void injectFactory(RefillFenbeRioFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
