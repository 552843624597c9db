/*
 * Lists the commands the invoice presenter sends to its screen, each tagged with a Moxy strategy.
 * Calls under SkipStrategy reach only a view that is attached at that moment and are never
 * replayed. Calls under OneExecutionStateStrategy are kept until they have been delivered once, so
 * an image preview or payment screen that arrives while the view is detached still appears when a
 * view attaches.
 */
package welrera.ru.commonapp.ui.invoicePayment;

import welrera.ru.commonapp.dataModel.InvoiceDetails;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface InvoicePaymentView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void shareInvoiceImage(byte[] imageBytes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInvoicePreview(byte[] performaImage);

    @StateStrategyType(SkipStrategy.class)
    void hideLoading();

    @StateStrategyType(SkipStrategy.class)
    void showLoading();

    @StateStrategyType(SkipStrategy.class)
    void showInvoiceNumber(String paymentId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPaymentActivity(InvoiceDetails response);

    @StateStrategyType(SkipStrategy.class)
    void onError(String message);
}
