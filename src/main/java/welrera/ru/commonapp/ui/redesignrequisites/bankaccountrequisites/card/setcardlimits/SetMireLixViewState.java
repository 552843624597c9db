/*
 * Moxy view state for the card limits screen, standing between the presenter and the views by
 * turning each SetMireLixView call into a command object. Each method queues its command through
 * viewCommands.beforeApply, returns early when no view is attached, otherwise calls the same
 * method on every attached view, then runs afterApply. The strategy in each nested command decides
 * what stays queued for views that attach later: the limit list is kept, the loading flag keeps
 * only its latest value, and navigation, errors, editor opening and item updates run once.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits;

import java.util.List;

import app.card2.CardSettingLimit;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SetMireLixViewState extends MvpViewState<SetMireLixView> implements SetMireLixView {
    @Override
    public void goBack() {
        ReturnToPreviousScreenOnErrorCommand returnToPreviousScreenOnErrorCommand = new ReturnToPreviousScreenOnErrorCommand();
        // beforeApply comes first because that is where the strategy queues the command; doing it
        // after the view check would lose calls made while no view is attached.
        SetMireLixViewState.this.viewCommands.beforeApply(returnToPreviousScreenOnErrorCommand);

        // Returning here skips afterApply, so a one-execution command like this one stays queued
        // and runs when a view next attaches.
        if (SetMireLixViewState.this.hasNotView()) {
            return;
        }

        for (SetMireLixView view : views) {
            view.goBack();
        }

        // For one-execution commands afterApply removes the command once views have run it, so a
        // reattached view is not sent back again.
        SetMireLixViewState.this.viewCommands.afterApply(returnToPreviousScreenOnErrorCommand);
    }

    @Override
    public void showLimitEditor(CardSettingLimit limitSettings) {
        // The chosen limit is held in the command, so if no view is attached the editor opens with
        // that same limit once a view attaches.
        OpenSetLimitBottomSheetFragmentCommand openSetLimitBottomSheetFragmentCommand = new OpenSetLimitBottomSheetFragmentCommand(limitSettings);
        SetMireLixViewState.this.viewCommands.beforeApply(openSetLimitBottomSheetFragmentCommand);

        if (SetMireLixViewState.this.hasNotView()) {
            return;
        }

        for (SetMireLixView view : views) {
            view.showLimitEditor(limitSettings);
        }

        SetMireLixViewState.this.viewCommands.afterApply(openSetLimitBottomSheetFragmentCommand);
    }

    @Override
    public void showError(String errorMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorMessage);
        SetMireLixViewState.this.viewCommands.beforeApply(showErrorCommand);

        if (SetMireLixViewState.this.hasNotView()) {
            return;
        }

        for (SetMireLixView view : views) {
            view.showError(errorMessage);
        }

        SetMireLixViewState.this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void updateLimitItem(LimitEvent limitEvent, int position) {
        // Carrying the position lets the view update one list item; as a one-execution command it
        // is not replayed on reattach, where the queued showLimits commands are replayed instead.
        OnLimitChangeEventCommand onLimitChangeEventCommand = new OnLimitChangeEventCommand(limitEvent, position);
        SetMireLixViewState.this.viewCommands.beforeApply(onLimitChangeEventCommand);

        if (SetMireLixViewState.this.hasNotView()) {
            return;
        }

        for (SetMireLixView view : views) {
            view.updateLimitItem(limitEvent, position);
        }

        SetMireLixViewState.this.viewCommands.afterApply(onLimitChangeEventCommand);
    }

    @Override
    public void showLimits(List<CardSettingLimit> limits) {
        // Add-to-end keeps every list sent, so a reattached view receives all of them in call
        // order; e.g. three calls queue three commands and the last list is applied last.
        SetLimitSettingsAdapterCommand setLimitSettingsAdapterCommand = new SetLimitSettingsAdapterCommand(limits);
        SetMireLixViewState.this.viewCommands.beforeApply(setLimitSettingsAdapterCommand);

        if (SetMireLixViewState.this.hasNotView()) {
            return;
        }

        for (SetMireLixView view : views) {
            view.showLimits(limits);
        }

        SetMireLixViewState.this.viewCommands.afterApply(setLimitSettingsAdapterCommand);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Add-to-end-single drops an earlier loading command of the same class, so after
        // showLoading(true) then showLoading(false) only false is replayed.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(isLoading);
        SetMireLixViewState.this.viewCommands.beforeApply(showLoadingCommand);

        if (SetMireLixViewState.this.hasNotView()) {
            return;
        }

        for (SetMireLixView view : views) {
            view.showLoading(isLoading);
        }

        SetMireLixViewState.this.viewCommands.afterApply(showLoadingCommand);
    }

    public class SetLimitSettingsAdapterCommand extends ViewCommand<SetMireLixView> {
        /**
         * Held by reference as given, with no copy made here, so replay delivers whatever the list
         * object contains at that time.
         */
        public final List<CardSettingLimit> limits;

        SetLimitSettingsAdapterCommand(List<CardSettingLimit> limits) {
            super("setLimitSettingsAdapter", AddToEndStrategy.class);
            this.limits = limits;
        }

        @Override
        public void apply(SetMireLixView mvpView) {
            mvpView.showLimits(this.limits);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SetMireLixView> {
        public final String message;

        ShowErrorCommand(String message) {
            // An error raised while detached is shown once on attach and then removed from the
            // queue.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SetMireLixView mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ReturnToPreviousScreenOnErrorCommand extends ViewCommand<SetMireLixView> {
        ReturnToPreviousScreenOnErrorCommand() {
            // No arguments are needed; the one-execution strategy keeps going back from being
            // repeated after the view reattaches.
            super("returnToPreviousScreenOnError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SetMireLixView mvpView) {
            mvpView.goBack();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SetMireLixView> {
        public final boolean visible;

        ShowLoadingCommand(boolean visible) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SetMireLixView mvpView) {
            mvpView.showLoading(this.visible);
        }
    }

    public class OnLimitChangeEventCommand extends ViewCommand<SetMireLixView> {
        public final LimitEvent event;
        public final int position;

        OnLimitChangeEventCommand(LimitEvent event, int position) {
            super("onLimitChangeEvent", OneExecutionStateStrategy.class);
            this.event = event;
            this.position = position;
        }

        @Override
        public void apply(SetMireLixView mvpView) {
            mvpView.updateLimitItem(this.event, this.position);
        }
    }

    public class OpenSetLimitBottomSheetFragmentCommand extends ViewCommand<SetMireLixView> {
        public final CardSettingLimit limitSettings;

        OpenSetLimitBottomSheetFragmentCommand(CardSettingLimit limitSettings) {
            super("openSetLimitBottomSheetFragment", OneExecutionStateStrategy.class);
            this.limitSettings = limitSettings;
        }

        @Override
        public void apply(SetMireLixView mvpView) {
            mvpView.showLimitEditor(this.limitSettings);
        }
    }
}
