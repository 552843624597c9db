/*
 * Keeps a Moxy view state for the invoice-cancel action. The presenter calls the three interface
 * methods here instead of calling views directly. Each method wraps its arguments in a
 * ViewCommand, passes it to the command queue's strategy, forwards the call to every attached
 * view, and then notifies the strategy again. Every command here uses SkipStrategy, so nothing is
 * queued for replay. A view that attaches after an event fired never receives that cancellation,
 * error or confirmation request.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction;

import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class CancelInvoiceActionViewState
    extends MvpViewState<CancelInvoiceActionMvpView>
    implements CancelInvoiceActionMvpView {

  @Override
  public void onCancelled(ShortTransactionInfo transaction, String message) {
    // The message argument is stored in the command's reason field, and apply passes it back as
    // the second argument of onCancelled.
    CancelInvoiceActionViewState.OnCanceledCommand onCanceledCommand = new CancelInvoiceActionViewState.OnCanceledCommand(transaction, message);
    // Called before the view check so that the strategy sees the command even when no view is
    // attached. With SkipStrategy the queue stays unchanged either way.
    viewCommands.beforeApply(onCanceledCommand);
    // With zero attached views the method returns before afterApply, so the event is dropped
    // instead of being held for later.
    if (hasNotView()) return;
    // Each attached view receives the same transaction and message objects. Nothing is copied
    // between views.
    for (CancelInvoiceActionMvpView view : views) {
      view.onCancelled(transaction, message);
    }
    viewCommands.afterApply(onCanceledCommand);
  }

  @Override
  public void onError(Throwable error) {
    CancelInvoiceActionViewState.OnErrorCommand errorCommand = new CancelInvoiceActionViewState.OnErrorCommand(error);
    viewCommands.beforeApply(errorCommand);
    if (hasNotView()) return;
    for (CancelInvoiceActionMvpView view : views) {
      view.onError(error);
    }
    viewCommands.afterApply(errorCommand);
  }

  @Override
  public void showConfirmation() {
    // Carries no data, so each call builds a fresh, empty command.
    CancelInvoiceActionViewState.ConfirmCancelActionCommand confirmCancelActionCommand = new CancelInvoiceActionViewState.ConfirmCancelActionCommand();
    viewCommands.beforeApply(confirmCancelActionCommand);
    if (hasNotView()) return;
    for (CancelInvoiceActionMvpView view : views) {
      view.showConfirmation();
    }
    viewCommands.afterApply(confirmCancelActionCommand);
  }

  /**
   * Captures one cancellation result so that the queue could re-run it on a view through apply.
   * Under SkipStrategy it is only created, never stored.
   */
  public class OnCanceledCommand extends ViewCommand<CancelInvoiceActionMvpView> {
    public final ShortTransactionInfo transaction;
    public final String reason;

    OnCanceledCommand(ShortTransactionInfo transaction, String reason) {
      // The tag "onCanceled" names the command for the strategy. SkipStrategy does not use it to
      // group or replace commands.
      super("onCanceled", SkipStrategy.class);
      this.transaction = transaction;
      this.reason = reason;
    }

    @Override
    public void apply(CancelInvoiceActionMvpView mvpView) {
      mvpView.onCancelled(transaction, reason);
    }
  }

  public class OnErrorCommand extends ViewCommand<CancelInvoiceActionMvpView> {
    public final Throwable error;

    /**
     * Holds the Throwable as given. apply rethrows nothing and only passes it to the view's
     * onError.
     */
    OnErrorCommand(Throwable error) {
      super("onError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CancelInvoiceActionMvpView mvpView) {
      mvpView.onError(error);
    }
  }

  public class ConfirmCancelActionCommand extends ViewCommand<CancelInvoiceActionMvpView> {
    /**
     * Has no fields, so every showConfirmation command is interchangeable with any other.
     */
    ConfirmCancelActionCommand() {
      super("confirmCancelAction", SkipStrategy.class);
    }

    @Override
    public void apply(CancelInvoiceActionMvpView mvpView) {
      mvpView.showConfirmation();
    }
  }
}
