/*
 * Moxy view state for SbpTransferView that records each presenter call as a ViewCommand and
 * forwards it to every attached view. It follows the same beforeApply, forward, afterApply
 * sequence as SbpConfirmationViewState. Commands built with AddToEndSingleStrategy keep their
 * newest value and are replayed to a view that attaches later. Commands with
 * OneExecutionStateStrategy run once: immediately if a view is attached, otherwise on the next
 * attach. Several command classes are named after different actions than the view methods they
 * invoke, so the apply bodies give the reliable mapping.
 */
package welrera.ru.commonapp.ui.sbp.confirmation;

import app.sbp.info.C2cErrorInfo;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import app.sbp.status.SbpTransactionStatus;

public class SbpConnectionViewState extends MvpViewState<SbpTransferView>
    implements SbpTransferView {
  @Override
  public void showBankName(String bankName) {
    // showBankName is stored as InitDescriptionTextCommand; only the last bank name is kept for
    // replay.
    InitDescriptionTextCommand command = new InitDescriptionTextCommand(bankName);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.showBankName(bankName);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showConnectionState(boolean isConnected) {
    // Even two calls with the same flag replace the queued command, so at most one
    // ShowSbpConnectionStatusCommand is queued at a time.
    ShowSbpConnectionStatusCommand command = new ShowSbpConnectionStatusCommand(isConnected);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.showConnectionState(isConnected);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showTransferStatus(SbpTransactionStatus status) {
    // The transfer status is replayed state: a view attaching after showTransferStatus receives
    // the latest SbpTransactionStatus again, not each intermediate one.
    ShowFinalStatusCommand command = new ShowFinalStatusCommand(status);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.showTransferStatus(status);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showBankNotFound() {
    // showBankNotFound is one-shot. When no view is attached, the early return skips afterApply,
    // so the command stays queued, runs on the next attach and is then removed.
    EmptyBankAccountErrorCommand command = new EmptyBankAccountErrorCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.showBankNotFound();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showBankInfo(TransferWithoutConfirmationParams params) {
    // Only the newest TransferWithoutConfirmationParams is kept; calling showBankInfo again
    // replaces the queued command.
    InitBankAccountCommand command = new InitBankAccountCommand(params);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.showBankInfo(params);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showRulesDocument() {
    // Rules and tariffs requests carry no data and are one-shot, so they are delivered once rather
    // than replayed.
    OpenSbpRulesCommand command = new OpenSbpRulesCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.showRulesDocument();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setLoading(boolean isLoad) {
    // The last loading flag is replayed to a reattached view, as in SbpConfirmationViewState, so
    // setLoading(true) stays in effect until a later setLoading(false) replaces it.
    ShowLoadingCommand command = new ShowLoadingCommand(isLoad);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.setLoading(isLoad);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showTariffsDocument() {
    OpenSbpTariffsCommand command = new OpenSbpTariffsCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.showTariffsDocument();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorMessage(C2cErrorInfo info) {
    // Unlike showFailure, this error is kept with AddToEndSingleStrategy. The latest C2cErrorInfo
    // is shown again to each newly attached view until another showErrorMessage call replaces it.
    ShowTransactionProcessingErrorCommand command = new ShowTransactionProcessingErrorCommand(info);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.showErrorMessage(info);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setConfirmed(boolean isConfirmed) {
    // setConfirmed and showConnectionState have separate command types, so each keeps its own
    // latest value. For example, setConfirmed(true), showConnectionState(false),
    // setConfirmed(false) leaves showConnectionState(false) followed by setConfirmed(false) in the
    // queue, and they replay in that order.
    ShowSbpConnectionOptionCommand command = new ShowSbpConnectionOptionCommand(isConfirmed);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.setConfirmed(isConfirmed);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showFailure() {
    // showFailure goes through ShowErrorCommand, a one-shot command, so it is delivered once and
    // then dropped from the queue.
    ShowErrorCommand command = new ShowErrorCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.showFailure();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideBankError() {
    // hideBankError is recorded as InitSbpConnectionAgreementCommand with AddToEndSingleStrategy,
    // so the hide call is replayed to each view that attaches later.
    InitSbpConnectionAgreementCommand command = new InitSbpConnectionAgreementCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.hideBankError();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showCommentRequired() {
    // showCommentRequired is recorded as NavigateBackCommand and kept as replayable state, so each
    // view attaching afterwards also receives showCommentRequired.
    NavigateBackCommand command = new NavigateBackCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;
    for (SbpTransferView view : views) {
      view.showCommentRequired();
    }
    viewCommands.afterApply(command);
  }

  public class ShowSbpConnectionOptionCommand
      extends ViewCommand<SbpTransferView> {

    public final boolean isConfirmed;

    ShowSbpConnectionOptionCommand(boolean isConfirmed) {
      super("showSbpConnectionOption", AddToEndSingleStrategy.class);
      this.isConfirmed = isConfirmed;
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.setConfirmed(isConfirmed);
    }
  }

  public class ShowSbpConnectionStatusCommand
      extends ViewCommand<SbpTransferView> {

    public final boolean isConnected;

    ShowSbpConnectionStatusCommand(boolean isConnected) {
      super("showSbpConnectionStatus", AddToEndSingleStrategy.class);
      this.isConnected = isConnected;
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.showConnectionState(isConnected);
    }
  }

  public class ShowFinalStatusCommand extends ViewCommand<SbpTransferView> {

    public final SbpTransactionStatus status;

    ShowFinalStatusCommand(SbpTransactionStatus status) {
      super("showFinalStatus", AddToEndSingleStrategy.class);
      this.status = status;
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.showTransferStatus(status);
    }
  }

  public class ShowTransactionProcessingErrorCommand
      extends ViewCommand<SbpTransferView> {

    /**
     * Holds the C2cErrorInfo by reference; the same object is passed to the view on every replay.
     */
    public final C2cErrorInfo errorInfo;

    ShowTransactionProcessingErrorCommand(C2cErrorInfo errorInfo) {
      super("showTransactionProcessingError", AddToEndSingleStrategy.class);
      this.errorInfo = errorInfo;
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.showErrorMessage(errorInfo);
    }
  }

  public class InitBankAccountCommand extends ViewCommand<SbpTransferView> {

    /**
     * params is kept by reference, so if that object is mutable, changes made to it after
     * showBankInfo show up when the command is replayed.
     */
    public final TransferWithoutConfirmationParams params;

    InitBankAccountCommand(TransferWithoutConfirmationParams params) {
      super("initBankAccount", AddToEndSingleStrategy.class);
      this.params = params;
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.showBankInfo(params);
    }
  }

  public class InitDescriptionTextCommand extends ViewCommand<SbpTransferView> {

    public final String bankName;

    InitDescriptionTextCommand(String bankName) {
      super("initDescriptionText", AddToEndSingleStrategy.class);
      this.bankName = bankName;
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.showBankName(bankName);
    }
  }

  public class InitSbpConnectionAgreementCommand
      extends ViewCommand<SbpTransferView> {
    /**
     * Carries no data; queuing it again through hideBankError only moves it to the end of the
     * queue.
     */
    InitSbpConnectionAgreementCommand() {
      super("initSbpConnectionAgreement", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.hideBankError();
    }
  }

  public class ShowLoadingCommand extends ViewCommand<SbpTransferView> {

    public final boolean isLoad;

    ShowLoadingCommand(boolean isLoad) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.isLoad = isLoad;
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.setLoading(isLoad);
    }
  }

  /**
   * Shares the tag showError with the command in SbpConfirmationViewState, but each view state
   * instance has its own viewCommands, so the two queues are independent.
   */
  public class ShowErrorCommand extends ViewCommand<SbpTransferView> {
    ShowErrorCommand() {
      super("showError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.showFailure();
    }
  }

  public class NavigateBackCommand extends ViewCommand<SbpTransferView> {
    NavigateBackCommand() {
      super("navigateBack", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.showCommentRequired();
    }
  }

  public class OpenSbpRulesCommand
      extends ViewCommand<SbpTransferView> {
    OpenSbpRulesCommand() {
      super("openSbpRules", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.showRulesDocument();
    }
  }

  public class OpenSbpTariffsCommand
      extends ViewCommand<SbpTransferView> {
    OpenSbpTariffsCommand() {
      super("openSbpTariffs", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.showTariffsDocument();
    }
  }

  public class EmptyBankAccountErrorCommand
      extends ViewCommand<SbpTransferView> {
    EmptyBankAccountErrorCommand() {
      super("emptyBankAccountError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpTransferView mvpView) {
      mvpView.showBankNotFound();
    }
  }
}
