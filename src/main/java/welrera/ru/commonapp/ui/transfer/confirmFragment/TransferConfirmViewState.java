package welrera.ru.commonapp.ui.transfer.confirmFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for the transfer confirmation screen. Each view call is first recorded as a
 * command and then sent to attached views. A view that attaches later is brought up to date by
 * replaying the queue. AddToEndSingleStrategy commands keep only their latest call, and
 * OneExecutionStateStrategy ones are delivered once and then dropped.
 */
public class TransferConfirmViewState extends MvpViewState<TransferConfirmView> implements TransferConfirmView {

    /**
     * Runs once per delivery: after a view has received it, the same error is not shown again when
     * a view reattaches.
     */
    public class ShowErrorCommand extends ViewCommand<TransferConfirmView>
    {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            // Used only on replay. It must call the same view method as the direct loop in
            // showError, or live and replayed views would differ.
            view.showError(error);
        }
    }
    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        // Recording comes before the view check, so the command is queued even when no view is
        // attached and reaches the next one that attaches.
        viewCommands.beforeApply(command);

        // With no view attached this returns before afterApply, which leaves a one-shot command
        // waiting in the queue for the next attach.
        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.showError(error);
        }
        // Under OneExecutionStateStrategy this removes the command, so views attaching later do
        // not receive it again.
        viewCommands.afterApply(command);
    }

    /**
     * Carries the five arguments of showExchangeDetails. Once applied it is dropped, so a later
     * view does not get these values replayed.
     */
    public class ShowTransferSuccessCommand extends ViewCommand<TransferConfirmView>
    {
        public final String firstValue;
        public final String secondValue;
        public final String thirdValue;
        public final String fourthValue;
        public final String fifthValue;

        ShowTransferSuccessCommand(String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue) {
            super("showTransferSuccess", OneExecutionStateStrategy.class);
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
            this.fourthValue = fourthValue;
            this.fifthValue = fifthValue;
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.showExchangeDetails(firstValue, secondValue, thirdValue,fourthValue, fifthValue);
        }
    }

    @Override
    public void showExchangeDetails(String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue) {
        ShowTransferSuccessCommand command = new ShowTransferSuccessCommand(firstValue, secondValue, thirdValue, fourthValue, fifthValue);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.showExchangeDetails(firstValue, secondValue, thirdValue,fourthValue, fifthValue);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays showSuccess. A newer showSuccess call replaces the queued one and moves it to the
     * end of the queue.
     */
    public class ShowLoadingCommand extends ViewCommand<TransferConfirmView>
    {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.showSuccess();
        }
    }
    @Override
    public void showSuccess() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.showSuccess();
        }
        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<TransferConfirmView>
    {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.hideLoading();
        }
    }
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the latest pair of rates is kept; an older queued pair is discarded when showRateInfo
     * runs again.
     */
    public class SetRateCommand extends ViewCommand<TransferConfirmView>
    {
        public final String firstRate;
        public final String secondRate;

        SetRateCommand(String firstRate, String secondRate) {
            super("setRate", AddToEndSingleStrategy.class);
            this.firstRate = firstRate;
            this.secondRate = secondRate;
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.showRateInfo(firstRate, secondRate);
        }
    }
    public class SetTransferDirectionCommand extends ViewCommand<TransferConfirmView>
    {
        public final String direction;

        SetTransferDirectionCommand(String direction) {
            super("setTransferDirection", AddToEndSingleStrategy.class);
            this.direction = direction;
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.showDirection(direction);
        }
    }
    /**
     * Replays showTotal with the string exactly as passed; no formatting happens here.
     */
    public class SetRubAmountCommand extends ViewCommand<TransferConfirmView>
    {
        public final String rubAmount;

        SetRubAmountCommand(String rubAmount) {
            super("setRubAmount", AddToEndSingleStrategy.class);
            this.rubAmount = rubAmount;
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.showTotal(rubAmount);
        }
    }
    /**
     * Replays showForeignSum with the string exactly as passed; only the newest amount stays
     * queued.
     */
    public class SetCurrencyAmountCommand extends ViewCommand<TransferConfirmView>
    {
        public final String amount;

        SetCurrencyAmountCommand(String amount) {
            super("setCurrencyAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.showForeignSum(amount);
        }
    }
    @Override
    public void showForeignSum(String amount) {
        SetCurrencyAmountCommand command = new SetCurrencyAmountCommand(amount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.showForeignSum(amount);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTotal(String rubAmount) {
        SetRubAmountCommand command = new SetRubAmountCommand(rubAmount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.showTotal(rubAmount);
        }
        viewCommands.afterApply(command);
    }


    @Override
    public void showRateInfo(String firstRate, String secondRate) {
        SetRateCommand command = new SetRateCommand(firstRate, secondRate);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.showRateInfo(firstRate, secondRate);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDirection(String direction) {
        SetTransferDirectionCommand command = new SetTransferDirectionCommand(direction);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.showDirection(direction);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays hideProgress and stays queued after being applied, so every view that attaches later
     * also receives it.
     */
    public class PopBackStackCommand extends ViewCommand<TransferConfirmView>
    {
        PopBackStackCommand() {
            super("popBackStack", AddToEndSingleStrategy.class);
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.hideProgress();
        }
    }
    @Override
    public void hideProgress() {
        PopBackStackCommand command = new PopBackStackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the most recent progress value is kept, so a reattached view jumps straight to it
     * instead of replaying each step.
     */
    public class SetProgressCommand extends ViewCommand<TransferConfirmView>
    {
        public final float progress;

        SetProgressCommand(float progress) {
            super("setProgress", AddToEndSingleStrategy.class);
            this.progress = progress;
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.setProgress(progress);
        }
    }
    @Override
    public void setProgress(float progress) {
        SetProgressCommand command = new SetProgressCommand(progress);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.setProgress(progress);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the latest countdown value survives in the queue, so a reattached view shows the
     * current seconds left, not earlier ticks.
     */
    public class SetSecondsLeftCommand extends ViewCommand<TransferConfirmView>
    {
        public final int secondsLeft;

        SetSecondsLeftCommand(int secondsLeft) {
            super("setSecondsLeft", AddToEndSingleStrategy.class);
            this.secondsLeft = secondsLeft;
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.showSecondsLeft(secondsLeft);
        }
    }
    @Override
    public void showSecondsLeft(int secondsLeft) {
        SetSecondsLeftCommand command = new SetSecondsLeftCommand(secondsLeft);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.showSecondsLeft(secondsLeft);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays showTimeout and stays queued after delivery, so a view attaching afterwards is shown
     * the timeout again.
     */
    public class CancelPaymentSigningCommand extends ViewCommand<TransferConfirmView>
    {
        CancelPaymentSigningCommand() {
            super("cancelPaymentSigning", AddToEndSingleStrategy.class);
        }

        /**
         * You need to call a {@link TransferConfirmView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(TransferConfirmView view) {
            view.showTimeout();
        }
    }
    @Override
    public void showTimeout() {
        CancelPaymentSigningCommand command = new CancelPaymentSigningCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TransferConfirmView view : views) {
            view.showTimeout();
        }
        viewCommands.afterApply(command);
    }
}
