/*
 * Moxy view state for the notify-sender action, with the same three view methods as the recipient
 * variant in a different order. Each call becomes a command that beforeApply handles according to
 * its strategy. The call then reaches every attached view and afterApply follows, unless no view
 * is attached, in which case the method stops after beforeApply.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class NotifySenderActionViewState extends MvpViewState<NotifySenderView> implements NotifySenderView {
    @Override
    public void hideLoader() {
        NotifySenderActionViewState.HideLoaderCommand command = new NotifySenderActionViewState.HideLoaderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NotifySenderView view : views) {
            view.hideLoader();
        }

        viewCommands.afterApply(command);
}

    public class HideLoaderCommand extends ViewCommand<NotifySenderView> {
        HideLoaderCommand() {
            // Queued with AddToEndSingleStrategy, so an earlier hideLoader command is replaced and
            // the latest one is replayed to views that attach later.
            super("hideLoader", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NotifySenderView mvpView) {
            mvpView.hideLoader();
        }
    }

    @Override
    public void showForm(NotifySenderPresenter.NotifySenderFormData form) {
        NotifySenderActionViewState.ShowFormCommand command = new NotifySenderActionViewState.ShowFormCommand(form);
        viewCommands.beforeApply(command);

        // Returning here skips both the loop and afterApply; because ShowFormCommand uses
        // SkipStrategy, the form is not kept for a later view.
        if (hasNotView()) {
            return;
        }

        for (NotifySenderView view : views) {
            view.showForm(form);
        }

        viewCommands.afterApply(command);
}

    public class ShowFormCommand extends ViewCommand<NotifySenderView> {
        public final NotifySenderPresenter.NotifySenderFormData form;

        ShowFormCommand(NotifySenderPresenter.NotifySenderFormData form) {
            super("showForm", SkipStrategy.class);
            this.form = form;
        }

        @Override
        public void apply(NotifySenderView mvpView) {
            mvpView.showForm(form);
        }
    }

    @Override
    public void showLoader() {
        NotifySenderActionViewState.ShowLoaderCommand command = new NotifySenderActionViewState.ShowLoaderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NotifySenderView view : views) {
            view.showLoader();
        }

        viewCommands.afterApply(command);
}

    public class ShowLoaderCommand extends ViewCommand<NotifySenderView> {
        ShowLoaderCommand() {
            // Unlike hideLoader, this command is never queued, so a view attaching after
            // showLoader and hideLoader sees only hideLoader.
            super("showLoader", SkipStrategy.class);
        }

        @Override
        public void apply(NotifySenderView mvpView) {
            mvpView.showLoader();
        }
    }
}
