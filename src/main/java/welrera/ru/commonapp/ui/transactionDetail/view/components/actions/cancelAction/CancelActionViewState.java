/*
 * Relays CancelActionMvpView calls to attached views via Moxy commands. Each of the three methods
 * builds a command carrying its arguments and notifies the command queue. It then calls the
 * matching method on every attached view and marks the command applied. All three commands use
 * SkipStrategy, so a cancellation result, an error or a confirmation request is shown only to
 * views attached at call time and is never replayed.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction;

import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class CancelActionViewState extends MvpViewState<CancelActionMvpView> implements CancelActionMvpView {
    @Override
    public void onCancelled(ShortTransactionInfo info, String newPaymentId) {
        OnCanceledCommand onCanceledCommand = new OnCanceledCommand(info, newPaymentId);
        // SkipStrategy keeps the command out of the queue, so a view recreated later will not get
        // onCancelled again.
        viewCommands.beforeApply(onCanceledCommand);

        // If no view is attached, the result is lost rather than deferred.
        if (hasNotView())
            return;

        for(CancelActionMvpView view: views) {
            // Every attached view gets the same info and newPaymentId values.
            view.onCancelled(info, newPaymentId);
        }

        viewCommands.afterApply(onCanceledCommand);
    }

    @Override
    public void onError(Throwable error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        // The error is not stored for replay, so a view that attaches after this call never sees
        // it.
        viewCommands.beforeApply(onErrorCommand);

        if (hasNotView())
            return;

        for(CancelActionMvpView view: views) {
            view.onError(error);
        }

        viewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void showConfirmation() {
        ConfirmCancelActionCommand confirmCancelActionCommand = new ConfirmCancelActionCommand();
        // The command carries no data; it only triggers showConfirmation on each view.
        viewCommands.beforeApply(confirmCancelActionCommand);

        if (hasNotView())
            return;

        for(CancelActionMvpView view: views) {
            view.showConfirmation();
        }

        viewCommands.afterApply(confirmCancelActionCommand);
    }

    public class OnCanceledCommand extends ViewCommand<CancelActionMvpView> {
        public final ShortTransactionInfo info;
        public final String newPaymentId;
        OnCanceledCommand(ShortTransactionInfo info, String newPaymentId) {
            // The tag is "onCanceled" while the view method is onCancelled. Strategies match on
            // this tag string.
            super("onCanceled", SkipStrategy.class);
            this.info = info;
            this.newPaymentId = newPaymentId;
        }

        @Override
        public void apply(CancelActionMvpView cancelActionMvpView) {
            cancelActionMvpView.onCancelled(info, newPaymentId);
        }
    }

    public class OnErrorCommand extends ViewCommand<CancelActionMvpView> {
        public final Throwable error;
        OnErrorCommand(Throwable error) {
            // Tagged "onError" under SkipStrategy; the Throwable is kept only in this command
            // object.
            super("onError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CancelActionMvpView cancelActionMvpView) {
            cancelActionMvpView.onError(error);
        }
    }

    public class ConfirmCancelActionCommand extends ViewCommand<CancelActionMvpView> {
        ConfirmCancelActionCommand() {
            // Tagged "confirmCancelAction", which differs from the showConfirmation method it
            // invokes.
            super("confirmCancelAction", SkipStrategy.class);
        }

        @Override
        public void apply(CancelActionMvpView cancelActionMvpView) {
            cancelActionMvpView.showConfirmation();
        }
    }
}
