/*
 * Acts as a Moxy view-state proxy for MainView: each interface call is wrapped in a command
 * object, queued in viewCommands and then forwarded to every attached view, so a view that
 * attaches later gets the queued commands replayed. All commands here use AddToEndSingleStrategy,
 * so the queue holds at most one command of each class, the latest, at its end. Every method keeps
 * the same order: build the command, queue it, stop if no view is attached, otherwise call the
 * view method on each attached view, then call afterApply.
 */
package app.mvp.views;

import java.util.List;

import account.model.CheckingAccount;
import account.model.CompanyAccount;
import account.model.ShortInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AccountListViewState extends MvpViewState<MainView> implements MainView {
    @Override
    public void showDetails(ShortInfo user) {
        ShowUserCommand showUserCommand = new ShowUserCommand(user);
        // The command is queued before the view check, so the call is remembered even with no view
        // attached; the strategy first removes any earlier ShowUserCommand and then appends this
        // one.
        viewCommands.beforeApply(showUserCommand);
        // With no attached view the method ends after queuing; the queued command is applied when
        // a view attaches.
        if (hasNotView()) return;

        // Each attached view gets the call directly here, not through the command's apply.
        for (MainView view : views) {
            view.showDetails(user);
        }
        // afterApply lets the strategy adjust the queue after delivery; AddToEndSingleStrategy
        // leaves the command queued so it can be replayed to views attached later.
        viewCommands.afterApply(showUserCommand);
    }

    @Override
    public void showCards(List<CompanyAccount> cards) {
        // Example: showCards(A), showFailure(e), showCards(B) leaves the queue as
        // [ShowCompanyListErrorCommand(e), ShowCompanyListCommand(B)], because the new list
        // command replaces A and moves to the end; a reattached view then receives the error first
        // and list B last.
        ShowCompanyListCommand showCompanyListCommand = new ShowCompanyListCommand(cards);
        viewCommands.beforeApply(showCompanyListCommand);
        if (hasNotView()) return;

        for (MainView view : views) {
            view.showCards(cards);
        }
        viewCommands.afterApply(showCompanyListCommand);
    }

    @Override
    public void showMessage(String title) {
        // Only the most recent title survives in the queue, since each new SetTitleCommand
        // replaces the previous one.
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        viewCommands.beforeApply(setTitleCommand);
        if (hasNotView()) return;

        for (MainView view : views) {
            view.showMessage(title);
        }
        viewCommands.afterApply(setTitleCommand);
    }

    @Override
    public void showEmpty() {
        // showEmpty is recorded as a HideUserBlockCommand, whose apply calls showEmpty again on
        // replay.
        HideUserBlockCommand hideUserBlockCommand = new HideUserBlockCommand();
        viewCommands.beforeApply(hideUserBlockCommand);
        if (hasNotView()) return;

        for (MainView view : views) {
            view.showEmpty();
        }
        viewCommands.afterApply(hideUserBlockCommand);
    }

    @Override
    public void showOffers(List<CheckingAccount> cards) {
        ShowAccountListCommand showAccountListCommand = new ShowAccountListCommand(cards);
        viewCommands.beforeApply(showAccountListCommand);
        if (hasNotView()) return;

        for (MainView view : views) {
            view.showOffers(cards);
        }
        viewCommands.afterApply(showAccountListCommand);
    }

    @Override
    public void hideContent() {
        // hideContent is recorded as ShowCompanyListProgressCommand, a different class from
        // ShowCompanyListCommand, so a later showCards does not remove it and both are replayed in
        // queue order.
        ShowCompanyListProgressCommand showCompanyListProgressCommand = new ShowCompanyListProgressCommand();
        viewCommands.beforeApply(showCompanyListProgressCommand);
        if (hasNotView()) return;

        for (MainView view : views) {
            view.hideContent();
        }
        viewCommands.afterApply(showCompanyListProgressCommand);
    }

    @Override
    public void showSuccess() {
        // showSuccess is recorded as ShowAccountListProgressCommand; it is kept apart from
        // ShowAccountListCommand, so showOffers does not replace it.
        ShowAccountListProgressCommand showAccountListProgressCommand = new ShowAccountListProgressCommand();
        viewCommands.beforeApply(showAccountListProgressCommand);
        if (hasNotView()) return;

        for (MainView view : views) {
            view.showSuccess();
        }
        viewCommands.afterApply(showAccountListProgressCommand);
    }

    @Override
    public void showFailure(Throwable e) {
        // showFailure and showNetworkError use different command classes, so neither error
        // replaces the other; each stays queued until its own method is called again.
        ShowCompanyListErrorCommand showCompanyListErrorCommand = new ShowCompanyListErrorCommand(e);
        viewCommands.beforeApply(showCompanyListErrorCommand);
        if (hasNotView()) return;

        for (MainView view : views) {
            view.showFailure(e);
        }
        viewCommands.afterApply(showCompanyListErrorCommand);
    }

    @Override
    public void showNetworkError(Throwable e) {
        ShowAccountListErrorCommand showAccountListErrorCommand = new ShowAccountListErrorCommand(e);
        viewCommands.beforeApply(showAccountListErrorCommand);
        if (hasNotView()) return;

        for (MainView view : views) {
            view.showNetworkError(e);
        }
        viewCommands.afterApply(showAccountListErrorCommand);
    }

    /**
     * Each command keeps its argument in a final field so replay passes the same value to later
     * views; the string given to super is the command's tag, while this strategy matches queued
     * commands by class.
     */
    public class ShowUserCommand extends ViewCommand<MainView> {
        public final ShortInfo user;

        ShowUserCommand(ShortInfo user) {
            super("onLoadUser", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showDetails(this.user);

        }
    }

    public class HideUserBlockCommand extends ViewCommand<MainView> {
        HideUserBlockCommand() {
            super("hideUserBlock", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showEmpty();
        }
    }


    public class ShowAccountListProgressCommand extends ViewCommand<MainView> {
        ShowAccountListProgressCommand() {
            super("onLoadAccountListProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showSuccess();
        }
    }


    /**
     * Holds the CheckingAccount list from showOffers and passes it back to showOffers on replay.
     */
    public class ShowAccountListCommand extends ViewCommand<MainView> {
        public final List<CheckingAccount> accounts;

        ShowAccountListCommand(List<CheckingAccount> accounts) {
            super("onLoadAccountListSuccess", AddToEndSingleStrategy.class);
            this.accounts = accounts;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showOffers(this.accounts);
        }
    }


    public class ShowAccountListErrorCommand extends ViewCommand<MainView> {
        public final Throwable error;

        ShowAccountListErrorCommand(Throwable error) {
            super("onLoadAccountDataFailed", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showNetworkError(this.error);
        }
    }


    public class ShowCompanyListProgressCommand extends ViewCommand<MainView> {
        ShowCompanyListProgressCommand() {
            super("onLoadCompanyListProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.hideContent();
        }
    }


    /**
     * Holds the CompanyAccount list from showCards and replays it through showCards.
     */
    public class ShowCompanyListCommand extends ViewCommand<MainView> {
        public final List<CompanyAccount> companies;

        ShowCompanyListCommand(List<CompanyAccount> companies) {
            super("onLoadCompanyListSuccess", AddToEndSingleStrategy.class);
            this.companies = companies;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showCards(this.companies);
        }
    }


    /**
     * Replays the Throwable from showFailure through showFailure.
     */
    public class ShowCompanyListErrorCommand extends ViewCommand<MainView> {
        public final Throwable error;

        ShowCompanyListErrorCommand(Throwable error) {
            super("onLoadCompanyListFailed", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showFailure(this.error);
        }
    }

    /**
     * Stores the string from showMessage and replays it through showMessage.
     */
    public class SetTitleCommand extends ViewCommand<MainView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showMessage(this.title);

        }
    }
}
