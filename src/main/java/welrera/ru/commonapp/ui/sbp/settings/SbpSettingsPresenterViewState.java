/*
 * Each view method here wraps its arguments in a command and hands it to the command queue. It
 * then forwards the call to every attached view and lets the queue apply the command's strategy.
 * Settings, linking account and load error use OneExecutionStateStrategy, so each reaches views
 * once and is kept only while no view is attached. showLoading uses SkipStrategy, so it is never
 * kept for replay.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountParams;

/**
 * Moxy view state for SbpSettingsView; each command keeps the strategy its view method declares.
 */
public class SbpSettingsPresenterViewState extends MvpViewState<SbpSettingsView> implements SbpSettingsView {

  @Override
  public void showSettings(SbpSettingsParams params) {
    SbpSettingsPresenterViewState.ShowSettingsCommand command = new SbpSettingsPresenterViewState.ShowSettingsCommand(params);
    // beforeApply runs first so the queue can keep the command even when no view is attached yet.
    viewCommands.beforeApply(command);

    // With no view the method returns before afterApply, so a one-execution command stays queued
    // and is applied once a view attaches.
    if (hasNotView()) return;

    for (SbpSettingsView view : views) {
      view.showSettings(params);
    }

    // afterApply lets a one-execution command drop out of the queue once delivered, so it is not
    // replayed.
    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading(boolean isShowing) {
    SbpSettingsPresenterViewState.ShowLoadingCommand command = new SbpSettingsPresenterViewState.ShowLoadingCommand(isShowing);
    viewCommands.beforeApply(command);

    // Under SkipStrategy nothing was queued, so a showLoading call made with no view attached is
    // lost.
    if (hasNotView()) return;

    for (SbpSettingsView view : views) {
      view.showLoading(isShowing);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLinkingAccount(LinkingAccountParams linkingParams) {
    SbpSettingsPresenterViewState.ShowLinkingAccountCommand command = new SbpSettingsPresenterViewState.ShowLinkingAccountCommand(linkingParams);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsView view : views) {
      view.showLinkingAccount(linkingParams);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoadError() {
    SbpSettingsPresenterViewState.ShowLoadErrorCommand command = new SbpSettingsPresenterViewState.ShowLoadErrorCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsView view : views) {
      view.showLoadError();
    }

    viewCommands.afterApply(command);
  }

  public class ShowSettingsCommand extends ViewCommand<SbpSettingsView> {
    public final SbpSettingsParams params;

    ShowSettingsCommand(SbpSettingsParams params) {
      // The name identifies the command in the queue, and the strategy class decides how long it
      // is kept.
      super("showSettings", OneExecutionStateStrategy.class);
      this.params = params;
    }

    @Override
    public void apply(SbpSettingsView mvpView) {
      mvpView.showSettings(params);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<SbpSettingsView> {
    public final boolean isShowing;

    ShowLoadingCommand(boolean isShowing) {
      // Loading changes are delivered only to views attached at the time of the call.
      super("showLoading", SkipStrategy.class);
      this.isShowing = isShowing;
    }

    @Override
    public void apply(SbpSettingsView mvpView) {
      mvpView.showLoading(isShowing);
    }
  }

  public class ShowLinkingAccountCommand extends ViewCommand<SbpSettingsView> {
    public final LinkingAccountParams linkingParams;

    ShowLinkingAccountCommand(LinkingAccountParams linkingParams) {
      super("showLinkingAccount", OneExecutionStateStrategy.class);
      this.linkingParams = linkingParams;
    }

    @Override
    public void apply(SbpSettingsView mvpView) {
      mvpView.showLinkingAccount(linkingParams);
    }
  }

  public class ShowLoadErrorCommand extends ViewCommand<SbpSettingsView> {
    ShowLoadErrorCommand() {
      // The command has no arguments, so each instance does the same thing.
      super("showLoadError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpSettingsView mvpView) {
      mvpView.showLoadError();
    }
  }
}
