/*
 * Moxy view state for the money box screen: each MoneyBoxView call is wrapped in a command object,
 * queued with the view commands, then forwarded to every attached view. The command is queued
 * before the attached-view check, so a call made while no view is attached is still recorded and
 * replayed when one attaches. All three commands use AddToEndStrategy, so repeated calls pile up
 * in order instead of replacing each other.
 */
package welrera.ru.commonapp.ui.moneybox;

import app.moneybox2.MoneyBoxTransferAccounts;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class MoneyBoxViewState extends MvpViewState<MoneyBoxView> implements MoneyBoxView {

    @Override
    public void hideLoading() {
        MoneyBoxViewState.HideLoadingCommand hideLoadingCommand
                = new MoneyBoxViewState.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for(MoneyBoxView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoading() {
        MoneyBoxViewState.ShowLoadingCommand showLoadingCommand = new MoneyBoxViewState.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for(MoneyBoxView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void fillInfo(String title, int count, String subtitle, MoneyBoxTransferAccounts details) {
        MoneyBoxViewState.FillInfoCommand fillInfoCommand
                = new MoneyBoxViewState.FillInfoCommand(title, count, subtitle, details);
        this.viewCommands.beforeApply(fillInfoCommand);

        // With no attached view the command stays queued, but afterApply is skipped for it.
        if (this.hasNotView()) {
            return;
        }

        for(MoneyBoxView view : this.views) {
            view.fillInfo(title, count, subtitle, details);
        }

        this.viewCommands.afterApply(fillInfoCommand);
    }


    /**
     * Immutable snapshot of one fillInfo call; apply replays it with the stored values.
     */
    public class FillInfoCommand extends ViewCommand<MoneyBoxView> {
        public final String title;
        public final int count;
        public final String subtitle;
        public final MoneyBoxTransferAccounts details;

        FillInfoCommand(String title, int count, String subtitle, MoneyBoxTransferAccounts details) {
            super("fillInfo", AddToEndStrategy.class);
            this.title = title;
            this.count = count;
            this.subtitle = subtitle;
            this.details = details;
        }

        @Override
        public void apply(MoneyBoxView mvpView) {
            mvpView.fillInfo(this.title, this.count, this.subtitle, this.details);
        }
    }

    /**
     * Carries no data; apply just calls showLoading again.
     */
    public class ShowLoadingCommand extends ViewCommand<MoneyBoxView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(MoneyBoxView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<MoneyBoxView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(MoneyBoxView view) {
            view.hideLoading();
        }
    }
}
