/*
 * Moxy view state for the delete action: each of the three view methods wraps its arguments in a
 * command, passes it to the command queue, forwards the call to every attached view and then marks
 * it applied. All three commands use SkipStrategy, so none is kept for replay, and a call made
 * while no view is attached is dropped.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class DeleteActionViewState extends MvpViewState<DeleteActionMvpView> implements DeleteActionMvpView {
    @Override
    public void close2() {
        DeleteActionViewState.OnDeletedCommand command = new DeleteActionViewState.OnDeletedCommand();
        // beforeApply runs before the hasNotView check so the queue sees the command even when
        // nothing is attached; with SkipStrategy it stores nothing.
        viewCommands.beforeApply(command);

        // With no attached view the method returns here, and afterApply is never reached.
        if (hasNotView()) {
            return;
        }

        for (DeleteActionMvpView view : views) {
            view.close2();
        }

        viewCommands.afterApply(command);
}

    /**
     * Command for close2, tagged "onDeleted"; apply calls close2 again on the view it is given.
     */
    public class OnDeletedCommand extends ViewCommand<DeleteActionMvpView> {
        OnDeletedCommand() {
            super("onDeleted", SkipStrategy.class);
        }

        @Override
        public void apply(DeleteActionMvpView mvpView) {
            mvpView.close2();
        }
    }

    @Override
    public void showConfirmDialog() {
        DeleteActionViewState.ConfirmDeleteActionCommand command = new DeleteActionViewState.ConfirmDeleteActionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeleteActionMvpView view : views) {
            view.showConfirmDialog();
        }

        viewCommands.afterApply(command);
}

    public class ConfirmDeleteActionCommand extends ViewCommand<DeleteActionMvpView> {
        ConfirmDeleteActionCommand() {
            super("confirmDeleteAction", SkipStrategy.class);
        }

        @Override
        public void apply(DeleteActionMvpView mvpView) {
            mvpView.showConfirmDialog();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        DeleteActionViewState.OnErrorCommand command = new DeleteActionViewState.OnErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DeleteActionMvpView view : views) {
            view.onError(throwable);
        }

        viewCommands.afterApply(command);
}

    public class OnErrorCommand extends ViewCommand<DeleteActionMvpView> {
        /**
         * Kept in the command so apply can pass on the same Throwable the presenter reported.
         */
        public final Throwable throwable;

        OnErrorCommand(Throwable throwable) {
            super("onError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(DeleteActionMvpView mvpView) {
            mvpView.onError(throwable);
        }
    }
}
