/*
 * Moxy view state for ErrorStateView that forwards each of the three screen states to every
 * attached view and records it as a command. Each method wraps its call in a command and lets the
 * command queue react in beforeApply. It then delivers the call to the views if any are attached,
 * and calls afterApply. All three commands use SingleStateStrategy, so the queue holds only the
 * latest state, which Moxy replays to a view that attaches later.
 */
package app.view.offers;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class ConnectionViewState extends MvpViewState<ErrorStateView> implements ErrorStateView {
  @Override
  public void showError(Throwable error) {
    ConnectionFailedCommand command = new ConnectionFailedCommand(error);
    this.viewCommands.beforeApply(command);
    // With no view attached the call is only queued and afterApply is skipped. For example,
    // showError then showContent while detached leaves just the content command, so a view that
    // attaches later never sees the error.
    if (!this.hasNotView()) {
      Iterator<ErrorStateView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ErrorStateView it = iterator.next();
        it.showError(error);
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void showContent() {
    ConnectionSuccessCommand command = new ConnectionSuccessCommand();
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ErrorStateView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ErrorStateView it = iterator.next();
        it.showContent();
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void showEmpty() {
    ConnectionProgressCommand command = new ConnectionProgressCommand();
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ErrorStateView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ErrorStateView it = iterator.next();
        it.showEmpty();
      }

      this.viewCommands.afterApply(command);
    }
  }

  public class ConnectionFailedCommand extends ViewCommand<ErrorStateView> {
    public final Throwable error;

    @Override
    public void apply(ErrorStateView view) {
      view.showError(this.error);
    }

    ConnectionFailedCommand(Throwable error) {
      // The tag names the command in the queue; SingleStateStrategy clears earlier entries
      // whatever their tag.
      super("onRequestConnectionFailed", SingleStateStrategy.class);
      this.error = error;
    }
  }

  public class ConnectionProgressCommand extends ViewCommand<ErrorStateView> {
    @Override
    public void apply(ErrorStateView view) {
      view.showEmpty();
    }

    ConnectionProgressCommand() {
      super("onRequestConnectionProgress", SingleStateStrategy.class);
    }
  }

  public class ConnectionSuccessCommand extends ViewCommand<ErrorStateView> {
    @Override
    public void apply(ErrorStateView view) {
      view.showContent();
    }

    ConnectionSuccessCommand() {
      super("onRequestConnectionSuccess", SingleStateStrategy.class);
    }
  }
}
