/*
 * Moxy view state that sits between a presenter and the SbpPaymentInfoView instances attached to
 * it, recording each call so it can be replayed. Every view method wraps its arguments in a
 * matching ViewCommand and hands it to viewCommands.beforeApply. It then forwards the call to all
 * attached views, if there are any, and finally calls afterApply. The strategy on each command
 * decides what is kept: AddToEndSingleStrategy keeps only the newest command of that type, so a
 * reattached view receives the latest state. OneExecutionStateStrategy drops the command after it
 * has run once. Command names often differ from the view methods they call, so match them by their
 * apply bodies.
 */
package welrera.ru.commonapp.ui.sbp.confirmation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import payment.model.Me2MeRefillAccountResponse;

public class SbpConfirmationViewState extends MvpViewState<SbpPaymentInfoView>
    implements SbpPaymentInfoView {
  @Override
  public void showConnectionState(boolean connected) {
    ShowSbpConnectionStatusCommand command = new ShowSbpConnectionStatusCommand(connected);
    viewCommands.beforeApply(command);
    // If no view is attached, the method returns before afterApply. A OneExecutionStateStrategy
    // command then stays queued and runs once when a view attaches, while an
    // AddToEndSingleStrategy command waits as the latest state.
    if (hasNotView()) return;
    for (SbpPaymentInfoView view : views) {
      view.showConnectionState(connected);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSbpDocument(Me2MeRefillAccountResponse paymentInfo) {
    // showSbpDocument is paired with ShowPaymentInfoCommand; the response object is held by
    // reference until the next call replaces the command.
    ShowPaymentInfoCommand command = new ShowPaymentInfoCommand(paymentInfo);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpPaymentInfoView view : views) {
      view.showSbpDocument(paymentInfo);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showBankNameAndAmount(String amount, String description) {
    // amount and description are stored in the command's paymentInfo and paymentDescription fields
    // and are passed back to the view in the same order.
    ShowAccountInRequisitesCommand command = new ShowAccountInRequisitesCommand(amount, description);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpPaymentInfoView view : views) {
      view.showBankNameAndAmount(amount, description);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showRulesDocument() {
    // The rules and tariffs commands carry no arguments and are one-shot, so each call is
    // delivered once, either immediately or on the next attach.
    OpenSbpRulesCommand command = new OpenSbpRulesCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpPaymentInfoView view : views) {
      view.showRulesDocument();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setLoading(boolean isLoad) {
    // Example: setLoading(true) then setLoading(false) while detached leaves only
    // ShowLoadingCommand(false) queued, so the view that attaches next gets setLoading(false)
    // alone.
    ShowLoadingCommand command = new ShowLoadingCommand(isLoad);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpPaymentInfoView view : views) {
      view.setLoading(isLoad);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showTariffsDocument() {
    OpenSbpTariffsCommand command = new OpenSbpTariffsCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpPaymentInfoView view : views) {
      view.showTariffsDocument();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showPaymentInfo(PaymentInfoMe2Me transferModel) {
    // showPaymentInfo uses a one-shot command, so a delivered PaymentInfoMe2Me is not sent again
    // to a view that attaches later.
    OpenWithoutConfirmationActivityCommand command = new OpenWithoutConfirmationActivityCommand(transferModel);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpPaymentInfoView view : views) {
      view.showPaymentInfo(transferModel);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setConfirmed(boolean isConfirmed) {
    // setConfirmed and showConnectionState use separate command types, so the newest value of each
    // is kept independently.
    ShowSbpConnectionOptionCommand command = new ShowSbpConnectionOptionCommand(isConfirmed);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpPaymentInfoView view : views) {
      view.setConfirmed(isConfirmed);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showError() {
    // showError is one-shot too: an error already shown is not shown again on reattach, unlike the
    // replayed loading and connection flags.
    ShowErrorCommand command = new ShowErrorCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpPaymentInfoView view : views) {
      view.showError();
    }
    viewCommands.afterApply(command);
  }

  /**
   * Carries the PaymentInfoMe2Me passed to showPaymentInfo.
   */
  public class OpenWithoutConfirmationActivityCommand
      extends ViewCommand<SbpPaymentInfoView> {

    public final PaymentInfoMe2Me action;

    OpenWithoutConfirmationActivityCommand(PaymentInfoMe2Me action) {
      super("openWithoutConfirmationActivity", OneExecutionStateStrategy.class);
      this.action = action;
    }

    @Override
    public void apply(SbpPaymentInfoView mvpView) {
      mvpView.showPaymentInfo(action);
    }
  }

  public class ShowAccountInRequisitesCommand
      extends ViewCommand<SbpPaymentInfoView> {
    public final String paymentInfo;

    public final String paymentDescription;

    ShowAccountInRequisitesCommand(String paymentInfo, String paymentDescription) {
      super("showAccountInRequisites", AddToEndSingleStrategy.class);
      this.paymentInfo = paymentInfo;
      this.paymentDescription = paymentDescription;
    }

    @Override
    public void apply(SbpPaymentInfoView mvpView) {
      mvpView.showBankNameAndAmount(paymentInfo, paymentDescription);
    }
  }

  public class OpenSbpRulesCommand extends ViewCommand<SbpPaymentInfoView> {
    OpenSbpRulesCommand() {
      super("openSbpRules", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpPaymentInfoView mvpView) {
      mvpView.showRulesDocument();
    }
  }

  public class OpenSbpTariffsCommand
      extends ViewCommand<SbpPaymentInfoView> {
    OpenSbpTariffsCommand() {
      super("openSbpTariffs", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpPaymentInfoView mvpView) {
      mvpView.showTariffsDocument();
    }
  }

  public class ShowErrorCommand extends ViewCommand<SbpPaymentInfoView> {
    ShowErrorCommand() {
      super("showError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpPaymentInfoView mvpView) {
      mvpView.showError();
    }
  }

  public class ShowSbpConnectionOptionCommand
      extends ViewCommand<SbpPaymentInfoView> {

    public final boolean isConfirmed;

    ShowSbpConnectionOptionCommand(boolean isConfirmed) {
      super("showSbpConnectionOption", AddToEndSingleStrategy.class);
      this.isConfirmed = isConfirmed;
    }

    @Override
    public void apply(SbpPaymentInfoView mvpView) {
      mvpView.setConfirmed(isConfirmed);
    }
  }

  public class ShowSbpConnectionStatusCommand
      extends ViewCommand<SbpPaymentInfoView> {

    public final boolean isConnected;

    ShowSbpConnectionStatusCommand(boolean isConnected) {
      super("showSbpConnectionStatus", AddToEndSingleStrategy.class);
      this.isConnected = isConnected;
    }

    @Override
    public void apply(SbpPaymentInfoView mvpView) {
      mvpView.showConnectionState(isConnected);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<SbpPaymentInfoView> {

    public final boolean isLoad;

    ShowLoadingCommand(boolean isLoad) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.isLoad = isLoad;
    }

    @Override
    public void apply(SbpPaymentInfoView mvpView) {
      mvpView.setLoading(isLoad);
    }
  }

  public class ShowPaymentInfoCommand
      extends ViewCommand<SbpPaymentInfoView> {

    public final Me2MeRefillAccountResponse paymentInfo;

    ShowPaymentInfoCommand(Me2MeRefillAccountResponse paymentInfo) {
      super("showPaymentInfo", AddToEndSingleStrategy.class);
      this.paymentInfo = paymentInfo;
    }

    @Override
    public void apply(SbpPaymentInfoView mvpView) {
      mvpView.showSbpDocument(paymentInfo);
    }
  }
}
