package welrera.ru.commonapp.ui.redesignrequisites.overdraft;

import di.NavigationManager;

import u2.b_2;

public final class OverdraftFragmentMembersInjector implements b_2<OverdraftFragment> {

    /**
     * Static setters assign the fragment's fields directly, so those fields must stay accessible
     * from this package.
     */
    public static void injectRouter(OverdraftFragment fragment, NavigationManager router) {
        fragment.navigationManager = router;
    }

    public static void injectPresenter(OverdraftFragment fragment, M2.a_2<OverdraftPresenter> presenter) {
        fragment.presenterProvider = presenter;
    }
}
