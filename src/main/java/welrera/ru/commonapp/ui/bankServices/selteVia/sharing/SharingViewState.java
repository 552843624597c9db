/*
 * Queues the calls a presenter makes on SharingView and forwards them to the views that are
 * attached. Calls made while no view is attached still reach the next one. finish and share each
 * wrap their call in a command and record it with beforeApply. Each then returns if no view is
 * attached, or else calls every attached view followed by afterApply.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.sharing;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SharingViewState extends MvpViewState<SharingView> implements SharingView {

    /**
     * AddToEndStrategy keeps finish in the queue for good, so a view that attaches after finish
     * was called is finished again during replay.
     */
    public class FinishCommand extends ViewCommand<SharingView> {

        FinishCommand() {
            super("finish", AddToEndStrategy.class);
        }

        @Override
        public void apply(SharingView mvpView) {
            mvpView.finish();
        }
    }

    @Override
    public void finish() {
        FinishCommand finishCommand = new FinishCommand();
        viewCommands.beforeApply(finishCommand);

        if (hasNotView()) {
            return;
        }

        for (SharingView v : views) {
            v.finish();
        }

        viewCommands.afterApply(finishCommand);
    }

    public class ShareCommand extends ViewCommand<SharingView> {
        public final String text;

        ShareCommand(String text) {
            // OneExecutionStateStrategy keeps every share text until a view receives it once. Two share
            // calls made before a view attaches are both replayed, in call order.
            super("share", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(SharingView mvpView) {
            mvpView.share(text);
        }
    }

    @Override
    public void share(String text) {
        ShareCommand shareCommand = new ShareCommand(text);
        viewCommands.beforeApply(shareCommand);

        if (hasNotView()) {
            return;
        }

        for (SharingView v : views) {
            v.share(text);
        }

        // For share, afterApply drops the command once the attached views have received the text,
        // so the same text is not shared again on a later attach.
        viewCommands.afterApply(shareCommand);
    }
}
