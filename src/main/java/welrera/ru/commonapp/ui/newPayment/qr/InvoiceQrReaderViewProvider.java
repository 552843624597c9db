/*
 * Supplies the QrCodeAnalyzer binding. get() takes a Context from its provider and passes it to
 * the module's createBarcodeAnalyzer. Preconditions.checkNotNullFromProvides turns a null analyzer
 * into a NullPointerException. A new Context lookup and module call happen on every get(), so
 * nothing is cached here.
 */
package welrera.ru.commonapp.ui.newPayment.qr;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceQrReaderViewProvider implements Factory<QrCodeAnalyzer> {
    private final InvoiceQrReaderModule component;

    private final Provider<Context> contextProvider;

    public InvoiceQrReaderViewProvider(InvoiceQrReaderModule component,
                                       Provider<Context> contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static InvoiceQrReaderViewProvider create(InvoiceQrReaderModule component,
                                                     Provider<Context> contextProvider) {
        return new InvoiceQrReaderViewProvider(component, contextProvider);
    }

    /**
     * Can be called directly with a Context when no provider is at hand.
     */
    public static QrCodeAnalyzer provideQrReader(InvoiceQrReaderModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.createBarcodeAnalyzer(context));
    }

    @Override
    public QrCodeAnalyzer get() {
        return provideQrReader(component, contextProvider.get());
    }
}
