/*
 * Moxy view state for the AlvaLix widget: each AlvaLixView call becomes a ViewCommand, which is
 * passed through viewCommands under its strategy and then forwarded to every attached view. The
 * landing, credit request and credit line commands use SkipStrategy, so they reach only views
 * attached at call time. The banner show and hide commands use AddToEndStrategy, so they
 * accumulate in call order and are replayed to a view that attaches later.
 */
package welrera.ru.commonapp.ui.widget.alvalix;

import credit.line.ui.CreditLineState;
import credit.line.ui.CreditLineViewState;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * View state that records or forwards each AlvaLixView call. Each method hands its command to
 * the queue before checking for views. A call made while no view is attached can still reach a
 * later view, if the command's strategy keeps it.
 */
public class AlvaLixViewState extends MvpViewState<AlvaLixView>
        implements AlvaLixView {

    /**
     * Holds the five openWebView arguments so that apply can repeat the call; its tag,
     * "showLanding", and its strategy are fixed in the constructor.
     */
    public class ShowLandingCommand extends ViewCommand<AlvaLixView> {
        public final String title;
        public final String subtitle;
        public final String buttonText;
        public final String link;
        public final boolean showCreditLimit;

        ShowLandingCommand(String title, String subtitle, String buttonText, String link, boolean showCreditLimit) {
            // SkipStrategy leaves the queue unchanged, so this command reaches only views attached
            // when openWebView runs; with none attached, the call is dropped.
            super("showLanding", SkipStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.buttonText = buttonText;
            this.link = link;
            this.showCreditLimit = showCreditLimit;
        }

        @Override
        public void apply(AlvaLixView mvpView) {
            mvpView.openWebView(title, subtitle, buttonText, link, showCreditLimit);
        }
    }

    @Override
    public void openWebView(String title, String subtitle, String buttonText, String link, boolean showCreditLimit) {
        ShowLandingCommand command = new ShowLandingCommand(title, subtitle, buttonText, link, showCreditLimit);
        // Strategy bookkeeping runs before the view check, so the queue reflects the call even
        // when hasNotView returns early below.
        viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached; the method then returns before forwarding
        // and before afterApply.
        if (hasNotView()) return;

        for (AlvaLixView currentView : views) {
            currentView.openWebView(title, subtitle, buttonText, link, showCreditLimit);
        }

        // afterApply runs only after every attached view has received the call, so the strategy
        // updates the queue once delivery is done; for SkipStrategy it changes nothing.
        viewCommands.afterApply(command);
    }

    public class ShowCreditRequestScreenCommand extends ViewCommand<AlvaLixView> {
        public final CreditLineState request;

        ShowCreditRequestScreenCommand(CreditLineState request) {
            // Also SkipStrategy: a credit request screen opened while no view is attached is not
            // shown when a view attaches later.
            super("showCreditRequestScreen", SkipStrategy.class);
            this.request = request;
        }

        @Override
        public void apply(AlvaLixView mvpView) {
            mvpView.openConnectCreditLine(request);
        }
    }

    @Override
    public void openConnectCreditLine(CreditLineState request) {
        ShowCreditRequestScreenCommand command = new ShowCreditRequestScreenCommand(request);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (AlvaLixView currentView : views) {
            currentView.openConnectCreditLine(request);
        }

        viewCommands.afterApply(command);
    }

    public class ShowBannerCommand extends ViewCommand<AlvaLixView> {
        public final CreditLineViewState banner;

        ShowBannerCommand(CreditLineViewState banner) {
            // AddToEndStrategy appends every banner state without dropping older ones, so a newly
            // attached view replays each viewModel in call order, ending with the latest; repeated
            // calls keep growing the queue.
            super("showBanner", AddToEndStrategy.class);
            this.banner = banner;
        }

        @Override
        public void apply(AlvaLixView mvpView) {
            mvpView.onViewModelChanged(banner);
        }
    }

    @Override
    public void onViewModelChanged(CreditLineViewState viewModel) {
        ShowBannerCommand command = new ShowBannerCommand(viewModel);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (AlvaLixView currentView : views) {
            // Live views get viewModel directly; the reference held in ShowBannerCommand is used
            // only when apply replays it to a later view.
            currentView.onViewModelChanged(viewModel);
        }

        viewCommands.afterApply(command);
    }

    public class ShowCreditLineCommand extends ViewCommand<AlvaLixView> {
        ShowCreditLineCommand() {
            // Takes no arguments, and with SkipStrategy an openCreditLine call reaches only views
            // attached at that moment.
            super("showCreditLine", SkipStrategy.class);
        }

        @Override
        public void apply(AlvaLixView mvpView) {
            mvpView.openCreditLine();
        }
    }

    @Override
    public void openCreditLine() {
        ShowCreditLineCommand command = new ShowCreditLineCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (AlvaLixView currentView : views) {
            currentView.openCreditLine();
        }

        viewCommands.afterApply(command);
    }

    public class HideBannerCommand extends ViewCommand<AlvaLixView> {
        HideBannerCommand() {
            // Queued with AddToEndStrategy after any earlier banner commands, so a view replaying
            // the queue applies them in order and ends hidden if hide was called last.
            super("hideBanner", AddToEndStrategy.class);
        }

        @Override
        public void apply(AlvaLixView mvpView) {
            mvpView.hide();
        }
    }

    @Override
    public void hide() {
        HideBannerCommand command = new HideBannerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (AlvaLixView currentView : views) {
            currentView.hide();
        }

        viewCommands.afterApply(command);
    }
}
