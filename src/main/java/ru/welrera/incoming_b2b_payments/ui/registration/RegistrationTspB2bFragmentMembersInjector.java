/*
 * Dagger members injector that writes a DocumentNavigator into an existing
 * RegistrationTspB2bFragment. Each injectMembers call takes a value from the provider.
 */
package ru.welrera.incoming_b2b_payments.ui.registration;

import paymentsapi.DocumentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationTspB2bFragmentMembersInjector implements MembersInjector<RegistrationTspB2bFragment> {
    private final Provider<DocumentNavigator> navigatorProvider;

    public RegistrationTspB2bFragmentMembersInjector(Provider<DocumentNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<RegistrationTspB2bFragment> create(Provider<DocumentNavigator> navigatorProvider) {
        return new RegistrationTspB2bFragmentMembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(RegistrationTspB2bFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
    }


    /**
     * Assigns the field directly, so pdfActivityProvider must stay visible in this package.
     */
    public static void injectNavigator(RegistrationTspB2bFragment registrationTspB2bFragment, DocumentNavigator navigator) {
        registrationTspB2bFragment.pdfActivityProvider = navigator;
    }
}
