/*
 * Relays share-related calls from a presenter to attached ShareActionView instances. Each method
 * builds a command and registers it via beforeApply. It then forwards the call to every attached
 * view and marks the command applied via afterApply. Only ShowPdfCommand uses
 * OneExecutionStateStrategy, so a PDF request made while no view is attached is kept and delivered
 * once to the next view. The loader, toast and DalnoMex download commands use SkipStrategy and are
 * lost in that case.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction;

import java.io.File;

import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ShareActionViewState extends MvpViewState<ShareActionMvpView>
                                  implements ShareActionMvpView {

    @Override
    public void showPdf(
            File file,
            String title) {
        ShowPdfCommand
                showPdfCommand =
                    new ShowPdfCommand(file, title);


        viewCommands.beforeApply(showPdfCommand);

        // The early return skips afterApply, which leaves the kept showPdf command pending so that
        // the next attached view receives it.
        if (hasNotView())
        {

            return;
        }

        // With several views attached each one gets showPdf, yet afterApply runs only once, so the
        // command counts as executed after this single pass.
        for (ShareActionMvpView view : views)
        {
            // The title argument is stored as the command's name field; both hold the same string.
            view.showPdf(file, title);
        }

        viewCommands.afterApply(showPdfCommand);

    }

    @Override
    public void downloadDalnoMex(
            DalnoMexInfo
                    dalnoMex) {
        StartServiceCommand
                startServiceCommand =
                    new StartServiceCommand(dalnoMex);


        viewCommands.beforeApply(startServiceCommand);

        if (hasNotView())
        {

            return;
        }

        for (ShareActionMvpView view : views)
        {
            view.downloadDalnoMex(dalnoMex);
        }

        viewCommands.afterApply(startServiceCommand);

    }

    @Override
    public void showMessage(String message) {
        MakeToastCommand
                makeToastCommand =
                    new MakeToastCommand(message);


        // A message sent with no view attached is dropped and never shown later.
        viewCommands.beforeApply(makeToastCommand);

        if (hasNotView())
        {

            return;
        }

        for (ShareActionMvpView view : views)
        {
            view.showMessage(message);
        }

        viewCommands.afterApply(makeToastCommand);

    }

    @Override
    public void hideLoader() {
        HideLoaderCommand
                hideLoaderCommand =
                    new HideLoaderCommand();


        viewCommands.beforeApply(hideLoaderCommand);

        if (hasNotView())
        {

            return;
        }

        for (ShareActionMvpView view : views)
        {
            view.hideLoader();
        }

        viewCommands.afterApply(hideLoaderCommand);

    }

    @Override
    public void showLoader() {
        ShowLoaderCommand
                showLoaderCommand =
                    new ShowLoaderCommand();


        // Show and hide both use SkipStrategy here, so a view attaching later gets neither and
        // starts from its own loader state.
        viewCommands.beforeApply(showLoaderCommand);

        if (hasNotView())
        {

            return;
        }

        for (ShareActionMvpView view : views)
        {
            view.showLoader();
        }

        viewCommands.afterApply(showLoaderCommand);

    }

    public class ShowLoaderCommand
           extends ViewCommand<ShareActionMvpView>
    {
        ShowLoaderCommand()
        {
            super("showLoader", SkipStrategy.class);
        }

        @Override
        public void apply(ShareActionMvpView view)
        {
            view.showLoader();
        }
    }
    public class HideLoaderCommand
           extends ViewCommand<ShareActionMvpView>
    {
        HideLoaderCommand()
        {
            super("hideLoader", SkipStrategy.class);
        }

        @Override
        public void apply(ShareActionMvpView view)
        {
            view.hideLoader();
        }
    }
    /**
     * The command is tagged "makeToast" while the view method is showMessage; the string is only
     * the command's tag.
     */
    public class MakeToastCommand
           extends ViewCommand<ShareActionMvpView>
    {
        public final String
                message;

        MakeToastCommand(
                String
                        message)
        {
            super("makeToast", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ShareActionMvpView view)
        {
            view.showMessage(message);
        }
    }
    public class ShowPdfCommand
           extends ViewCommand<ShareActionMvpView>
    {
        public final File
                file;
        public final String
                name;

        ShowPdfCommand(
                File
                        file,
                String
                        name)
        {
            // OneExecutionStateStrategy holds the command until a view has applied it and then
            // removes it, so reattaching a view does not reopen the PDF.
            super("showPdf", OneExecutionStateStrategy.class);
            this.file = file;
            this.name = name;
        }

        @Override
        public void apply(ShareActionMvpView view)
        {
            view.showPdf(file, name);
        }
    }
    public class StartServiceCommand
           extends ViewCommand<ShareActionMvpView>
    {
        public final DalnoMexInfo
                dalnoMex;

        StartServiceCommand(
                DalnoMexInfo
                        dalnoMex)
        {
            // The tag reads "startService" but the call is downloadDalnoMex. Skip means a
            // download requested while no view is attached is lost, not retried.
            super("startService", SkipStrategy.class);
            this.dalnoMex = dalnoMex;
        }

        @Override
        public void apply(ShareActionMvpView view)
        {
            view.downloadDalnoMex(dalnoMex);
        }
    }
}
