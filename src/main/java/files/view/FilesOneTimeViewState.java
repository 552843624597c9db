/*
 * Relays calls to FilesOneTimeView instances through Moxy's command queue. Each view method wraps
 * its arguments in a command and hands it to the queue through beforeApply. It then forwards the
 * call to every attached view and calls afterApply, so the queue's strategy decides what a view
 * attaching later receives. When no view is attached, the call stops after beforeApply and leaves
 * the command queued for the next attach.
 */
package files.view;

import java.io.File;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

/**
 * Moxy view state of FilesOneTimeView. showProgress, showFiles and showError are single-state, so
 * a view that attaches later gets only the last of them replayed. showErrorOnce and showMessageOnce
 * reach the attached views once and are not replayed.
 */
public class FilesOneTimeViewState extends MvpViewState<FilesOneTimeView> implements FilesOneTimeView {

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // The command is queued before the view check so the call is kept even with no view
        // attached. Under SingleStateStrategy this first clears the commands queued earlier.
        this.viewCommands.beforeApply(showProgressCommand);
        // Returning here skips afterApply, so the command stays queued and is applied when a view
        // attaches.
        if (hasNotView()) return;

        for (FilesOneTimeView view : views) {
            view.showProgress();
        }

        // afterApply lets the strategy trim the queue once the views got the call; a single-state
        // command stays queued for replay.
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showFiles(List<? extends File> files) {
        ShowFilesCommand showFilesCommand = new ShowFilesCommand(files);
        this.viewCommands.beforeApply(showFilesCommand);
        if (hasNotView()) return;

        for (FilesOneTimeView view : views) {
            view.showFiles(files);
        }

        this.viewCommands.afterApply(showFilesCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) return;

        for (FilesOneTimeView view : views) {
            view.showError(throwable);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showErrorOnce(Throwable throwable) {
        ShowErrorOnceCommand showErrorOnceCommand = new ShowErrorOnceCommand(throwable);
        // OneExecutionStateStrategy adds the command on beforeApply and removes it on afterApply.
        // The command therefore outlives this call only when no view was attached.
        this.viewCommands.beforeApply(showErrorOnceCommand);
        if (hasNotView()) return;

        for (FilesOneTimeView view : views) {
            view.showErrorOnce(throwable);
        }

        this.viewCommands.afterApply(showErrorOnceCommand);
    }

    @Override
    public void showMessageOnce() {
        ShowMessageOnceCommand showMessageOnceCommand = new ShowMessageOnceCommand();
        this.viewCommands.beforeApply(showMessageOnceCommand);
        if (hasNotView()) return;

        for (FilesOneTimeView view : views) {
            view.showMessageOnce();
        }

        this.viewCommands.afterApply(showMessageOnceCommand);
    }

    public class ShowProgressCommand extends ViewCommand<FilesOneTimeView> {

        ShowProgressCommand() {
            // The name string and strategy class tell the queue how to treat this command. The
            // three single-state commands clear one another, so progress, files and error do not
            // pile up in the queue.
            super("showProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(FilesOneTimeView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowFilesCommand extends ViewCommand<FilesOneTimeView> {

        /**
         * The list is stored as passed, so a replay hands views the same list object, including
         * any changes made to it afterwards.
         */
        public final List<? extends File> files;

        ShowFilesCommand(List<? extends File> files) {
            super("showFiles", SingleStateStrategy.class);

            this.files = files;
        }

        @Override
        public void apply(FilesOneTimeView mvpView) {
            mvpView.showFiles(this.files);
        }
    }

    public class ShowErrorCommand extends ViewCommand<FilesOneTimeView> {

        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", SingleStateStrategy.class);

            this.throwable = throwable;
        }

        @Override
        public void apply(FilesOneTimeView mvpView) {
            mvpView.showError(this.throwable);
        }
    }

    public class ShowErrorOnceCommand extends ViewCommand<FilesOneTimeView> {

        public final Throwable throwable;

        ShowErrorOnceCommand(Throwable throwable) {
            super("showErrorOnce", OneExecutionStateStrategy.class);

            this.throwable = throwable;
        }

        @Override
        public void apply(FilesOneTimeView mvpView) {
            mvpView.showErrorOnce(this.throwable);
        }
    }

    public class ShowMessageOnceCommand extends ViewCommand<FilesOneTimeView> {

        ShowMessageOnceCommand() {
            super("showMessageOnce", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FilesOneTimeView mvpView) {
            mvpView.showMessageOnce();
        }
    }
}
