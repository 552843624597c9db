/*
 * Moxy view state that stands in for BankRequisitesView. Each view call is wrapped in a command
 * object, recorded through viewCommands, then forwarded to every attached view. beforeApply runs
 * before the view check, so a call made while no view is attached is still recorded and is later
 * replayed through the command's apply method. All three commands use AddToEndStrategy, which
 * appends them to the queue and keeps them, so a view that attaches again receives them in their
 * original order.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites;

import welrera.ru.repository.bankaccounts.datamodel.BankAccount2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class BankRequisitesViewState extends MvpViewState<BankRequisitesView> implements BankRequisitesView {
    @Override
    public void initDefaultView(final BankAccount2 requisites) {
        BankRequisitesViewState.InitDefaultViewCommand command = new BankRequisitesViewState.InitDefaultViewCommand(requisites);
        // Recording the command first lets a detached view catch up later; moving this after the
        // hasNotView check would lose calls made while no view is attached.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        // Every attached view gets the same arguments, and afterApply then runs only when at least
        // one view was present.
        for (BankRequisitesView view : this.views) {
            view.initDefaultView(requisites);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void shareRequisites(final BankAccount2 requisites) {
        BankRequisitesViewState.ShareRequisitesCommand command = new BankRequisitesViewState.ShareRequisitesCommand(requisites);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (BankRequisitesView view : this.views) {
            view.shareRequisites(requisites);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void initForeignView(final BankAccount2 requisites, final BankAccount2 foreignRequisites) {
        // Both accounts are stored in one command, so a replay restores the pair together rather
        // than only the main requisites.
        BankRequisitesViewState.InitForeignViewCommand command = new BankRequisitesViewState.InitForeignViewCommand(requisites, foreignRequisites);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (BankRequisitesView view : this.views) {
            view.initForeignView(requisites, foreignRequisites);
        }

        this.viewCommands.afterApply(command);
    }

    public class InitDefaultViewCommand extends ViewCommand<BankRequisitesView> {
        public final BankAccount2 requisites;

        InitDefaultViewCommand(BankAccount2 requisites) {
            // The string is the command's tag, and the strategy class tells the queue how to treat
            // it; here the command is appended and kept.
            super("initDefaultView", AddToEndStrategy.class);
            this.requisites = requisites;
        }

        @Override
        public void apply(BankRequisitesView view) {
            view.initDefaultView(this.requisites);
        }
    }

    public class ShareRequisitesCommand extends ViewCommand<BankRequisitesView> {
        public final BankAccount2 requisites;

        ShareRequisitesCommand(BankAccount2 requisites) {
            super("shareRequisites", AddToEndStrategy.class);
            this.requisites = requisites;
        }

        @Override
        public void apply(BankRequisitesView view) {
            view.shareRequisites(this.requisites);
        }
    }

    public class InitForeignViewCommand extends ViewCommand<BankRequisitesView> {
        public final BankAccount2 requisites;
        public final BankAccount2 foreignRequisites;

        InitForeignViewCommand(BankAccount2 requisites, BankAccount2 foreignRequisites) {
            super("initForeignView", AddToEndStrategy.class);
            this.requisites = requisites;
            this.foreignRequisites = foreignRequisites;
        }

        @Override
        public void apply(BankRequisitesView view) {
            view.initForeignView(this.requisites, this.foreignRequisites);
        }
    }
}
