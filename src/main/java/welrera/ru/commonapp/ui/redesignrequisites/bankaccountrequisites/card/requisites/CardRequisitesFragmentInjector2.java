package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites;

import download.storage.FileStorage;

import app.providers.FeatureToggleRepository;

import navigation.NavigationManager;

import M2.a_2;

import u2.b_2;

/**
 * Each static method writes one fragment field directly, so those fields must stay non-private and
 * visible within this package. The fragment is fully set up only after all four have run.
 */
public final class CardRequisitesFragmentInjector2 implements b_2<CardRequisitesFragment> {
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
                                               a_2<CardRequisitesPresenter> presenterProvider) {
        // Stores the provider, not an instance; the fragment decides when a presenter is created.
        fragment.presenterProvider = presenterProvider;
    }
}
