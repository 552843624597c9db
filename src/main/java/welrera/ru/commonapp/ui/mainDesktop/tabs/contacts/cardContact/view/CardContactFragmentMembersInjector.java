/*
 * Dagger members injector for CardContactFragment that writes three fields: the FileStorage into
 * accountHelper, the NavigationManager into navigationManager, and the CardContactPresenter
 * Provider itself into presenterProvider. injectMembers resolves the first two at once through
 * get() and passes the third unresolved. The static inject methods can also be called one by one
 * with values already in hand.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view;

import javax.inject.Provider;

import navigation.NavigationManager;

import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.presenter.CardContactPresenter;

import download.storage.FileStorage;

import dagger.MembersInjector;

public final class CardContactFragmentMembersInjector implements MembersInjector<CardContactFragment> {
    private final Provider<FileStorage> routerProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<CardContactPresenter> presenterProvider;

    /**
     * Arguments must come in the order FileStorage, NavigationManager, presenter Provider,
     * matching the fields they fill.
     */
    public CardContactFragmentMembersInjector(Provider<FileStorage> routerProvider, Provider<NavigationManager> navigationManagerProvider, Provider<CardContactPresenter> presenterProvider) {
        this.routerProvider = routerProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CardContactFragment> create(Provider<FileStorage> routerProvider, Provider<NavigationManager> navigationManagerProvider, Provider<CardContactPresenter> presenterProvider) {
        return new CardContactFragmentMembersInjector(routerProvider, navigationManagerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CardContactFragment instance) {
        injectRouter(instance, routerProvider.get());
        injectConfig(instance, navigationManagerProvider.get());
        // Passes the Provider rather than the result of presenterProvider.get(), so the fragment
        // decides when, and how often, a presenter is obtained.
        injectPresenter(instance, presenterProvider);
    }

    /**
     * The value passed in lands in the fragment's accountHelper field.
     */
    public static void injectRouter(CardContactFragment instance, FileStorage router) {
        instance.accountHelper = router;
    }

    public static void injectConfig(CardContactFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    /**
     * Only stores the Provider wrapper; no CardContactPresenter is created during injection.
     */
    public static void injectPresenter(CardContactFragment instance, Provider<CardContactPresenter> presenter) {
        instance.presenterProvider = presenter;
    }
}
