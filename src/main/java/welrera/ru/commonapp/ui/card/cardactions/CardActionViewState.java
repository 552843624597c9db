/*
 * Moxy view state for CardActionView. Each view method wraps its arguments in a command and
 * records it with beforeApply. If a view is attached, the call is forwarded to every attached view
 * and afterApply then lets the command's strategy keep or drop it. OneExecutionStateStrategy
 * commands run once and are removed. AddToEndStrategy commands stay queued and are replayed to
 * views that attach later. The tag string passed to each command's super call identifies that
 * command to its strategy.
 */
package welrera.ru.commonapp.ui.card.cardactions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CardActionViewState extends MvpViewState<CardActionView> implements CardActionView {
  @Override
  public void openCardLock(String param0) {
    CardActionViewState.ShowLockReasonCommand command = new CardActionViewState.ShowLockReasonCommand(param0);
    viewCommands.beforeApply(command);
    // With no attached view, the method returns before afterApply and the command stays queued, so
    // it is applied when a view attaches.
    if (hasNotView()) {
    	return;
    }
    for (CardActionView v : views) {
      v.openCardLock(param0);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Carries the openCardLock argument. Under OneExecutionStateStrategy, a call made while detached
   * reaches the next attached view once and is then removed.
   */
  public class ShowLockReasonCommand extends ViewCommand<CardActionView> {
    public final String reason;
    ShowLockReasonCommand(String arg0) {
      super("showLockReasonFragment", OneExecutionStateStrategy.class);
    this.reason = arg0;
    }

    @Override
    public void apply(CardActionView v) {
      v.openCardLock(reason);
    }
  }
  @Override
  public void closeSignerSheet() {
    CardActionViewState.WrongSmsCodeCommand command = new CardActionViewState.WrongSmsCodeCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
    	return;
    }
    for (CardActionView v : views) {
      v.closeSignerSheet();
    }
    viewCommands.afterApply(command);
  }

  /**
   * Recorded for closeSignerSheet with AddToEndStrategy. It stays in the queue after running and
   * is applied again to every view that attaches later.
   */
  public class WrongSmsCodeCommand extends ViewCommand<CardActionView> {
    WrongSmsCodeCommand() {
      super("onWrongSmsCode", AddToEndStrategy.class);
    }

    @Override
    public void apply(CardActionView v) {
      v.closeSignerSheet();
    }
  }
  @Override
  public void finish() {
    CardActionViewState.FinishCommand command = new CardActionViewState.FinishCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
    	return;
    }
    for (CardActionView v : views) {
      v.finish();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(String param0) {
    CardActionViewState.ShowErrorCommand command = new CardActionViewState.ShowErrorCommand(param0);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
    	return;
    }
    for (CardActionView v : views) {
      v.showError(param0);
    }
    viewCommands.afterApply(command);
  }

  /**
   * One-execution as well, so an error raised while detached is delivered once on attach and is
   * not repeated when a view reattaches afterwards.
   */
  public class ShowErrorCommand extends ViewCommand<CardActionView> {
    public final String message;
    ShowErrorCommand(String arg0) {
      super("showError", OneExecutionStateStrategy.class);
    this.message = arg0;
    }

    @Override
    public void apply(CardActionView v) {
      v.showError(message);
    }
  }
  /**
   * Uses AddToEndStrategy like the closeSignerSheet command, so finish is replayed on each
   * reattach too.
   */
  public class FinishCommand extends ViewCommand<CardActionView> {
    FinishCommand() {
      super("finish", AddToEndStrategy.class);
    }

    @Override
    public void apply(CardActionView v) {
      v.finish();
    }
  }
  @Override
  public void openSignerSheet(String param0, String param1) {
    CardActionViewState.ShowSmsCommand command = new CardActionViewState.ShowSmsCommand(param0, param1);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
    	return;
    }
    for (CardActionView v : views) {
      v.openSignerSheet(param0, param1);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Holds both openSignerSheet arguments in call order, phone first and then smsCode, and apply
   * passes them back in that order.
   */
  public class ShowSmsCommand extends ViewCommand<CardActionView> {
    public final String phone;
    public final String smsCode;
    ShowSmsCommand(String arg0, String arg1) {
      super("showSmsFragment", OneExecutionStateStrategy.class);
    this.phone = arg0;
    this.smsCode = arg1;
    }

    @Override
    public void apply(CardActionView v) {
      v.openSignerSheet(phone, smsCode);
    }
  }
}
