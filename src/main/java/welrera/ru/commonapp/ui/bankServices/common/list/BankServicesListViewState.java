/*
 * Records every call made on the bank-services list view as a Moxy ViewCommand, so calls reach the
 * attached views now and can be replayed to views that attach later. Each interface method builds
 * a command holding its arguments, then lets the command's strategy queue it through
 * viewCommands.beforeApply. If no view is attached it stops there. Otherwise it forwards the call
 * to each attached view and then calls afterApply. AddToEndStrategy commands stay in the queue and
 * are replayed in call order. OneExecutionStateStrategy commands are removed once delivered, so a
 * view sees each of them once.
 */
package welrera.ru.commonapp.ui.bankServices.common.list;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import bank.service.BankService;
import credit.line.ui.CreditLineState;
import welrera.ru.commonapp.ui.card.createcard.CardType;
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData;
import welrera.ru.design.views.NotificationBanner;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the real view. A presenter can call it whether or not a screen exists, and the
 * queued commands drive what a newly attached view is shown.
 */
public class BankServicesListViewState extends MvpViewState<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> implements welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView {
  @Override
  public void showCreditLanding(BankService landing) {
    // The command captures the argument first, so the call can be replayed even if no view is
    // attached yet.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowCreditLandingCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowCreditLandingCommand(landing);
    // Must run before the no-view check. Otherwise a call made while detached would never be
    // queued and would be lost for the next view.
    viewCommands.beforeApply(command);
    // Returning here skips afterApply. Under OneExecutionStateStrategy the command therefore stays
    // queued and is delivered once to the next view that attaches.
    if (hasNotView()) {
      return;
    }
    // Every attached view receives the same call, in the order the views are held.
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.showCreditLanding(landing);
    }
    // For this one-shot strategy, afterApply removes the command, so the landing is not shown
    // again when a view reattaches.
    viewCommands.afterApply(command);
  }

  @Override
  public void appendDisabledServicesList(List<BankService> services) {
    // AddToEndStrategy keeps every call. With two calls, each passing a list, a view attached
    // later receives both lists in the same order, not just the last one.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.AppendDisabledServicesListCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.AppendDisabledServicesListCommand(services);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.appendDisabledServicesList(services);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setDescriptionDeposit(Double description) {
    // The boxed Double may be null and is passed through unchanged to the views and to any replay.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.SetDescriptionDepositCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.SetDescriptionDepositCommand(description);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.setDescriptionDeposit(description);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSytaVelPage(BankService page) {
    // One-shot like the landing methods: delivered once, either now or to the first view that
    // attaches.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowSytaVelPageCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowSytaVelPageCommand(page);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.showSytaVelPage(page);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showCreditDetails(String details) {
    // One-shot, so the details string is shown once and not redisplayed after the view is
    // recreated.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowCreditDetailsCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowCreditDetailsCommand(details);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.showCreditDetails(details);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showSytaVelLanding(BankService landing) {
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowSytaVelLandingCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowSytaVelLandingCommand(landing);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.showSytaVelLanding(landing);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showCreditRequestScreen(CreditLineState creditline, String docUrl) {
    // Both arguments are captured together in one command, so a replay delivers the same
    // credit-line state and document URL as a pair.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowCreditRequestScreenCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowCreditRequestScreenCommand(creditline, docUrl);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.showCreditRequestScreen(creditline, docUrl);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void applyNewCardDescription(int description) {
    // Kept under AddToEndStrategy, so every description value passed in is replayed in order, and
    // the last one applied is the last one called.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ApplyNewCardDescriptionCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ApplyNewCardDescriptionCommand(description);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.applyNewCardDescription(description);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void setLoading(boolean loading) {
    // Every call is kept. After setLoading(true) then setLoading(false), a recreated view receives
    // true and then false, ending in the not-loading state.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.SetLoadingCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.SetLoadingCommand(loading);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.setLoading(loading);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showQRPayPage(BankService page) {
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowQRPayPageCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowQRPayPageCommand(page);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.showQRPayPage(page);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showCreditCardActivity() {
    // Carries no arguments. It is one-shot, so the credit card screen opens once per call, either
    // now or on the next attach.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowCreditCardActivityCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowCreditCardActivityCommand();
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.showCreditCardActivity();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showQRPayLanding(BankService landing) {
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowQRPayLandingCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowQRPayLandingCommand(landing);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.showQRPayLanding(landing);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void navigateToSelectCardFragment(CardRequestData newCardData, boolean hardFilter,
      String discountPercent, CardType screenType, boolean isTempEnabled, boolean isPayPriority) {
    // All six arguments are frozen into the command at call time. A replay passes exactly these
    // values in the same order.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.NavigateToSelectCardFragmentCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.NavigateToSelectCardFragmentCommand(newCardData, hardFilter, discountPercent, screenType, isTempEnabled, isPayPriority);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.navigateToSelectCardFragment(newCardData, hardFilter, discountPercent, screenType, isTempEnabled, isPayPriority);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showError(String title, String message, String listener,
      Function1<? super NotificationBanner, Unit> button) {
    // The button callback is stored inside the command, so it stays referenced until the command
    // is delivered and removed.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowErrorCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.ShowErrorCommand(title, message, listener, button);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.showError(title, message, listener, button);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void appendEnabledServicesList(List<BankService> services) {
    // Same path as the disabled list. Each call appends another queued command, and replay
    // re-delivers every enabled list in call order.
    welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.AppendEnabledServicesListCommand command = new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListViewState.AppendEnabledServicesListCommand(services);
    viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    for (welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView view : views) {
      view.appendEnabledServicesList(services);
    }
    viewCommands.afterApply(command);
  }

  /**
   * Stores the list reference exactly as passed. Changes made to that list after the call are what
   * a later replay delivers.
   */
  public class AppendEnabledServicesListCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final List<BankService> services;

    AppendEnabledServicesListCommand(List<BankService> services) {
      // The first argument is the tag, which here matches the view method name. The second
      // argument selects the strategy that keeps this command queued for replay.
      super("appendEnabledServicesList", AddToEndStrategy.class);
      this.services = services;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      // Replays the original call on one view using the captured list.
      mvpView.appendEnabledServicesList(this.services);
    }
  }

  public class AppendDisabledServicesListCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final List<BankService> services;

    AppendDisabledServicesListCommand(List<BankService> services) {
      super("appendDisabledServicesList", AddToEndStrategy.class);
      this.services = services;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.appendDisabledServicesList(this.services);
    }
  }

  /**
   * Queued under AddToEndStrategy, so a view attached later replays every loading change in order.
   */
  public class SetLoadingCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final boolean loading;

    SetLoadingCommand(boolean loading) {
      super("setLoading", AddToEndStrategy.class);
      this.loading = loading;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.setLoading(this.loading);
    }
  }

  /**
   * Holds the three strings and the callback exactly as given, with no checks, so nulls pass
   * through to the view.
   */
  public class ShowErrorCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final String title;

    public final String message;

    public final String listener;

    public final Function1<? super NotificationBanner, Unit> button;

    ShowErrorCommand(String title, String message, String listener,
        Function1<? super NotificationBanner, Unit> button) {
      // One-shot, so an error banner is not shown again when a view reattaches after the command
      // has been delivered.
      super("showError", OneExecutionStateStrategy.class);
      this.title = title;
      this.message = message;
      this.listener = listener;
      this.button = button;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      // Passes the fields in the same order as the view method's parameters: title, message,
      // listener, button.
      mvpView.showError(this.title, this.message, this.listener, this.button);
    }
  }

  public class ShowCreditCardActivityCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    /**
     * No state to capture, so only the tag and the one-shot strategy are set.
     */
    ShowCreditCardActivityCommand() {
      super("showCreditCardActivity", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.showCreditCardActivity();
    }
  }

  public class ShowCreditLandingCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final BankService landing;

    ShowCreditLandingCommand(BankService landing) {
      // Removed from the queue after delivery, like the other screen-opening commands in this
      // class.
      super("showCreditLanding", OneExecutionStateStrategy.class);
      this.landing = landing;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.showCreditLanding(this.landing);
    }
  }

  public class ShowQRPayLandingCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final BankService landing;

    ShowQRPayLandingCommand(BankService landing) {
      // Delivered once, then dropped. Replays on reattach do not reopen this landing.
      super("showQRPayLanding", OneExecutionStateStrategy.class);
      this.landing = landing;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.showQRPayLanding(this.landing);
    }
  }

  public class ShowSytaVelLandingCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final BankService landing;

    ShowSytaVelLandingCommand(BankService landing) {
      // One-shot. If no view is attached it waits in the queue for the first one.
      super("showSytaVelLanding", OneExecutionStateStrategy.class);
      this.landing = landing;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.showSytaVelLanding(this.landing);
    }
  }

  public class ShowQRPayPageCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final BankService page;

    ShowQRPayPageCommand(BankService page) {
      // Delivered to attached views or kept for the next one, then removed after delivery.
      super("showQRPayPage", OneExecutionStateStrategy.class);
      this.page = page;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.showQRPayPage(this.page);
    }
  }

  public class ShowSytaVelPageCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final BankService page;

    ShowSytaVelPageCommand(BankService page) {
      // Follows the same one-shot path as the QR page command above.
      super("showSytaVelPage", OneExecutionStateStrategy.class);
      this.page = page;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.showSytaVelPage(this.page);
    }
  }

  public class ShowCreditRequestScreenCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final CreditLineState creditline;

    public final String docUrl;

    ShowCreditRequestScreenCommand(CreditLineState creditline, String docUrl) {
      // Keeps the credit-line state and URL as given. The one-shot strategy drops the command once
      // delivered.
      super("showCreditRequestScreen", OneExecutionStateStrategy.class);
      this.creditline = creditline;
      this.docUrl = docUrl;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.showCreditRequestScreen(this.creditline, this.docUrl);
    }
  }

  public class ShowCreditDetailsCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final String details;

    ShowCreditDetailsCommand(String details) {
      // The details string is stored unchanged and delivered once.
      super("showCreditDetails", OneExecutionStateStrategy.class);
      this.details = details;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.showCreditDetails(this.details);
    }
  }

  public class ApplyNewCardDescriptionCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final int description;

    ApplyNewCardDescriptionCommand(int description) {
      // An int held in a final field, so the value replayed cannot change after the call.
      super("applyNewCardDescription", AddToEndStrategy.class);
      this.description = description;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.applyNewCardDescription(this.description);
    }
  }

  public class SetDescriptionDepositCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final Double description;

    SetDescriptionDepositCommand(Double description) {
      // AddToEndStrategy keeps every value, including nulls, for replay in call order.
      super("setDescriptionDeposit", AddToEndStrategy.class);
      this.description = description;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      mvpView.setDescriptionDeposit(this.description);
    }
  }

  public class NavigateToSelectCardFragmentCommand extends ViewCommand<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView> {
    public final CardRequestData newCardData;

    public final boolean hardFilter;

    public final String discountPercent;

    public final CardType screenType;

    public final boolean isTempEnabled;

    public final boolean isPayPriority;

    NavigateToSelectCardFragmentCommand(CardRequestData newCardData, boolean hardFilter,
        String discountPercent, CardType screenType, boolean isTempEnabled, boolean isPayPriority) {
      // Unlike the other navigation-style commands, this one uses AddToEndStrategy. It therefore
      // stays queued, and each stored request is applied again to a view that attaches later.
      super("navigateToSelectCardFragment", AddToEndStrategy.class);
      this.newCardData = newCardData;
      this.hardFilter = hardFilter;
      this.discountPercent = discountPercent;
      this.screenType = screenType;
      this.isTempEnabled = isTempEnabled;
      this.isPayPriority = isPayPriority;
    }

    @Override
    public void apply(welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListMvpView mvpView) {
      // Arguments are passed in constructor order, so the three booleans keep their positions:
      // hardFilter, isTempEnabled, isPayPriority.
      mvpView.navigateToSelectCardFragment(this.newCardData, this.hardFilter, this.discountPercent, this.screenType, this.isTempEnabled, this.isPayPriority);
    }
  }
}
