/*
 * Fills the dependency fields of a Me2MeRefillFragment from five Providers. injectMembers resolves
 * the FeatureToggleRepository, NavigationHolder, NavigationManager and DocumentNavigator at once
 * and writes each into its fragment field. It then stores the Me2MeRefillPresenter Provider
 * unresolved, so the fragment decides when a presenter is built. Each static method can set its
 * one field by itself.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui;

import javax.inject.Provider;

import paymentsapi.DocumentNavigator;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import app.providers.FeatureToggleRepository;

import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.Me2MeRefillPresenter;

import dagger.MembersInjector;

/**
 * Each method sets one fragment field. injectAccounts sets garsaToService,
 * injectCallbacks sets navigationDestinations and injectFormatter sets navigationManager, so the names
 * give no hint of the target.
 */
public final class Me2MeRefillFragment_MembersInjector implements MembersInjector<Me2MeRefillFragment> {
    /**
     * Named dProvider, it holds the FeatureToggleRepository passed first to the constructor and to
     * create.
     */
    private final Provider<FeatureToggleRepository> dProvider;

    private final Provider<NavigationHolder> callbackProvider;

    private final Provider<NavigationManager> formatterProvider;

    private final Provider<DocumentNavigator> trackerProvider;

    private final Provider<Me2MeRefillPresenter> presenterProvider;

    /**
     * The five Providers come in this order: feature toggles, navigation holder, navigation
     * manager, document navigator, presenter, and create forwards them unchanged.
     */
    public Me2MeRefillFragment_MembersInjector(Provider<FeatureToggleRepository> dProvider, Provider<NavigationHolder> callbackProvider, Provider<NavigationManager> formatterProvider, Provider<DocumentNavigator> trackerProvider, Provider<Me2MeRefillPresenter> presenterProvider) {
        this.dProvider = dProvider;
        this.callbackProvider = callbackProvider;
        this.formatterProvider = formatterProvider;
        this.trackerProvider = trackerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<Me2MeRefillFragment> create(Provider<FeatureToggleRepository> dProvider, Provider<NavigationHolder> callbackProvider, Provider<NavigationManager> formatterProvider, Provider<DocumentNavigator> trackerProvider, Provider<Me2MeRefillPresenter> presenterProvider) {
        return new Me2MeRefillFragment_MembersInjector(dProvider, callbackProvider, formatterProvider, trackerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(Me2MeRefillFragment instance) {
        // Each get() is resolved now, so every value is fixed at injection time and is not
        // refreshed unless injectMembers runs again.
        injectAccounts(instance, dProvider.get());
        injectCallbacks(instance, callbackProvider.get());
        injectFormatter(instance, formatterProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectPresenter(instance, presenterProvider);
    }

    /**
     * Writes the repository into garsaToService as received, with no null check.
     */
    public static void injectAccounts(Me2MeRefillFragment instance, FeatureToggleRepository d) {
        instance.garsaToService = d;
    }

    public static void injectCallbacks(Me2MeRefillFragment instance, NavigationHolder callback) {
        instance.navigationDestinations = callback;
    }

    public static void injectFormatter(Me2MeRefillFragment instance, NavigationManager formatter) {
        instance.navigationManager = formatter;
    }

    public static void injectTracker(Me2MeRefillFragment instance, DocumentNavigator tracker) {
        instance.pdfActivityProvider = tracker;
    }

    /**
     * Keeps the Provider rather than a Me2MeRefillPresenter, so no presenter is obtained during
     * injection.
     */
    public static void injectPresenter(Me2MeRefillFragment instance, Provider<Me2MeRefillPresenter> presenter) {
        instance.presenterProvider = presenter;
    }
}
