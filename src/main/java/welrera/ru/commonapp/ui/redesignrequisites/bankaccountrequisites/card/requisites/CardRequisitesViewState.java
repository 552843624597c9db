/*
 * Moxy view state for RequisitesView that stores and forwards every presenter call, so card
 * requisites, the PAN and CVC fields and one-off messages reach the screen even across a detach.
 * Each method wraps its arguments in a command, runs beforeApply so the command's strategy updates
 * the stored queue, calls the same method on each attached view, and then runs afterApply.
 * MvpViewState replays the stored queue when a view attaches. AddToEndSingleStrategy commands keep
 * screen content, OneExecutionStateStrategy commands are delivered once, and SkipStrategy commands
 * reach only views attached at call time.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites;

import java.io.File;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CardRequisitesViewState extends MvpViewState<RequisitesView> implements RequisitesView {

    @Override
    public void showAccountNumber(String error) {
        CardRequisitesViewState.ShowPanErrorCommand command = new ShowPanErrorCommand(error);
        // Queueing happens before the view check, so a call made while no view is attached is
        // still stored according to its strategy.
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped, so this one-shot command stays queued
        // until a view attaches and receives it.
        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.showAccountNumber(error);
        }

        // afterApply lets OneExecutionStateStrategy drop the command now that it has been
        // delivered; for the AddToEndSingle and Skip strategies it changes nothing.
        viewCommands.afterApply(command);
    }

    /**
     * Carries the string passed to showAccountNumber; OneExecutionStateStrategy means it is shown
     * once and then removed from the queue.
     */
    public class ShowPanErrorCommand extends ViewCommand<RequisitesView> {

        public final String error;

        ShowPanErrorCommand(String error) {
            super("showPanError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.showAccountNumber(error);
        }
    }

    @Override
    public void showRequisitesDetails(String title,
                                      String subtitle,
                                      String accountNumber,
                                      String bic,
                                      String bankName,
                                      String correspondentAccount,
                                      String inn,
                                      String kpp,
                                      String owner,
                                      boolean showDetails) {
        // All ten values go into one command, so a reattaching view gets the whole requisites
        // block in a single call rather than field by field.
        FillViewCommand command = new FillViewCommand(title, subtitle, accountNumber,
                bic, bankName, correspondentAccount, inn, kpp, owner, showDetails);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // Attached views are called directly; FillViewCommand.apply runs only when the queue is
        // replayed on attach.
        for (RequisitesView view : views) {
            view.showRequisitesDetails(title, subtitle, accountNumber,
                    bic, bankName, correspondentAccount, inn, kpp, owner, showDetails);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy: a new FillViewCommand replaces the previous one, so after two calls
     * only the second set of details is replayed.
     */
    public class FillViewCommand extends ViewCommand<RequisitesView> {

        public final String title;
        public final String subtitle;
        public final String accountNumber;
        public final String bic;
        public final String bankName;
        public final String correspondentAccount;
        public final String inn;
        public final String kpp;
        public final String owner;
        public final boolean showDetails;

        FillViewCommand(String title, String subtitle, String accountNumber,
                        String bic, String bankName, String correspondentAccount,
                        String inn, String kpp, String owner, boolean showDetails) {
            super("fillView", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.accountNumber = accountNumber;
            this.bic = bic;
            this.bankName = bankName;
            this.correspondentAccount = correspondentAccount;
            this.inn = inn;
            this.kpp = kpp;
            this.owner = owner;
            this.showDetails = showDetails;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.showRequisitesDetails(title, subtitle, accountNumber, bic, bankName,
                    correspondentAccount, inn, kpp, owner, showDetails);
        }
    }

    @Override
    public void closeScreen() {
        // closeScreen is recorded as a ClearPanErrorCommand; if the screen is closed while no view
        // is attached, the close is still delivered once on the next attach.
        CardRequisitesViewState.ClearPanErrorCommand command = new ClearPanErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the tag "showPanError" with ShowPanErrorCommand, but OneExecutionStateStrategy tracks
     * each command object, so the two do not replace each other in the queue.
     */
    public class ClearPanErrorCommand extends ViewCommand<RequisitesView> {

        ClearPanErrorCommand() {
            super("showPanError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.closeScreen();
        }
    }

    @Override
    public void showShareDialog() {
        // Opens the share dialog once; the command survives a detach, so the dialog is not lost
        // when the call arrives with no view attached.
        CardRequisitesViewState.OpenEditPhoneCommand command = new OpenEditPhoneCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.showShareDialog();
        }

        viewCommands.afterApply(command);
    }

    public class OpenEditPhoneCommand extends ViewCommand<RequisitesView> {

        OpenEditPhoneCommand() {
            super("openEditPhone", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.showShareDialog();
        }
    }

    @Override
    public void showMessage(int icon, String title, String subtitle) {
        FillHeaderCommand command = new FillHeaderCommand(icon, title, subtitle);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.showMessage(icon, title, subtitle);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps only the latest header of icon, title and subtitle; two
     * showMessage calls leave just the second one in the queue.
     */
    public class FillHeaderCommand extends ViewCommand<RequisitesView> {

        public final int headerIcon;
        public final String headerTitle;
        public final String headerSubtitle;

        FillHeaderCommand(int headerIcon, String headerTitle, String headerSubtitle) {
            super("fillHeader", AddToEndSingleStrategy.class);
            this.headerIcon = headerIcon;
            this.headerTitle = headerTitle;
            this.headerSubtitle = headerSubtitle;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.showMessage(headerIcon, headerTitle, headerSubtitle);
        }
    }

    @Override
    public void shareFile(File file) {
        // The File object is held in the queue until a view receives it, so it stays reachable
        // while no view is attached.
        CardRequisitesViewState.ShowFileCommand command = new ShowFileCommand(file);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.shareFile(file);
        }

        viewCommands.afterApply(command);
    }

    public class ShowFileCommand extends ViewCommand<RequisitesView> {

        public final File file;

        ShowFileCommand(File file) {
            // OneExecutionStateStrategy: delivered once, so a reattach after delivery does not
            // send shareFile again for the same file.
            super("showFile", OneExecutionStateStrategy.class);

            this.file = file;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.shareFile(file);
        }
    }

    @Override
    public void setCardPan(boolean hidden, String requisitesCardPan) {
        SetCardPanCommand command = new SetCardPanCommand(hidden, requisitesCardPan);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.setCardPan(hidden, requisitesCardPan);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps only the latest PAN state; calling with (true, pan) and then
     * (false, pan) replays only (false, pan).
     */
    public class SetCardPanCommand extends ViewCommand<RequisitesView> {

        public final boolean hidden;
        public final String requisitesCardPan;

        SetCardPanCommand(boolean hidden, String requisitesCardPan) {
            super("setCardPan", AddToEndSingleStrategy.class);
            this.hidden = hidden;
            this.requisitesCardPan = requisitesCardPan;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.setCardPan(hidden, requisitesCardPan);
        }
    }

    @Override
    public void showInfo(String requisitePan) {
        ShowPanSuccessCommand command = new ShowPanSuccessCommand(requisitePan);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.showInfo(requisitePan);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy: the PAN notice goes only to views attached now, and one raised while no view
     * is attached is dropped rather than replayed.
     */
    public class ShowPanSuccessCommand extends ViewCommand<RequisitesView> {

        public final String requisitePan;

        ShowPanSuccessCommand(String requisitePan) {
            super("showPanSuccess", SkipStrategy.class);
            this.requisitePan = requisitePan;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.showInfo(requisitePan);
        }
    }

    @Override
    public void setPanVisible(boolean value) {
        SetPanLoadingCommand command = new SetPanLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.setPanVisible(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * setPanVisible is stored as SetPanLoadingCommand; only the latest flag survives, so a
     * reattach restores the current value instead of every change.
     */
    public class SetPanLoadingCommand extends ViewCommand<RequisitesView> {

        public final boolean value;

        SetPanLoadingCommand(boolean value) {
            super("setPanLoading", AddToEndSingleStrategy.class);

            this.value = value;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.setPanVisible(value);
        }

    }


    @Override
    public void showBankName(String bankName) {
        ShowCvcErrorCommand command = new ShowCvcErrorCommand(bankName);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.showBankName(bankName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * showBankName is recorded as ShowCvcErrorCommand with OneExecutionStateStrategy, so the name
     * is sent once and then leaves the queue; it is not restored on later attaches.
     */
    public class ShowCvcErrorCommand extends ViewCommand<RequisitesView> {

        public final String bankName;

        ShowCvcErrorCommand(String bankName) {
            super("showCvcError", OneExecutionStateStrategy.class);
            this.bankName = bankName;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.showBankName(bankName);
        }
    }

    @Override
    public void showCopiedMessage() {
        ClearCvcErrorCommand command = new ClearCvcErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.showCopiedMessage();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Also tagged "showCvcError"; as with the PAN pair, the one-shot strategy tracks each command
     * object, so this command and ShowCvcErrorCommand can both sit in the queue.
     */
    public class ClearCvcErrorCommand extends ViewCommand<RequisitesView> {


        ClearCvcErrorCommand() {
            super("showCvcError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.showCopiedMessage();
        }
    }

    @Override
    public void setCardCvc(boolean hidden, String requisitesCardCvc) {
        SetCardCvcCommand command = new SetCardCvcCommand(hidden, requisitesCardCvc);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.setCardCvc(hidden, requisitesCardCvc);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same pattern as SetCardPanCommand: the latest hidden flag and CVC string replace any earlier
     * SetCardCvcCommand.
     */
    public class SetCardCvcCommand extends ViewCommand<RequisitesView> {

        public final boolean hidden;
        public final String requisitesCardCvc;

        SetCardCvcCommand(boolean hidden, String requisitesCardCvc) {
            super("setCardCvc", AddToEndSingleStrategy.class);
            this.hidden = hidden;
            this.requisitesCardCvc = requisitesCardCvc;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.setCardCvc(hidden, requisitesCardCvc);
        }
    }

    @Override
    public void setCvcVisible(boolean value) {
        SetCvcLoadingCommand command = new SetCvcLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.setCvcVisible(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy removes commands by class, so SetCvcLoadingCommand and
     * SetPanLoadingCommand are kept separately.
     */
    public class SetCvcLoadingCommand extends ViewCommand<RequisitesView> {

        public final boolean value;

        SetCvcLoadingCommand(boolean value) {
            super("setCvcLoading", AddToEndSingleStrategy.class);

            this.value = value;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.setCvcVisible(value);
        }
    }

    @Override
    public void showError(String messageOrNull) {
        ShowErrorCommand command = new ShowErrorCommand(messageOrNull);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequisitesView view : views) {
            view.showError(messageOrNull);
        }

        viewCommands.afterApply(command);
    }

    /**
     * messageOrNull may be null and is passed on unchanged; SkipStrategy means an error raised
     * with no view attached is never shown later.
     */
    public class ShowErrorCommand extends ViewCommand<RequisitesView> {

        public final String messageOrNull;

        ShowErrorCommand(String messageOrNull) {
            super("showError", SkipStrategy.class);
            this.messageOrNull = messageOrNull;
        }

        @Override
        public void apply(RequisitesView mvpView) {
            mvpView.showError(messageOrNull);
        }
    }
}
