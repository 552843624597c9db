package welrera.ru.commonapp.ui.redesignrequisites.overdraft;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OverdraftFragmentMembersInjector implements MembersInjector<OverdraftFragment> {

    /**
     * Static setters assign the fragment's fields directly, so those fields must stay accessible
     * from this package.
     */
    public static void injectRouter(OverdraftFragment fragment, NavigationManager router) {
        fragment.navigationManager = router;
    }

    public static void injectPresenter(OverdraftFragment fragment, Provider<OverdraftPresenter> presenter) {
        fragment.presenterProvider = presenter;
    }
}
