/*
 * Moxy view state for BiometricFormView: each interface call is wrapped in a ViewCommand, given to
 * the command queue's strategy, and forwarded to every attached view. The strategy then keeps or
 * drops the command for views that attach later. Commands using AddToEndSingleStrategy (progress,
 * warning, message) stay in history, keeping only the newest of each kind, so a recreated view is
 * restored to them. The OneExecutionStateStrategy ones run once, on the attached view or on the
 * first one to attach. Each command's apply calls the same view method back with the arguments it
 * stored.
 */
package security2;

import app.comet.CertificatePayload;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChangeCodeWordView extends MvpViewState<BiometricFormView> implements
    BiometricFormView {
  @Override
  public void showProgress() {
    ChangeCodeWordView.RequestProgressCommand command = new ChangeCodeWordView.RequestProgressCommand();
    // beforeApply must run before the no-view check, because it is how the strategy records the
    // command. A call made while no view is attached is therefore still delivered once one
    // attaches. afterApply then lets the strategy drop a command once it has been applied.
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricFormView view;
    // Every attached view receives the call.
    for (Object view_ : views) {
      view = (BiometricFormView) view_;
      view.showProgress();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showError() {
    // Wrapped in a one-shot CometWaitingCommand: with no view attached it is held until a view
    // attaches, applied to it once, then removed.
    ChangeCodeWordView.CometWaitingCommand command = new ChangeCodeWordView.CometWaitingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricFormView view;
    for (Object view_ : views) {
      view = (BiometricFormView) view_;
      view.showError();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showDetails(CertificatePayload result) {
    // The payload is kept in the command so a deferred delivery passes the same CertificatePayload
    // object.
    ChangeCodeWordView.CometResponseCommand command = new ChangeCodeWordView.CometResponseCommand(
        result);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricFormView view;
    for (Object view_ : views) {
      view = (BiometricFormView) view_;
      view.showDetails(result);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showFailure(Throwable e) {
    // The Throwable is stored in the command so a view attaching later receives this same error
    // through showFailure.
    ChangeCodeWordView.ConfirmFailedCommand command = new ChangeCodeWordView.ConfirmFailedCommand(e);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricFormView view;
    for (Object view_ : views) {
      view = (BiometricFormView) view_;
      view.showFailure(e);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showWarning(Throwable e) {
    ChangeCodeWordView.RequestFailedCommand command = new ChangeCodeWordView.RequestFailedCommand(e);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricFormView view;
    for (Object view_ : views) {
      view = (BiometricFormView) view_;
      view.showWarning(e);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    ChangeCodeWordView.ConfirmProgressCommand command = new ChangeCodeWordView.ConfirmProgressCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricFormView view;
    for (Object view_ : views) {
      view = (BiometricFormView) view_;
      view.hideProgress();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showMessage(String from, String message) {
    // from and message are stored as oldCodeWord and newCodeWord, in that order, and apply passes
    // them back in the same order.
    ChangeCodeWordView.RequestSuccessCommand command = new ChangeCodeWordView.RequestSuccessCommand(
        from, message);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricFormView view;
    for (Object view_ : views) {
      view = (BiometricFormView) view_;
      view.showMessage(from, message);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showRetry() {
    ChangeCodeWordView.ConfirmSuccessCommand command = new ChangeCodeWordView.ConfirmSuccessCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricFormView view;
    for (Object view_ : views) {
      view = (BiometricFormView) view_;
      view.showRetry();
    }
    viewCommands.afterApply(command);
  }

  /**
   * Kept in history and replayed to each view that attaches later; a newer RequestProgressCommand
   * replaces the older one rather than stacking.
   */
  public class RequestProgressCommand extends ViewCommand<BiometricFormView> {
    RequestProgressCommand() {
      super("onRequestChangeCodeWordProgress", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(BiometricFormView mvpView) {
      mvpView.showProgress();
    }
  }

  public class RequestSuccessCommand extends ViewCommand<BiometricFormView> {
    public final String oldCodeWord;

    public final String newCodeWord;

    RequestSuccessCommand(String oldCodeWord, String newCodeWord) {
      super("onRequestChangeCodeWordSuccess", AddToEndSingleStrategy.class);
      this.oldCodeWord = oldCodeWord;
      this.newCodeWord = newCodeWord;
    }

    @Override
    public void apply(BiometricFormView mvpView) {
      mvpView.showMessage(oldCodeWord, newCodeWord);
    }
  }

  /**
   * Holds the last warning error so it is shown again to a view that attaches after the failure.
   */
  public class RequestFailedCommand extends ViewCommand<BiometricFormView> {
    public final Throwable error;

    RequestFailedCommand(Throwable error) {
      super("onRequestChangeCodeWordFailed", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(BiometricFormView mvpView) {
      mvpView.showWarning(error);
    }
  }

  /**
   * One-shot: hideProgress reaches the attached view, or the next view to attach, once, and is not
   * replayed after that.
   */
  public class ConfirmProgressCommand extends ViewCommand<BiometricFormView> {
    ConfirmProgressCommand() {
      super("onConfirmChangeCodeWordProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BiometricFormView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ConfirmSuccessCommand extends ViewCommand<BiometricFormView> {
    ConfirmSuccessCommand() {
      super("onConfirmChangeCodeWordSuccess", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BiometricFormView mvpView) {
      mvpView.showRetry();
    }
  }

  public class ConfirmFailedCommand extends ViewCommand<BiometricFormView> {
    public final Throwable error;

    ConfirmFailedCommand(Throwable error) {
      super("onConfirmChangeCodeWordFailed", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(BiometricFormView mvpView) {
      mvpView.showFailure(error);
    }
  }

  public class CometWaitingCommand extends ViewCommand<BiometricFormView> {
    CometWaitingCommand() {
      super("onChangeCodeWordCometWaiting", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BiometricFormView mvpView) {
      mvpView.showError();
    }
  }

  /**
   * Holds the CertificatePayload until the command is applied once, after which the queue drops
   * it.
   */
  public class CometResponseCommand extends ViewCommand<BiometricFormView> {
    public final CertificatePayload response;

    CometResponseCommand(CertificatePayload response) {
      super("onChangeCodeWordCometResponse", OneExecutionStateStrategy.class);
      this.response = response;
    }

    @Override
    public void apply(BiometricFormView mvpView) {
      mvpView.showDetails(response);
    }
  }
}
