package ru.welrera.incoming_b2b_payments.ui.registration;

import paymentsapi.DocumentNavigator;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so pdfActivityProvider must stay visible to this package.
 */
public final class RegistrationTspB2bFragmentMembersInjector implements MembersInjector<RegistrationTspB2bFragment> {

    public static void injectNavigator(RegistrationTspB2bFragment registrationTspB2bFragment, DocumentNavigator navigator) {
        registrationTspB2bFragment.pdfActivityProvider = navigator;
    }
}
