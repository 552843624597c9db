/*
 * Queues the SBP bank screen's view calls as Moxy commands and forwards them to attached views,
 * using the same beforeApply, view check, afterApply sequence in every method. The strategy picked
 * by each command class decides what a view attaching later receives. Result screens, timer values
 * and the request sending flag keep only their latest call. The request error is one-shot, and
 * opening a bank app or sharing a link is not kept at all. clearViewStateCommandQueue wipes the
 * queue, and the empty flag and the bank list share one tag so they replace each other.
 */
package welrera.ru.refill_by_sbp_c2b.sbpBank.ui;

import java.util.List;

import approval.ApprovalStatus;
import app.sbp.model.SbpMember;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.welrera.core.network.error.ApiError;

public class SbpBanksViewState extends MvpViewState<SbpBanksView> implements SbpBanksView {
  @Override
  public void showSbpPaymentErrorScreen(ApprovalStatus error) {
    ViewCommand<SbpBanksView> command = new ShowSbpPaymentErrorScreenCommand(error);
    // beforeApply runs even with no view attached; AddToEndSingleStrategy drops an earlier
    // showSbpPaymentErrorScreen entry, so a later call with another ApprovalStatus replaces the
    // old one in the replay.
    viewCommands.beforeApply(command);

    // Returning here skips afterApply, which is how a one-shot command such as showRequestError
    // stays queued until some view receives it.
    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.showSbpPaymentErrorScreen(error);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSbpPaymentTimeOutScreen() {
    ViewCommand<SbpBanksView> command = new ShowSbpPaymentTimeOutScreenCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.showSbpPaymentTimeOutScreen();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSbpPaymentSuccessScreen() {
    // Each result screen uses its own tag, so a success command does not remove a queued error or
    // timeout screen command; a view attaching later replays them in call order.
    ViewCommand<SbpBanksView> command = new ShowSbpPaymentSuccessScreenCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.showSbpPaymentSuccessScreen();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRequestError(ApiError error) {
    ViewCommand<SbpBanksView> command = new ShowRequestErrorCommand(error);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.showRequestError(error);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setRequestSendingState(boolean hasError) {
    ViewCommand<SbpBanksView> command = new SetRequestSendingStateCommand(hasError);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.setRequestSendingState(hasError);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void clearViewStateCommandQueue() {
    // SingleStateStrategy empties the queue before adding this command, so the call discards every
    // earlier command, including the bank list and timer state, for views attaching later.
    ViewCommand<SbpBanksView> command = new ClearViewStateCommandQueueCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.clearViewStateCommandQueue();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setEmptyVisible(boolean loading) {
    // E.g. setSbpBanksList(members, false) followed by setEmptyVisible(true) leaves only the
    // empty-flag command queued, so a reattached view receives no setSbpBanksList call.
    ViewCommand<SbpBanksView> command = new SetBanksLoadingStateCommand(loading);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.setEmptyVisible(loading);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setSbpBanksList(List<SbpMember> members, boolean closeScreen) {
    ViewCommand<SbpBanksView> command = new SetBanksCommand(members, closeScreen);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.setSbpBanksList(members, closeScreen);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void openBankApp(String message) {
    // SkipStrategy: opening the bank app happens only for views attached right now; with none
    // attached the request is lost.
    ViewCommand<SbpBanksView> command = new OpenBankAppCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.openBankApp(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void shareLinkInOtherApp(String link) {
    // Sharing the link is likewise not queued and is lost if no view is attached.
    ViewCommand<SbpBanksView> command = new ShareLinkInOtherAppCommand(link);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.shareLinkInOtherApp(link);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void updateTimerState(int state) {
    // updateTimerState and showSbpPaymentWaitingTimer have different tags, so the latest of each
    // is replayed, in the order they were last called.
    ViewCommand<SbpBanksView> command = new UpdateTimerStateCommand(state);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.updateTimerState(state);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSbpPaymentWaitingTimer(int seconds) {
    ViewCommand<SbpBanksView> command = new ShowSbpPaymentWaitingTimerCommand(seconds);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (SbpBanksView view : views) {
      view.showSbpPaymentWaitingTimer(seconds);
    }

    viewCommands.afterApply(command);
  }

  public class ShowSbpPaymentErrorScreenCommand extends ViewCommand<SbpBanksView> {
    public final ApprovalStatus error;

    ShowSbpPaymentErrorScreenCommand(ApprovalStatus error) {
      super("showSbpPaymentErrorScreen", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.showSbpPaymentErrorScreen(error);
    }
  }

  public class ShowSbpPaymentTimeOutScreenCommand extends ViewCommand<SbpBanksView> {
    ShowSbpPaymentTimeOutScreenCommand() {
      super("showSbpPaymentTimeOutScreen", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.showSbpPaymentTimeOutScreen();
    }
  }

  public class ShowSbpPaymentSuccessScreenCommand extends ViewCommand<SbpBanksView> {
    ShowSbpPaymentSuccessScreenCommand() {
      super("showSbpPaymentSuccessScreen", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.showSbpPaymentSuccessScreen();
    }
  }

  public class ShowRequestErrorCommand extends ViewCommand<SbpBanksView> {
    public final ApiError error;

    ShowRequestErrorCommand(ApiError error) {
      // OneExecutionStateStrategy delivers the ApiError once and then removes it in afterApply, so
      // it is not shown again after a reattach.
      super("showRequestError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.showRequestError(error);
    }
  }

  /**
   * Only the latest sending state is kept, so a reattached view gets the current flag rather than
   * each transition.
   */
  public class SetRequestSendingStateCommand extends ViewCommand<SbpBanksView> {
    public final boolean hasError;

    SetRequestSendingStateCommand(boolean hasError) {
      super("setRequestSendingState", AddToEndSingleStrategy.class);
      this.hasError = hasError;
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.setRequestSendingState(hasError);
    }
  }

  /**
   * apply still forwards clearViewStateCommandQueue to the view, so a reattached view receives the
   * call too; after clearing, it is the first command in the queue.
   */
  public class ClearViewStateCommandQueueCommand extends ViewCommand<SbpBanksView> {
    ClearViewStateCommandQueueCommand() {
      super("clearViewStateCommandQueue", SingleStateStrategy.class);
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.clearViewStateCommandQueue();
    }
  }

  // Shares its tag with SetBanksCommand, so only the latest of the two is kept in the queue.
  public class SetBanksLoadingStateCommand extends ViewCommand<SbpBanksView> {
    public final boolean loading;

    SetBanksLoadingStateCommand(boolean loading) {
      super("SBP_BANKS_STATE_TAG", AddToEndSingleTagStrategy.class);
      this.loading = loading;
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.setEmptyVisible(loading);
    }
  }

  /**
   * The closeScreen flag travels with the list, so a replay repeats both arguments exactly as last
   * passed.
   */
  public class SetBanksCommand extends ViewCommand<SbpBanksView> {
    public final List<SbpMember> members;

    public final boolean closeScreen;

    SetBanksCommand(List<SbpMember> members, boolean closeScreen) {
      super("SBP_BANKS_STATE_TAG", AddToEndSingleTagStrategy.class);
      this.members = members;
      this.closeScreen = closeScreen;
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.setSbpBanksList(members, closeScreen);
    }
  }

  public class OpenBankAppCommand extends ViewCommand<SbpBanksView> {
    public final String message;

    OpenBankAppCommand(String message) {
      super("openBankApp", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.openBankApp(message);
    }
  }

  public class ShareLinkInOtherAppCommand extends ViewCommand<SbpBanksView> {
    public final String link;

    ShareLinkInOtherAppCommand(String link) {
      super("shareLinkInOtherApp", SkipStrategy.class);
      this.link = link;
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.shareLinkInOtherApp(link);
    }
  }

  public class UpdateTimerStateCommand extends ViewCommand<SbpBanksView> {
    public final int state;

    UpdateTimerStateCommand(int state) {
      super("updateTimerState", AddToEndSingleStrategy.class);
      this.state = state;
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.updateTimerState(state);
    }
  }

  /**
   * seconds is stored as given at the call, so a later replay passes that same number, not a value
   * reduced by the time elapsed since.
   */
  public class ShowSbpPaymentWaitingTimerCommand extends ViewCommand<SbpBanksView> {
    public final int seconds;

    ShowSbpPaymentWaitingTimerCommand(int seconds) {
      super("showSbpPaymentWaitingTimer", AddToEndSingleStrategy.class);
      this.seconds = seconds;
    }

    @Override
    public void apply(SbpBanksView mvpView) {
      mvpView.showSbpPaymentWaitingTimer(seconds);
    }
  }
}
