/*
 * Records each call on the payments screen view so that it survives the view being detached and
 * reattached. Each interface method wraps its arguments in a ViewCommand and hands it to the Moxy
 * command queue. It then calls the same method on every attached view and lets the queue's
 * strategy decide whether to keep the command. When a view attaches later, Moxy replays the kept
 * commands through each one's apply, which repeats the view call with the stored arguments. Most
 * commands run once; the two boolean setters keep only their latest value, and showMessage is
 * dropped when no view is attached.
 */
package welrera.ru.payments.common_payments.views;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import app.account.PaymentCategory;
import app.account.PaymentDetails;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Attached views live in the inherited views collection and queued commands in viewCommands. Every
 * method here keeps the same three steps in order: queue the command, call each attached view,
 * then report the command as applied.
 */
public class CommonPaymentsViewState extends MvpViewState<CommonPaymentsView>
  implements CommonPaymentsView {
  /**
   * ShowFavoriteTransactionsFragmentCommand replays this call by invoking showLoader again. The
   * same queue-then-forward steps repeat in every method below.
   */
  @Override public void showLoader() {
    ShowFavoriteTransactionsFragmentCommand command = new ShowFavoriteTransactionsFragmentCommand();
    // The command is queued before any view is checked, so a call made while no view is attached
    // is still kept for replay, as far as its strategy allows.
    this.viewCommands.beforeApply(command);
    // With no attached view the method stops here and never reaches afterApply. For a one-shot
    // command this leaves it queued until a view attaches and receives it once.
    if (this.hasNotView()) {
      return;
    }
    // More than one view may be attached; each receives the same call, in iteration order.
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showLoader();
    }
    // afterApply lets the strategy clean up. A one-shot command is removed here, so a view
    // attaching later does not receive it again.
    this.viewCommands.afterApply(command);
  }

  /**
   * The command holds the PaymentDetails reference until it runs, so a detached screen still gets
   * showPaymentInfo with the same object when it reattaches.
   */
  @Override public void showPaymentInfo(PaymentDetails params) {
    ShowPaymentApproveFragmentCommand command = new ShowPaymentApproveFragmentCommand(params);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showPaymentInfo(params);
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void showContent() {
    StartIncomeCodeTypeFragmentCommand command = new StartIncomeCodeTypeFragmentCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showContent();
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * Uses SkipStrategy, so the queue keeps nothing: a call made while no view is attached is lost,
   * with both ids, rather than replayed.
   */
  @Override public void showMessage(String accountId, String transactionId) {
    OnShowTransactionDetailCommand command = new OnShowTransactionDetailCommand(accountId, transactionId);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showMessage(accountId, transactionId);
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void showLoading() {
    ShowFileSizeErrorCommand command = new ShowFileSizeErrorCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showLoading();
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * openScreen, showFragment, replaceFragment and addFragment each carry one Fragment in their own
   * one-shot command. The queue keeps a reference to that Fragment object until a view takes it.
   */
  @Override public void openScreen(Fragment f) {
    ShowTransactionDetailFragmentCommand command = new ShowTransactionDetailFragmentCommand(f);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.openScreen(f);
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void showError() {
    ShowRecognizeDialogCommand command = new ShowRecognizeDialogCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showError();
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void showForm() {
    ShowRecognizeFailedCommand command = new ShowRecognizeFailedCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showForm();
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void showSuccess2() {
    ShowSuccessPrepareToEditToastCommand command = new ShowSuccessPrepareToEditToastCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showSuccess2();
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * Only the latest value is kept. Calling setButtonEnabled(true) and then setButtonEnabled(false)
   * while detached leaves one command, so the reattached view receives false only. That command is
   * also replayed on every later attach, because its strategy does not drop it after it runs.
   */
  @Override public void setButtonEnabled(boolean loading) {
    SetLoadingCommand command = new SetLoadingCommand(loading);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.setButtonEnabled(loading);
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void showFragment(Fragment f) {
    ShowPaymentsMenuCommand command = new ShowPaymentsMenuCommand(f);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showFragment(f);
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void replaceFragment(Fragment f) {
    ShowParticipantsFragmentCommand command = new ShowParticipantsFragmentCommand(f);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.replaceFragment(f);
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * For example, showToast("Saved") with no view attached queues the command. The next view to
   * attach gets showToast("Saved") once, and then the command is removed.
   */
  @Override public void showToast(String value) {
    ShowC2gFragmentCommand command = new ShowC2gFragmentCommand(value);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showToast(value);
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * Like setButtonEnabled, this keeps only the newest flag. A dialog shown and then hidden while
   * detached is replayed as hidden.
   */
  @Override public void showBlockingErrorDialog(boolean visible) {
    ShowBlockingErrorDialogCommand command = new ShowBlockingErrorDialogCommand(visible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showBlockingErrorDialog(visible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void closeScreen() {
    ShowRecognizeServiceErrorCommand command = new ShowRecognizeServiceErrorCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.closeScreen();
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void clearForm() {
    ShowDraftTransactionsFragmentCommand command = new ShowDraftTransactionsFragmentCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.clearForm();
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * The three arguments are stored together and replayed in the same order. The third is the
   * payment.tax PaymentDetails type, not the imported app.account one.
   */
  @Override public void showPaymentDialog(Fragment fragment, PaymentCategory paymentParams, payment.tax.PaymentDetails options) {
    ShowPaymentFragmentCommand command = new ShowPaymentFragmentCommand(fragment, paymentParams, options);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showPaymentDialog(fragment, paymentParams, options);
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void addFragment(Fragment fr) {
    ShowSuccessPelneTroWithSubscriptionFragmentCommand command = new ShowSuccessPelneTroWithSubscriptionFragmentCommand(fr);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.addFragment(fr);
    }
    this.viewCommands.afterApply(command);
  }

  @Override public void showSuccess() {
    ShowRecognizeFinishedCommand command = new ShowRecognizeFinishedCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.showSuccess();
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * close is one-shot as well: a close requested while detached runs once on the next attached
   * view.
   */
  @Override public void close() {
    BackToTransactionEditCommand command = new BackToTransactionEditCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator<CommonPaymentsView> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      CommonPaymentsView view = iterator.next();
      view.close();
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * Replays setButtonEnabled with the stored flag. AddToEndSingleStrategy removes any earlier
   * queued command of this class when a new one is added.
   */
  public class SetLoadingCommand extends ViewCommand<CommonPaymentsView> {
    public final boolean loading;

    SetLoadingCommand(boolean loading) {
      // The first argument is the command's tag; the strategy class decides how the queue treats
      // the command.
      super("setLoading", AddToEndSingleStrategy.class);
      this.loading = loading;
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.setButtonEnabled(this.loading);
    }
  }

  /**
   * Replays openScreen with the stored Fragment, once.
   */
  public class ShowTransactionDetailFragmentCommand extends ViewCommand<CommonPaymentsView> {
    public final Fragment fragment;

    ShowTransactionDetailFragmentCommand(Fragment fragment) {
      super("showTransactionDetailFragment", OneExecutionStateStrategy.class);
      this.fragment = fragment;
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.openScreen(this.fragment);
    }
  }

  /**
   * Replays showBlockingErrorDialog with the stored flag, using the same keep-latest strategy as
   * SetLoadingCommand.
   */
  public class ShowBlockingErrorDialogCommand extends ViewCommand<CommonPaymentsView> {
    public final boolean visible;

    ShowBlockingErrorDialogCommand(boolean visible) {
      super("showBlockingErrorDialog", AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showBlockingErrorDialog(this.visible);
    }
  }

  /**
   * Replays showFragment with the stored Fragment, once.
   */
  public class ShowPaymentsMenuCommand extends ViewCommand<CommonPaymentsView> {
    public final Fragment fragment;

    ShowPaymentsMenuCommand(Fragment fragment) {
      super("showPaymentsMenu", OneExecutionStateStrategy.class);
      this.fragment = fragment;
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showFragment(this.fragment);
    }
  }

  /**
   * Holds both ids. With SkipStrategy the queue drops this command, so it reaches only the views
   * attached at the moment of the call.
   */
  public class OnShowTransactionDetailCommand extends ViewCommand<CommonPaymentsView> {
    public final String accountId;
    public final String transactionId;

    OnShowTransactionDetailCommand(String accountId, String transactionId) {
      super("onShowTransactionDetail", SkipStrategy.class);
      this.accountId = accountId;
      this.transactionId = transactionId;
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showMessage(this.accountId, this.transactionId);
    }
  }

  /**
   * Replays close, once.
   */
  public class BackToTransactionEditCommand extends ViewCommand<CommonPaymentsView> {
    BackToTransactionEditCommand() {
      super("backToTransactionEdit", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.close();
    }
  }

  /**
   * Replays showSuccess2, once.
   */
  public class ShowSuccessPrepareToEditToastCommand extends ViewCommand<CommonPaymentsView> {
    ShowSuccessPrepareToEditToastCommand() {
      super("showSuccessPrepareToEditToast", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showSuccess2();
    }
  }

  /**
   * Replays addFragment with the stored Fragment, once.
   */
  public class ShowSuccessPelneTroWithSubscriptionFragmentCommand extends ViewCommand<CommonPaymentsView> {
    public final Fragment fragment;

    ShowSuccessPelneTroWithSubscriptionFragmentCommand(Fragment fragment) {
      super("showSuccessPelneTroWithSubscriptionFragment", OneExecutionStateStrategy.class);
      this.fragment = fragment;
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.addFragment(this.fragment);
    }
  }

  /**
   * Replays showLoader, once.
   */
  public class ShowFavoriteTransactionsFragmentCommand extends ViewCommand<CommonPaymentsView> {
    ShowFavoriteTransactionsFragmentCommand() {
      super("showFavoriteTransactionsFragment", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showLoader();
    }
  }

  /**
   * Replays clearForm, once.
   */
  public class ShowDraftTransactionsFragmentCommand extends ViewCommand<CommonPaymentsView> {
    ShowDraftTransactionsFragmentCommand() {
      super("showDraftTransactionsFragment", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.clearForm();
    }
  }

  /**
   * Replays showPaymentDialog with all three stored values, once.
   */
  public class ShowPaymentFragmentCommand extends ViewCommand<CommonPaymentsView> {
    public final Fragment fragment;
    public final PaymentCategory paymentParams;
    public final payment.tax.PaymentDetails options;

    ShowPaymentFragmentCommand(Fragment fragment, PaymentCategory paymentParams, payment.tax.PaymentDetails options) {
      super("showPaymentFragment", OneExecutionStateStrategy.class);
      this.fragment = fragment;
      this.paymentParams = paymentParams;
      this.options = options;
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showPaymentDialog(this.fragment, this.paymentParams, this.options);
    }
  }

  /**
   * Replays showPaymentInfo with the stored details, once.
   */
  public class ShowPaymentApproveFragmentCommand extends ViewCommand<CommonPaymentsView> {
    public final PaymentDetails approveParams;

    ShowPaymentApproveFragmentCommand(PaymentDetails approveParams) {
      super("showPaymentApproveFragment", OneExecutionStateStrategy.class);
      this.approveParams = approveParams;
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showPaymentInfo(this.approveParams);
    }
  }

  /**
   * Replays replaceFragment with the stored Fragment, once.
   */
  public class ShowParticipantsFragmentCommand extends ViewCommand<CommonPaymentsView> {
    public final Fragment fragment;

    ShowParticipantsFragmentCommand(Fragment fragment) {
      super("showParticipantsFragment", OneExecutionStateStrategy.class);
      this.fragment = fragment;
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.replaceFragment(this.fragment);
    }
  }

  /**
   * Replays showContent, once.
   */
  public class StartIncomeCodeTypeFragmentCommand extends ViewCommand<CommonPaymentsView> {
    StartIncomeCodeTypeFragmentCommand() {
      super("startIncomeCodeTypeFragment", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showContent();
    }
  }

  /**
   * Replays showToast with the stored string, once.
   */
  public class ShowC2gFragmentCommand extends ViewCommand<CommonPaymentsView> {
    public final String value;

    ShowC2gFragmentCommand(String value) {
      super("showC2gFragment", OneExecutionStateStrategy.class);
      this.value = value;
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showToast(this.value);
    }
  }

  /**
   * Replays showError, once.
   */
  public class ShowRecognizeDialogCommand extends ViewCommand<CommonPaymentsView> {
    ShowRecognizeDialogCommand() {
      super("showRecognizeDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showError();
    }
  }

  /**
   * Replays closeScreen, once.
   */
  public class ShowRecognizeServiceErrorCommand extends ViewCommand<CommonPaymentsView> {
    ShowRecognizeServiceErrorCommand() {
      super("showRecognizeServiceError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.closeScreen();
    }
  }

  /**
   * Replays showForm, once.
   */
  public class ShowRecognizeFailedCommand extends ViewCommand<CommonPaymentsView> {
    ShowRecognizeFailedCommand() {
      super("showRecognizeFailed", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showForm();
    }
  }

  /**
   * Replays showLoading, once.
   */
  public class ShowFileSizeErrorCommand extends ViewCommand<CommonPaymentsView> {
    ShowFileSizeErrorCommand() {
      super("showFileSizeError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showLoading();
    }
  }

  /**
   * Replays showSuccess, once.
   */
  public class ShowRecognizeFinishedCommand extends ViewCommand<CommonPaymentsView> {
    ShowRecognizeFinishedCommand() {
      super("showRecognizeFinished", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommonPaymentsView mvpView) {
      mvpView.showSuccess();
    }
  }
}
