/*
 * Keeps a queue of PinCheckView commands on behalf of the presenter, using Moxy's MvpViewState.
 * Every view method follows the same path. It wraps the call and its arguments in a ViewCommand
 * and passes it to viewCommands.beforeApply, so the command's strategy can update the queue. It
 * returns early if no view is attached; otherwise it calls the same method on each attached view
 * and then calls afterApply. A view that attaches later is brought up to date by Moxy, which calls
 * apply on each stored command, so what stays queued depends on the strategy each command class
 * names.
 */
package welrera.ru.commonapp.ui.pinCheck;

import javax.crypto.Cipher;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PinCheckViewState extends MvpViewState<PinCheckView> implements PinCheckView {
  @Override
  public void showBiometricPrompt(Cipher cipher) {
    PinCheckViewState.OpenBiometricDialogCommand command = new PinCheckViewState.OpenBiometricDialogCommand(cipher);
    // beforeApply runs before the view check so the command is queued even when no view is
    // attached. With OneExecutionStateStrategy the command stays there until a view runs it.
    viewCommands.beforeApply(command);

    // Returning here skips afterApply, which is what keeps a one-shot command queued for the next
    // view to attach.
    if (hasNotView()) {
      return;
    }

    // views is a collection, and every attached view receives the call.
    for (PinCheckView view : views) {
      view.showBiometricPrompt(cipher);
    }

    // For OneExecutionStateStrategy, afterApply removes the command, so it is not replayed once it
    // has run.
    viewCommands.afterApply(command);
  }

  @Override
  public void returnAuthResult() {
    // SingleStateStrategy clears the queue before adding this command. A view that attaches later
    // therefore replays only this navigation and none of the earlier commands.
    PinCheckViewState.NavigateAfterSuccessfulAuthCommand command = new PinCheckViewState.NavigateAfterSuccessfulAuthCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.returnAuthResult();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void openRegistration(String token) {
    // The token travels inside the command, so a view that attaches later still receives it when
    // the command is replayed.
    PinCheckViewState.StartRegistrationWithWebTokenCommand command = new PinCheckViewState.StartRegistrationWithWebTokenCommand(token);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.openRegistration(token);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showBlockingProgress() {
    PinCheckViewState.ShowFullScreenLoaderCommand command = new PinCheckViewState.ShowFullScreenLoaderCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.showBlockingProgress();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void updatePinFragment(boolean visible) {
    // AddToEndSingleStrategy drops any earlier command of the same class, so only the last value
    // survives. For example, updatePinFragment(true) then updatePinFragment(false) with no view
    // attached leaves one command, and the view later receives only false.
    PinCheckViewState.SetBiometricIconVisibleCommand command = new PinCheckViewState.SetBiometricIconVisibleCommand(visible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.updatePinFragment(visible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void clearPinInput() {
    // SkipStrategy never queues, so if no view is attached, the input is not cleared later either.
    PinCheckViewState.ClearPinInputCommand command = new PinCheckViewState.ClearPinInputCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.clearPinInput();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideLoader() {
    PinCheckViewState.HideLoaderCommand command = new PinCheckViewState.HideLoaderCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.hideLoader();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError(Throwable e) {
    // Under SkipStrategy, an error reported while no view is attached is dropped and not shown on
    // reattach.
    PinCheckViewState.ResolveErrorCommand command = new PinCheckViewState.ResolveErrorCommand(e);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.showError(e);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoader() {
    PinCheckViewState.ShowLoaderCommand command = new PinCheckViewState.ShowLoaderCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.showLoader();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPinInput() {
    // Also SkipStrategy, so this call affects only views that are attached right now.
    PinCheckViewState.ShowWrongInputCommand command = new PinCheckViewState.ShowWrongInputCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.showPinInput();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void openMainScreen() {
    // One-shot command: it is run once, by the current view or, if there is none, by the next view
    // to attach.
    PinCheckViewState.OpenAnonymousFragmentCommand command = new PinCheckViewState.OpenAnonymousFragmentCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.openMainScreen();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showFingerprintDisabledDialog() {
    PinCheckViewState.ShowBiometricInvalidatedMessageCommand command = new PinCheckViewState.ShowBiometricInvalidatedMessageCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PinCheckView view : views) {
      view.showFingerprintDisabledDialog();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The command classes are inner classes, so each instance refers to this view state. The string
   * passed to super is the command tag, and the class passed is its strategy.
   */
  public class ClearPinInputCommand extends ViewCommand<PinCheckView> {
    ClearPinInputCommand() {
      super("clearPinInput", SkipStrategy.class);
    }

    @Override
    public void apply(PinCheckView view) {
      view.clearPinInput();
    }
  }

  public class ShowWrongInputCommand extends ViewCommand<PinCheckView> {
    ShowWrongInputCommand() {
      super("showWrongInput", SkipStrategy.class);
    }

    @Override
    public void apply(PinCheckView view) {
      view.showPinInput();
    }
  }

  public class ShowLoaderCommand extends ViewCommand<PinCheckView> {
    ShowLoaderCommand() {
      super("showLoader", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PinCheckView view) {
      view.showLoader();
    }
  }

  public class HideLoaderCommand extends ViewCommand<PinCheckView> {
    HideLoaderCommand() {
      super("hideLoader", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PinCheckView view) {
      view.hideLoader();
    }
  }

  public class NavigateAfterSuccessfulAuthCommand extends ViewCommand<PinCheckView> {
    NavigateAfterSuccessfulAuthCommand() {
      super("navigateAfterSuccessfulAuth", SingleStateStrategy.class);
    }

    @Override
    public void apply(PinCheckView view) {
      view.returnAuthResult();
    }
  }

  public class ResolveErrorCommand extends ViewCommand<PinCheckView> {
    /**
     * Held only to pass to showError. Under SkipStrategy this command is never stored in the
     * queue.
     */
    public final Throwable throwable;

    ResolveErrorCommand(Throwable throwable) {
      super("resolveError", SkipStrategy.class);
      this.throwable = throwable;
    }

    @Override
    public void apply(PinCheckView view) {
      view.showError(throwable);
    }
  }

  public class OpenBiometricDialogCommand extends ViewCommand<PinCheckView> {
    /**
     * The Cipher stays referenced by the queued command until a view runs it and afterApply
     * removes it.
     */
    public final Cipher cipher;

    OpenBiometricDialogCommand(Cipher cipher) {
      super("openBiometricDialog", OneExecutionStateStrategy.class);
      this.cipher = cipher;
    }

    @Override
    public void apply(PinCheckView view) {
      view.showBiometricPrompt(cipher);
    }
  }

  public class SetBiometricIconVisibleCommand extends ViewCommand<PinCheckView> {
    /**
     * The boolean is captured in each command, which is why replay restores the last visibility
     * that was set.
     */
    public final boolean visible;

    SetBiometricIconVisibleCommand(boolean visible) {
      super("setBiometricIconVisible", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(PinCheckView view) {
      view.updatePinFragment(visible);
    }
  }

  public class ShowBiometricInvalidatedMessageCommand extends ViewCommand<PinCheckView> {
    ShowBiometricInvalidatedMessageCommand() {
      super("showBiometricInvalidatedMessage", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PinCheckView view) {
      view.showFingerprintDisabledDialog();
    }
  }

  public class OpenAnonymousFragmentCommand extends ViewCommand<PinCheckView> {
    OpenAnonymousFragmentCommand() {
      super("openAnonymousFragment", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PinCheckView view) {
      view.openMainScreen();
    }
  }

  public class StartRegistrationWithWebTokenCommand extends ViewCommand<PinCheckView> {
    public final String webToken;

    StartRegistrationWithWebTokenCommand(String webToken) {
      super("startRegistrationWithWebToken", OneExecutionStateStrategy.class);
      this.webToken = webToken;
    }

    @Override
    public void apply(PinCheckView view) {
      view.openRegistration(webToken);
    }
  }

  public class ShowFullScreenLoaderCommand extends ViewCommand<PinCheckView> {
    ShowFullScreenLoaderCommand() {
      super("showFulScreenLoader", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PinCheckView view) {
      view.showBlockingProgress();
    }
  }
}
