/*
 * Records every call the refill presenter makes on its view as a Moxy command and forwards it to
 * the views that are attached. The recorded queue lets a view that attaches later be brought up to
 * date. Each interface method runs the same three steps. First, viewCommands.beforeApply lets the
 * command's strategy update the queue. Next, the call goes to each attached view. Last, afterApply
 * lets the strategy drop the command if it is one-shot. The nested command classes carry the
 * arguments and pick the strategy that decides what survives a reattach.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter;

import app.dto.evmeren.PurposeItem;
import app.dto.evmeren.SbpPaymentInfo;
import sbp.model.SbpPaymentInfoParams;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class RefillViewState extends MvpViewState<RefillBySbpView> implements RefillBySbpView {
  @Override
  public void setAmountError(boolean hasError, Double minValue, Double maxValue) {
    ViewCommand<RefillBySbpView> command = new SetAmountErrorCommand(hasError, minValue, maxValue);
    // beforeApply runs before the view check, so the queue is updated even when no view is
    // attached; for this command's AddToEndSingleStrategy it replaces any earlier setAmountError
    // entry with this one.
    viewCommands.beforeApply(command);

    // With no view attached the method returns before afterApply, so the command is left in the
    // queue as its strategy placed it and is replayed when a view attaches; e.g. showError called
    // while detached stays queued until it is shown once.
    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.setAmountError(hasError, minValue, maxValue);
    }

    // afterApply hands the command back to its strategy after delivery; this is where
    // OneExecutionStateStrategy removes a command it kept only until the first delivery.
    viewCommands.afterApply(command);
  }

  @Override
  public void showLoadAgreementFields(boolean hasError) {
    ViewCommand<RefillBySbpView> command = new ShowLoadAgreementFieldsCommand(hasError);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.showLoadAgreementFields(hasError);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void updateBankAccountInfo(SbpPaymentInfo bankAccountInfo) {
    ViewCommand<RefillBySbpView> command = new UpdateBankAccountInfoCommand(bankAccountInfo);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.updateBankAccountInfo(bankAccountInfo);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void openSbpBanksActivity(SbpPaymentInfoParams params) {
    // With SkipStrategy the command is never queued, so if no view is attached the navigation to
    // the banks screen is dropped and not replayed on reattach.
    ViewCommand<RefillBySbpView> command = new OpenSbpBanksActivityCommand(params);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.openSbpBanksActivity(params);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setPaymentPurposeError(boolean hasError) {
    ViewCommand<RefillBySbpView> command = new SetPaymentPurposeErrorCommand(hasError);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.setPaymentPurposeError(hasError);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setPaymentReasonText(String text) {
    ViewCommand<RefillBySbpView> command = new SetPaymentReasonTextCommand(text);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.setPaymentReasonText(text);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError(String message) {
    // OneExecutionStateStrategy keeps the error in the queue until one delivery, then afterApply
    // removes it, so a message is shown once and not again on a later reattach.
    ViewCommand<RefillBySbpView> command = new ShowErrorCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void selectPaymentReason(ArrayList<PurposeItem> items) {
    // Also one-shot: the list of purpose items is offered once and then dropped from the queue.
    ViewCommand<RefillBySbpView> command = new SelectPaymentReasonCommand(items);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.selectPaymentReason(items);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading(boolean hasError) {
    // SkipStrategy as well: the loading flag reaches only views attached at the time of the call
    // and is not restored for a view that attaches later.
    ViewCommand<RefillBySbpView> command = new ShowLoadingCommand(hasError);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.showLoading(hasError);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setDocumentDateError(boolean hasError) {
    ViewCommand<RefillBySbpView> command = new SetDocumentDateErrorCommand(hasError);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.setDocumentDateError(hasError);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setDocumentNumberError(boolean hasOnlyNumbersError, boolean hasMoreThanFiftyNumbersError) {
    ViewCommand<RefillBySbpView> command = new SetDocumentNumberErrorCommand(hasOnlyNumbersError, hasMoreThanFiftyNumbersError);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.setDocumentNumberError(hasOnlyNumbersError, hasMoreThanFiftyNumbersError);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void onDocumentDateSelected(String date) {
    ViewCommand<RefillBySbpView> command = new OnDocumentDateSelectedCommand(date);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (RefillBySbpView view : views) {
      view.onDocumentDateSelected(date);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Holds the arguments of setAmountError. The tag passed to super is the method name, and
   * AddToEndSingleStrategy keeps only the latest command with that tag. On reattach, the view
   * therefore sees only the most recent amount error state with its bounds.
   */
  public class SetAmountErrorCommand extends ViewCommand<RefillBySbpView> {
    public final boolean hasError;

    public final Double minValue;

    public final Double maxValue;

    SetAmountErrorCommand(boolean hasError, Double minValue, Double maxValue) {
      super("setAmountError", AddToEndSingleStrategy.class);
      this.hasError = hasError;
      this.minValue = minValue;
      this.maxValue = maxValue;
    }

    /**
     * apply replays the stored arguments on a view; Moxy calls it when restoring the queue to a
     * newly attached view.
     */
    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.setAmountError(hasError, minValue, maxValue);
    }
  }

  public class ShowLoadAgreementFieldsCommand extends ViewCommand<RefillBySbpView> {
    public final boolean hasError;

    ShowLoadAgreementFieldsCommand(boolean hasError) {
      super("showLoadAgreementFields", AddToEndSingleStrategy.class);
      this.hasError = hasError;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.showLoadAgreementFields(hasError);
    }
  }

  /**
   * The reference is kept without a copy, so a replay passes the same SbpPaymentInfo object the
   * presenter sent.
   */
  public class UpdateBankAccountInfoCommand extends ViewCommand<RefillBySbpView> {
    public final SbpPaymentInfo bankAccountInfo;

    UpdateBankAccountInfoCommand(SbpPaymentInfo bankAccountInfo) {
      super("updateBankAccountInfo", AddToEndSingleStrategy.class);
      this.bankAccountInfo = bankAccountInfo;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.updateBankAccountInfo(bankAccountInfo);
    }
  }

  public class OpenSbpBanksActivityCommand extends ViewCommand<RefillBySbpView> {
    public final SbpPaymentInfoParams params;

    OpenSbpBanksActivityCommand(SbpPaymentInfoParams params) {
      super("openSbpBanksActivity", SkipStrategy.class);
      this.params = params;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.openSbpBanksActivity(params);
    }
  }

  public class SetPaymentPurposeErrorCommand extends ViewCommand<RefillBySbpView> {
    public final boolean hasError;

    SetPaymentPurposeErrorCommand(boolean hasError) {
      super("setPaymentPurposeError", AddToEndSingleStrategy.class);
      this.hasError = hasError;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.setPaymentPurposeError(hasError);
    }
  }

  /**
   * Only the latest reason text is kept, so a reattached view shows the last text set.
   */
  public class SetPaymentReasonTextCommand extends ViewCommand<RefillBySbpView> {
    public final String text;

    SetPaymentReasonTextCommand(String text) {
      super("setPaymentReasonText", AddToEndSingleStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.setPaymentReasonText(text);
    }
  }

  public class ShowErrorCommand extends ViewCommand<RefillBySbpView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.showError(message);
    }
  }

  public class SelectPaymentReasonCommand extends ViewCommand<RefillBySbpView> {
    public final ArrayList<PurposeItem> items;

    SelectPaymentReasonCommand(ArrayList<PurposeItem> items) {
      super("selectPaymentReason", OneExecutionStateStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.selectPaymentReason(items);
    }
  }

  public class ShowLoadingCommand extends ViewCommand<RefillBySbpView> {
    public final boolean hasError;

    ShowLoadingCommand(boolean hasError) {
      super("showLoading", SkipStrategy.class);
      this.hasError = hasError;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.showLoading(hasError);
    }
  }

  public class SetDocumentDateErrorCommand extends ViewCommand<RefillBySbpView> {
    public final boolean hasError;

    SetDocumentDateErrorCommand(boolean hasError) {
      super("setDocumentDateError", AddToEndSingleStrategy.class);
      this.hasError = hasError;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.setDocumentDateError(hasError);
    }
  }

  /**
   * Both flags travel in one command, so they are replaced together: a later call with (false,
   * true) clears the only-numbers error on replay even if an earlier call set it.
   */
  public class SetDocumentNumberErrorCommand extends ViewCommand<RefillBySbpView> {
    public final boolean hasOnlyNumbersError;

    public final boolean hasMoreThanFiftyNumbersError;

    SetDocumentNumberErrorCommand(boolean hasOnlyNumbersError, boolean hasMoreThanFiftyNumbersError) {
      super("setDocumentNumberError", AddToEndSingleStrategy.class);
      this.hasOnlyNumbersError = hasOnlyNumbersError;
      this.hasMoreThanFiftyNumbersError = hasMoreThanFiftyNumbersError;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.setDocumentNumberError(hasOnlyNumbersError, hasMoreThanFiftyNumbersError);
    }
  }

  /**
   * Queued with AddToEndSingleStrategy, so a reattached view is given the last picked date string
   * again, not each one picked.
   */
  public class OnDocumentDateSelectedCommand extends ViewCommand<RefillBySbpView> {
    public final String date;

    OnDocumentDateSelectedCommand(String date) {
      super("onDocumentDateSelected", AddToEndSingleStrategy.class);
      this.date = date;
    }

    @Override
    public void apply(RefillBySbpView mvpView) {
      mvpView.onDocumentDateSelected(date);
    }
  }
}
