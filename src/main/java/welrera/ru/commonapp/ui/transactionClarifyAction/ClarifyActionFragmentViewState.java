/*
 * Records and forwards calls for ClarifyActionView2 using Moxy. Each method wraps its arguments in
 * a command, queues it, passes the call to every attached view, and then lets the queue react
 * through afterApply. Every command here uses OneExecutionStateStrategy, which adds the command in
 * beforeApply and removes it in afterApply. A command therefore stays queued only when no view was
 * attached to receive it. That pending command is applied once when a view next attaches and is
 * then dropped, so one-off events are not shown again after a screen is re-created.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction;

import welrera.ru.repository.bankaccounts.datamodel.BankAccount;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ClarifyActionFragmentViewState extends MvpViewState<ClarifyActionView2> implements ClarifyActionView2 {

    // показавает информацию о счете
    public class FillBankAccountCommand extends ViewCommand<ClarifyActionView2> {
        public final BankAccount bankAccount;

        FillBankAccountCommand(BankAccount bankAccount) {
            super("fillBankAccount", OneExecutionStateStrategy.class);
            this.bankAccount = bankAccount;
        }

        @Override
        public void apply(ClarifyActionView2 view) {
            view.showBankAccount(bankAccount);
        }
    }

    @Override
    public void showBankAccount(BankAccount bankAccount) {
        FillBankAccountCommand fillBankAccountCommand = new FillBankAccountCommand(bankAccount);
        // The command is queued before the view check, so the bank account still reaches a view
        // that attaches later.
        viewCommands.beforeApply(fillBankAccountCommand);

        // Returning here skips afterApply, which is the step that would remove the command. This
        // keeps the event pending for the next attached view.
        if (hasNotView()) return;

        for (ClarifyActionView2 view : views) {
            view.showBankAccount(bankAccount);
        }

        // After the current views have received the call, afterApply removes the command.
        // Re-attaching the same view later does not show the account a second time.
        viewCommands.afterApply(fillBankAccountCommand);
    }


    /**
     * Показавает вью счета
     */
    public class ShowAccountViewCommand extends ViewCommand<ClarifyActionView2> {
        /**
         * The field holds whatever visibility value was passed to setEmailVisibility, and apply
         * hands it back unchanged to setEmailVisibility.
         */
        public final int accountId;

        ShowAccountViewCommand(int accountId) {
            super("showAccountView", OneExecutionStateStrategy.class);
            this.accountId = accountId;
        }

        @Override
        public void apply(ClarifyActionView2 view) {
            view.setEmailVisibility(accountId);
        }
    }

    @Override
    public void setEmailVisibility(int visibility) {
        ShowAccountViewCommand showAccountViewCommand = new ShowAccountViewCommand(visibility);
        viewCommands.beforeApply(showAccountViewCommand);

        if (hasNotView()) return;

        for (ClarifyActionView2 view : views) {
            view.setEmailVisibility(visibility);
        }

        viewCommands.afterApply(showAccountViewCommand);
    }


    /**
     * Показавает ошибку валидации формы
     */
    public class ShowValidationErrorCommand extends ViewCommand<ClarifyActionView2> {
        public final ClarifyActionValidation validationError;

        ShowValidationErrorCommand(ClarifyActionValidation validationError) {
            // Each call queues its own command. If validation fails twice while no view is
            // attached, both commands are queued, and a view that then attaches receives both in
            // the order they occurred.
            super("showValidationError", OneExecutionStateStrategy.class);
            this.validationError = validationError;
        }

        @Override
        public void apply(ClarifyActionView2 view) {
            view.showValidation(validationError);
        }
    }

    @Override
    public void showValidation(ClarifyActionValidation validationError) {
        ShowValidationErrorCommand showValidationErrorCommand = new ShowValidationErrorCommand(validationError);
        viewCommands.beforeApply(showValidationErrorCommand);

        if (hasNotView()) return;

        for (ClarifyActionView2 view : views) {
            view.showValidation(validationError);
        }

        viewCommands.afterApply(showValidationErrorCommand);
    }



    /**
     * Показавает успешную отправку данных
     */
    public class ShowOnSentCommand extends ViewCommand<ClarifyActionView2> {

        ShowOnSentCommand() {
            super("showOnSent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ClarifyActionView2 view) {
            view.showSuccess();
        }
    }

    @Override
    public void showSuccess() {
        // If no view is attached when this is called, the success is held until a view attaches
        // and is then delivered once.
        ShowOnSentCommand showOnSetndCommand = new ShowOnSentCommand();
        viewCommands.beforeApply(showOnSetndCommand);

        if (hasNotView()) return;

        for (ClarifyActionView2 view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showOnSetndCommand);
    }


    /**
     * Показавает загрузку
     */
    public class ShowLoadingCommand extends ViewCommand<ClarifyActionView2> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ClarifyActionView2 view) {
            view.showProgress();
        }
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress queue separate commands. If both happen while no view is
        // attached, a new view receives showProgress and then hideProgress, so it ends with
        // progress hidden.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (ClarifyActionView2 view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showLoadingCommand);
    }


    /**
     * Убирает загрузку
     */
    public class HideLoadingCommand extends ViewCommand<ClarifyActionView2> {

        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ClarifyActionView2 view) {
            view.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (ClarifyActionView2 view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }


    /**
     * Показавает ошибку
     */
    public class ShowErrorCommand extends ViewCommand<ClarifyActionView2> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ClarifyActionView2 view) {
            view.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        // The message is stored exactly as given. No check happens here, so a null is passed
        // through unchanged to each view.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (ClarifyActionView2 view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showErrorCommand);
    }


}
