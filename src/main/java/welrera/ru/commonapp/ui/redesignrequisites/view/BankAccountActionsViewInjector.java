/*
 * Fills six fields of a BankAccountActionsView from Dagger providers when the view is injected.
 * The constructor, or create, stores one Provider per dependency. injectMembers then calls get()
 * once on each provider and passes the value to a static setter that writes one field of the view.
 * Fields are filled in a fixed order, analytics listener first and navigation manager last, and no
 * value is read back or checked for null.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view;

import app.analytics6.CommandListener;
import app.api.StatusFlags;
import app.dispatch.IntentHelper;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesLoader;
import navigation.NavigationManager;
import paymentsapi.PaymentFragmentFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field injection for BankAccountActionsView. The parameter names do not match the fields they
 * fill: navigator goes to analyticsTracker, eventBus to sbpFeatureAccessInteractor, tracker to intentHelper,
 * requisitesHelper to requisitesRouter, paymentRouter to paymentFragmentFactory and settings to
 * navigationManager.
 */
public final class BankAccountActionsViewInjector implements MembersInjector<BankAccountActionsView> {
    /**
     * Providers are held unresolved, so each injectMembers call asks every provider anew. Whether
     * views share an instance depends on how each provider is scoped.
     */
    private final Provider<CommandListener> navigatorProvider;

    private final Provider<StatusFlags> eventBusProvider;

    private final Provider<IntentHelper> trackerProvider;

    private final Provider<BankRequisitesLoader> requisitesHelperProvider;

    private final Provider<PaymentFragmentFactory> paymentRouterProvider;

    private final Provider<NavigationManager> settingsProvider;

    public BankAccountActionsViewInjector(Provider<CommandListener> navigatorProvider, Provider<StatusFlags> eventBusProvider, Provider<IntentHelper> trackerProvider, Provider<BankRequisitesLoader> requisitesHelperProvider, Provider<PaymentFragmentFactory> paymentRouterProvider, Provider<NavigationManager> settingsProvider) {
        this.navigatorProvider = navigatorProvider;
        this.eventBusProvider = eventBusProvider;
        this.trackerProvider = trackerProvider;
        this.requisitesHelperProvider = requisitesHelperProvider;
        this.paymentRouterProvider = paymentRouterProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<BankAccountActionsView> create(Provider<CommandListener> navigatorProvider, Provider<StatusFlags> eventBusProvider, Provider<IntentHelper> trackerProvider, Provider<BankRequisitesLoader> requisitesHelperProvider, Provider<PaymentFragmentFactory> paymentRouterProvider, Provider<NavigationManager> settingsProvider) {
        // Same as calling the constructor with the same six providers in the same order.
        return new BankAccountActionsViewInjector(navigatorProvider, eventBusProvider, trackerProvider, requisitesHelperProvider, paymentRouterProvider, settingsProvider);
    }

    @Override
    public void injectMembers(BankAccountActionsView instance) {
        // If a provider throws here, injection stops and the later fields of the view stay
        // unassigned.
        injectNavigator(instance, navigatorProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectRequisitesHelper(instance, requisitesHelperProvider.get());
        injectPaymentRouter(instance, paymentRouterProvider.get());
        injectSettings(instance, settingsProvider.get());
    }


    /**
     * Static and assigning directly, so the view's target fields must stay non-private for this
     * same-package class to compile. Each setter can also be called alone to set just one field.
     */
    public static void injectNavigator(BankAccountActionsView instance, CommandListener navigator) {
        instance.analyticsTracker = navigator;
    }

    public static void injectEventBus(BankAccountActionsView instance, StatusFlags eventBus) {
        instance.sbpFeatureAccessInteractor = eventBus;
    }

    public static void injectTracker(BankAccountActionsView instance, IntentHelper tracker) {
        instance.intentHelper = tracker;
    }

    public static void injectRequisitesHelper(BankAccountActionsView instance, BankRequisitesLoader requisitesHelper) {
        instance.requisitesRouter = requisitesHelper;
    }

    public static void injectPaymentRouter(BankAccountActionsView instance, PaymentFragmentFactory paymentRouter) {
        instance.paymentFragmentFactory = paymentRouter;
    }

    public static void injectSettings(BankAccountActionsView instance, NavigationManager settings) {
        instance.navigationManager = settings;
    }
}
