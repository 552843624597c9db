/*
 * Records and forwards calls for the act-sending email screen through Moxy's view state. Each
 * method wraps its arguments in a ViewCommand and hands it to beforeApply, so AddToEndStrategy
 * appends it to the kept command list. Delivery is skipped when no view is attached; otherwise the
 * method calls the same method on every attached view and then calls afterApply. A view that
 * attaches later has the kept commands replayed in order via apply, so field clearing, email
 * validation results, saving results and error-message closing survive reattachment.
 */
package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class SendCreateActEmailViewState extends MvpViewState<SendCreateActView>
  implements SendCreateActView {


  public class SetFieldClearingCommand extends ViewCommand<SendCreateActView>  {
    /**
     * This flag is replayed unchanged through setFieldClearing on any view attached after the
     * call.
     */
    public final boolean isFieldClear;

    SetFieldClearingCommand(boolean isFieldClear) {
      super("setFieldClearing", AddToEndStrategy.class);
      this.isFieldClear = isFieldClear;
    }

    @Override
    public void apply(SendCreateActView mvpView) {
      mvpView.setFieldClearing(isFieldClear);
    }
  }

  @Override
  public void setFieldClearing(boolean isFieldClear) {
    SetFieldClearingCommand command = new SetFieldClearingCommand(isFieldClear);
    this.viewCommands.beforeApply(command);

    if (this.hasNotView()) {
      return;
    }

    Iterator<SendCreateActView> iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SendCreateActView mvpView = iterator.next();
      mvpView.setFieldClearing(isFieldClear);
    }
    this.viewCommands.afterApply(command);
  }

  public class ValidateEmailCommand extends ViewCommand<SendCreateActView> {
    public final boolean emailValid;
    public final boolean showError;

    /**
     * Both flags are kept in argument order and passed back together on replay, so a later view
     * sees the same valid and error state that the call sent.
     */
    ValidateEmailCommand(boolean emailValid, boolean showError) {
      super("validateEmail", AddToEndStrategy.class);
      this.emailValid = emailValid;
      this.showError = showError;
    }

    @Override
    public void apply(SendCreateActView mvpView) {
      mvpView.validateEmail(emailValid, showError);
    }
  }

  @Override
  public void validateEmail(boolean emailValid, boolean showError) {
    ValidateEmailCommand command = new ValidateEmailCommand(emailValid, showError);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    Iterator<SendCreateActView> iterator = this.views.iterator();
    while(iterator.hasNext()) {
        SendCreateActView mvpView = iterator.next();
        mvpView.validateEmail(emailValid, showError);
      }
    this.viewCommands.afterApply(command);
  }

  public class ShowEmailSavingResultCommand extends ViewCommand<SendCreateActView> {
    /**
     * Carries no data; only the fact that showEmailSavingResult was called is recorded, and each
     * recorded call is replayed to a view that attaches later.
     */
    ShowEmailSavingResultCommand() {
      super("showEmailSavingResult", AddToEndStrategy.class);
    }

    @Override
    public void apply(SendCreateActView mvpView) {
      mvpView.showEmailSavingResult();
    }
  }

  @Override
  public void showEmailSavingResult() {
    ShowEmailSavingResultCommand command = new ShowEmailSavingResultCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    Iterator<SendCreateActView> iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SendCreateActView mvpView = iterator.next();
      mvpView.showEmailSavingResult();
    }

  this.viewCommands.afterApply(command);
  }

  public class CloseValidationErrorMessageCommand extends ViewCommand<SendCreateActView> {
    CloseValidationErrorMessageCommand() {
      super("closeValidationErrorMessage", AddToEndStrategy.class);
    }

    @Override
    public void apply(SendCreateActView mvpView) {
      mvpView.closeValidationErrorMessage();
    }
  }

  @Override
  public void closeValidationErrorMessage() {
    CloseValidationErrorMessageCommand command = new CloseValidationErrorMessageCommand();
    // With AddToEndStrategy nothing is removed, so after validateEmail and then
    // closeValidationErrorMessage both commands are kept. Replay runs them in that order, ending
    // with the close.
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    Iterator<SendCreateActView> iterator = this.views.iterator();
    while(iterator.hasNext()) {
      SendCreateActView mvpView = iterator.next();
      mvpView.closeValidationErrorMessage();
    }

    this.viewCommands.afterApply(command);
  }
}
