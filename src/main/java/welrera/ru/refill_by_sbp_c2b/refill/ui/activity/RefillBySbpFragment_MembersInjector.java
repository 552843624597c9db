package welrera.ru.refill_by_sbp_c2b.refill.ui.activity;

import M2.a_2;

import paymentsapi.DocumentNavigator;

import di.NavigationHolder;
import di.NavigationManager;

import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.RefillBySbpPresenter;

import u2.b_2;

/**
 * Same setters as the Me2MeRefillFragment injector, minus featureToggleRepository. Here too the
 * names differ from the fields they set.
 */
public final class RefillBySbpFragment_MembersInjector implements b_2<RefillBySbpFragment> {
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
     * Keeps the a_2 rather than a RefillBySbpPresenter, so no presenter is obtained during
     * injection.
     */
    public static void injectPresenter(RefillBySbpFragment instance, a_2<RefillBySbpPresenter> presenter) {
        instance.presenterProvider = presenter;
    }
}
