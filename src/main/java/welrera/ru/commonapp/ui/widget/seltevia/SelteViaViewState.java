/*
 * Moxy view state for the SelteVia widget. It queues showInfo and hideWidget calls as commands and
 * forwards them to every attached SelteViaView.
 */
package welrera.ru.commonapp.ui.widget.seltevia;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

public class SelteViaViewState extends MvpViewState<SelteViaView>
        implements SelteViaView {

    public class ShowBannerCommand extends ViewCommand<SelteViaView> {
        public final BelriTraInfoViewModel banner;

        ShowBannerCommand(BelriTraInfoViewModel banner) {
            // AddToEndSingleStrategy removes any queued command of this kind before adding the new
            // one, so a newly attached view replays only the latest BelriTraInfoViewModel.
            super("showBanner", AddToEndSingleStrategy.class);
            this.banner = banner;
        }

        @Override
        public void apply(SelteViaView mvpView) {
            mvpView.showInfo(banner);
        }
    }

    @Override
    public void showInfo(BelriTraInfoViewModel banner) {
        ShowBannerCommand command = new ShowBannerCommand(banner);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SelteViaView currentView : views) {
            currentView.showInfo(banner);
        }

        viewCommands.afterApply(command);
    }

    public class HideBannerCommand extends ViewCommand<SelteViaView> {
        HideBannerCommand() {
            // Hide commands are all kept. For example, showInfo(a), hideWidget(), showInfo(b)
            // leaves the queue as hide then show b, because the older show a is removed, so a new
            // view is hidden and then shown b.
            super("hideBanner", AddToEndStrategy.class);
        }

        @Override
        public void apply(SelteViaView mvpView) {
            mvpView.hideWidget();
        }
    }

    @Override
    public void hideWidget() {
        HideBannerCommand command = new HideBannerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SelteViaView currentView : views) {
            currentView.hideWidget();
        }

        viewCommands.afterApply(command);
    }
}
