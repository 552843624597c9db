/*
 * Records each call made to a PaymentCommissionView as a Moxy ViewCommand, so that views attached
 * later can be brought to the current state by replay. Each interface method builds a command and
 * lets the queue apply its strategy through beforeApply. It then forwards the call to every
 * attached view and finishes with afterApply. AddToEndSingleStrategy commands stay queued, keeping
 * only the newest of each class, while OneExecutionStateStrategy ones are dropped once delivered.
 * Command class names do not match the view methods they call, so read each apply body to see
 * which call a command replays.
 */
package app.payments3;

import java.util.List;

import app.account.ShortBankAccount;
import welrera.ru.design.views.NotificationBannerView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * views is the inherited set of attached views and viewCommands is the inherited queue, which Moxy
 * replays to each view when it attaches.
 */
public class WelveViaViewState extends MvpViewState<PaymentCommissionView> implements PaymentCommissionView {
    @Override
    public void showLoading() {
        HideMakeTransactionProgressCommand command = new HideMakeTransactionProgressCommand();
        // beforeApply runs before the attach check, so the command is queued even when no view is
        // present and reaches the first view that attaches.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which is why a one-shot command issued while detached
        // stays queued until it is delivered on attach.
        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showLoading();
        }

        // Under OneExecutionStateStrategy, afterApply removes the command just delivered, so
        // showLoading is not replayed to a view that attaches later.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // hideLoading follows the same path with a one-shot command whose apply calls hideLoading.
        ShowInvalidCardNumberLengthErrorCommand command = new ShowInvalidCardNumberLengthErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBanner(String text, NotificationBannerView.NotificationType type) {
        // AddToEndSingleStrategy keeps the banner queued after delivery and drops any earlier
        // ShowAdditionalInfoBannerCommand, so a reattached view sees only the latest text and
        // type.
        ShowAdditionalInfoBannerCommand command = new ShowAdditionalInfoBannerCommand(text, type);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showBanner(text, type);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError4(Throwable throwable) {
        // One-shot: the throwable reaches showError4 once, either on the current views or on the
        // next attach, and is then discarded.
        ShowMakeTransactionErrorCommand command = new ShowMakeTransactionErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showError4(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCommission(Double value) {
        // The boxed Double is stored as given, null included, and delivered once.
        SetCommissionCommand command = new SetCommissionCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showCommission(value);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishScreen() {
        // One-shot, so a view recreated after finishScreen was delivered does not receive it
        // again.
        ShowRequestTransactionProgressCommand command = new ShowRequestTransactionProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.finishScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyCommissions() {
        // One-shot: if issued while detached, it is delivered to the next view that attaches and
        // then removed.
        ShowInvalidCardTypeErrorCommand command = new ShowInvalidCardTypeErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showEmptyCommissions();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void refreshData() {
        // One-shot like finishScreen; repeated calls made while detached each stay queued, and all
        // are delivered in order on attach.
        ShowPaymentCompleteViewCommand command = new ShowPaymentCompleteViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.refreshData();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // showProgress queues a one-shot command, so a progress indicator shown this way is not
        // restored on reattach.
        ShowCommissionLoadingCommand command = new ShowCommissionLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNotification() {
        // Uses AddToEndSingleStrategy, so showNotification is replayed on every attach until the
        // queue receives another command of the same class.
        ShowBankAccountLoadingCommand command = new ShowBankAccountLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showNotification();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFatalError(Throwable throwable) {
        // The fatal error is kept and replayed on each attach; calling showFatalError again
        // replaces the stored throwable rather than adding a second one.
        ShowBankAccountsLoadingErrorCommand command = new ShowBankAccountsLoadingErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showFatalError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        // Queued once and removed after delivery.
        ShowMakeTransactionProgressCommand command = new ShowMakeTransactionProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        // Uses the one-shot ShowCommissionLoadingErrorCommand, unlike showFatalError, whose error
        // persists across attaches.
        ShowCommissionLoadingErrorCommand command = new ShowCommissionLoadingErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCommissions(List<ShortBankAccount> items) {
        // Example: showCommissions(a) then showCommissions(b) while detached leaves only the b
        // command queued; the attaching view receives showCommissions(b) once, and the command
        // stays for any later attach. The list reference is held, not copied, so edits to it after
        // this call show up on replay.
        ShowBankAccountsCommand command = new ShowBankAccountsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showCommissions(items);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPhones(List<String> items) {
        // Same replacement rule as showCommissions, applied to the phone list.
        ShowWelveViaLimitsCommand command = new ShowWelveViaLimitsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showPhones(items);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setButtonEnabled(boolean isEnabled) {
        // One-shot: a view that attaches after delivery gets no button state from this queue.
        TogglePaymentButtonCommand command = new TogglePaymentButtonCommand(isEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.setButtonEnabled(isEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String text) {
        // The title text is delivered once and then dropped from the queue.
        ShowSignViewCommand command = new ShowSignViewCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showTitle(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        // One-shot: with no view attached, it waits in the queue for the next attach.
        ShowInvalidCardNumberErrorCommand command = new ShowInvalidCardNumberErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentCommissionView vew : views) {
            vew.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command is an inner class, so it holds a reference to this view state along with its
     * captured arguments, and apply repeats the view call with them.
     */
    public class ShowWelveViaLimitsCommand extends ViewCommand<PaymentCommissionView> {
        public final List<String> limits;

        ShowWelveViaLimitsCommand(List<String> limits) {
            // The string is the command's tag; the strategy class decides how the command is
            // queued and removed.
            super("showWelveViaLimits", AddToEndSingleStrategy.class);
            this.limits = limits;
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            // Replays showPhones with the stored list on each attach while this command remains
            // queued.
            vew.showPhones(limits);
        }
    }

    public class ShowBankAccountLoadingCommand extends ViewCommand<PaymentCommissionView> {
        ShowBankAccountLoadingCommand() {
            super("showBankAccountLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showNotification();
        }
    }

    public class ShowBankAccountsCommand extends ViewCommand<PaymentCommissionView> {
        /**
         * The same list object the caller passed to showCommissions.
         */
        public final List<ShortBankAccount> accounts;

        ShowBankAccountsCommand(List<ShortBankAccount> accounts) {
            super("showBankAccounts", AddToEndSingleStrategy.class);
            this.accounts = accounts;
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showCommissions(accounts);
        }
    }

    public class ShowBankAccountsLoadingErrorCommand extends ViewCommand<PaymentCommissionView> {
        public final Throwable error;

        ShowBankAccountsLoadingErrorCommand(Throwable error) {
            // Kept after delivery, so the same Throwable instance is passed to showFatalError on
            // every later attach.
            super("showBankAccountsLoadingError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showFatalError(error);
        }
    }

    public class ShowRequestTransactionProgressCommand extends ViewCommand<PaymentCommissionView> {
        ShowRequestTransactionProgressCommand() {
            super("showRequestTransactionProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.finishScreen();
        }
    }

    public class ShowSignViewCommand extends ViewCommand<PaymentCommissionView> {
        public final String signText;

        ShowSignViewCommand(String signText) {
            // OneExecutionStateStrategy removes this command right after its first delivery.
            super("showSignView", OneExecutionStateStrategy.class);
            this.signText = signText;
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showTitle(signText);
        }
    }

    public class ShowMakeTransactionProgressCommand extends ViewCommand<PaymentCommissionView> {
        ShowMakeTransactionProgressCommand() {
            super("showMakeTransactionProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.hideKeyboard();
        }
    }

    public class HideMakeTransactionProgressCommand extends ViewCommand<PaymentCommissionView> {
        HideMakeTransactionProgressCommand() {
            super("hideMakeTransactionProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showLoading();
        }
    }

    public class ShowPaymentCompleteViewCommand extends ViewCommand<PaymentCommissionView> {
        ShowPaymentCompleteViewCommand() {
            super("showPaymentCompleteView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.refreshData();
        }
    }

    public class ShowMakeTransactionErrorCommand extends ViewCommand<PaymentCommissionView> {
        public final Throwable throwable;

        ShowMakeTransactionErrorCommand(Throwable throwable) {
            super("showMakeTransactionError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showError4(throwable);
        }
    }

    public class ShowInvalidCardNumberErrorCommand extends ViewCommand<PaymentCommissionView> {
        ShowInvalidCardNumberErrorCommand() {
            super("showInvalidCardNumberError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showEmptyState();
        }
    }

    public class ShowInvalidCardTypeErrorCommand extends ViewCommand<PaymentCommissionView> {
        ShowInvalidCardTypeErrorCommand() {
            super("showInvalidCardTypeError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showEmptyCommissions();
        }
    }

    public class ShowInvalidCardNumberLengthErrorCommand extends ViewCommand<PaymentCommissionView> {
        ShowInvalidCardNumberLengthErrorCommand() {
            super("showInvalidCardNumberLengthError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.hideLoading();
        }
    }

    public class TogglePaymentButtonCommand extends ViewCommand<PaymentCommissionView> {
        public final boolean isEnabled;

        TogglePaymentButtonCommand(boolean isEnabled) {
            // The flag is stored as a primitive, so the delivered value is fixed at call time.
            super("togglePaymentButton", OneExecutionStateStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.setButtonEnabled(isEnabled);
        }
    }

    public class ShowAdditionalInfoBannerCommand extends ViewCommand<PaymentCommissionView> {
        public final String message;

        /**
         * Holds the NotificationType passed to showBanner, which is replayed as its second
         * argument.
         */
        public final NotificationBannerView.NotificationType bannerListener;

        ShowAdditionalInfoBannerCommand(String message,
                                        NotificationBannerView.NotificationType bannerListener) {
            super("showAdditionalInfoBanner", AddToEndSingleStrategy.class);
            this.message = message;
            this.bannerListener = bannerListener;
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showBanner(message, bannerListener);
        }
    }

    public class SetCommissionCommand extends ViewCommand<PaymentCommissionView> {
        public final Double commission;

        SetCommissionCommand(Double commission) {
            super("setCommission", OneExecutionStateStrategy.class);
            this.commission = commission;
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showCommission(commission);
        }
    }

    public class ShowCommissionLoadingCommand extends ViewCommand<PaymentCommissionView> {
        ShowCommissionLoadingCommand() {
            // Takes no arguments, so every instance replays the same showProgress call.
            super("showCommissionLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showProgress();
        }
    }

    public class ShowCommissionLoadingErrorCommand extends ViewCommand<PaymentCommissionView> {
        public final Throwable error;

        ShowCommissionLoadingErrorCommand(Throwable error) {
            // One-shot, unlike ShowBankAccountsLoadingErrorCommand, which uses
            // AddToEndSingleStrategy.
            super("showCommissionLoadingError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentCommissionView vew) {
            vew.showError(error);
        }
    }
}
