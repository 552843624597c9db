package welrera.ru.refill_by_sbp_c2b.refill.ui.activity;

import javax.inject.Provider;

import paymentsapi.DocumentNavigator;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.RefillBySbpPresenter;

import dagger.MembersInjector;

/**
 * Same setters as the Me2MeRefillFragment injector, minus featureToggleRepository. Here too the
 * names differ from the fields they set.
 */
public final class RefillBySbpFragment_MembersInjector implements MembersInjector<RefillBySbpFragment> {
    public static void injectCallbacks(RefillBySbpFragment instance, NavigationHolder callback) {
        instance.navigationHolder = callback;
    }

    public static void injectFormatter(RefillBySbpFragment instance, NavigationManager formatter) {
        instance.navigationManager = formatter;
    }

    public static void injectTracker(RefillBySbpFragment instance, DocumentNavigator tracker) {
        instance.documentNavigator = tracker;
    }

    /**
     * Keeps the Provider rather than a RefillBySbpPresenter, so no presenter is obtained during
     * injection.
     */
    public static void injectPresenter(RefillBySbpFragment instance, Provider<RefillBySbpPresenter> presenter) {
        instance.presenterProvider = presenter;
    }
}
