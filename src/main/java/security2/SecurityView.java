/*
 * Moxy view state for BiometricView: each interface call becomes a ViewCommand that is offered to
 * the command queue and applied to every attached view, then kept or dropped according to its
 * strategy. User info, password rules and the checkbox state use AddToEndSingleStrategy, so the
 * latest of each is restored to a view that attaches later. The four status callbacks run once via
 * OneExecutionStateStrategy. The cipher dialog uses SkipStrategy, so it reaches only views
 * attached at the moment of the call. Command class names differ from the view methods they
 * invoke; apply gives the mapping.
 */
package security2;

import app.business.UserInfoDto;

import javax.crypto.Cipher;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SecurityView extends MvpViewState<BiometricView> implements BiometricView {

  @Override
  public void showPasswordInfo(UserInfoDto entity, String fio) {
    // entity and fio are kept as user and name so a later-attached view gets the same pair.
    SetCurrentUserCommand command = new SetCurrentUserCommand(entity, fio);
    // Recording happens before the no-view check, so with no view attached the command is stored
    // and applied on attach instead of lost.
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricView view;
    for (Object view_ : views) {
      view = (BiometricView) view_;
      view.showPasswordInfo(entity, fio);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setPasswordRules(boolean codeword, boolean password, boolean phone, boolean username) {
    // The four flags are stored in argument order (codeword, password, phone, username) and
    // replayed in that order. Since all are booleans, a swapped argument would still compile but
    // change which rule is shown.
    ShowSecuritySettingsCommand command = new ShowSecuritySettingsCommand(codeword, password, phone,
        username);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricView view;
    for (Object view_ : views) {
      view = (BiometricView) view_;
      view.setPasswordRules(codeword, password, phone, username);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showCipher(Cipher cipher) {
    // SkipStrategy records nothing, so if no view is attached the cipher is never delivered, and a
    // view attaching later does not get the dialog.
    ShowBiometricDialogCommand command = new ShowBiometricDialogCommand(cipher);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricView view;
    for (Object view_ : views) {
      view = (BiometricView) view_;
      view.showCipher(cipher);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showAuthenticating() {
    // showAuthenticating is carried by UploadAvatarSuccessCommand, a one-shot command applied once
    // to the current or next attached view.
    UploadAvatarSuccessCommand command = new UploadAvatarSuccessCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricView view;
    for (Object view_ : views) {
      view = (BiometricView) view_;
      view.showAuthenticating();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showAuthError(Throwable t) {
    // The Throwable rides in the command so a deferred delivery reports the same error.
    UploadAvatarFailedCommand command = new UploadAvatarFailedCommand(t);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricView view;
    for (Object view_ : views) {
      view = (BiometricView) view_;
      view.showAuthError(t);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setButtonsEnabled(boolean value1, boolean value2) {
    // value1 and value2 keep their order through the command; the newest pair replaces any earlier
    // one in history.
    SetBiometricCheckboxCommand command = new SetBiometricCheckboxCommand(value1, value2);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricView view;
    for (Object view_ : views) {
      view = (BiometricView) view_;
      view.setButtonsEnabled(value1, value2);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSuccess() {
    // showSuccess is carried by UploadAvatarProgressCommand and, being one-shot, is not shown
    // again after it has been applied.
    UploadAvatarProgressCommand command = new UploadAvatarProgressCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricView view;
    for (Object view_ : views) {
      view = (BiometricView) view_;
      view.showSuccess();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showCancelled() {
    // showCancelled is carried by SecuritySettingsProgressCommand and is delivered once, like the
    // other status calls.
    SecuritySettingsProgressCommand command = new SecuritySettingsProgressCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    BiometricView view;
    for (Object view_ : views) {
      view = (BiometricView) view_;
      view.showCancelled();
    }
    viewCommands.afterApply(command);
  }

  /**
   * Keeps the latest user and name in history; a new SetCurrentUserCommand replaces the previous
   * one.
   */
  public class SetCurrentUserCommand extends ViewCommand<BiometricView> {
    public final UserInfoDto user;

    public final String name;

    SetCurrentUserCommand(UserInfoDto user, String name) {
      super("setCurrentUser", AddToEndSingleStrategy.class);
      this.user = user;
      this.name = name;
    }

    @Override
    public void apply(BiometricView mvpView) {
      mvpView.showPasswordInfo(user, name);
    }
  }

  public class UploadAvatarProgressCommand extends ViewCommand<BiometricView> {
    UploadAvatarProgressCommand() {
      super("onUploadAvatarProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BiometricView mvpView) {
      mvpView.showSuccess();
    }
  }

  public class UploadAvatarSuccessCommand extends ViewCommand<BiometricView> {
    UploadAvatarSuccessCommand() {
      super("onUploadAvatarSuccess", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BiometricView mvpView) {
      mvpView.showAuthenticating();
    }
  }

  public class UploadAvatarFailedCommand extends ViewCommand<BiometricView> {
    public final Throwable error;

    UploadAvatarFailedCommand(Throwable error) {
      super("onUploadAvatarFailed", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(BiometricView mvpView) {
      mvpView.showAuthError(error);
    }
  }

  public class SecuritySettingsProgressCommand extends ViewCommand<BiometricView> {
    SecuritySettingsProgressCommand() {
      super("showSecuritySettingsProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(BiometricView mvpView) {
      mvpView.showCancelled();
    }
  }

  public class ShowSecuritySettingsCommand extends ViewCommand<BiometricView> {
    public final boolean codeword;

    public final boolean password;

    public final boolean phone;

    public final boolean username;

    ShowSecuritySettingsCommand(boolean codeword, boolean password, boolean phone,
        boolean username) {
      super("showSecuritySettings", AddToEndSingleStrategy.class);
      this.codeword = codeword;
      this.password = password;
      this.phone = phone;
      this.username = username;
    }

    @Override
    public void apply(BiometricView mvpView) {
      mvpView.setPasswordRules(codeword, password, phone, username);
    }
  }

  /**
   * Holds the Cipher only for the call in which it is created, since SkipStrategy keeps no history
   * for it.
   */
  public class ShowBiometricDialogCommand extends ViewCommand<BiometricView> {
    public final Cipher cipher;

    ShowBiometricDialogCommand(Cipher cipher) {
      super("showBiometricDialog", SkipStrategy.class);
      this.cipher = cipher;
    }

    @Override
    public void apply(BiometricView mvpView) {
      mvpView.showCipher(cipher);
    }
  }

  /**
   * The latest checkbox pair stays in history for replay to views attaching later.
   */
  public class SetBiometricCheckboxCommand extends ViewCommand<BiometricView> {
    public final boolean value1;

    public final boolean value2;

    SetBiometricCheckboxCommand(boolean value1, boolean value2) {
      super("setBiometricCheckboxState", AddToEndSingleStrategy.class);
      this.value1 = value1;
      this.value2 = value2;
    }

    @Override
    public void apply(BiometricView mvpView) {
      mvpView.setButtonsEnabled(value1, value2);
    }
  }
}
