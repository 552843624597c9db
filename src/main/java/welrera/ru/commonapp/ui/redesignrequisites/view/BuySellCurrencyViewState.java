/*
 * Sits between the presenter and any attached BuySellCurrencyMvpView in Moxy. Each setPrices call
 * is recorded as a SetPricesCommand and forwarded to the views currently attached.
 * AddToEndStrategy keeps every command in the queue, so a view that attaches later is sent all
 * recorded price updates in order through apply.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class BuySellCurrencyViewState extends MvpViewState<BuySellCurrencyMvpView> implements BuySellCurrencyMvpView {

    @Override
    public void setPrices(Double buyPrice, Double sellPrice) {
        SetPricesCommand command = new SetPricesCommand(buyPrice, sellPrice);
        viewCommands.beforeApply(command);

        // With no view attached the call stops here, but beforeApply has already queued the
        // command for the next view.
        if(hasNotView()) return;

        for(BuySellCurrencyMvpView view : views){
            view.setPrices(buyPrice, sellPrice);
        }
        viewCommands.afterApply(command);
    }

    public class SetPricesCommand extends ViewCommand<BuySellCurrencyMvpView> {
        public final Double buyPrice;
        public final Double sellPrice;

        SetPricesCommand(Double buyPrice, Double sellPrice){
            super("setPrices", AddToEndStrategy.class);
            this.buyPrice = buyPrice;
            this.sellPrice = sellPrice;
        }

        @Override
        public void apply(BuySellCurrencyMvpView view) {
            view.setPrices(buyPrice, sellPrice);
        }
    }
}
