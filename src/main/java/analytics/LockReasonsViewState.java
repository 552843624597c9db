/*
 * Records calls made to a BlockReasonView so that a view attaching later is brought to the same
 * state. Each of the four view methods wraps its arguments in a ViewCommand and lets the moxy
 * command queue apply that command's strategy through beforeApply. It then forwards the call to
 * every attached view and finally calls afterApply. With no view attached, a method returns right
 * after beforeApply, so the command survives only as its strategy allows.
 */
package analytics;

import app.cardlock.CardLockReasonListener;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class LockReasonsViewState extends MvpViewState<BlockReasonView> implements BlockReasonView {
  @Override
  public void setLoading(boolean show) {
    ShowOtherReasonCommand showOtherReasonCommand = new ShowOtherReasonCommand(show);
    // beforeApply runs before the hasNotView check, so an AddToEndStrategy command is queued even
    // when no view is there to receive it now.
    viewCommands.beforeApply(showOtherReasonCommand);
    if (hasNotView()) {
      return;
    }

    for (BlockReasonView view : views) {
      view.setLoading(show);
    }
    viewCommands.afterApply(showOtherReasonCommand);
  }

  @Override
  public void showMessage(String message) {
    LockCardCommand lockCardCommand = new LockCardCommand(message);
    viewCommands.beforeApply(lockCardCommand);
    if (hasNotView()) {
      return;
    }

    for (BlockReasonView view : views) {
      view.showMessage(message);
    }
    viewCommands.afterApply(lockCardCommand);
  }

  @Override
  public void showToast(String message) {
    // ShowErrorCommand uses SkipStrategy, so a toast is not kept in the queue. With no view
    // attached, it is lost, and a view attaching later does not see it.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    viewCommands.beforeApply(showErrorCommand);
    if (hasNotView()) {
      return;
    }

    for (BlockReasonView view : views) {
      view.showToast(message);
    }
    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showBlockDialog(CardLockReasonListener reasons, boolean showEditText) {
    // Both the reasons object and the edit-text flag are captured, so a replay rebuilds the dialog
    // with the same arguments as the original call.
    InitReasonsCommand initReasonsCommand = new InitReasonsCommand(reasons, showEditText);
    viewCommands.beforeApply(initReasonsCommand);
    if (hasNotView()) {
      return;
    }

    for (BlockReasonView view : views) {
      view.showBlockDialog(reasons, showEditText);
    }
    viewCommands.afterApply(initReasonsCommand);
  }

  /**
   * Replays setLoading with the boolean it was created with. Its field holds the loading flag
   * passed to setLoading.
   */
  public class ShowOtherReasonCommand extends ViewCommand<BlockReasonView> {
    public final boolean showReasonEditText;

    ShowOtherReasonCommand(boolean showReasonEditText) {
      // The tag is the view method's name. AddToEndStrategy appends every call, so after three
      // setLoading calls all three are replayed in order to a newly attached view.
      super("setLoading", AddToEndStrategy.class);
      this.showReasonEditText = showReasonEditText;
    }

    @Override
    public void apply(BlockReasonView view) {
      view.setLoading(showReasonEditText);
    }
  }

  public class LockCardCommand extends ViewCommand<BlockReasonView> {
    public final String lockMessage;

    LockCardCommand(String lockMessage) {
      super("showMessage", AddToEndStrategy.class);
      this.lockMessage = lockMessage;
    }

    @Override
    public void apply(BlockReasonView view) {
      view.showMessage(lockMessage);
    }
  }

  public class ShowErrorCommand extends ViewCommand<BlockReasonView> {
    public final String errorMessage;

    ShowErrorCommand(String errorMessage) {
      super("showToast", SkipStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(BlockReasonView view) {
      view.showToast(errorMessage);
    }
  }

  public class InitReasonsCommand extends ViewCommand<BlockReasonView> {
    public final CardLockReasonListener reasons;

    public final boolean showEditText;

    InitReasonsCommand(CardLockReasonListener reasons, boolean showEditText) {
      super("showBlockDialog", AddToEndStrategy.class);
      this.reasons = reasons;
      this.showEditText = showEditText;
    }

    @Override
    public void apply(BlockReasonView view) {
      view.showBlockDialog(reasons, showEditText);
    }
  }
}
