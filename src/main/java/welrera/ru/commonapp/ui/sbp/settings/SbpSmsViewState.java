/*
 * Moxy view state for SbpSettingsStateView. Each of the six view methods is wrapped in a
 * ViewCommand, offered to the viewCommands queue, forwarded to all attached views and then
 * released. Every command here uses OneExecutionStateStrategy, so a call is delivered once and
 * dropped, or held until the next attach if no view is present when it is made.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import app.dto.SbpC2CDefaultBankDto;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SbpSmsViewState extends MvpViewState<SbpSettingsStateView> implements SbpSettingsStateView {
  @Override
  public void showSuccess() {
    SbpSmsViewState.AnimateErrorSmsCodeCommand command = new SbpSmsViewState.AnimateErrorSmsCodeCommand();
    viewCommands.beforeApply(command);

    // Returning here skips afterApply, and that is what keeps the command queued for a view that
    // attaches later.
    if (hasNotView()) return;

    for (SbpSettingsStateView view : views) {
      view.showSuccess();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The progress argument becomes the SetProgressDialogCommand field and is replayed as the
   * argument of setSwitchChecked.
   */
  @Override
  public void setSwitchChecked(boolean progress) {
    SbpSmsViewState.SetProgressDialogCommand command = new SbpSmsViewState.SetProgressDialogCommand(progress);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsStateView view : views) {
      view.setSwitchChecked(progress);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    SbpSmsViewState.ShowDefaultErrorCommand command = new SbpSmsViewState.ShowDefaultErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsStateView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Because the command is one-shot, a blocked state set while a view is attached is not restored
   * to a view that attaches afterwards.
   */
  @Override
  public void setBlocked(boolean loading) {
    SbpSmsViewState.SetSmsViewLoadingCommand command = new SbpSmsViewState.SetSmsViewLoadingCommand(loading);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsStateView view : views) {
      view.setBlocked(loading);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The SbpC2CDefaultBankDto reference stays inside the command until it is delivered, so it is
   * held in memory while no view is attached.
   */
  @Override
  public void showSubscriptionInfo(SbpC2CDefaultBankDto status) {
    SbpSmsViewState.ShowFinalStatusViewCommand command = new SbpSmsViewState.ShowFinalStatusViewCommand(status);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsStateView view : views) {
      view.showSubscriptionInfo(status);
    }

    viewCommands.afterApply(command);
  }

  /**
   * A null or empty message is passed on unchanged, since nothing here checks it.
   */
  @Override
  public void showErrorMessage(String message) {
    SbpSmsViewState.ShowSignViewCommand command = new SbpSmsViewState.ShowSignViewCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsStateView view : views) {
      view.showErrorMessage(message);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The field is final, so the reference cannot be reassigned after the command is queued.
   */
  public class ShowFinalStatusViewCommand extends ViewCommand<SbpSettingsStateView> {
    public final SbpC2CDefaultBankDto status;

    ShowFinalStatusViewCommand(SbpC2CDefaultBankDto status) {
      super("showFinalStatusView", OneExecutionStateStrategy.class);
      this.status = status;
    }

    @Override
    public void apply(SbpSettingsStateView mvpView) {
      mvpView.showSubscriptionInfo(status);
    }
  }

  public class ShowDefaultErrorCommand extends ViewCommand<SbpSettingsStateView> {
    ShowDefaultErrorCommand() {
      super("showDefaultError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpSettingsStateView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowSignViewCommand extends ViewCommand<SbpSettingsStateView> {
    public final String message;

    ShowSignViewCommand(String message) {
      super("showSignView", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(SbpSettingsStateView mvpView) {
      mvpView.showErrorMessage(message);
    }
  }

  public class AnimateErrorSmsCodeCommand extends ViewCommand<SbpSettingsStateView> {
    AnimateErrorSmsCodeCommand() {
      super("animateErrorSmsCode", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpSettingsStateView mvpView) {
      mvpView.showSuccess();
    }
  }

  public class SetSmsViewLoadingCommand extends ViewCommand<SbpSettingsStateView> {
    public final boolean loading;

    SetSmsViewLoadingCommand(boolean loading) {
      super("setSmsViewLoading", OneExecutionStateStrategy.class);
      this.loading = loading;
    }

    @Override
    public void apply(SbpSettingsStateView mvpView) {
      mvpView.setBlocked(loading);
    }
  }

  /**
   * Holds the boolean from setSwitchChecked, and apply passes it back to that same method.
   */
  public class SetProgressDialogCommand extends ViewCommand<SbpSettingsStateView> {
    public final boolean progress;

    SetProgressDialogCommand(boolean progress) {
      super("setProgressDialog", OneExecutionStateStrategy.class);
      this.progress = progress;
    }

    @Override
    public void apply(SbpSettingsStateView mvpView) {
      mvpView.setSwitchChecked(progress);
    }
  }
}
