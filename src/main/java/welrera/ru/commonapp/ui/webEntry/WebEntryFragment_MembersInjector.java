/*
 * Sets the dependencies on a WebEntryFragment by writing its fields directly. It holds a provider
 * for NavigationManager and one for WebEntryPresenter, and injectMembers passes them to the two
 * static inject methods.
 */
package welrera.ru.commonapp.ui.webEntry;

import navigation.NavigationManager;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class WebEntryFragment_MembersInjector implements MembersInjector<WebEntryFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<WebEntryPresenter> presenterProviderProvider;

    public WebEntryFragment_MembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<WebEntryPresenter> presenterProviderProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<WebEntryFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<WebEntryPresenter> presenterProviderProvider) {
        return new WebEntryFragment_MembersInjector(navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(WebEntryFragment instance) {
        // The navigation manager is resolved once here and stored as an instance, but the
        // presenter provider is stored unresolved, so the fragment decides when to obtain a
        // presenter and how often.
        injectRouter(instance, navigationManagerProvider.get());
        injectPresenterProvider(instance, presenterProviderProvider);
    }

    /**
     * Writes the field directly, so navigationManager must stay visible to this package; the
     * public static form lets other injection code reuse it.
     */
    public static void injectRouter(WebEntryFragment instance,
            NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectPresenterProvider(WebEntryFragment instance,
            Provider<WebEntryPresenter> presenterProvider) {
        instance.webEntryPresenterProvider = presenterProvider;
    }
}
