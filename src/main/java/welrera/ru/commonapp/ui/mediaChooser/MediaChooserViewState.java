/*
 * Records the hideScanQrButton command for Moxy views and relays it. hideScanQrButton wraps the
 * call in a TurnOffQrRecognitionCommand, registers it in the command queue and forwards it to each
 * attached view.
 */
package welrera.ru.commonapp.ui.mediaChooser;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MediaChooserViewState extends MvpViewState<MediaChooserView> implements MediaChooserView {

    @Override
    public void hideScanQrButton() {
        TurnOffQrRecognitionCommand turnOffQrRecognitionCommand
                = new TurnOffQrRecognitionCommand();
        // Registration comes before the attached-view check, so a view that attaches later still
        // gets the command replayed.
        viewCommands.beforeApply(turnOffQrRecognitionCommand);

        if (hasNotView()) {
            return;
        }

        for (MediaChooserView view : views) {
            view.hideScanQrButton();
        }

        viewCommands.afterApply(turnOffQrRecognitionCommand);
    }

    public class TurnOffQrRecognitionCommand extends ViewCommand<MediaChooserView> {
        TurnOffQrRecognitionCommand() {
            // AddToEndSingleStrategy keeps only the latest command with this tag in the queue, so
            // repeated calls replay once.
            super("turnOffQrRecognition", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MediaChooserView mView) {
            mView.hideScanQrButton();
        }
    }
}
