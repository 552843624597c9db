/*
 * Moxy view state for AuthView: each of the six methods wraps its call in a command, queues it,
 * forwards it to every attached view and then lets the strategy clear it. Every command uses
 * OneExecutionStateStrategy. A call made while a view is attached runs once and is removed by
 * afterApply. A call made with no view waits in the queue until a view attaches. The calls cover
 * dismissing, hiding progress, navigation, dialogs and a permission request.
 */
package welrera.ru.commonapp.ui.authorization.baseActivity;

import kotlin.Unit;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.jvm.functions.Function0;

/**
 * Implements AuthView itself, so a presenter calls these methods as if on the view, while the
 * state decides whether the view gets them now or later.
 */
public class AuthBaseViewState extends MvpViewState<welrera.ru.commonapp.ui.authorization.baseActivity.AuthView> implements welrera.ru.commonapp.ui.authorization.baseActivity.AuthView {

    @Override
    public void onDismiss() {
        welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.DoBackCommand command = new welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.DoBackCommand();

        this.viewCommands.beforeApply(command);

        // Returning here skips afterApply, which is what keeps the command queued for the next
        // view.
        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view : this.views) {
            view.onDismiss();
        }

        this.viewCommands.afterApply(command);
    }

    public class DoBackCommand extends ViewCommand<welrera.ru.commonapp.ui.authorization.baseActivity.AuthView> {
        DoBackCommand() {
            // Removed after it runs, so a later attach does not dismiss again.
            super("doBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view) {
            view.onDismiss();
        }
    }

    @Override
    public void hideProgress() {
        // Example: hideProgress() with no view attached, then a view attaches. The view runs
        // hideProgress once and the command leaves the queue, so a second attach gets nothing.
        welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.HideLoadingCommand command = new welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.HideLoadingCommand();

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<welrera.ru.commonapp.ui.authorization.baseActivity.AuthView> {
        HideLoadingCommand() {
            // Shares the strategy of every other command here, so it does not replace an earlier
            // queued hide.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view) {
            view.hideProgress();
        }
    }

    @Override
    public void navigateAfterPermission() {
        welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.NavigateToPinCheckCommand command = new welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.NavigateToPinCheckCommand();

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view : this.views) {
            view.navigateAfterPermission();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Queued by navigateAfterPermission; a view that attaches after the call still navigates once.
     */
    public class NavigateToPinCheckCommand extends ViewCommand<welrera.ru.commonapp.ui.authorization.baseActivity.AuthView> {
        NavigateToPinCheckCommand() {
            super("navigateToPinCheck", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view) {
            view.navigateAfterPermission();
        }
    }

    @Override
    public void showRootDialog() {
        // Queued like the others: two calls with no view attached leave two commands, so the next
        // attach shows the dialog twice.
        welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.ShowNotifyAboutRootCommand command = new welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.ShowNotifyAboutRootCommand();
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view : this.views) {
            view.showRootDialog();
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowNotifyAboutRootCommand extends ViewCommand<welrera.ru.commonapp.ui.authorization.baseActivity.AuthView> {
        ShowNotifyAboutRootCommand() {
            super("showNotifyAboutRoot", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view) {
            view.showRootDialog();
        }
    }

    @Override
    public void requestNotificationPermission(Function0<Unit> permissionCallback) {
        // The callback is held by the command, so with no view attached it stays referenced in the
        // queue until a view attaches and runs it. Each attached view receives the same callback
        // instance.
        welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.RequestNotificationPermissionCommand command = new welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.RequestNotificationPermissionCommand(permissionCallback);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view : this.views) {
            view.requestNotificationPermission(permissionCallback);
        }

        this.viewCommands.afterApply(command);
    }

    public class RequestNotificationPermissionCommand extends ViewCommand<welrera.ru.commonapp.ui.authorization.baseActivity.AuthView> {
        /**
         * Same object the presenter passed in; it is handed to the view unchanged.
         */
        public final Function0<Unit> permissionCallback;

        /**
         * A null callback is stored as is; nothing here checks it.
         */
        RequestNotificationPermissionCommand(Function0<Unit> permissionCallback) {
            super("requestNotificationPermission", OneExecutionStateStrategy.class);
            this.permissionCallback = permissionCallback;
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view) {
            view.requestNotificationPermission(this.permissionCallback);
        }
    }

    @Override
    public void onPhoneEntryRequested() {
        // Calls made before the first attach replay in call order; for example, onDismiss then
        // onPhoneEntryRequested reach a new view in that sequence.
        welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.OnEmptyPinCodeCommand command = new welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseViewState.OnEmptyPinCodeCommand();

        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view : this.views) {
            view.onPhoneEntryRequested();
        }

        this.viewCommands.afterApply(command);
    }

    public class OnEmptyPinCodeCommand extends ViewCommand<welrera.ru.commonapp.ui.authorization.baseActivity.AuthView> {
        OnEmptyPinCodeCommand() {
            super("onEmptyPinCode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(welrera.ru.commonapp.ui.authorization.baseActivity.AuthView view) {
            view.onPhoneEntryRequested();
        }
    }

}
