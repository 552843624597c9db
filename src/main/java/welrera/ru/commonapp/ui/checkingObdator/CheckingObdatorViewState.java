/*
 * Sits between a presenter and any attached CheckingObdatorView instances, recording each view
 * call as a Moxy command so that views attached later can be brought up to date. Every method
 * follows the same steps: build the command, hand it to viewCommands.beforeApply, return if no
 * view is attached, otherwise call the same method on each attached view, then pass the command to
 * afterApply. The command's strategy decides what stays queued. OneExecutionStateStrategy commands
 * are dropped after they have run once, while AddToEndSingleStrategy commands replace any earlier
 * command of the same class and are replayed on every attach.
 */
package welrera.ru.commonapp.ui.checkingObdator;

import welrera.ru.design.views.NotificationBannerView.NotificationType;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CheckingObdatorViewState extends MvpViewState<CheckingObdatorView> implements CheckingObdatorView {

    @Override
    public void showFailure() {
        // beforeApply runs even when no view is attached, so the command is queued first. Because
        // its strategy is one-execution, a view that attaches later receives it once, and then it
        // is removed.
        CheckFailedCommand checkFailedCommand = new CheckFailedCommand();
        viewCommands.beforeApply(checkFailedCommand);

        // Returning here skips afterApply, which leaves the queued command waiting for the next
        // view to attach instead of discarding it.
        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.showFailure();
        }

        // afterApply runs only after every attached view has been called; for a one-execution
        // command it removes the command so views attaching later do not receive it again.
        viewCommands.afterApply(checkFailedCommand);
    }

    @Override
    public void hideBanner() {
        // The command tagged checkSuccess carries no data and, when replayed, calls hideBanner,
        // the same method this one forwards to.
        CheckSuccessCommand checkSuccessCommand = new CheckSuccessCommand();
        viewCommands.beforeApply(checkSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.hideBanner();
        }

        viewCommands.afterApply(checkSuccessCommand);
    }

    @Override
    public void showInnRequired() {
        // Recorded under the tag showObdatorFieldError. It takes no arguments, and the
        // one-execution strategy does not merge duplicates, so repeated calls while detached each
        // queue their own command.
        ShowObdatorFieldErrorCommand showObdatorFieldErrorCommand = new ShowObdatorFieldErrorCommand();
        viewCommands.beforeApply(showObdatorFieldErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.showInnRequired();
        }

        viewCommands.afterApply(showObdatorFieldErrorCommand);
    }

    @Override
    public void showObdatorInfo(String name, String inn, String address) {
        // This uses AddToEndSingleStrategy. Only the latest obdator data is kept, and every
        // later attach is filled again with it.
        FillObdatorDataCommand fillObdatorDataCommand = new FillObdatorDataCommand(name, inn, address);
        viewCommands.beforeApply(fillObdatorDataCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.showObdatorInfo(name, inn, address);
        }

        viewCommands.afterApply(fillObdatorDataCommand);
    }

    @Override
    public void hideLoading() {
        // hideLoading and showLoading use separate one-execution commands, so a detached view
        // receives both on attach in call order; for example, showLoading then hideLoading replays
        // as show followed by hide, each only once.
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        viewCommands.beforeApply(hideProgressDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.hideLoading();
        }

        viewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showRetryDelay(int maxAttempts, int retryInterval) {
        // The arguments go into the command in the order given: maxAttempts is stored in the field
        // seconds and retryInterval in attempts, and apply passes them back in that same order, so
        // the view receives the original values.
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand(maxAttempts, retryInterval);
        viewCommands.beforeApply(showProgressDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.showRetryDelay(maxAttempts, retryInterval);
        }

        viewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void showLoading() {
        // Recorded under the tag showUpdateObdatorDialog and replayed as showLoading, delivered
        // once.
        ShowUpdateObdatorDialogCommand showUpdateObdatorDialogCommand = new ShowUpdateObdatorDialogCommand();
        viewCommands.beforeApply(showUpdateObdatorDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.showLoading();
        }

        viewCommands.afterApply(showUpdateObdatorDialogCommand);
    }

    @Override
    public void showValidationError(int errorId) {
        // errorId is kept in the command, so a view that attaches before the one delivery still
        // receives the same int.
        ShowLimitExceededErrorCommand showLimitExceededErrorCommand = new ShowLimitExceededErrorCommand(errorId);
        viewCommands.beforeApply(showLimitExceededErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.showValidationError(errorId);
        }

        viewCommands.afterApply(showLimitExceededErrorCommand);
    }

    @Override
    public void initialize() {
        // One-execution: with no view attached, initialize runs for the first view that attaches
        // and is then dropped, so later attaches do not run it again.
        StartWithInitialSelectionCommand startWithInitialSelectionCommand = new StartWithInitialSelectionCommand();
        viewCommands.beforeApply(startWithInitialSelectionCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.initialize();
        }

        viewCommands.afterApply(startWithInitialSelectionCommand);
    }

    @Override
    public void showBannerMessage(String message) {
        // The strategy keeps only the newest FillCheckResultDescriptionCommand, so only the latest
        // message is replayed to new views; a null message is stored and passed on as is.
        FillCheckResultDescriptionCommand fillCheckResultDescriptionCommand = new FillCheckResultDescriptionCommand(message);
        viewCommands.beforeApply(fillCheckResultDescriptionCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.showBannerMessage(message);
        }

        viewCommands.afterApply(fillCheckResultDescriptionCommand);
    }

    @Override
    public void showBanner(String message, NotificationType notificationType) {
        // message and notificationType travel in one command, so a later showBanner call replaces
        // both at once; for example, showBanner("a", t1) then showBanner("b", t2) leaves only
        // ("b", t2) for views that attach afterwards.
        FillNotificationBannerCommand fillNotificationBannerCommand = new FillNotificationBannerCommand(message, notificationType);
        viewCommands.beforeApply(fillNotificationBannerCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.showBanner(message, notificationType);
        }

        viewCommands.afterApply(fillNotificationBannerCommand);
    }

    @Override
    public void showEmptyState() {
        // Recorded under the tag resetView and kept for replay. It does not remove commands of
        // other classes such as FillObdatorDataCommand, so a later attach replays both, in the
        // order of their latest calls.
        ResetViewCommand resetViewCommand = new ResetViewCommand();
        viewCommands.beforeApply(resetViewCommand);

        if (hasNotView()) {
            return;
        }

        for (CheckingObdatorView checkingObdatorView : views) {
            checkingObdatorView.showEmptyState();
        }

        viewCommands.afterApply(resetViewCommand);
    }

    public class ShowProgressDialogCommand extends ViewCommand<CheckingObdatorView> {
        /**
         * Holds showRetryDelay's first argument, maxAttempts, for the single delivery.
         */
        public final int seconds;

        /**
         * Holds showRetryDelay's second argument, retryInterval.
         */
        public final int attempts;

        ShowProgressDialogCommand(int seconds, int attempts) {
            super("showProgressDialog", OneExecutionStateStrategy.class);
            this.seconds = seconds;
            this.attempts = attempts;
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.showRetryDelay(seconds, attempts);
        }
    }

    public class FillObdatorDataCommand extends ViewCommand<CheckingObdatorView> {
        public final String name;

        public final String inn;

        public final String address;

        FillObdatorDataCommand(String name, String inn, String address) {
            // The strategy matches earlier commands by class alone, so any earlier
            // FillObdatorDataCommand is replaced; the name, inn and address values are not
            // compared.
            super("fillObdatorData", AddToEndSingleStrategy.class);
            this.name = name;
            this.inn = inn;
            this.address = address;
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.showObdatorInfo(name, inn, address);
        }
    }

    public class ShowUpdateObdatorDialogCommand extends ViewCommand<CheckingObdatorView> {
        ShowUpdateObdatorDialogCommand() {
            super("showUpdateObdatorDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<CheckingObdatorView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowObdatorFieldErrorCommand extends ViewCommand<CheckingObdatorView> {
        ShowObdatorFieldErrorCommand() {
            super("showObdatorFieldError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.showInnRequired();
        }
    }

    public class CheckSuccessCommand extends ViewCommand<CheckingObdatorView> {
        CheckSuccessCommand() {
            super("checkSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.hideBanner();
        }
    }

    public class CheckFailedCommand extends ViewCommand<CheckingObdatorView> {
        CheckFailedCommand() {
            super("checkFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.showFailure();
        }
    }

    public class ShowLimitExceededErrorCommand extends ViewCommand<CheckingObdatorView> {
        public final int errorRes;

        ShowLimitExceededErrorCommand(int errorRes) {
            // Tagged showLimitExceededError, but it stores and delivers whatever int
            // showValidationError was given.
            super("showLimitExceededError", OneExecutionStateStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.showValidationError(errorRes);
        }
    }

    public class ResetViewCommand extends ViewCommand<CheckingObdatorView> {
        ResetViewCommand() {
            super("resetView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class FillCheckResultDescriptionCommand extends ViewCommand<CheckingObdatorView> {
        public final String description;

        FillCheckResultDescriptionCommand(String description) {
            super("fillCheckResultDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.showBannerMessage(description);
        }
    }

    public class StartWithInitialSelectionCommand extends ViewCommand<CheckingObdatorView> {
        StartWithInitialSelectionCommand() {
            // Tagged startWithInitialSelection; it replays initialize with no arguments.
            super("startWithInitialSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.initialize();
        }
    }

    public class FillNotificationBannerCommand extends ViewCommand<CheckingObdatorView> {
        public final String message;

        public final NotificationType type;

        FillNotificationBannerCommand(String message, NotificationType type) {
            // hideBanner's command is one-execution, while this one stays queued. A view that
            // attaches after both have run is therefore replayed only this banner, not the hide.
            super("fillNotificationBanner", AddToEndSingleStrategy.class);
            this.message = message;
            this.type = type;
        }

        @Override
        public void apply(CheckingObdatorView mvpView) {
            mvpView.showBanner(message, type);
        }
    }
}
