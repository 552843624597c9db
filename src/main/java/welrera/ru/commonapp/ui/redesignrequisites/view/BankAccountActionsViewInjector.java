package welrera.ru.commonapp.ui.redesignrequisites.view;

import app.analytics6.CommandListener;
import app.api.StatusFlags;
import app.dispatch.IntentHelper;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesLoader;
import navigation.NavigationManager;
import paymentsapi.PaymentFragmentFactory;

import dagger.MembersInjector;

/**
 * Field injection for BankAccountActionsView. The parameter names do not match the fields they
 * fill: navigator goes to commandListener, eventBus to statusFlags, tracker to intentHelper,
 * requisitesHelper to requisitesLoader, paymentRouter to paymentFragmentFactory and settings to
 * navigationManager.
 */
public final class BankAccountActionsViewInjector implements MembersInjector<BankAccountActionsView> {

    public static void injectNavigator(BankAccountActionsView instance, CommandListener navigator) {
        instance.commandListener = navigator;
    }

    public static void injectEventBus(BankAccountActionsView instance, StatusFlags eventBus) {
        instance.statusFlags = eventBus;
    }

    public static void injectTracker(BankAccountActionsView instance, IntentHelper tracker) {
        instance.intentHelper = tracker;
    }

    public static void injectRequisitesHelper(BankAccountActionsView instance, BankRequisitesLoader requisitesHelper) {
        instance.requisitesLoader = requisitesHelper;
    }

    public static void injectPaymentRouter(BankAccountActionsView instance, PaymentFragmentFactory paymentRouter) {
        instance.paymentFragmentFactory = paymentRouter;
    }

    public static void injectSettings(BankAccountActionsView instance, NavigationManager settings) {
        instance.navigationManager = settings;
    }
}
