/*
 * Keeps a Moxy view state for the regular-payment cancel action. Presenter calls to onCancelled,
 * onError and showConfirmation are each turned into a ViewCommand. The command is shown to the
 * queue strategy, delivered to every attached view, and then reported as applied. All three
 * commands are registered with SkipStrategy, so none is kept for later. A view that attaches after
 * such an event fired does not see it, and if no view is attached at call time the event is lost.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction;

import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class CancelRegularActionViewState
    extends MvpViewState<CancelRegularActionMvpView>
    implements CancelRegularActionMvpView {

  @Override
  public void onCancelled(ShortTransactionInfo transaction, String message) {
    // A new command is built on every call even though SkipStrategy never stores it. The strategy
    // calls still need a command object to inspect.
    CancelRegularActionViewState.OnCanceledCommand onCanceledCommand = new CancelRegularActionViewState.OnCanceledCommand(transaction, message);
    // Runs before the hasNotView check. Placing the check first would bypass the strategy entirely
    // for detached calls, which differs only if the strategy is changed away from SkipStrategy.
    viewCommands.beforeApply(onCanceledCommand);
    // An early return here skips both the view loop and afterApply, so the strategy's afterApply
    // hook only runs when at least one view received the call.
    if (hasNotView()) return;
    for (CancelRegularActionMvpView view : views) {
      view.onCancelled(transaction, message);
    }
    viewCommands.afterApply(onCanceledCommand);
  }

  @Override
  public void onError(Throwable error) {
    // The same Throwable instance is both kept in the command and handed straight to each view.
    CancelRegularActionViewState.OnErrorCommand errorCommand = new CancelRegularActionViewState.OnErrorCommand(error);
    viewCommands.beforeApply(errorCommand);
    if (hasNotView()) return;
    // Views receive the error in the order they appear in the views collection, and the loop does
    // nothing to catch an exception thrown by one of them.
    for (CancelRegularActionMvpView view : views) {
      view.onError(error);
    }
    viewCommands.afterApply(errorCommand);
  }

  @Override
  public void showConfirmation() {
    CancelRegularActionViewState.ConfirmCancelActionCommand confirmCancelActionCommand = new CancelRegularActionViewState.ConfirmCancelActionCommand();
    viewCommands.beforeApply(confirmCancelActionCommand);
    if (hasNotView()) return;
    for (CancelRegularActionMvpView view : views) {
      view.showConfirmation();
    }
    viewCommands.afterApply(confirmCancelActionCommand);
  }

  /**
   * Captures a transaction and message pair so that apply can re-invoke onCancelled on a given
   * view with the same two values.
   */
  public class OnCanceledCommand extends ViewCommand<CancelRegularActionMvpView> {
    public final ShortTransactionInfo transaction;
    public final String reason;

    OnCanceledCommand(ShortTransactionInfo transaction, String reason) {
      // Registered under the tag "onCanceled" with SkipStrategy, so the queue neither stores nor
      // replaces this command.
      super("onCanceled", SkipStrategy.class);
      this.transaction = transaction;
      this.reason = reason;
    }

    @Override
    public void apply(CancelRegularActionMvpView mvpView) {
      mvpView.onCancelled(transaction, reason);
    }
  }

  /**
   * Wraps a failure for delivery through apply. Under SkipStrategy it is never replayed.
   */
  public class OnErrorCommand extends ViewCommand<CancelRegularActionMvpView> {
    public final Throwable error;

    OnErrorCommand(Throwable error) {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CancelRegularActionMvpView mvpView) {
      mvpView.onError(error);
    }
  }

  public class ConfirmCancelActionCommand extends ViewCommand<CancelRegularActionMvpView> {
    /**
     * Holds no data, so any two confirmation commands behave identically when applied.
     */
    ConfirmCancelActionCommand() {
      super("confirmCancelAction", SkipStrategy.class);
    }

    @Override
    public void apply(CancelRegularActionMvpView mvpView) {
      mvpView.showConfirmation();
    }
  }
}
