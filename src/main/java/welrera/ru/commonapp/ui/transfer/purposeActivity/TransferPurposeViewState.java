package welrera.ru.commonapp.ui.transfer.purposeActivity;

import app.transfer.purpose.Purpose;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for the purpose screen. Each call is queued before it reaches attached views, so
 * a view that attaches later gets the latest state replayed.
 */
public class TransferPurposeViewState extends MvpViewState<PurposeView> implements PurposeView {

    /**
     * Keeps only the latest selected index, so a reattached view shows the current selection, not
     * the history of changes.
     */
    public class SetSelectedPurposeCommand extends ViewCommand<PurposeView>
    {
        public final int selectedPurpose;

        SetSelectedPurposeCommand(int selectedPurpose) {
            super("setSelectedPurpose", AddToEndSingleStrategy.class);
            this.selectedPurpose = selectedPurpose;
        }

        /**
         * You need to call a {@link PurposeView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(PurposeView view) {
            view.selectPurpose(selectedPurpose);
        }
    }
    @Override
    public void selectPurpose(int selectedPurpose) {
        SetSelectedPurposeCommand command = new SetSelectedPurposeCommand(selectedPurpose);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurposeView view : views) {
            view.selectPurpose(selectedPurpose);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once: after a view has received returnResult, the command is removed and a
     * recreated view does not receive it again.
     */
    public class FinishWithResultCommand extends ViewCommand<PurposeView>
    {
        public final PurposeActivityResult result;

        FinishWithResultCommand(PurposeActivityResult result) {
            super("finishWithResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        /**
         * You need to call a {@link PurposeView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(PurposeView view) {
            view.returnResult(result);
        }
    }
    @Override
    public void returnResult(PurposeActivityResult result) {
        FinishWithResultCommand command = new FinishWithResultCommand(result);
        // Queued even without a view, so a result produced while detached still reaches the next
        // view that attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurposeView view : views) {
            view.returnResult(result);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Stores the list reference as given, without a copy; changes made to that list afterwards
     * show up when the command is replayed.
     */
    public class SetPurposesCommand extends ViewCommand<PurposeView>
    {
        public final List<? extends Purpose> purposes;

        SetPurposesCommand(List<? extends Purpose> purposes) {
            super("setPurposes", AddToEndSingleStrategy.class);
            this.purposes = purposes;
        }

        /**
         * You need to call a {@link PurposeView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(PurposeView view) {
            view.showPurposes(purposes);
        }
    }
    @Override
    public void showPurposes(List<? extends Purpose> purposes) {
        SetPurposesCommand command = new SetPurposesCommand(purposes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurposeView view : views) {
            view.showPurposes(purposes);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays showDescriptionInput and stays queued once called, so every later attach shows the
     * input again.
     */
    public class ShowEnterOtherPurposeCommand extends ViewCommand<PurposeView>
    {
        ShowEnterOtherPurposeCommand() {
            super("showEnterOtherPurpose", AddToEndSingleStrategy.class);
        }

        /**
         * You need to call a {@link PurposeView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(PurposeView view) {
            view.showDescriptionInput();
        }
    }
    @Override
    public void showDescriptionInput() {
        ShowEnterOtherPurposeCommand command = new ShowEnterOtherPurposeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurposeView view : views) {
            view.showDescriptionInput();
        }
        viewCommands.afterApply(command);
    }

    public class SetPurposeDescriptionCommand extends ViewCommand<PurposeView>
    {
        public final String description;

        SetPurposeDescriptionCommand(String description) {
            super("setPurposeDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        /**
         * You need to call a {@link PurposeView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(PurposeView view) {
            view.showDescription(description);
        }
    }
    @Override
    public void showDescription(String description) {
        SetPurposeDescriptionCommand command = new SetPurposeDescriptionCommand(description);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurposeView view : views) {
            view.showDescription(description);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays showCounter with the limit string; only the newest value is kept.
     */
    public class SetTextLimitCommand extends ViewCommand<PurposeView>
    {
        public final String limit;

        SetTextLimitCommand(String limit) {
            super("setTextLimit", AddToEndSingleStrategy.class);
            this.limit = limit;
        }

        /**
         * You need to call a {@link PurposeView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(PurposeView view) {
            view.showCounter(limit);
        }
    }

    @Override
    public void showCounter(String limit) {
        SetTextLimitCommand command = new SetTextLimitCommand(limit);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurposeView view : views) {
            view.showCounter(limit);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the latest error code is kept, and it is replayed to every view that attaches until
     * showError is called again.
     */
    public class SetDescriptionErrorCommand extends ViewCommand<PurposeView>
    {
        public final int errorCode;

        SetDescriptionErrorCommand(int errorCode) {
            super("setDescriptionError", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        /**
         * You need to call a {@link PurposeView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(PurposeView view) {
            view.showError(errorCode);
        }
    }
    @Override
    public void showError(int errorCode) {
        SetDescriptionErrorCommand command = new SetDescriptionErrorCommand(errorCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurposeView view : views) {
            view.showError(errorCode);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The latest flag wins, so a view attaching later gets only the final enabled state of the
     * confirm control.
     */
    public class SetNextButtonEnabledCommand extends ViewCommand<PurposeView>
    {
        public final boolean enabled;

        SetNextButtonEnabledCommand(boolean enabled) {
            super("setNextButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        /**
         * You need to call a {@link PurposeView} method here.
         *
         * @param view a view instance for command to subscribe on
         */
        @Override
        public void apply(PurposeView view) {
            view.setConfirmEnabled(enabled);
        }
    }
    @Override
    public void setConfirmEnabled(boolean enabled) {
        SetNextButtonEnabledCommand command = new SetNextButtonEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PurposeView view : views) {
            view.setConfirmEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }
}
