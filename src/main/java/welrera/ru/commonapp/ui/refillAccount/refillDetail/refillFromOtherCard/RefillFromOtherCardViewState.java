/*
 * Records each presenter call to a RefillFromOtherCardView as a Moxy command and forwards it to
 * the attached views, so that views attaching later can be brought up to date from the queue. Each
 * interface method wraps its arguments in a nested command. It lets viewCommands queue that
 * command by its strategy, calls the same method on every view currently attached, and then lets
 * the strategy drop the command if it should not be replayed. Most commands use AddToEndStrategy.
 * The bank account command replaces earlier ones with its tag, and the purpose presets use
 * OneExecutionStateStrategy.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import payment.refill.RefillPaymentPurposePreset;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;

public class RefillFromOtherCardViewState
    extends MvpViewState<RefillFromOtherCardView>
    implements RefillFromOtherCardView {

  @Override
  public void showBankAccount(BankAccount bankAccount) {
    FillBankAccountCommand command = new FillBankAccountCommand(bankAccount);

    // Queueing comes before the view check, so the command is stored even when no view is
    // attached. A view attaching later gets it from the queue.
    viewCommands.beforeApply(command);
    // With no attached views the method returns right after queueing, so afterApply is not called
    // here.
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.showBankAccount(bankAccount);
    }

    // afterApply lets the strategy remove the command once it has been applied. Under
    // AddToEndSingleStrategy the command stays queued.
    viewCommands.afterApply(command);
  }

  @Override
  public void showPurposePresets(List<RefillPaymentPurposePreset> presets) {
    // Under OneExecutionStateStrategy, attached views get the list once and afterApply then
    // removes the command. If no view is attached, the command waits in the queue for the next
    // view.
    SetPurposePresetsCommand command = new SetPurposePresetsCommand(presets);

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.showPurposePresets(presets);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showZeroCommission() {
    // The command's tag differs from the method name, but the views still receive
    // showZeroCommission.
    HideComissionDescriptionCommand command = new HideComissionDescriptionCommand();

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.showZeroCommission();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideCommissionLoading() {
    HideComissionLoadingCommand command = new HideComissionLoadingCommand();

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.hideCommissionLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showCommissionLoading() {
    ShowComissionLoadingCommand command = new ShowComissionLoadingCommand();

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.showCommissionLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void clearCommission() {
    SetDefaultViewCommand command = new SetDefaultViewCommand();

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.clearCommission();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Errors use AddToEndStrategy, so every error shown so far is replayed, in order, to a view that
   * attaches later.
   */
  @Override
  public void showError(String error) {
    ShowErrorCommand command = new ShowErrorCommand(error);

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.showError(error);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    // Loading commands all use AddToEndStrategy, so every show and hide is kept. After showLoading
    // and then hideLoading, a view attaching later replays both in that order and ends with
    // loading hidden.
    ShowLoadingCommand command = new ShowLoadingCommand();

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPurpose(String purpose) {
    FillPurposeCommand command = new FillPurposeCommand(purpose);

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.showPurpose(purpose);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showCommission(Double commission) {
    // The Double is stored as given, null included, and passed unchanged to current views and to
    // later replays.
    FillComissionCommand command = new FillComissionCommand(commission);

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.showCommission(commission);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRefillSuccess() {
    // Because this command also uses AddToEndStrategy, a view that attaches later receives
    // showRefillSuccess again from the queue.
    ShowSuccessAlertCommand command = new ShowSuccessAlertCommand();

    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }

    for (RefillFromOtherCardView view : views) {
      view.showRefillSuccess();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Each command holds only its arguments. The tag passed to super labels it in the queue, and
   * AddToEndSingleStrategy uses the tag to decide which earlier entries to replace.
   */
  public class ShowLoadingCommand extends ViewCommand<RefillFromOtherCardView> {

    ShowLoadingCommand() {
      super("showLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.showLoading();
    }
  }

  public class ShowComissionLoadingCommand extends ViewCommand<RefillFromOtherCardView> {

    ShowComissionLoadingCommand() {
      super("showComissionLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.showCommissionLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<RefillFromOtherCardView> {

    HideLoadingCommand() {
      super("hideLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class HideComissionLoadingCommand extends ViewCommand<RefillFromOtherCardView> {

    HideComissionLoadingCommand() {
      super("hideComissionLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.hideCommissionLoading();
    }
  }

  public class FillComissionCommand extends ViewCommand<RefillFromOtherCardView> {

    public final Double commission;

    FillComissionCommand(Double commission) {
      super("fillComission", AddToEndStrategy.class);
      this.commission = commission;
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.showCommission(commission);
    }
  }


  /**
   * Tagged hideComissionDescription, yet it applies showZeroCommission to the view.
   */
  public class HideComissionDescriptionCommand extends ViewCommand<RefillFromOtherCardView> {

    HideComissionDescriptionCommand() {
      super("hideComissionDescription", AddToEndStrategy.class);
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.showZeroCommission();
    }
  }

  public class ShowErrorCommand extends ViewCommand<RefillFromOtherCardView> {

    public final String error;

    ShowErrorCommand(String error) {
      super("showError", AddToEndStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.showError(error);
    }
  }

  public class FillBankAccountCommand extends ViewCommand<RefillFromOtherCardView> {

    public final BankAccount bankAccount;

    FillBankAccountCommand(BankAccount bankAccount) {
      // AddToEndSingleStrategy removes queued commands tagged fillBankAccount before appending
      // this one. After showBankAccount(A) and then showBankAccount(B), a newly attached view
      // receives only B.
      super("fillBankAccount", AddToEndSingleStrategy.class);
      this.bankAccount = bankAccount;
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.showBankAccount(bankAccount);
    }
  }

  public class FillPurposeCommand extends ViewCommand<RefillFromOtherCardView> {

    public final String purpose;

    FillPurposeCommand(String purpose) {
      super("fillPurpose", AddToEndStrategy.class);
      this.purpose = purpose;
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.showPurpose(purpose);
    }
  }

  public class ShowSuccessAlertCommand extends ViewCommand<RefillFromOtherCardView> {

    ShowSuccessAlertCommand() {
      super("showSuccessAlert", AddToEndStrategy.class);
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.showRefillSuccess();
    }
  }

  /**
   * Tagged setDefaultView, yet it applies clearCommission to the view.
   */
  public class SetDefaultViewCommand extends ViewCommand<RefillFromOtherCardView> {

    SetDefaultViewCommand() {
      super("setDefaultView", AddToEndStrategy.class);
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.clearCommission();
    }
  }

  public class SetPurposePresetsCommand extends ViewCommand<RefillFromOtherCardView> {

    /**
     * The list reference is stored as passed, so the views see what that list holds at the moment
     * the command is applied.
     */
    public final List<RefillPaymentPurposePreset> purposePresets;

    SetPurposePresetsCommand(List<RefillPaymentPurposePreset> purposePresets) {
      // This is the only command here that is not kept for replay once it has reached an attached
      // view.
      super("setPurposePresets", OneExecutionStateStrategy.class);
      this.purposePresets = purposePresets;
    }

    @Override
    public void apply(RefillFromOtherCardView mvpView) {
      mvpView.showPurposePresets(purposePresets);
    }
  }
}
