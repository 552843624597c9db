/*
 * Records and forwards calls made on a SuccessPaymentView through Moxy's MvpViewState. Each
 * interface method wraps its arguments in a command object and lets viewCommands queue it
 * according to the command's strategy. It then repeats the call on every attached view. When no
 * view is attached the command stays queued, so a view that attaches later receives it. Commands
 * built with AddToEndStrategy are replayed to each newly attached view, while those with
 * OneExecutionStateStrategy are delivered once and then removed.
 */
package welrera.ru.commonapp.ui.newPayment.success;

import java.io.File;

import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo;

import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SuccessPaymentViewState extends MvpViewState<SuccessPaymentView> implements SuccessPaymentView {

    @Override
    public void hideShareLoader() {
        // The command is built before the attach check so that it can be queued even when no view
        // is there to receive it.
        HideShareLoaderCommand hideShareLoaderCommand = new HideShareLoaderCommand();
        // beforeApply applies the command's strategy. Under OneExecutionStateStrategy the command
        // is added to the queue here and stays there until afterApply removes it.
        viewCommands.beforeApply(hideShareLoaderCommand);

        // Returning here skips afterApply, so a one-shot command stays queued and is delivered
        // when a view attaches instead of being lost.
        if (hasNotView()) return;

        // views may hold more than one attached view. Each one receives the call directly rather
        // than through the command's apply.
        for (SuccessPaymentView v : views) {
            v.hideShareLoader();
        }
        // After delivery, a OneExecutionStateStrategy command is removed here so that views
        // attaching later do not receive it again. AddToEndStrategy commands stay in the queue.
        viewCommands.afterApply(hideShareLoaderCommand);
    }

    @Override
    public void showLoader(String longMessage, String shortMessage) {
        // Both messages are captured in the command so that a later replay shows the same text.
        // Under AddToEndStrategy every call adds a new entry. For example, showLoader followed by
        // hideLoader is replayed in that order and leaves the loader hidden.
        ShowLoaderCommand showLoaderCommand = new ShowLoaderCommand(longMessage, shortMessage);
        viewCommands.beforeApply(showLoaderCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.showLoader(longMessage, shortMessage);
        }
        viewCommands.afterApply(showLoaderCommand);
    }

    @Override
    public void showPdf(File file, String key) {
        ShowPdfCommand showPdfCommand = new ShowPdfCommand(file, key);
        viewCommands.beforeApply(showPdfCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.showPdf(file, key);
        }
        viewCommands.afterApply(showPdfCommand);
    }

    /**
     * startService uses OneExecutionStateStrategy, so a view that attaches after delivery does not
     * start the service a second time.
     */
    @Override
    public void startService(DalnoMexInfo info) {
        StartServiceCommand startServiceCommand = new StartServiceCommand(info);
        viewCommands.beforeApply(startServiceCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.startService(info);
        }
        viewCommands.afterApply(startServiceCommand);
    }

    @Override
    public void showShareLoader() {
        ShowShareLoaderCommand showShareLoaderCommand = new ShowShareLoaderCommand();
        viewCommands.beforeApply(showShareLoaderCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.showShareLoader();
        }
        viewCommands.afterApply(showShareLoaderCommand);
    }

    @Override
    public void showInFavorites(boolean isInFavorite) {
        // The boolean is fixed inside the command. If the method is called with true and then
        // false, both commands are queued and replayed in order, so the last value wins on
        // reattach.
        ShowInFavoritesCommand showInFavoritesCommand = new ShowInFavoritesCommand(isInFavorite);
        viewCommands.beforeApply(showInFavoritesCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.showInFavorites(isInFavorite);
        }
        viewCommands.afterApply(showInFavoritesCommand);
    }

    @Override
    public void hideFavouriteLoader() {
        HideFavouriteLoaderCommand hideFavouriteLoaderCommand = new HideFavouriteLoaderCommand();
        viewCommands.beforeApply(hideFavouriteLoaderCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.hideFavouriteLoader();
        }
        viewCommands.afterApply(hideFavouriteLoaderCommand);
    }

    @Override
    public void hideFavorites() {
        // hideFavorites uses AddToEndStrategy while the favourite loader commands are one-shot. A
        // reattached view therefore gets the hidden state but not the loader calls already
        // delivered.
        HideFavoritesCommand hideFavoritesCommand = new HideFavoritesCommand();
        viewCommands.beforeApply(hideFavoritesCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.hideFavorites();
        }
        viewCommands.afterApply(hideFavoritesCommand);
    }

    @Override
    public void makeToast(String text) {
        // A toast issued while no view is attached is shown once on the next attachment and then
        // dropped.
        MakeToastCommand makeToastCommand = new MakeToastCommand(text);
        viewCommands.beforeApply(makeToastCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.makeToast(text);
        }
        viewCommands.afterApply(makeToastCommand);
    }

    @Override
    public void closeLayer() {
        CloseLayerCommand closeLayerCommand = new CloseLayerCommand();
        viewCommands.beforeApply(closeLayerCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.closeLayer();
        }
        viewCommands.afterApply(closeLayerCommand);
    }

    @Override
    public void showError(String e) {
        // Errors use AddToEndStrategy, so every error message sent so far is shown again to each
        // newly attached view.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(e);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.showError(e);
        }
        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hideLoader() {
        HideLoaderCommand hideLoaderCommand = new HideLoaderCommand();
        viewCommands.beforeApply(hideLoaderCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.hideLoader();
        }
        viewCommands.afterApply(hideLoaderCommand);
    }

    @Override
    public void showFavouriteLoader() {
        ShowFavouriteLoaderCommand showFavouriteLoaderCommand = new ShowFavouriteLoaderCommand();
        viewCommands.beforeApply(showFavouriteLoaderCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.showFavouriteLoader();
        }
        viewCommands.afterApply(showFavouriteLoaderCommand);
    }

    @Override
    public void fillLayer(ShortTransactionInfo info) {
        // fillLayer and closeLayer both use AddToEndStrategy, so a reattached view replays filling
        // and closing in the order they were called.
        FillLayerCommand fillLayerCommand = new FillLayerCommand(info);
        viewCommands.beforeApply(fillLayerCommand);

        if (hasNotView()) return;

        for (SuccessPaymentView v : views) {
            v.fillLayer(info);
        }
        viewCommands.afterApply(fillLayerCommand);
    }

    /**
     * Holds the ShortTransactionInfo passed to fillLayer so that apply can repeat the call on a
     * view that attaches later.
     */
    public class FillLayerCommand extends ViewCommand<SuccessPaymentView> {
        public final ShortTransactionInfo info;

        FillLayerCommand(ShortTransactionInfo info) {
            // The first argument is the command tag, which matches the view method name. The
            // second selects the queueing strategy.
            super("fillLayer", AddToEndStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.fillLayer(info);
        }
    }

    public class CloseLayerCommand extends ViewCommand<SuccessPaymentView> {
        CloseLayerCommand() {
            super("closeLayer", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.closeLayer();
        }
    }

    public class ShowInFavoritesCommand extends ViewCommand<SuccessPaymentView> {
        public final boolean isInFavorite;

        ShowInFavoritesCommand(boolean isInFavorite) {
            super("showInFavorites", AddToEndStrategy.class);
            this.isInFavorite = isInFavorite;
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.showInFavorites(isInFavorite);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SuccessPaymentView> {
        public final String e;

        ShowErrorCommand(String e) {
            super("showError", AddToEndStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.showError(e);
        }
    }

    public class ShowLoaderCommand extends ViewCommand<SuccessPaymentView> {
        public final String longMessage;
        public final String shortMessage;

        ShowLoaderCommand(String longMessage, String shortMessage) {
            super("showLoader", AddToEndStrategy.class);
            this.longMessage = longMessage;
            this.shortMessage = shortMessage;
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.showLoader(longMessage, shortMessage);
        }
    }

    public class HideLoaderCommand extends ViewCommand<SuccessPaymentView> {
        HideLoaderCommand() {
            super("hideLoader", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.hideLoader();
        }
    }

    public class StartServiceCommand extends ViewCommand<SuccessPaymentView> {
        public final DalnoMexInfo info;

        StartServiceCommand(DalnoMexInfo info) {
            // One-shot: removed from the queue after delivery, unlike the AddToEndStrategy
            // commands above.
            super("startService", OneExecutionStateStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.startService(info);
        }
    }

    public class MakeToastCommand extends ViewCommand<SuccessPaymentView> {
        public final String text;
        MakeToastCommand(String text) {
            super("makeToast", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.makeToast(text);
        }
    }

    public class ShowPdfCommand extends ViewCommand<SuccessPaymentView> {
        public final File file;
        public final String key;

        ShowPdfCommand(File file, String key) {
            // The file and key are stored together so that a deferred delivery passes the same
            // pair to showPdf.
            super("showPdf", OneExecutionStateStrategy.class);
            this.file = file;
            this.key = key;
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.showPdf(file, key);
        }
    }

    public class HideFavoritesCommand extends ViewCommand<SuccessPaymentView> {
        HideFavoritesCommand() {
            super("hideFavorites", AddToEndStrategy.class);
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.hideFavorites();
        }
    }

    /**
     * The favourite and share loader commands all use OneExecutionStateStrategy. A view that
     * attaches later receives only those not yet delivered, unlike showLoader and hideLoader,
     * which are replayed each time.
     */
    public class ShowFavouriteLoaderCommand extends ViewCommand<SuccessPaymentView> {
        ShowFavouriteLoaderCommand() {
            super("showFavouriteLoader", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.showFavouriteLoader();
        }
    }

    public class HideFavouriteLoaderCommand extends ViewCommand<SuccessPaymentView> {
        HideFavouriteLoaderCommand() {
            super("hideFavouriteLoader", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.hideFavouriteLoader();
        }
    }

    public class ShowShareLoaderCommand extends ViewCommand<SuccessPaymentView> {
        ShowShareLoaderCommand() {
            super("showShareLoader", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.showShareLoader();
        }
    }

    /**
     * Like ShowShareLoaderCommand, this command carries no data; apply just repeats the call on
     * the given view.
     */
    public class HideShareLoaderCommand extends ViewCommand<SuccessPaymentView> {
        HideShareLoaderCommand() {
            super("hideShareLoader", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SuccessPaymentView v) {
            v.hideShareLoader();
        }
    }
}
