package welrera.ru.payments.telephone_payments.ui.main;

import paymentsapi.DocumentNavigator;
import paymentsapi.SmsSignDialogController;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import app.di6.FragmentAttachListener;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Each static method writes one field of the fragment. Method names do not match the fields they
 * set, so go by the assigned field and the parameter type.
 */
public final class RallaRoFragment_MembersInjector implements MembersInjector<RallaRoFragment> {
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
