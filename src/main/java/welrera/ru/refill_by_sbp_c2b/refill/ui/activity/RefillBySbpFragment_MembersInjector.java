/*
 * Fills the dependency fields of a RefillBySbpFragment from four Providers. injectMembers resolves
 * the NavigationHolder, NavigationManager and DocumentNavigator immediately and writes them into
 * navigationDestinations, navigationManager and pdfActivityProvider. It stores the
 * RefillBySbpPresenter Provider as it is, leaving creation of the presenter to the fragment. Each
 * static inject method sets one field and can be used alone.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity;

import javax.inject.Provider;

import paymentsapi.DocumentNavigator;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.RefillBySbpPresenter;

import dagger.MembersInjector;

public final class RefillBySbpFragment_MembersInjector implements MembersInjector<RefillBySbpFragment> {
    private final Provider<NavigationHolder> callbackProvider;

    private final Provider<NavigationManager> formatterProvider;

    private final Provider<DocumentNavigator> trackerProvider;

    private final Provider<RefillBySbpPresenter> presenterProvider;

    /**
     * The four Providers come in this order: navigation holder, navigation manager, document
     * navigator, presenter, and create passes them through in the same order.
     */
    public RefillBySbpFragment_MembersInjector(Provider<NavigationHolder> callbackProvider, Provider<NavigationManager> formatterProvider, Provider<DocumentNavigator> trackerProvider, Provider<RefillBySbpPresenter> presenterProvider) {
        this.callbackProvider = callbackProvider;
        this.formatterProvider = formatterProvider;
        this.trackerProvider = trackerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RefillBySbpFragment> create(Provider<NavigationHolder> callbackProvider, Provider<NavigationManager> formatterProvider, Provider<DocumentNavigator> trackerProvider, Provider<RefillBySbpPresenter> presenterProvider) {
        return new RefillBySbpFragment_MembersInjector(callbackProvider, formatterProvider, trackerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(RefillBySbpFragment instance) {
        // The three get() calls run in this order at injection time. The presenter Provider is not
        // queried here at all, so a failure in it only appears when the fragment first asks it for
        // a presenter.
        injectCallbacks(instance, callbackProvider.get());
        injectFormatter(instance, formatterProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectPresenter(instance, presenterProvider);
    }

    public static void injectCallbacks(RefillBySbpFragment instance, NavigationHolder callback) {
        instance.navigationDestinations = callback;
    }

    public static void injectFormatter(RefillBySbpFragment instance, NavigationManager formatter) {
        instance.navigationManager = formatter;
    }

    public static void injectTracker(RefillBySbpFragment instance, DocumentNavigator tracker) {
        instance.pdfActivityProvider = tracker;
    }

    /**
     * Keeps the Provider rather than a RefillBySbpPresenter, so no presenter is obtained during
     * injection.
     */
    public static void injectPresenter(RefillBySbpFragment instance, Provider<RefillBySbpPresenter> presenter) {
        instance.presenterProvider = presenter;
    }
}
