package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the fragment's fields directly, so those fields must stay visible to this class's package.
 */
public final class RefillFromOwnCardFragment_MembersInjector implements MembersInjector<RefillFromOwnCardFragment> {
    public static void injectRouter(RefillFromOwnCardFragment refillFromOwnCardFragment, NavigationManager navigationManager) {
        refillFromOwnCardFragment.router = navigationManager;
    }

    public static void injectPresenterProvider(RefillFromOwnCardFragment refillFromOwnCardFragment, Provider<RefillFromOwnCardPresenter> presenterProvider) {
        refillFromOwnCardFragment.presenterProvider = presenterProvider;
    }
}
