/*
 * Moxy view state for SbpSettingsLinkingView. Every view method called on it is wrapped in a
 * ViewCommand, recorded in the shared viewCommands queue and then forwarded to each attached view,
 * so a view that attaches later, or again after being recreated, can receive calls it missed.
 * Every method takes the same steps: build the command, call beforeApply, return early if no view
 * is attached, call each view, call afterApply. Each command's strategy decides how long it stays
 * queued. All use OneExecutionStateStrategy except the loading command, which uses
 * AddToEndSingleStrategy.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import java.util.List;

import app.account.SelectableBankAccount;

import app.retail.SbpSubscriptionsInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class GeneralSbpSettingsViewState extends MvpViewState<SbpSettingsLinkingView> implements SbpSettingsLinkingView {
  /**
   * Wraps the call in OpenSbpDeleteDefaultBankFragmentCommand, whose apply calls showAccountLinked
   * with the same bankId and bankInfo.
   */
  @Override
  public void showAccountLinked(String bankId, SelectableBankAccount bankInfo) {
    GeneralSbpSettingsViewState.OpenSbpDeleteDefaultBankFragmentCommand command = new GeneralSbpSettingsViewState.OpenSbpDeleteDefaultBankFragmentCommand(bankId, bankInfo);
    // beforeApply hands the command to its strategy before any view sees it, so the call is
    // recorded even when no view is attached and can be replayed on attach.
    viewCommands.beforeApply(command);

    // With no attached view the method stops here and afterApply is skipped, so a one-shot command
    // stays queued until a view attaches and receives it.
    if (hasNotView()) return;

    // Every attached view gets the same arguments, one view after another.
    for (SbpSettingsLinkingView view : views) {
      view.showAccountLinked(bankId, bankInfo);
    }

    // Under OneExecutionStateStrategy this removes the command again, so a delivered call leaves
    // nothing to replay. AddToEndSingleStrategy keeps the command instead.
    viewCommands.afterApply(command);
  }

  @Override
  public void showSubscriptions(List<SbpSubscriptionsInfo> participants) {
    GeneralSbpSettingsViewState.NavigateToLinkingAccountFragmentCommand command = new GeneralSbpSettingsViewState.NavigateToLinkingAccountFragmentCommand(participants);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsLinkingView view : views) {
      view.showSubscriptions(participants);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setButtonsState(boolean connected, boolean enabled) {
    GeneralSbpSettingsViewState.ShowSbpConnectionStatusCommand command = new GeneralSbpSettingsViewState.ShowSbpConnectionStatusCommand(connected, enabled);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsLinkingView view : views) {
      view.setButtonsState(connected, enabled);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showAccountDetails(SelectableBankAccount bankInfo) {
    GeneralSbpSettingsViewState.OpenOtherBankPaymentFragmentCommand command = new GeneralSbpSettingsViewState.OpenOtherBankPaymentFragmentCommand(bankInfo);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsLinkingView view : views) {
      view.showAccountDetails(bankInfo);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Loading is the only call in this class whose command outlives delivery. AddToEndSingleStrategy
   * replaces any earlier SetLoadingStateCommand, so after true then false a reattaching view is
   * replayed only false.
   */
  @Override
  public void showLoading(boolean loading) {
    GeneralSbpSettingsViewState.SetLoadingStateCommand command = new GeneralSbpSettingsViewState.SetLoadingStateCommand(loading);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsLinkingView view : views) {
      view.showLoading(loading);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Takes no arguments, so OpenSbpRulesCommand carries no data and its apply simply calls
   * hideContent.
   */
  @Override
  public void hideContent() {
    GeneralSbpSettingsViewState.OpenSbpRulesCommand command = new GeneralSbpSettingsViewState.OpenSbpRulesCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsLinkingView view : views) {
      view.hideContent();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showError() {
    GeneralSbpSettingsViewState.OpenSbpTariffsCommand command = new GeneralSbpSettingsViewState.OpenSbpTariffsCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsLinkingView view : views) {
      view.showError();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The bankLogo argument is kept in the command's bankId field and passed back as the first
   * argument of showAccountUnlinked on replay.
   */
  @Override
  public void showAccountUnlinked(String bankLogo, SelectableBankAccount bankInfo) {
    GeneralSbpSettingsViewState.OpenDefaultBankSettingsFragmentCommand command = new GeneralSbpSettingsViewState.OpenDefaultBankSettingsFragmentCommand(bankLogo, bankInfo);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SbpSettingsLinkingView view : views) {
      view.showAccountUnlinked(bankLogo, bankInfo);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Commands are inner classes, so each holds a reference to this view state. The first argument
   * to super is the command's tag in the queue and the second selects its strategy; apply shows
   * which view method is actually replayed.
   */
  public class OpenSbpRulesCommand extends ViewCommand<SbpSettingsLinkingView> {
    OpenSbpRulesCommand() {
      super("openSbpRules", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpSettingsLinkingView mvpView) {
      mvpView.hideContent();
    }
  }

  /**
   * Stores both booleans, so a replay calls setButtonsState with exactly the values of the
   * original call.
   */
  public class ShowSbpConnectionStatusCommand extends ViewCommand<SbpSettingsLinkingView> {
    public final boolean connected;
    public final boolean enabled;

    ShowSbpConnectionStatusCommand(boolean connected,
        boolean enabled) {
      super("showSbpConnectionStatus", OneExecutionStateStrategy.class);
      this.connected = connected;
      this.enabled = enabled;
    }

    @Override
    public void apply(SbpSettingsLinkingView mvpView) {
      mvpView.setButtonsState(connected, enabled);
    }
  }

  public class OpenOtherBankPaymentFragmentCommand extends ViewCommand<SbpSettingsLinkingView> {
    public final SelectableBankAccount bankInfo;

    OpenOtherBankPaymentFragmentCommand(
        SelectableBankAccount bankInfo) {
      super("openOtherBankPaymentFragment", OneExecutionStateStrategy.class);
      this.bankInfo = bankInfo;
    }

    @Override
    public void apply(SbpSettingsLinkingView mvpView) {
      mvpView.showAccountDetails(bankInfo);
    }
  }

  public class OpenDefaultBankSettingsFragmentCommand extends ViewCommand<SbpSettingsLinkingView> {
    public final String bankId;
    public final SelectableBankAccount bankInfo;

    OpenDefaultBankSettingsFragmentCommand(String bankId,
        SelectableBankAccount bankInfo) {
      super("openDefaultBankSettingsFragment", OneExecutionStateStrategy.class);
      this.bankId = bankId;
      this.bankInfo = bankInfo;
    }

    @Override
    public void apply(SbpSettingsLinkingView mvpView) {
      mvpView.showAccountUnlinked(bankId, bankInfo);
    }
  }

  public class SetLoadingStateCommand extends ViewCommand<SbpSettingsLinkingView> {
    public final boolean loading;

    SetLoadingStateCommand(boolean loading) {
      super("setLoadingState", AddToEndSingleStrategy.class);
      this.loading = loading;
    }

    @Override
    public void apply(SbpSettingsLinkingView mvpView) {
      mvpView.showLoading(loading);
    }
  }

  /**
   * Keeps the list reference it was given, not a copy, so a list changed after the call is
   * replayed with its changed contents.
   */
  public class NavigateToLinkingAccountFragmentCommand extends ViewCommand<SbpSettingsLinkingView> {
    public final List<SbpSubscriptionsInfo> participants;

    NavigateToLinkingAccountFragmentCommand(
        List<SbpSubscriptionsInfo> participants) {
      super("navigateToLinkingAccountFragment", OneExecutionStateStrategy.class);
      this.participants = participants;
    }

    @Override
    public void apply(SbpSettingsLinkingView mvpView) {
      mvpView.showSubscriptions(participants);
    }
  }

  public class OpenSbpTariffsCommand extends ViewCommand<SbpSettingsLinkingView> {
    OpenSbpTariffsCommand() {
      super("openSbpTariffs", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SbpSettingsLinkingView mvpView) {
      mvpView.showError();
    }
  }

  /**
   * Holds both arguments of showAccountLinked for the replay that happens when no view was
   * attached at call time.
   */
  public class OpenSbpDeleteDefaultBankFragmentCommand extends ViewCommand<SbpSettingsLinkingView> {
    public final String bankId;
    public final SelectableBankAccount bankInfo;

    OpenSbpDeleteDefaultBankFragmentCommand(String bankId,
        SelectableBankAccount bankInfo) {
      super("openSbpDeleteDefaultBankFragment", OneExecutionStateStrategy.class);
      this.bankId = bankId;
      this.bankInfo = bankInfo;
    }

    @Override
    public void apply(SbpSettingsLinkingView mvpView) {
      mvpView.showAccountLinked(bankId, bankInfo);
    }
  }
}
