/*
 * Contract that the repeat invoice presenter drives through a Moxy view state. All five commands
 * are one-execution: each is delivered once, and one issued while detached waits for the next
 * view.
 */
package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface RefillInvoiceRepeatActionView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideLoading();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLoading();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSuccessAlert();

    /**
     * Receives only the invoice's obdator email, not the whole invoice.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillView(String obdatorEmail);
}
