/*
 * Implements InvoicePaymentView by turning each call into a ViewCommand, recording it in
 * viewCommands and forwarding it to every attached view. Each method follows the same order: build
 * the command, call beforeApply so its strategy can store or ignore it, return early if no view is
 * attached, deliver the call to each view, then call afterApply so the strategy can drop it once
 * applied. The inner command classes hold the call's arguments and replay them through apply when
 * Moxy restores a view.
 */
package welrera.ru.commonapp.ui.invoicePayment;

import welrera.ru.commonapp.dataModel.InvoiceDetails;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class InvoicePaymentViewState extends MvpViewState<InvoicePaymentView> implements InvoicePaymentView {
  @Override
  public void shareInvoiceImage(byte[] imageBytes) {
    // beforeApply runs ahead of the hasNotView check so the strategy sees the command even when no
    // view is attached; SkipStrategy keeps nothing, so a share request made while detached is
    // lost.
    ShareInvoiceImageCommand command = new ShareInvoiceImageCommand(imageBytes);
    viewCommands.beforeApply(command);
    // Returning here also skips afterApply, which is what leaves a stored command in the queue for
    // a view that attaches later.
    if (hasNotView()) return;

    for (InvoicePaymentView view : views) {
      view.shareInvoiceImage(imageBytes);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showInvoicePreview(byte[] invoiceImage) {
    // Under OneExecutionStateStrategy the preview stays queued while no view is attached and is
    // replayed once when one attaches; afterApply then removes it.
    ShowInvoicePreviewCommand command = new ShowInvoicePreviewCommand(invoiceImage);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;

    // views may hold more than one attached view, and each of them receives the call.
    for (InvoicePaymentView view : views) {
      view.showInvoicePreview(invoiceImage);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (InvoicePaymentView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (InvoicePaymentView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showInvoiceNumber(String accountNumber) {
    ShowInvoiceNumberCommand command = new ShowInvoiceNumberCommand(accountNumber);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (InvoicePaymentView view : views) {
      view.showInvoiceNumber(accountNumber);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showPaymentActivity(InvoiceDetails paymentData) {
    // This follows the same pattern as showInvoicePreview: the payment details are held only until
    // a view has received them once, so leaving and returning does not open the payment screen
    // again.
    ShowPaymentActivityCommand command = new ShowPaymentActivityCommand(paymentData);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (InvoicePaymentView view : views) {
      view.showPaymentActivity(paymentData);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void onError(String message) {
    OnErrorCommand command = new OnErrorCommand(message);
    viewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (InvoicePaymentView view : views) {
      view.onError(message);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Each command passes a tag and its strategy class to ViewCommand, and apply is what Moxy calls
   * when replaying the stored command onto a view.
   */
  public class ShowLoadingCommand extends ViewCommand<InvoicePaymentView> {
    ShowLoadingCommand() {
      super("showLoading", SkipStrategy.class);
    }

    @Override
    public void apply(InvoicePaymentView mvpView) {
      mvpView.showLoading();
    }
  }

  public class OnErrorCommand extends ViewCommand<InvoicePaymentView> {
    public final String message;

    OnErrorCommand(String message) {
      super("onError", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(InvoicePaymentView mvpView) {
      mvpView.onError(message);
    }
  }

  public class ShowPaymentActivityCommand extends ViewCommand<InvoicePaymentView> {
    /**
     * The field is final, so the stored reference cannot be swapped before replay.
     */
    public final InvoiceDetails paymentData;

    ShowPaymentActivityCommand(InvoiceDetails paymentData) {
      super("showPaymentActivity", OneExecutionStateStrategy.class);
      this.paymentData = paymentData;
    }

    @Override
    public void apply(InvoicePaymentView mvpView) {
      mvpView.showPaymentActivity(paymentData);
    }
  }

  public class HideLoadingCommand extends ViewCommand<InvoicePaymentView> {
    HideLoadingCommand() {
      super("hideLoading", SkipStrategy.class);
    }

    @Override
    public void apply(InvoicePaymentView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class ShowInvoicePreviewCommand extends ViewCommand<InvoicePaymentView> {
    public final byte[] invoiceImage;

    ShowInvoicePreviewCommand(byte[] invoiceImage) {
      super("showInvoicePreview", OneExecutionStateStrategy.class);
      this.invoiceImage = invoiceImage;
    }

    @Override
    public void apply(InvoicePaymentView mvpView) {
      mvpView.showInvoicePreview(invoiceImage);
    }
  }

  public class ShareInvoiceImageCommand extends ViewCommand<InvoicePaymentView> {
    public final byte[] imageBytes;

    ShareInvoiceImageCommand(byte[] imageBytes) {
      super("share", SkipStrategy.class);
      this.imageBytes = imageBytes;
    }

    @Override
    public void apply(InvoicePaymentView mvpView) {
      mvpView.shareInvoiceImage(imageBytes);
    }
  }

  public class ShowInvoiceNumberCommand extends ViewCommand<InvoicePaymentView> {
    /**
     * Holds the text exactly as the presenter passed it, which already carries the "Счёт №"
     * prefix.
     */
    public final String accountNumber;

    ShowInvoiceNumberCommand(String accountNumber) {
      super("showInvoiceNumber", SkipStrategy.class);
      this.accountNumber = accountNumber;
    }

    @Override
    public void apply(InvoicePaymentView mvpView) {
      mvpView.showInvoiceNumber(accountNumber);
    }
  }
}
