/*
 * Moxy view state for the notify-recipient action: hideLoader, showLoader and showForm are each
 * wrapped in a command, passed to the queue, forwarded to every attached view and then marked
 * applied. The strategies differ, which decides what a newly attached view sees: only hideLoader
 * is queued and replayed, while showLoader and showForm are skipped.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class NotifyRecipientActionViewState extends MvpViewState<NotifyRecipientView> implements NotifyRecipientView {
    @Override
    public void hideLoader() {
        NotifyRecipientActionViewState.HideLoaderCommand command = new NotifyRecipientActionViewState.HideLoaderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NotifyRecipientView view : views) {
            view.hideLoader();
        }

        viewCommands.afterApply(command);
}

    public class HideLoaderCommand extends ViewCommand<NotifyRecipientView> {
        HideLoaderCommand() {
            // AddToEndSingleStrategy drops any earlier HideLoaderCommand from the queue and adds
            // this one at the end, so however many times hideLoader is called, a view that
            // attaches later gets it once.
            super("hideLoader", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NotifyRecipientView mvpView) {
            mvpView.hideLoader();
        }
    }

    @Override
    public void showLoader() {
        NotifyRecipientActionViewState.ShowLoaderCommand command = new NotifyRecipientActionViewState.ShowLoaderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NotifyRecipientView view : views) {
            view.showLoader();
        }

        viewCommands.afterApply(command);
}

    public class ShowLoaderCommand extends ViewCommand<NotifyRecipientView> {
        ShowLoaderCommand() {
            // SkipStrategy keeps nothing; if showLoader and then hideLoader are called with no
            // view attached, a view attaching afterwards receives only hideLoader.
            super("showLoader", SkipStrategy.class);
        }

        @Override
        public void apply(NotifyRecipientView mvpView) {
            mvpView.showLoader();
        }
    }

    @Override
    public void showForm(NotifyRecipientPresenter.NotifyRecipientFormData form) {
        NotifyRecipientActionViewState.ShowFormCommand command = new NotifyRecipientActionViewState.ShowFormCommand(form);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NotifyRecipientView view : views) {
            view.showForm(form);
        }

        viewCommands.afterApply(command);
}

    public class ShowFormCommand extends ViewCommand<NotifyRecipientView> {
        /**
         * The form data is passed through as given; because the command is skipped, a form sent
         * while no view is attached never reaches a view.
         */
        public final NotifyRecipientPresenter.NotifyRecipientFormData form;

        ShowFormCommand(NotifyRecipientPresenter.NotifyRecipientFormData form) {
            super("showForm", SkipStrategy.class);
            this.form = form;
        }

        @Override
        public void apply(NotifyRecipientView mvpView) {
            mvpView.showForm(form);
        }
    }
}
