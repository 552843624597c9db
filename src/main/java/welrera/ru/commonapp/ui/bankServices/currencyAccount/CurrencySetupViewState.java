/*
 * Passes the currency selection list from the presenter to attached views and keeps it queued for
 * views that attach later, using the same order as the other view states: beforeApply, forward to
 * each view, then afterApply.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import java.util.List;

import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CurrencySetupViewState
        extends MvpViewState<CurrencySelectionView>
        implements CurrencySelectionView {

    @Override
    public void setupCurrencies(List<CurrencyInfo> items) {

        SetupCurrenciesCommand command = new SetupCurrenciesCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CurrencySelectionView currencySelectionView : views) {
            currencySelectionView.setupCurrencies(items);
        }

        viewCommands.afterApply(command);
    }

    public class SetupCurrenciesCommand extends ViewCommand<CurrencySelectionView> {

        public final List<CurrencyInfo> currencies;

        SetupCurrenciesCommand(List<CurrencyInfo> currencies) {
            // AddToEndSingleStrategy keeps only the latest setupCurrencies command, so a
            // reattaching view gets just the most recent list and none of the earlier ones.
            super("setupCurrencies", AddToEndSingleStrategy.class);
            this.currencies = currencies;
        }

        @Override
        public void apply(CurrencySelectionView mvpView) {
            mvpView.setupCurrencies(currencies);
        }
    }
}
