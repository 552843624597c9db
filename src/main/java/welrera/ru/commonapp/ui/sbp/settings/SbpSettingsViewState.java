/*
 * Moxy view state for SbpSettingsListView. Each of the six view methods becomes a ViewCommand that
 * is recorded in viewCommands and forwarded to every attached view, so views that attach later can
 * be brought up to date. showSubscriptionsList and showAccountInfo use AddToEndStrategy and stay
 * queued for every later attach; the other four are one-shot commands, removed once delivered.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import java.util.List;

import app.obbeno.BankParticipant;

import app.sms.ResultStatus;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SbpSettingsViewState extends MvpViewState<SbpSettingsListView> implements SbpSettingsListView {
  @Override
  public void showAccounts(List<BankParticipant> participants) {
    SbpSettingsViewState.StartParticipantActivityCommand command = new SbpSettingsViewState.StartParticipantActivityCommand(participants);
    viewCommands.beforeApply(command);

    // If no view is attached, the call is kept only in the queue. afterApply is not reached, so a
    // one-shot command waits for the next attached view.
    if (hasNotView()) return;

    for (SbpSettingsListView view : views) {
      view.showAccounts(participants);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Recorded as ShowFinalStatusCommand under AddToEndStrategy, which keeps every call. Three calls
   * made while attached therefore mean three replays, in order, on the next attach.
   */
  @Override
  public void showAccountInfo(ResultStatus status, boolean waitingData) {
    SbpSettingsViewState.ShowFinalStatusCommand command = new SbpSettingsViewState.ShowFinalStatusCommand(status, waitingData);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsListView view : views) {
      view.showAccountInfo(status, waitingData);
    }

    viewCommands.afterApply(command);
  }

  /**
   * hideLoading is delivered once and not kept, so a view attached afterwards does not receive it.
   */
  @Override
  public void hideLoading() {
    SbpSettingsViewState.OpenSbpRulesCommand command = new SbpSettingsViewState.OpenSbpRulesCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsListView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The refresh flag is one-shot, so a view that attaches after delivery does not receive it.
   */
  @Override
  public void setRefreshing(boolean isRefreshing) {
    SbpSettingsViewState.ShowOtherBankPaymentComponentsCommand command = new SbpSettingsViewState.ShowOtherBankPaymentComponentsCommand(isRefreshing);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsListView view : views) {
      view.setRefreshing(isRefreshing);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyState() {
    SbpSettingsViewState.OpenSbpTariffsCommand command = new SbpSettingsViewState.OpenSbpTariffsCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsListView view : views) {
      view.showEmptyState();
    }

    viewCommands.afterApply(command);
  }

  /**
   * ShowParticipantCommand uses AddToEndStrategy, so each list passed here is kept. A reattaching
   * view receives every list in call order and ends with the last one.
   */
  @Override
  public void showSubscriptionsList(List<BankParticipant> participants) {
    SbpSettingsViewState.ShowParticipantCommand command = new SbpSettingsViewState.ShowParticipantCommand(participants);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsListView view : views) {
      view.showSubscriptionsList(participants);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The tag given to super is the command's name in the queue; apply shows the view method that is
   * actually replayed, here hideLoading.
   */
  public class OpenSbpRulesCommand extends ViewCommand<SbpSettingsListView> {
    OpenSbpRulesCommand() {
      super("openSbpRules", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpSettingsListView mvpView) {
      mvpView.hideLoading();
    }
  }

  public class ShowOtherBankPaymentComponentsCommand extends ViewCommand<SbpSettingsListView> {
    public final boolean isRefreshing;

    ShowOtherBankPaymentComponentsCommand(boolean isRefreshing) {
      super("showOtherBankPaymentComponents", OneExecutionStateStrategy.class);
      this.isRefreshing = isRefreshing;
    }

    @Override
    public void apply(SbpSettingsListView mvpView) {
      mvpView.setRefreshing(isRefreshing);
    }
  }

  public class StartParticipantActivityCommand extends ViewCommand<SbpSettingsListView> {
    public final List<BankParticipant> participants;

    StartParticipantActivityCommand(
        List<BankParticipant> participants) {
      super("startParticipantActivity", OneExecutionStateStrategy.class);
      this.participants = participants;
    }

    @Override
    public void apply(SbpSettingsListView mvpView) {
      mvpView.showAccounts(participants);
    }
  }

  /**
   * Stores the list reference, not a copy, so the view gets the list's contents as they are at
   * replay time.
   */
  public class ShowParticipantCommand extends ViewCommand<SbpSettingsListView> {
    public final List<BankParticipant> participants;

    ShowParticipantCommand(
        List<BankParticipant> participants) {
      super("showParticipant", AddToEndStrategy.class);
      this.participants = participants;
    }

    @Override
    public void apply(SbpSettingsListView mvpView) {
      mvpView.showSubscriptionsList(participants);
    }
  }

  /**
   * Keeps both arguments, so a replay repeats showAccountInfo with the same ResultStatus and
   * waitingData flag.
   */
  public class ShowFinalStatusCommand extends ViewCommand<SbpSettingsListView> {
    public final ResultStatus status;

    public final boolean waitingData;

    ShowFinalStatusCommand(ResultStatus status, boolean waitingData) {
      super("showFinalStatus", AddToEndStrategy.class);
      this.status = status;
      this.waitingData = waitingData;
    }

    @Override
    public void apply(SbpSettingsListView mvpView) {
      mvpView.showAccountInfo(status, waitingData);
    }
  }

  /**
   * Has no fields, since showEmptyState takes no arguments.
   */
  public class OpenSbpTariffsCommand extends ViewCommand<SbpSettingsListView> {
    OpenSbpTariffsCommand() {
      super("openSbpTariffs", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpSettingsListView mvpView) {
      mvpView.showEmptyState();
    }
  }
}
