/*
 * Contract that the refill action presenter drives through a Moxy view state. Every method carries
 * OneExecutionStateStrategy: a command is delivered once and then dropped, and one issued while no
 * view is attached waits until a view attaches.
 */
package welrera.ru.commonapp.ui.refillFenbeRioAction;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface RefillFenbeRioActionView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showValidationError(RefillFenbeRioValidation error);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String errorMessage);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideLoading();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLoading();

    /**
     * Two plain strings, matched by position only.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void fillView(String title, String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSuccessAlert();

}
