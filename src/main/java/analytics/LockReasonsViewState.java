package analytics;

import app.cardlock.CardLockReasonListener;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state. Each call records its command first and then forwards it to every attached
 * view, so a view that attaches later is replayed whatever the command's strategy kept.
 */
public class LockReasonsViewState extends MvpViewState<BlockReasonView> implements BlockReasonView {
  @Override
  public void showOtherReasonEditText(boolean show) {
    ShowOtherReasonCommand showOtherReasonCommand = new ShowOtherReasonCommand(show);
    viewCommands.beforeApply(showOtherReasonCommand);
    // With no view attached, the command lives only in viewCommands. The loop and afterApply are
    // skipped.
    if (hasNotView()) {
      return;
    }

    for (BlockReasonView view : views) {
      view.showOtherReasonEditText(show);
    }
    viewCommands.afterApply(showOtherReasonCommand);
  }

  @Override
  public void onLockCard(String message) {
    LockCardCommand lockCardCommand = new LockCardCommand(message);
    viewCommands.beforeApply(lockCardCommand);
    if (hasNotView()) {
      return;
    }

    for (BlockReasonView view : views) {
      view.onLockCard(message);
    }
    viewCommands.afterApply(lockCardCommand);
  }

  @Override
  public void showError(String message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    viewCommands.beforeApply(showErrorCommand);
    if (hasNotView()) {
      return;
    }

    for (BlockReasonView view : views) {
      view.showError(message);
    }
    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void initReasonsRecyclerView(CardLockReasonListener reasons, boolean showEditText) {
    InitReasonsCommand initReasonsCommand = new InitReasonsCommand(reasons, showEditText);
    viewCommands.beforeApply(initReasonsCommand);
    if (hasNotView()) {
      return;
    }

    for (BlockReasonView view : views) {
      view.initReasonsRecyclerView(reasons, showEditText);
    }
    viewCommands.afterApply(initReasonsCommand);
  }

  public class ShowOtherReasonCommand extends ViewCommand<BlockReasonView> {
    public final boolean showReasonEditText;

    ShowOtherReasonCommand(boolean showReasonEditText) {
      // AddToEndStrategy keeps every call in the queue, so a view that attaches later receives
      // each toggle in order.
      super("showOtherReasonEditText", AddToEndStrategy.class);
      this.showReasonEditText = showReasonEditText;
    }

    @Override
    public void apply(BlockReasonView view) {
      view.showOtherReasonEditText(showReasonEditText);
    }
  }

  public class LockCardCommand extends ViewCommand<BlockReasonView> {
    public final String lockMessage;

    LockCardCommand(String lockMessage) {
      super("onLockCard", AddToEndStrategy.class);
      this.lockMessage = lockMessage;
    }

    @Override
    public void apply(BlockReasonView view) {
      view.onLockCard(lockMessage);
    }
  }

  public class ShowErrorCommand extends ViewCommand<BlockReasonView> {
    public final String errorMessage;

    ShowErrorCommand(String errorMessage) {
      // SkipStrategy keeps nothing, so an error raised while no view is attached is never shown.
      super("showError", SkipStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(BlockReasonView view) {
      view.showError(errorMessage);
    }
  }

  public class InitReasonsCommand extends ViewCommand<BlockReasonView> {
    public final CardLockReasonListener reasons;

    public final boolean showEditText;

    InitReasonsCommand(CardLockReasonListener reasons, boolean showEditText) {
      // The reasons listener is held by the queued command and replayed as-is on reattach.
      super("initReasonsRecyclerView", AddToEndStrategy.class);
      this.reasons = reasons;
      this.showEditText = showEditText;
    }

    @Override
    public void apply(BlockReasonView view) {
      view.initReasonsRecyclerView(reasons, showEditText);
    }
  }
}
