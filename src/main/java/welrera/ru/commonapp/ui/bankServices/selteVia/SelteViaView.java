/*
 * View contract that the SelteVia presenter drives, with a Moxy strategy chosen for each method.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface SelteViaView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setLoading(boolean loading);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(Throwable error);

    /**
     * AddToEndSingle keeps only the latest page request for views that attach later.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void loadWebView(String url, String token);

}
