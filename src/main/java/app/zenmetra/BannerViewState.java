/*
 * Records the showDebts call as a Moxy view command and forwards it to attached views, so the
 * banner state survives view detach and reattach.
 */
package app.zenmetra;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class BannerViewState extends MvpViewState<ZenmeTraView> implements ZenmeTraView {

    @Override
    public void showDebts(ZenmeTraViewModel banner) {
        ShowBannerCommand command = new ShowBannerCommand(banner);
        // Stored before the no-view check, so a call made while no view is attached is still
        // replayed later; AddToEndStrategy appends each such command.
        viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ZenmeTraView v : views) {
            v.showDebts(banner);
        }
        viewCommands.afterApply(command);
    }

    public class ShowBannerCommand extends ViewCommand<ZenmeTraView> {

        public final ZenmeTraViewModel banner;

        ShowBannerCommand(ZenmeTraViewModel banner) {
            super("showBanner", AddToEndStrategy.class);
            this.banner = banner;
        }

        @Override
        public void apply(ZenmeTraView v) {
            v.showDebts(banner);
        }
    }
}
