/*
 * Relays the currency list screen's two view calls to attached views and keeps them in a command
 * queue for views that attach later. setCurrenciesList uses AddToEndSingleStrategy, so only the
 * newest list is kept. showDefaultError uses OneExecutionStateStrategy and is shown once. Both
 * methods follow the same order: queue through beforeApply, forward to each view, then afterApply.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CurrencyListViewState
        extends MvpViewState<CurrencyListView>
        implements CurrencyListView {

    @Override
    public void setCurrenciesList(List<CurrencyItem> currencies) {

        SetCurrenciesListCommand command = new SetCurrenciesListCommand(currencies);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrencyListView currencyListView : views) {
            currencyListView.setCurrenciesList(currencies);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {

        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrencyListView currencyListView : views) {
            currencyListView.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    public class SetCurrenciesListCommand extends ViewCommand<CurrencyListView> {

        public final List<CurrencyItem> currencies;

        SetCurrenciesListCommand(List<CurrencyItem> currencies) {
            // AddToEndSingleStrategy removes any earlier command tagged setCurrenciesList before
            // adding this one, so after three updates a new view gets only the third list. The
            // list is held by reference, so later changes to it show in the replay.
            super("setCurrenciesList", AddToEndSingleStrategy.class);
            this.currencies = currencies;
        }

        @Override
        public void apply(CurrencyListView mvpView) {
            mvpView.setCurrenciesList(currencies);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<CurrencyListView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CurrencyListView mvpView) {
            mvpView.showDefaultError();
        }
    }

}
