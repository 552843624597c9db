/*
 * Keeps a Moxy view state for the confirm action, forwarding success messages and errors from the
 * presenter to every attached view. Each call becomes a ViewCommand that passes the SkipStrategy
 * hooks around the delivery loop. Neither result is stored, so a view that attaches after the
 * presenter reported success or failure does not receive it.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ConfirmActionViewState
    extends MvpViewState<ConfirmActionMvpView>
    implements ConfirmActionMvpView {

  @Override
  public void showSuccess(String message) {
    ConfirmActionViewState.OnConfirmedCommand onConfirmedCommand = new ConfirmActionViewState.OnConfirmedCommand(message);
    // With SkipStrategy this hook leaves the queue unchanged. It still runs when no view is
    // attached, before the early return.
    viewCommands.beforeApply(onConfirmedCommand);
    // Returning here skips afterApply, so a success reported while no view is attached is
    // discarded.
    if (hasNotView()) return;
    for (ConfirmActionMvpView view : views) {
      view.showSuccess(message);
    }
    viewCommands.afterApply(onConfirmedCommand);
  }

  @Override
  public void onError(Throwable error) {
    ConfirmActionViewState.OnErrorCommand errorCommand = new ConfirmActionViewState.OnErrorCommand(error);
    viewCommands.beforeApply(errorCommand);
    if (hasNotView()) return;
    for (ConfirmActionMvpView view : views) {
      view.onError(error);
    }
    viewCommands.afterApply(errorCommand);
  }

  public class OnConfirmedCommand extends ViewCommand<ConfirmActionMvpView> {
    public final String comment;

    OnConfirmedCommand(String comment) {
      super("onConfirmed", SkipStrategy.class);
      // Holds the success message, which apply hands back to showSuccess.
      this.comment = comment;
    }

    @Override
    public void apply(ConfirmActionMvpView mvpView) {
      mvpView.showSuccess(comment);
    }
  }

  public class OnErrorCommand extends ViewCommand<ConfirmActionMvpView> {
    public final Throwable error;

    OnErrorCommand(Throwable error) {
      // Tagged "onError" with SkipStrategy, so errors are delivered only at call time and never
      // replayed.
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ConfirmActionMvpView mvpView) {
      mvpView.onError(error);
    }
  }
}
