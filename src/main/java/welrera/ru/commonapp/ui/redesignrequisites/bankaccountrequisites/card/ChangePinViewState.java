/*
 * Moxy view state for CardRequisitesStatusView covering the PIN change flow: request progress,
 * request success or failure, confirmation progress, confirmation success or failure, and
 * wrong-code signals. Each call becomes a command that is passed to viewCommands.beforeApply and
 * then sent to every attached view. All seven commands use OneExecutionStateStrategy, so a command
 * that could not be delivered stays queued until a view attaches and is dropped once applied. As a
 * result, one-shot events such as errors reach a detached screen once, instead of repeating on
 * every reattach.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChangePinViewState extends MvpViewState<CardRequisitesStatusView> implements CardRequisitesStatusView {
    @Override
    public void onWrongCode(final boolean wrongCode) {
        ChangePinViewState.WrongCodeCommand command = new ChangePinViewState.WrongCodeCommand(wrongCode);
        // With no view attached the method returns here, after beforeApply has queued the command
        // but before afterApply, so the command stays pending. For example, a progress call
        // followed by a failure while detached both reach the next view, in that order.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CardRequisitesStatusView view : this.views) {
            view.onWrongCode(wrongCode);
        }

        // afterApply is reached only after at least one view received the call; under this
        // strategy that removes the command so it is not replayed.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangePinRequestFailed(final Throwable error) {
        // The Throwable is stored inside the command, so a pending failure keeps a reference to
        // the error until it is delivered.
        ChangePinViewState.ChangePinRequestFailedCommand command = new ChangePinViewState.ChangePinRequestFailedCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CardRequisitesStatusView view : this.views) {
            view.onChangePinRequestFailed(error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangePinRequestProgress() {
        // Progress commands are one-shot too, so a progress signal raised while detached is still
        // shown once on attach, even if a success or failure command follows it in the queue.
        ChangePinViewState.ChangePinRequestProgressCommand command = new ChangePinViewState.ChangePinRequestProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CardRequisitesStatusView view : this.views) {
            view.onChangePinRequestProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onChangePinRequestSuccess(final String first, final String second) {
        // The two strings are forwarded unchanged; only the view gives them meaning.
        ChangePinViewState.ChangePinRequestSuccessCommand command = new ChangePinViewState.ChangePinRequestSuccessCommand(first, second);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CardRequisitesStatusView view : this.views) {
            view.onChangePinRequestSuccess(first, second);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onConfirmChangePinSuccess() {
        ChangePinViewState.ConfirmChangePinSuccessCommand command = new ChangePinViewState.ConfirmChangePinSuccessCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CardRequisitesStatusView view : this.views) {
            view.onConfirmChangePinSuccess();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onConfirmChangePinFailed(final Throwable error) {
        ChangePinViewState.ConfirmChangePinFailedCommand command = new ChangePinViewState.ConfirmChangePinFailedCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CardRequisitesStatusView view : this.views) {
            view.onConfirmChangePinFailed(error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void onConfirmChangePinProgress() {
        ChangePinViewState.ConfirmChangePinProgressCommand command = new ChangePinViewState.ConfirmChangePinProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CardRequisitesStatusView view : this.views) {
            view.onConfirmChangePinProgress();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Carries no data; the view learns only that confirmation succeeded.
     */
    public class ConfirmChangePinSuccessCommand extends ViewCommand<CardRequisitesStatusView> {
        ConfirmChangePinSuccessCommand() {
            super("onConfirmChangePinSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardRequisitesStatusView view) {
            view.onConfirmChangePinSuccess();
        }
    }

    public class ConfirmChangePinFailedCommand extends ViewCommand<CardRequisitesStatusView> {
        public final Throwable error;

        ConfirmChangePinFailedCommand(Throwable error) {
            super("onConfirmChangePinFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CardRequisitesStatusView view) {
            view.onConfirmChangePinFailed(this.error);
        }
    }

    public class WrongCodeCommand extends ViewCommand<CardRequisitesStatusView> {
        /**
         * Stored as given, so true and false values are delivered and queued in the same way.
         */
        public final boolean wrongCode;

        WrongCodeCommand(boolean wrongCode) {
            // Each tag matches the name of the view method that apply calls.
            super("onWrongCode", OneExecutionStateStrategy.class);
            this.wrongCode = wrongCode;
        }

        @Override
        public void apply(CardRequisitesStatusView view) {
            view.onWrongCode(this.wrongCode);
        }
    }

    public class ConfirmChangePinProgressCommand extends ViewCommand<CardRequisitesStatusView> {
        ConfirmChangePinProgressCommand() {
            super("onConfirmChangePinProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardRequisitesStatusView view) {
            view.onConfirmChangePinProgress();
        }
    }

    public class ChangePinRequestFailedCommand extends ViewCommand<CardRequisitesStatusView> {
        public final Throwable error;

        ChangePinRequestFailedCommand(Throwable error) {
            super("onChangePinRequestFailed", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CardRequisitesStatusView view) {
            view.onChangePinRequestFailed(this.error);
        }
    }

    public class ChangePinRequestSuccessCommand extends ViewCommand<CardRequisitesStatusView> {
        public final String first;

        public final String second;

        ChangePinRequestSuccessCommand(String first, String second) {
            super("onChangePinRequestSuccess", OneExecutionStateStrategy.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public void apply(CardRequisitesStatusView view) {
            view.onChangePinRequestSuccess(this.first, this.second);
        }
    }

    public class ChangePinRequestProgressCommand extends ViewCommand<CardRequisitesStatusView> {
        ChangePinRequestProgressCommand() {
            super("onChangePinRequestProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CardRequisitesStatusView view) {
            view.onChangePinRequestProgress();
        }
    }

}
