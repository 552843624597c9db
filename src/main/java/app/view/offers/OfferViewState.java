/*
 * Moxy view state for ProfileView: each method builds its command, passes it to the queue's
 * beforeApply, calls the same method on every attached view, then calls afterApply, and skips
 * delivery when no view is attached. The command strategies decide what a reattached view gets.
 * AddToEndSingleStrategy keeps the latest call per tag, and SkipStrategy never queues, so calls
 * made while detached are lost. OneExecutionStateStrategy keeps a call only until it has been
 * delivered once. Which command a method uses is set by its first line.
 */
package app.view.offers;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OfferViewState extends MvpViewState<ProfileView> implements ProfileView {
  @Override
  public void setButtonEnabled(boolean result) {
    // AddToEndSingle under the tag onCancelOfferResult: calling setButtonEnabled(true) then
    // setButtonEnabled(false) while detached leaves one queued command holding false, which is
    // replayed on attach.
    CancelOfferResultCommand command = new CancelOfferResultCommand(result);
    this.viewCommands.beforeApply(command);
    // hasNotView is true when no view is attached; the command then stays wherever the strategy
    // placed it, and afterApply is not run.
    if (!this.hasNotView()) {
      Iterator<ProfileView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ProfileView it = iterator.next();
        it.setButtonEnabled(result);
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void showBlocked(boolean loading) {
    // Queued under its own tag, so the latest blocked flag is kept alongside the latest button
    // flag from setButtonEnabled.
    ActivateOfferResultCommand command = new ActivateOfferResultCommand(loading);
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ProfileView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ProfileView it = iterator.next();
        it.showBlocked(loading);
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void showMessage(String title, String message) {
    // SkipStrategy: the title and message reach only views attached now, and a call made while
    // detached is dropped.
    ShowTakeProfitDialogCommand command = new ShowTakeProfitDialogCommand(title, message);
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ProfileView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ProfileView it = iterator.next();
        it.showMessage(title, message);
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void showSuccess() {
    // Also skipped, so a view that attaches later does not receive showSuccess.
    ShowLoadingDialogCommand command = new ShowLoadingDialogCommand();
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ProfileView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ProfileView it = iterator.next();
        it.showSuccess();
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void showTitle(String error) {
    // Skipped: the string goes to showTitle on current views but is never replayed.
    ShowErrorCommand command = new ShowErrorCommand(error);
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ProfileView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ProfileView it = iterator.next();
        it.showTitle(error);
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void showFailure(Throwable error) {
    // Skipped, so a failure raised while no view is attached is lost rather than shown late.
    ShowDataLoadingErrorCommand command = new ShowDataLoadingErrorCommand(error);
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ProfileView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ProfileView it = iterator.next();
        it.showFailure(error);
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void hideDialog() {
    // AddToEndSingle with no arguments: repeated hideDialog calls collapse into one queued entry,
    // which moves to the end of the queue each time.
    ShowOrderNewCardOfferCommand command = new ShowOrderNewCardOfferCommand();
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ProfileView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ProfileView it = iterator.next();
        it.hideDialog();
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void updateFlags(boolean takeVisible, boolean cancelEnabled, boolean progress) {
    // OneExecutionStateStrategy: the command is queued, applied to the current views, then removed
    // in afterApply. If no view is attached it stays queued and goes to the next view that
    // attaches.
    OrderNewCardCommand command = new OrderNewCardCommand(takeVisible, cancelEnabled, progress);
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ProfileView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ProfileView it = iterator.next();
        it.updateFlags(takeVisible, cancelEnabled, progress);
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void showDetails(String takeTitle, String takeMessage, String cancelTitle, String cancelMessage) {
    // Skipped: all four strings go only to views attached at call time.
    ShowCancelOfferDialogCommand command = new ShowCancelOfferDialogCommand(takeTitle, takeMessage, cancelTitle, cancelMessage);
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ProfileView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ProfileView it = iterator.next();
        it.showDetails(takeTitle, takeMessage, cancelTitle, cancelMessage);
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void setVisible(boolean result) {
    // AddToEndSingle under onTakeProfitResult, so only the last visibility value is replayed; for
    // example, true then false replays false.
    TakeProfitResultCommand command = new TakeProfitResultCommand(result);
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ProfileView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ProfileView it = iterator.next();
        it.setVisible(result);
      }

      this.viewCommands.afterApply(command);
    }
  }

  /**
   * Backs showSuccess; under SkipStrategy it is never kept in the queue.
   */
  public class ShowLoadingDialogCommand extends ViewCommand<ProfileView> {
    @Override
    public void apply(ProfileView view) {
      view.showSuccess();
    }

    ShowLoadingDialogCommand() {
      super("showLoadingDialog", SkipStrategy.class);
    }
  }

  public class ShowDataLoadingErrorCommand extends ViewCommand<ProfileView> {
    /**
     * The Throwable given to showFailure, passed unchanged to the view.
     */
    public final Throwable error;

    @Override
    public void apply(ProfileView view) {
      view.showFailure(this.error);
    }

    ShowDataLoadingErrorCommand(Throwable error) {
      super("showDataLoadingError", SkipStrategy.class);
      this.error = error;
    }
  }

  public class ShowOrderNewCardOfferCommand extends ViewCommand<ProfileView> {
    @Override
    public void apply(ProfileView view) {
      view.hideDialog();
    }

    ShowOrderNewCardOfferCommand() {
      super("showOrderNewCardOffer", AddToEndSingleStrategy.class);
    }
  }

  public class ShowErrorCommand extends ViewCommand<ProfileView> {
    /**
     * Carries the string passed to showTitle, despite the field name.
     */
    public final String message;

    @Override
    public void apply(ProfileView view) {
      view.showTitle(this.message);
    }

    ShowErrorCommand(String message) {
      super("showError", SkipStrategy.class);
      this.message = message;
    }
  }

  public class OrderNewCardCommand extends ViewCommand<ProfileView> {
    /**
     * takeEnabled carries the takeVisible argument of updateFlags, in the same first position.
     */
    public final boolean takeEnabled;
    public final boolean cancelEnabled;
    public final boolean progress;

    @Override
    public void apply(ProfileView view) {
      view.updateFlags(this.takeEnabled, this.cancelEnabled, this.progress);
    }

    OrderNewCardCommand(boolean takeEnabled, boolean cancelEnabled, boolean progress) {
      // Because the command is removed after delivery, a view attached later does not receive
      // these flags again.
      super("orderNewCard", OneExecutionStateStrategy.class);
      this.takeEnabled = takeEnabled;
      this.cancelEnabled = cancelEnabled;
      this.progress = progress;
    }
  }

  public class ShowCancelOfferDialogCommand extends ViewCommand<ProfileView> {
    /**
     * Holds the four showDetails strings in their parameter order, so apply passes them back in
     * that order.
     */
    public final String takeTitle;
    public final String takeMessage;
    public final String cancelTitle;
    public final String cancelMessage;

    @Override
    public void apply(ProfileView view) {
      view.showDetails(this.takeTitle, this.takeMessage, this.cancelTitle, this.cancelMessage);
    }

    ShowCancelOfferDialogCommand(String takeTitle, String takeMessage, String cancelTitle, String cancelMessage) {
      super("showCancelOfferDialog", SkipStrategy.class);
      this.takeTitle = takeTitle;
      this.takeMessage = takeMessage;
      this.cancelTitle = cancelTitle;
      this.cancelMessage = cancelMessage;
    }
  }

  public class TakeProfitResultCommand extends ViewCommand<ProfileView> {
    /**
     * The visibility flag from setVisible; a newer call with the same tag replaces this command in
     * the queue.
     */
    public final boolean result;

    @Override
    public void apply(ProfileView view) {
      view.setVisible(this.result);
    }

    TakeProfitResultCommand(boolean result) {
      super("onTakeProfitResult", AddToEndSingleStrategy.class);
      this.result = result;
    }
  }

  public class CancelOfferResultCommand extends ViewCommand<ProfileView> {
    /**
     * The flag from setButtonEnabled, replayed as-is.
     */
    public final boolean result;

    @Override
    public void apply(ProfileView view) {
      view.setButtonEnabled(this.result);
    }

    CancelOfferResultCommand(boolean result) {
      super("onCancelOfferResult", AddToEndSingleStrategy.class);
      this.result = result;
    }
  }

  public class ActivateOfferResultCommand extends ViewCommand<ProfileView> {
    /**
     * Holds the loading argument of showBlocked.
     */
    public final boolean result;

    @Override
    public void apply(ProfileView view) {
      view.showBlocked(this.result);
    }

    ActivateOfferResultCommand(boolean result) {
      super("onActivateOfferResult", AddToEndSingleStrategy.class);
      this.result = result;
    }
  }

  public class ShowTakeProfitDialogCommand extends ViewCommand<ProfileView> {
    /**
     * first holds the title and second the message given to showMessage.
     */
    public final String first;
    public final String second;

    @Override
    public void apply(ProfileView view) {
      view.showMessage(this.first, this.second);
    }

    ShowTakeProfitDialogCommand(String first, String second) {
      super("showTakeProfitDialog", SkipStrategy.class);
      this.first = first;
      this.second = second;
    }
  }
}
