/*
 * Stands between a presenter and any attached RepeatActionView. Each call wraps its arguments in a
 * command and registers it with the command queue through beforeApply. If views are attached, it
 * calls the same method on each of them and then reports completion through afterApply. The
 * command's strategy decides what a view attaching later gets replayed: only hideLoader is kept,
 * and the other two calls are dropped.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction;

import welrera.ru.bl.transactions.dataModel.TransactionInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class RepeatActionViewState extends MvpViewState<RepeatActionMvpView>
                                   implements RepeatActionMvpView {

    @Override
    public void hideLoader() {
        HideLoaderCommand
                hideLoaderCommand =
                    new HideLoaderCommand();


        viewCommands.beforeApply(hideLoaderCommand);

        // With no attached view the method returns before afterApply, so only what the strategy
        // kept in beforeApply survives; for showLoader and onTransactionLoaded nothing does.
        if (hasNotView())
        {

            return;
        }

        for (RepeatActionMvpView view : views)
        {
            view.hideLoader();
        }

        viewCommands.afterApply(hideLoaderCommand);

    }

    @Override
    public void onTransactionLoaded(
            TransactionInfo transaction) {
        RepeatCommand
                repeatCommand =
                    new RepeatCommand(transaction);


        viewCommands.beforeApply(repeatCommand);

        if (hasNotView())
        {

            return;
        }

        for (RepeatActionMvpView view : views)
        {
            view.onTransactionLoaded(transaction);
        }

        viewCommands.afterApply(repeatCommand);

    }

    @Override
    public void showLoader() {
        ShowLoaderCommand
                showLoaderCommand =
                    new ShowLoaderCommand();


        viewCommands.beforeApply(showLoaderCommand);

        if (hasNotView())
        {

            return;
        }

        for (RepeatActionMvpView view : views)
        {
            view.showLoader();
        }

        viewCommands.afterApply(showLoaderCommand);

    }

    public class HideLoaderCommand
           extends ViewCommand<RepeatActionMvpView>
    {
        HideLoaderCommand()
        {
            // AddToEndSingleStrategy keeps just the latest HideLoaderCommand, so a view attaching
            // after several hideLoader calls gets one replay. ShowLoaderCommand is not kept, so a
            // late view sees the loader hidden but never shown.
            super("hideLoader", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RepeatActionMvpView view)
        {
            view.hideLoader();
        }
    }
    public class RepeatCommand
           extends ViewCommand<RepeatActionMvpView>
    {
        public final TransactionInfo
                transaction;

        RepeatCommand(
                TransactionInfo
                        transaction)
        {
            // A transaction loaded while no view is attached is not stored, so a view attaching
            // later needs another call to receive it.
            super("repeat", SkipStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(RepeatActionMvpView view)
        {
            view.onTransactionLoaded(transaction);
        }
    }
    public class ShowLoaderCommand
           extends ViewCommand<RepeatActionMvpView>
    {
        ShowLoaderCommand()
        {
            super("showLoader", SkipStrategy.class);
        }

        @Override
        public void apply(RepeatActionMvpView view)
        {
            view.showLoader();
        }
    }
}
