package welrera.ru.commonapp.ui.webEntry;

import navigation.NavigationManager;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Writes straight into the fragment's fields, so those fields must stay accessible from this
 * package.
 */
public final class WebEntryFragment_MembersInjector implements MembersInjector<WebEntryFragment> {
    public static void injectRouter(WebEntryFragment instance,
            NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    /**
     * Stores the Provider rather than a presenter, so the fragment decides when a presenter is
     * obtained.
     */
    public static void injectPresenterProvider(WebEntryFragment instance,
            Provider<WebEntryPresenter> presenterProvider) {
        instance.webEntryPresenterProvider = presenterProvider;
    }
}
