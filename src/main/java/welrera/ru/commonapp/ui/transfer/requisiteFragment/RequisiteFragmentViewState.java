/*
 * Records each RequisiteView call as a Moxy command and forwards it to the views attached right
 * now, so that a view attaching later can be brought up to date by replaying the saved queue. Each
 * public method builds its command and passes it to viewCommands.beforeApply, where the command's
 * strategy decides whether to queue it. The method then calls the same method on every attached
 * view and finally calls afterApply so the strategy can prune the queue. Each inner command class
 * holds the call's arguments and replays them through apply. The string given to each command
 * constructor is its tag.
 */
package welrera.ru.commonapp.ui.transfer.requisiteFragment;

import java.util.Calendar;
import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class RequisiteFragmentViewState extends MvpViewState<RequisiteView> implements RequisiteView {

    @Override
    public void showAmount(double amount) {
        SetAmountCommand command = new SetAmountCommand(amount);
        // beforeApply runs before the view check, so the command is queued even when nothing is
        // attached. Under AddToEndSingleStrategy any earlier SetAmountCommand is removed first.
        // For example, after showAmount(10.0) and then showAmount(25.5), only 25.5 is replayed to
        // a view that attaches later.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a command that no view has received yet stays in the
        // queue in whatever form beforeApply left it.
        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.showAmount(amount);
        }
        // afterApply is reached only after every attached view has run the call, and this is what
        // lets one-shot strategies drop a command once it has been delivered.
        viewCommands.afterApply(command);
    }

    public class SetAmountCommand extends ViewCommand<RequisiteView> {
        public final double amount;

        SetAmountCommand(double amount) {
            // Tag "setAmount" with AddToEndSingleStrategy means the queue holds at most one
            // SetAmountCommand, and it carries the most recent amount.
            super("setAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(RequisiteView view) {
            // The view state invokes this when it replays the queue to a newly attached view; the
            // live path in showAmount calls the views directly instead.
            view.showAmount(amount);
        }
    }

    @Override
    public void showContractNumber(String contractNumber) {
        SetContractNumberCommand command = new SetContractNumberCommand(contractNumber);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.showContractNumber(contractNumber);
        }
        viewCommands.afterApply(command);
    }

    public class SetContractNumberCommand extends ViewCommand<RequisiteView> {
        public final String contractNumber;

        SetContractNumberCommand(String contractNumber) {
            super("setContractNumber", AddToEndSingleStrategy.class);
            this.contractNumber = contractNumber;
        }

        @Override
        public void apply(RequisiteView view) {
            view.showContractNumber(contractNumber);
        }
    }

    @Override
    public void focusAmount() {
        FocusAmountCommand command = new FocusAmountCommand();
        // FocusAmountCommand uses SkipStrategy, so beforeApply does not store it. Only views
        // attached at this moment receive the focus request, and a view re-created later is not
        // refocused.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.focusAmount();
        }
        viewCommands.afterApply(command);
    }

    public class FocusAmountCommand extends ViewCommand<RequisiteView> {
        FocusAmountCommand() {
            super("focusAmount", SkipStrategy.class);
        }

        @Override
        public void apply(RequisiteView view) {
            view.focusAmount();
        }
    }

    @Override
    public void showAmountError(Integer amountError) {
        // Only the latest error survives in the queue. Whatever value is passed last, null
        // included, replaces the earlier one when the queue is replayed.
        SetAmountErrorCommand command = new SetAmountErrorCommand(amountError);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.showAmountError(amountError);
        }
        viewCommands.afterApply(command);
    }

    public class SetAmountErrorCommand extends ViewCommand<RequisiteView> {
        public final Integer amountError;

        SetAmountErrorCommand(Integer amountError) {
            super("setAmountError", AddToEndSingleStrategy.class);
            this.amountError = amountError;
        }

        @Override
        public void apply(RequisiteView view) {
            view.showAmountError(amountError);
        }
    }

    @Override
    public void finishWithResult(TransferRequisites result) {
        FinishWithResultCommand command = new FinishWithResultCommand(result);

        // FinishWithResultCommand uses OneExecutionStateStrategy, so the result is dropped after its
        // first delivery and is not applied again to views that attach afterwards.
        viewCommands.beforeApply(command);

        // If no view is attached, the result waits in the queue and is delivered to the first view
        // that attaches. The afterApply call on that delivery path is what removes it.
        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.finishWithResult(result);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setPercentageVisible(boolean isWithPercentage) {
        SetIsWithPercentageCommand command = new SetIsWithPercentageCommand(isWithPercentage);
        // Only the last flag is kept. After setPercentageVisible(true) followed by
        // setPercentageVisible(false), a newly attached view is replayed just false.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.setPercentageVisible(isWithPercentage);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDatePicker(Calendar contractDate) {
        OpenDatePickerCommand command = new OpenDatePickerCommand(contractDate);
        // OpenDatePickerCommand uses OneExecutionStateStrategy, so the picker request is delivered
        // once. After delivery, afterApply drops it, so a re-created view does not reopen the
        // picker. A request made while detached is held until a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.showDatePicker(contractDate);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSubmitEnabled(boolean isSaveButtonEnabled) {
        SetSaveButtonEnabledCommand command = new SetSaveButtonEnabledCommand(isSaveButtonEnabled);
        // Only the latest enabled state is replayed, so a re-created view starts with the submit
        // state most recently set.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.setSubmitEnabled(isSaveButtonEnabled);
        }
        viewCommands.afterApply(command);
    }

    public class SetIsWithPercentageCommand extends ViewCommand<RequisiteView> {
        public final boolean isWithPercentage;

        SetIsWithPercentageCommand(boolean isWithPercentage) {
            super("setIsWithPercentage", AddToEndSingleStrategy.class);
            this.isWithPercentage = isWithPercentage;
        }

        @Override
        public void apply(RequisiteView view) {
            view.setPercentageVisible(isWithPercentage);
        }
    }

    public class SetSaveButtonEnabledCommand extends ViewCommand<RequisiteView> {
        public final boolean isSaveButtonEnabled;

        SetSaveButtonEnabledCommand(boolean isSaveButtonEnabled) {
            super("setSaveButtonEnabled", AddToEndSingleStrategy.class);
            this.isSaveButtonEnabled = isSaveButtonEnabled;
        }

        @Override
        public void apply(RequisiteView view) {
            view.setSubmitEnabled(isSaveButtonEnabled);
        }
    }

    public class OpenDatePickerCommand extends ViewCommand<RequisiteView> {
        /**
         * The Calendar reference is stored as given, so any change made to that Calendar before
         * apply runs is seen when the picker is shown.
         */
        public final Calendar date;

        OpenDatePickerCommand(Calendar date) {
            super("openDatePicker", OneExecutionStateStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(RequisiteView view) {
            view.showDatePicker(date);
        }
    }

    public class FinishWithResultCommand extends ViewCommand<RequisiteView> {
        public final TransferRequisites result;

        FinishWithResultCommand(TransferRequisites result) {
            super("finishWithResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RequisiteView view) {
            view.finishWithResult(result);
        }
    }

    @Override
    public void showContractDate(String contractDate) {
        SetDateCommand command = new SetDateCommand(contractDate);
        // Only the most recently shown date string is kept for replay; an earlier SetDateCommand
        // is removed from the queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.showContractDate(contractDate);
        }
        viewCommands.afterApply(command);
    }

    public class SetDateCommand extends ViewCommand<RequisiteView> {
        public final String date;

        SetDateCommand(String date) {
            super("setDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(RequisiteView view) {
            view.showContractDate(date);
        }
    }

    @Override
    public void showContractNumberError(Integer contractNumberError) {
        SetContractNumberErrorCommand command = new SetContractNumberErrorCommand(contractNumberError);
        // As with the other error setters, only the latest contract number error value, null
        // included, is kept for replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.showContractNumberError(contractNumberError);
        }
        viewCommands.afterApply(command);
    }

    public class SetContractNumberErrorCommand extends ViewCommand<RequisiteView> {
        public final Integer contractNumberError;

        SetContractNumberErrorCommand(Integer contractNumberError) {
            super("setContractNumberError", AddToEndSingleStrategy.class);
            this.contractNumberError = contractNumberError;
        }

        @Override
        public void apply(RequisiteView view) {
            view.showContractNumberError(contractNumberError);
        }
    }

    @Override
    public void showContractDateError(Integer contractDateError) {
        SetDateErrorCommand command = new SetDateErrorCommand(contractDateError);
        // Only the latest contract date error value is kept for replay, replacing any earlier
        // SetDateErrorCommand in the queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<RequisiteView> iter = views.iterator();
        while (iter.hasNext()) {
            RequisiteView view = iter.next();
            view.showContractDateError(contractDateError);
        }
        viewCommands.afterApply(command);
    }

    public class SetDateErrorCommand extends ViewCommand<RequisiteView> {
        public final Integer dateError;

        SetDateErrorCommand(Integer dateError) {
            super("setDateError", AddToEndSingleStrategy.class);
            this.dateError = dateError;
        }

        @Override
        public void apply(RequisiteView view) {
            view.showContractDateError(dateError);
        }
    }
}
