package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard;

import di.NavigationManager;

/**
 * Sets the fragment's fields directly, so those fields must stay visible to this class's package.
 */
public final class RefillFromOwnCardFragment_MembersInjector implements u2.b_2<RefillFromOwnCardFragment> {
    public static void injectRouter(RefillFromOwnCardFragment refillFromOwnCardFragment, NavigationManager navigationManager) {
        refillFromOwnCardFragment.router = navigationManager;
    }

    public static void injectPresenterProvider(RefillFromOwnCardFragment refillFromOwnCardFragment, M2.a_2<RefillFromOwnCardPresenter> presenterProvider) {
        refillFromOwnCardFragment.presenterProvider = presenterProvider;
    }
}
