/*
 * Records each call to TormeTraRequestView as a Moxy command and forwards it to every attached
 * view. Each method builds its command, lets viewCommands place it in the queue by the command's
 * strategy, calls the views, and then lets viewCommands keep or drop it. While no view is
 * attached, commands wait in the queue, and their apply methods replay them when a view attaches.
 */
package welrera.ru.commonapp.ui.tormeTraRequest;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for TormeTraRequestView; each command keeps the strategy its view method declares.
 */
public class TormeTraRequestViewState extends MvpViewState<TormeTraRequestView> implements TormeTraRequestView {

  @Override
  public void setProgressVisible(boolean visible) {
    TormeTraRequestViewState.SetProgressVisibleCommand command = new TormeTraRequestViewState.SetProgressVisibleCommand(visible);
    viewCommands.beforeApply(command);

    // Returning before afterApply leaves the command queued, so an error or close sent while
    // detached still reaches the next view that attaches.
    if (hasNotView()) return;

    for (TormeTraRequestView view : views) {
      view.setProgressVisible(visible);
    }

    // For the one-execution commands this removes the command now that the views have run it; a
    // setProgressVisible command stays queued for replay.
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(String message) {
    TormeTraRequestViewState.ShowErrorCommand command = new TormeTraRequestViewState.ShowErrorCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TormeTraRequestView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void close() {
    TormeTraRequestViewState.CloseCommand command = new TormeTraRequestViewState.CloseCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TormeTraRequestView view : views) {
      view.close();
    }

    viewCommands.afterApply(command);
  }

  public class SetProgressVisibleCommand extends ViewCommand<TormeTraRequestView> {
    public final boolean visible;

    SetProgressVisibleCommand(boolean visible) {
      // AddToEndSingle keeps only the latest setProgressVisible in the queue, so after true then
      // false a reattached view replays just false.
      super("setProgressVisible", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(TormeTraRequestView mvpView) {
      mvpView.setProgressVisible(visible);
    }
  }

  public class ShowErrorCommand extends ViewCommand<TormeTraRequestView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TormeTraRequestView mvpView) {
      mvpView.showError(message);
    }
  }

  public class CloseCommand extends ViewCommand<TormeTraRequestView> {
    CloseCommand() {
      super("close", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TormeTraRequestView mvpView) {
      mvpView.close();
    }
  }
}
