package welrera.ru.commonapp.ui.newPayment.qr;

import android.content.Context;

import v2.d;
import v2.h_2;

/**
 * Supplies a QrCodeAnalyzer from InvoiceQrReaderModule, taking a Context from contextProvider on
 * each get().
 */
public final class InvoiceQrReaderViewProvider implements d<QrCodeAnalyzer> {
    private final InvoiceQrReaderModule component;

    private final M2.a_2<Context> contextProvider;

    public InvoiceQrReaderViewProvider(InvoiceQrReaderModule component,
                                       M2.a_2<Context> contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static InvoiceQrReaderViewProvider create(InvoiceQrReaderModule component,
                                                     M2.a_2<Context> contextProvider) {
        return new InvoiceQrReaderViewProvider(component, contextProvider);
    }

    /**
     * Each call asks the module for an analyzer, and nothing is cached in this class.
     */
    public static QrCodeAnalyzer provideQrReader(InvoiceQrReaderModule instance, Context context) {
        return h_2.e(instance.createBarcodeAnalyzer(context));
    }

    @Override
    public QrCodeAnalyzer get() {
        return provideQrReader(component, contextProvider.get());
    }
}
