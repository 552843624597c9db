/*
 * Queues payment-purpose screen commands through Moxy and forwards them to views. Each
 * PaymentPurposeView call is wrapped in a ViewCommand and offered to the command queue by
 * beforeApply. It is then sent to every attached view and finished with afterApply. When no view
 * is attached the method returns right after beforeApply, so only what the queue kept reaches a
 * view later, when Moxy replays the queue on attach. The strategy passed to each command's
 * constructor decides whether the command is replayed, run once, or dropped.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view;

import app.dto.payment.PaymentPurposeHint;
import welrera.ru.repository.newPayment.PaymentPurpose;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentPurposeViewState extends MvpViewState<PaymentPurposeView> implements PaymentPurposeView {

    public PaymentPurposeViewState() {}

    @Override
    public void setPurposeText(String example) {
        PaymentPurposeViewState.SetPaymentPurposeExampleCommand command = new PaymentPurposeViewState.SetPaymentPurposeExampleCommand(example);
        // beforeApply runs before the no-view check so the command is queued by its strategy even
        // while detached; AddToEndStrategy appends a new entry on every call.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        } else {
            for (PaymentPurposeView view : views) {
                view.setPurposeText(example);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void setClearButtonVisible(boolean isVisible) {
        SetExampleBlockCommand command = new SetExampleBlockCommand(isVisible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        } else {
            for (PaymentPurposeView view : views) {
                view.setClearButtonVisible(isVisible);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPurposeResult(PaymentPurpose result, PaymentPurposeHint resultType) {
        // OneExecutionStateStrategy keeps a result queued while no view is attached, and
        // afterApply removes it once a view has handled it, so a recreated view never receives the
        // same result twice.
        SendFragmentResultCommand command = new SendFragmentResultCommand(result, resultType);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }else {
            for (PaymentPurposeView view : views) {
                view.showPurposeResult(result, resultType);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPurposeForEditing(PaymentPurpose info) {
        // SkipStrategy stores nothing, so a call made with no attached view is lost, and a view
        // that reattaches does not get the editing data again.
        PaymentPurposeViewState.UpdatePaymentPurposeInfoCommand command = new PaymentPurposeViewState.UpdatePaymentPurposeInfoCommand(info);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        } else {
            for (PaymentPurposeView view : views) {
                view.showPurposeForEditing(info);
            }

            viewCommands.afterApply(command);
        }
    }

    @Override
    public void showCharactersLeft(int count) {
        // Worked example: calling showCharactersLeft with 10, then 9, then 8 appends three
        // commands; a view attaching later replays all three in order and is left with 8 as the
        // last value applied.
        UpdatePurposeCountCommand command = new UpdatePurposeCountCommand(count);
        viewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }else {
            for (PaymentPurposeView view : views) {
                view.showCharactersLeft(count);
            }

            viewCommands.afterApply(command);
        }
    }

    /**
     * Keeps the text so setPurposeText can be replayed on a view that attaches after the call.
     */
    public class SetPaymentPurposeExampleCommand extends ViewCommand<PaymentPurposeView> {
        public final String example;

        SetPaymentPurposeExampleCommand(String example) {
            super("setPaymentPurposeExample", AddToEndStrategy.class);
            this.example = example;
        }

        @Override
        public void apply(PaymentPurposeView viewStateTarget) {
            viewStateTarget.setPurposeText(this.example);
        }
    }

    /**
     * Replays setClearButtonVisible with the stored flag; repeated calls all stay queued, and the
     * last one applied decides the final visibility.
     */
    public class SetExampleBlockCommand extends ViewCommand<PaymentPurposeView> {
        public final boolean visible;

        SetExampleBlockCommand(boolean visible) {
            super("setExampleBlock", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PaymentPurposeView viewStateTarget) {
            viewStateTarget.setClearButtonVisible(this.visible);
        }
    }

    /**
     * Holds both showPurposeResult arguments and passes them back in the same order when applied.
     */
    public class SendFragmentResultCommand extends ViewCommand<PaymentPurposeView> {
        public final PaymentPurpose repositoryItem;
        public final PaymentPurposeHint fragmentResult;

        SendFragmentResultCommand(PaymentPurpose repositoryItem, PaymentPurposeHint fragmentResult) {
            super("sendFragmentResult", OneExecutionStateStrategy.class);
            this.repositoryItem = repositoryItem;
            this.fragmentResult = fragmentResult;
        }

        @Override
        public void apply(PaymentPurposeView viewStateTarget) {
            viewStateTarget.showPurposeResult(this.repositoryItem, this.fragmentResult);
        }
    }

    /**
     * Carries the PaymentPurpose for showPurposeForEditing; under SkipStrategy it is never held
     * for replay.
     */
    public class UpdatePaymentPurposeInfoCommand extends ViewCommand<PaymentPurposeView> {
        public final PaymentPurpose info;

        UpdatePaymentPurposeInfoCommand(PaymentPurpose info) {
            super("updatePaymentPurposeInfo", SkipStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(PaymentPurposeView viewStateTarget) {
            viewStateTarget.showPurposeForEditing(this.info);
        }
    }

    /**
     * The count is a primitive captured at call time, so each queued command replays its own
     * value.
     */
    public class UpdatePurposeCountCommand extends ViewCommand<PaymentPurposeView> {
        public final int count;

        UpdatePurposeCountCommand(int count) {
            super("updatePurposeCount", AddToEndStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(PaymentPurposeView viewStateTarget) {
            viewStateTarget.showCharactersLeft(this.count);
        }
    }
}
