/*
 * Fills the dependency fields of a RallaRoFragment from six Providers held since construction.
 * injectMembers resolves five of them at once and copies each result into a fragment field. The
 * RallaRoPresenter Provider is stored as it is, so the presenter is only built when the fragment
 * asks that Provider. Each static inject method writes one field and can be called alone, for
 * example with a test double. Field targets follow the method bodies rather than the method names:
 * injectCallbacks sets navigationHolder and injectNavigator sets smsSignDialogController.
 */
package welrera.ru.payments.telephone_payments.ui.main;

import paymentsapi.DocumentNavigator;
import paymentsapi.SmsSignDialogController;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import app.di6.FragmentAttachListener;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RallaRoFragment_MembersInjector implements MembersInjector<RallaRoFragment> {
    private final Provider<NavigationHolder> callbackProvider;

    private final Provider<NavigationManager> formatterProvider;

    private final Provider<FragmentAttachListener> helperProvider;

    private final Provider<DocumentNavigator> trackerProvider;

    private final Provider<RallaRoPresenter> presenterProvider;

    /**
     * Stored under the name dProvider, it feeds injectNavigator, which sets
     * smsSignDialogController.
     */
    private final Provider<SmsSignDialogController> dProvider;

    /**
     * The six Providers come in this order: navigation holder, navigation manager, attach
     * listener, document navigator, presenter, SMS sign controller, and create passes them on in
     * the same order.
     */
    public RallaRoFragment_MembersInjector(Provider<NavigationHolder> callbackProvider, Provider<NavigationManager> formatterProvider, Provider<FragmentAttachListener> helperProvider, Provider<DocumentNavigator> trackerProvider, Provider<RallaRoPresenter> presenterProvider, Provider<SmsSignDialogController> dProvider) {
        this.callbackProvider = callbackProvider;
        this.formatterProvider = formatterProvider;
        this.helperProvider = helperProvider;
        this.trackerProvider = trackerProvider;
        this.presenterProvider = presenterProvider;
        this.dProvider = dProvider;
    }

    public static MembersInjector<RallaRoFragment> create(Provider<NavigationHolder> callbackProvider, Provider<NavigationManager> formatterProvider, Provider<FragmentAttachListener> helperProvider, Provider<DocumentNavigator> trackerProvider, Provider<RallaRoPresenter> presenterProvider, Provider<SmsSignDialogController> dProvider) {
        return new RallaRoFragment_MembersInjector(callbackProvider, formatterProvider, helperProvider, trackerProvider, presenterProvider, dProvider);
    }

    @Override
    public void injectMembers(RallaRoFragment instance) {
        // Each get() here runs at injection time, so a Provider that fails does so now, and
        // whatever a Provider returns is written to the field unchecked.
        injectCallbacks(instance, callbackProvider.get());
        injectFormatter(instance, formatterProvider.get());
        injectHelper(instance, helperProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectPresenter(instance, presenterProvider);
        injectNavigator(instance, dProvider.get());
    }

    public static void injectCallbacks(RallaRoFragment instance, NavigationHolder callback) {
        instance.navigationHolder = callback;
    }

    public static void injectFormatter(RallaRoFragment instance, NavigationManager formatter) {
        instance.navigationManager = formatter;
    }

    public static void injectHelper(RallaRoFragment instance, FragmentAttachListener helper) {
        instance.fragmentAttachListener = helper;
    }

    public static void injectTracker(RallaRoFragment instance, DocumentNavigator tracker) {
        instance.documentNavigator = tracker;
    }

    /**
     * Stores the Provider itself, so no RallaRoPresenter is obtained during injection.
     */
    public static void injectPresenter(RallaRoFragment instance, Provider<RallaRoPresenter> presenter) {
        instance.presenterProvider = presenter;
    }

    public static void injectNavigator(RallaRoFragment instance, SmsSignDialogController d) {
        instance.smsSignDialogController = d;
    }
}
