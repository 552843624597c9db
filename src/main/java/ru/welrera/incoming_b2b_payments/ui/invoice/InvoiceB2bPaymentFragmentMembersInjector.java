/*
 * Dagger members injector for InvoiceB2bPaymentFragment. injectMembers takes one value from each
 * provider and writes it straight into two fields of an existing fragment, the factory first and
 * then the navigator. The fields are assigned directly, so they must stay visible in this package.
 */
package ru.welrera.incoming_b2b_payments.ui.invoice;

import paymentsapi.DocumentNavigator;
import paymentsapi.PaymentFragmentFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceB2bPaymentFragmentMembersInjector implements MembersInjector<InvoiceB2bPaymentFragment> {
    private final Provider<PaymentFragmentFactory> fragmentFactoryProvider;

    private final Provider<DocumentNavigator> navigatorProvider;

    public InvoiceB2bPaymentFragmentMembersInjector(Provider<PaymentFragmentFactory> fragmentFactoryProvider, Provider<DocumentNavigator> navigatorProvider) {
        this.fragmentFactoryProvider = fragmentFactoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<InvoiceB2bPaymentFragment> create(Provider<PaymentFragmentFactory> fragmentFactoryProvider, Provider<DocumentNavigator> navigatorProvider) {
        return new InvoiceB2bPaymentFragmentMembersInjector(fragmentFactoryProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(InvoiceB2bPaymentFragment instance) {
        injectPresenter(instance, fragmentFactoryProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Stores the PaymentFragmentFactory in the fragment's navArgumentsProvider field.
     */
    public static void injectPresenter(InvoiceB2bPaymentFragment invoiceB2bPaymentFragment, PaymentFragmentFactory fragmentFactory) {
        invoiceB2bPaymentFragment.navArgumentsProvider = fragmentFactory;
    }

    /**
     * Stores the DocumentNavigator in pdfActivityProvider; the static form lets generated
     * components inject without an injector instance.
     */
    public static void injectNavigator(InvoiceB2bPaymentFragment invoiceB2bPaymentFragment, DocumentNavigator navigator) {
        invoiceB2bPaymentFragment.pdfActivityProvider = navigator;
    }
}
