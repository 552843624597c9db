/*
 * Relays DownloadActionView calls to every attached view through Moxy commands. Each method wraps
 * its arguments in a ViewCommand, lets the command queue see it, forwards the call to all views,
 * then reports the command as applied. Both commands use SkipStrategy, so neither is replayed to a
 * view that attaches later.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction;

import java.io.File;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class DownloadActionViewState extends MvpViewState<DownloadActionView> implements DownloadActionView {
    @Override
    public void downloadFile(String scenario) {
        StartServiceCommand startServiceCommand = new StartServiceCommand(scenario);
        // Under SkipStrategy the queue does not store the command, so this step keeps nothing for
        // later replay.
        viewCommands.beforeApply(startServiceCommand);

        // With no attached view the call ends here and is dropped, and afterApply is not reached.
        if (hasNotView())
            return;

        // Every attached view receives the same scenario String in turn.
        for(DownloadActionView view: views) {
            view.downloadFile(scenario);
        }

        viewCommands.afterApply(startServiceCommand);
    }

    @Override
    public void showFile(File file) {
        ShowPdfCommand showPdfCommand = new ShowPdfCommand(file);
        viewCommands.beforeApply(showPdfCommand);

        if (hasNotView())
            return;

        for(DownloadActionView view: views) {
            view.showFile(file);
        }

        viewCommands.afterApply(showPdfCommand);
    }

    public class StartServiceCommand extends ViewCommand<DownloadActionView> {
        public final String scenario;
        StartServiceCommand(String scenario) {
            // The tag "startService" is what strategies see for this command, not the downloadFile
            // method name.
            super("startService", SkipStrategy.class);
            this.scenario = scenario;
        }

        @Override
        public void apply(DownloadActionView downloadActionView) {
            downloadActionView.downloadFile(scenario);
        }
    }

    public class ShowPdfCommand extends ViewCommand<DownloadActionView> {
        public final File file;
        ShowPdfCommand(File file) {
            // Registered under the tag "showPdf" with SkipStrategy. The File is held only until
            // the command is applied.
            super("showPdf", SkipStrategy.class);
            this.file = file;
        }

        @Override
        public void apply(DownloadActionView downloadActionView) {
            downloadActionView.showFile(file);
        }
    }
}
