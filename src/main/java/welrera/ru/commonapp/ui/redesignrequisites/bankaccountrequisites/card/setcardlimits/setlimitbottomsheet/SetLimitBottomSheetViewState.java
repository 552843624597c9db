/*
 * Moxy view state for the limit bottom sheet, recording SetLimitView calls from its presenter as
 * commands and passing them to every attached view. Every method follows the same order: queue via
 * beforeApply, stop if no view is attached, call each view, then afterApply. What a later view
 * sees depends on each command's strategy: title, count and max-value hint are all kept and
 * replayed in order, the disable-limit button state runs once, and closing, save-button enabling
 * and errors use the skip strategy, so they are not queued and reach only views attached at call
 * time.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SetLimitBottomSheetViewState extends MvpViewState<SetLimitView> implements SetLimitView {
    @Override
    public void setTitleLimit(String title) {
        SetTitleLimitCommand setTitleLimitCommand = new SetTitleLimitCommand(title);
        // Add-to-end stores every title sent, so a reattached view replays them all in order and
        // ends on the latest.
        SetLimitBottomSheetViewState.this.viewCommands.beforeApply(setTitleLimitCommand);

        if (SetLimitBottomSheetViewState.this.hasNotView()) {
            return;
        }

        for (SetLimitView view : views) {
            view.setTitleLimit(title);
        }

        SetLimitBottomSheetViewState.this.viewCommands.afterApply(setTitleLimitCommand);
    }

    @Override
    public void enableSaveLimitButton(boolean enabled) {
        EnableSaveLimitButtonCommand enableSaveLimitButtonCommand = new EnableSaveLimitButtonCommand(enabled);
        // Skip strategy stores nothing in beforeApply; if no view is attached the return below
        // drops the enabled state, and a reattached view never receives it.
        SetLimitBottomSheetViewState.this.viewCommands.beforeApply(enableSaveLimitButtonCommand);

        if (SetLimitBottomSheetViewState.this.hasNotView()) {
            return;
        }

        for (SetLimitView view : views) {
            view.enableSaveLimitButton(enabled);
        }

        SetLimitBottomSheetViewState.this.viewCommands.afterApply(enableSaveLimitButtonCommand);
    }

    @Override
    public void closeDialog() {
        CloseDialogCommand closeDialogCommand = new CloseDialogCommand();
        // Skip strategy: a close request made with no attached view is discarded, so this call
        // does not close the dialog later on.
        SetLimitBottomSheetViewState.this.viewCommands.beforeApply(closeDialogCommand);

        if (SetLimitBottomSheetViewState.this.hasNotView()) {
            return;
        }

        for (SetLimitView view : views) {
            view.closeDialog();
        }

        SetLimitBottomSheetViewState.this.viewCommands.afterApply(closeDialogCommand);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        // Uses skip, unlike the card limits screen whose errors are kept until shown once; an
        // error sent with no view attached is never displayed.
        SetLimitBottomSheetViewState.this.viewCommands.beforeApply(showErrorCommand);

        if (SetLimitBottomSheetViewState.this.hasNotView()) {
            return;
        }

        for (SetLimitView view : views) {
            view.showError(message);
        }

        SetLimitBottomSheetViewState.this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showCountLimit(String limitValue) {
        ShowCountLimitCommand showCountLimitCommand = new ShowCountLimitCommand(limitValue);
        // Add-to-end keeps each count string; e.g. calls with two different values queue two
        // commands, replayed in that order.
        SetLimitBottomSheetViewState.this.viewCommands.beforeApply(showCountLimitCommand);

        if (SetLimitBottomSheetViewState.this.hasNotView()) {
            return;
        }

        for (SetLimitView view : views) {
            view.showCountLimit(limitValue);
        }

        SetLimitBottomSheetViewState.this.viewCommands.afterApply(showCountLimitCommand);
    }

    @Override
    public void showButtonDisableLimit(boolean show) {
        // One execution: queued when detached, applied once when a view attaches, then removed by
        // afterApply so it is not applied again.
        ShowButtonDisableLimitCommand showButtonDisableLimitCommand = new ShowButtonDisableLimitCommand(show);
        SetLimitBottomSheetViewState.this.viewCommands.beforeApply(showButtonDisableLimitCommand);

        if (SetLimitBottomSheetViewState.this.hasNotView()) {
            return;
        }

        for (SetLimitView view : views) {
            view.showButtonDisableLimit(show);
        }

        SetLimitBottomSheetViewState.this.viewCommands.afterApply(showButtonDisableLimitCommand);
    }

    @Override
    public void showHintMaxValueLimit(String maxValue) {
        // Add-to-end, like the title and count, so every hint sent is replayed.
        ShowHintMaxValueLimitCommand showHintMaxValueLimitCommand = new ShowHintMaxValueLimitCommand(maxValue);
        SetLimitBottomSheetViewState.this.viewCommands.beforeApply(showHintMaxValueLimitCommand);

        if (SetLimitBottomSheetViewState.this.hasNotView()) {
            return;
        }

        for (SetLimitView view : views) {
            view.showHintMaxValueLimit(maxValue);
        }

        SetLimitBottomSheetViewState.this.viewCommands.afterApply(showHintMaxValueLimitCommand);
    }

    /**
     * Each nested command holds only the call's argument plus the tag and strategy given to super;
     * apply re-invokes the matching SetLimitView method with the stored value during replay.
     */
    public class CloseDialogCommand extends ViewCommand<SetLimitView> {
        CloseDialogCommand() {
            super("closeDialog", SkipStrategy.class);
        }

        @Override
        public void apply(SetLimitView mvpView) {
            mvpView.closeDialog();
        }
    }

    public class ShowButtonDisableLimitCommand extends ViewCommand<SetLimitView> {
        /**
         * Named visible here, but it carries the show argument of showButtonDisableLimit
         * unchanged.
         */
        public final boolean visible;

        ShowButtonDisableLimitCommand(boolean visible) {
            super("showButtonDisableLimit", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SetLimitView mvpView) {
            mvpView.showButtonDisableLimit(this.visible);
        }
    }

    public class EnableSaveLimitButtonCommand extends ViewCommand<SetLimitView> {
        public final boolean enabled;

        EnableSaveLimitButtonCommand(boolean enabled) {
            super("enableSaveLimitButton", SkipStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SetLimitView mvpView) {
            mvpView.enableSaveLimitButton(this.enabled);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SetLimitView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SetLimitView mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ShowCountLimitCommand extends ViewCommand<SetLimitView> {
        public final String countLimit;

        ShowCountLimitCommand(String countLimit) {
            super("showCountLimit", AddToEndStrategy.class);
            this.countLimit = countLimit;
        }

        @Override
        public void apply(SetLimitView mvpView) {
            mvpView.showCountLimit(this.countLimit);
        }
    }

    public class ShowHintMaxValueLimitCommand extends ViewCommand<SetLimitView> {
        public final String hint;

        ShowHintMaxValueLimitCommand(String hint) {
            super("showHintMaxValueLimit", AddToEndStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(SetLimitView mvpView) {
            mvpView.showHintMaxValueLimit(this.hint);
        }
    }

    public class SetTitleLimitCommand extends ViewCommand<SetLimitView> {
        public final String title;

        SetTitleLimitCommand(String title) {
            super("setTitleLimit", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(SetLimitView mvpView) {
            mvpView.setTitleLimit(this.title);
        }
    }
}
