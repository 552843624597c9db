/*
 * Moxy view state for the chooser list: every ChooserView call becomes a command that is queued
 * before the attached-view check, then forwarded to each attached view, so calls made while
 * detached are replayed later. All six commands use AddToEndStrategy, so the queue keeps every
 * call in order, including repeated list updates. Command class names and tags do not always match
 * the view method they replay. HideEmptyTextCommand, for example, replays showContent, so the
 * apply method, not the name, shows which view call is restored.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class ChooserListViewState extends MvpViewState<ChooserView> implements ChooserView {

    @Override
    public void showContent() {
        HideEmptyTextCommand hideEmptyTextCommand = new HideEmptyTextCommand();
        this.viewCommands.beforeApply(hideEmptyTextCommand);

        // Without an attached view the method returns right after queuing, and afterApply is not
        // called for that command.
        if (this.hasNotView()) {
            return;
        }

        for(ChooserView view : this.views) {
            view.showContent();
        }

        this.viewCommands.afterApply(hideEmptyTextCommand);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyTextCommand showEmptyTextCommand = new ShowEmptyTextCommand();
        this.viewCommands.beforeApply(showEmptyTextCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ChooserView view : this.views) {
            view.showEmptyState();
        }

        this.viewCommands.afterApply(showEmptyTextCommand);
    }

    @Override
    public void hideProgress() {
        // hideProgress and showProgress are recorded under the loading tags hideLoading and
        // showLoading.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ChooserView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showProgress() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ChooserView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showChooserItems(List<ChooserData> items) {
        // The items list is stored by reference, so changing it after this call changes what a
        // later replay shows.
        ChooserListViewState.UpdateListCommand updateListCommand
                = new ChooserListViewState.UpdateListCommand(items);
        this.viewCommands.beforeApply(updateListCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ChooserView view : this.views) {
            view.showChooserItems(items);
        }

        this.viewCommands.afterApply(updateListCommand);
    }

    @Override
    public void displayItems(List<ChooserData> items) {
        // displayItems and showChooserItems both carry a list but use separate commands and tags,
        // buildListContent versus updateList, so each replays to its own view method.
        BuildListContentCommand buildListContentCommand = new BuildListContentCommand(items);
        this.viewCommands.beforeApply(buildListContentCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ChooserView view : this.views) {
            view.displayItems(items);
        }

        this.viewCommands.afterApply(buildListContentCommand);
    }


    /**
     * Replays displayItems with the list captured at call time.
     */
    public class BuildListContentCommand extends ViewCommand<ChooserView> {
        public final List<ChooserData> items;

        BuildListContentCommand(List<ChooserData> items) {
            super("buildListContent", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ChooserView mvpView) {
            mvpView.displayItems(this.items);
        }
    }

    /**
     * Replays showChooserItems; under AddToEndStrategy each update adds another entry instead of
     * replacing the previous list.
     */
    public class UpdateListCommand extends ViewCommand<ChooserView> {
        public final List<ChooserData> items;

        UpdateListCommand(List<ChooserData> items) {
            super("updateList", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ChooserView mvpView) {
            mvpView.showChooserItems(this.items);
        }
    }

    /**
     * This and the next three commands carry no state; apply only calls one view method.
     */
    public class ShowLoadingCommand extends ViewCommand<ChooserView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChooserView view) {
            view.showProgress();
        }
    }

    public class HideLoadingCommand extends ViewCommand<ChooserView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChooserView view) {
            view.hideProgress();
        }
    }

    public class ShowEmptyTextCommand extends ViewCommand<ChooserView> {
        ShowEmptyTextCommand() {
            super("showEmptyText", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChooserView view) {
            view.showEmptyState();
        }
    }

    /**
     * Tagged hideEmptyText, but apply calls showContent on the view.
     */
    public class HideEmptyTextCommand extends ViewCommand<ChooserView> {
        HideEmptyTextCommand() {
            super("hideEmptyText", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChooserView view) {
            view.showContent();
        }
    }
}
