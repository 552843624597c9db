/*
 * Keeps a Moxy view state for the risky-transaction cancel action. Here the same
 * CancelRiskyActionContract interface serves both as the view type and as the interface the state
 * implements. The presenter's calls become ViewCommands, which are checked by the strategy, fanned
 * out to all attached views, and then marked as applied. Each command is registered with
 * SkipStrategy, so cancellations, errors and confirmation prompts are delivered only to views that
 * are attached at the moment of the call. Nothing is replayed when a view attaches later.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction;

import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class CancelRiskyActionViewState
    extends MvpViewState<CancelRiskyActionContract>
    implements CancelRiskyActionContract {

  @Override
  public void onCancelled(ShortTransactionInfo transaction, String message) {
    // Packs both arguments into a command so that the strategy receives the same data the views
    // are about to get.
    CancelRiskyActionViewState.OnCanceledCommand onCanceledCommand = new CancelRiskyActionViewState.OnCanceledCommand(transaction, message);
    viewCommands.beforeApply(onCanceledCommand);
    // When no view is attached the strategy has already seen the command, but views and afterApply
    // are skipped. With SkipStrategy nothing remains queued.
    if (hasNotView()) return;
    // Every attached contract implementation receives the call, not just the first one.
    for (CancelRiskyActionContract view : views) {
      view.onCancelled(transaction, message);
    }
    viewCommands.afterApply(onCanceledCommand);
  }

  @Override
  public void onError(Throwable error) {
    // The error is held in the command only for the duration of this call, since SkipStrategy
    // keeps nothing.
    CancelRiskyActionViewState.OnErrorCommand errorCommand = new CancelRiskyActionViewState.OnErrorCommand(error);
    viewCommands.beforeApply(errorCommand);
    if (hasNotView()) return;
    for (CancelRiskyActionContract view : views) {
      view.onError(error);
    }
    viewCommands.afterApply(errorCommand);
  }

  @Override
  public void showConfirmation() {
    // Built for each request. Two quick calls give two separate prompts to attached views, and
    // neither is kept.
    CancelRiskyActionViewState.ConfirmCancelActionCommand confirmCancelActionCommand = new CancelRiskyActionViewState.ConfirmCancelActionCommand();
    viewCommands.beforeApply(confirmCancelActionCommand);
    if (hasNotView()) return;
    for (CancelRiskyActionContract view : views) {
      view.showConfirmation();
    }
    viewCommands.afterApply(confirmCancelActionCommand);
  }

  /**
   * The message is kept under the field name reason and passed back as the second argument when
   * apply re-runs onCancelled.
   */
  public class OnCanceledCommand extends ViewCommand<CancelRiskyActionContract> {
    public final ShortTransactionInfo transaction;
    public final String reason;

    OnCanceledCommand(ShortTransactionInfo transaction, String reason) {
      // The tag "onCanceled" paired with SkipStrategy means the command is never stored under that
      // tag.
      super("onCanceled", SkipStrategy.class);
      this.transaction = transaction;
      this.reason = reason;
    }

    @Override
    public void apply(CancelRiskyActionContract mvpView) {
      mvpView.onCancelled(transaction, reason);
    }
  }

  public class OnErrorCommand extends ViewCommand<CancelRiskyActionContract> {
    public final Throwable error;

    /**
     * Stores the failure so that apply can forward it unchanged to a view's onError.
     */
    OnErrorCommand(Throwable error) {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CancelRiskyActionContract mvpView) {
      mvpView.onError(error);
    }
  }

  public class ConfirmCancelActionCommand extends ViewCommand<CancelRiskyActionContract> {
    /**
     * Uses the tag "confirmCancelAction" and carries no arguments.
     */
    ConfirmCancelActionCommand() {
      super("confirmCancelAction", SkipStrategy.class);
    }

    @Override
    public void apply(CancelRiskyActionContract mvpView) {
      mvpView.showConfirmation();
    }
  }
}
