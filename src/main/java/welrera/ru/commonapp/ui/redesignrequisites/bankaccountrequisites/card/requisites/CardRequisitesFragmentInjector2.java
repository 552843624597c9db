/*
 * Dagger member injector for CardRequisitesFragment. It writes a FileStorage, a
 * FeatureToggleRepository and a NavigationManager into the fragment's fields, and hands over the
 * presenter Provider without resolving it. injectMembers resolves the first three providers in
 * that order at injection time, while presenter creation waits until the fragment calls the
 * Provider. Each static inject method sets one field and can be called without an injector
 * instance.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites;

import download.storage.FileStorage;

import app.providers.FeatureToggleRepository;

import navigation.NavigationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CardRequisitesFragmentInjector2 implements MembersInjector<CardRequisitesFragment> {
    /**
     * Resolved once per injectMembers call and stored in the fragment's externalStorage field.
     */
    private final Provider<FileStorage> routerProvider;

    /**
     * Resolved once per injectMembers call and stored in the fragment's garsaToService field.
     */
    private final Provider<FeatureToggleRepository> resourcesProvider;

    private final Provider<NavigationManager> analyticsProvider;

    /**
     * Not resolved here; the fragment keeps this Provider in its presenterProvider field.
     */
    private final Provider<CardRequisitesPresenter> presenterProviderProvider;

    public CardRequisitesFragmentInjector2(Provider<FileStorage> routerProvider, Provider<FeatureToggleRepository> resourcesProvider, Provider<NavigationManager> analyticsProvider, Provider<CardRequisitesPresenter> presenterProviderProvider) {
        this.routerProvider = routerProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<CardRequisitesFragment> create(Provider<FileStorage> routerProvider, Provider<FeatureToggleRepository> resourcesProvider, Provider<NavigationManager> analyticsProvider, Provider<CardRequisitesPresenter> presenterProviderProvider) {
        return new CardRequisitesFragmentInjector2(routerProvider, resourcesProvider, analyticsProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(CardRequisitesFragment instance) {
        // These three calls each take a value from their provider right away, so if any provider
        // throws, injection stops before the presenter Provider is set.
        injectRouter(instance, routerProvider.get());
        injectResources(instance, resourcesProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectPresenterProvider(instance, presenterProviderProvider);
    }

    public static void injectRouter(CardRequisitesFragment fragment,
                                    FileStorage router) {
        fragment.externalStorage = router;
    }

    public static void injectResources(CardRequisitesFragment fragment,
                                       FeatureToggleRepository resources) {
        fragment.garsaToService = resources;
    }

    public static void injectAnalytics(CardRequisitesFragment fragment,
                                       NavigationManager analytics) {
        fragment.navigationManager = analytics;
    }

    public static void injectPresenterProvider(CardRequisitesFragment fragment,
                                               Provider<CardRequisitesPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }
}
