package ru.welrera.incoming_b2b_payments.ui.invoice;

import paymentsapi.DocumentNavigator;
import paymentsapi.PaymentFragmentFactory;

import dagger.MembersInjector;

/**
 * Writes fields directly, so the fragment's fields must stay visible to this package.
 */
public final class InvoiceB2bPaymentFragmentMembersInjector implements MembersInjector<InvoiceB2bPaymentFragment> {
    public static void injectPresenter(InvoiceB2bPaymentFragment invoiceB2bPaymentFragment, PaymentFragmentFactory fragmentFactory) {
        // The fragment factory goes into navArgumentsProvider.
        invoiceB2bPaymentFragment.navArgumentsProvider = fragmentFactory;
    }

    public static void injectNavigator(InvoiceB2bPaymentFragment invoiceB2bPaymentFragment, DocumentNavigator navigator) {
        // The navigator is stored as pdfActivityProvider.
        invoiceB2bPaymentFragment.pdfActivityProvider = navigator;
    }
}
