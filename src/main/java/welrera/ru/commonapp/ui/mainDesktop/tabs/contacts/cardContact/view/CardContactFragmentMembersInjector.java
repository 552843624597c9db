package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view;

import M2.a_2;

import di.NavigationManager;

import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.presenter.CardContactPresenter;

import download.storage.FileStorage;

import u2.b_2;

public final class CardContactFragmentMembersInjector implements b_2<CardContactFragment> {
    /**
     * Writes the given FileStorage into the fragment's accountHelper field.
     */
    public static void injectRouter(CardContactFragment instance, FileStorage router) {
        instance.accountHelper = router;
    }

    public static void injectConfig(CardContactFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    /**
     * Only stores the a_2 wrapper; no CardContactPresenter is created during injection.
     */
    public static void injectPresenter(CardContactFragment instance, a_2<CardContactPresenter> presenter) {
        instance.presenterProvider = presenter;
    }
}
