/*
 * Moxy view state for CreditRequestView that records view calls and replays them when a view
 * attaches. Each method wraps its arguments in a ViewCommand and passes it to
 * viewCommands.beforeApply so its strategy can queue it. It then forwards the call to every
 * attached view and calls afterApply. Commands using AddToEndSingleStrategy keep only the latest
 * call of their class and replay it after recreation. OneExecutionStateStrategy commands wait
 * while no view is attached and then run only once.
 */
package welrera.ru.commonapp.ui.creditline.fragments.requestfragment;

import java.util.List;

import app.events.CreditLineSettings;
import app.events.TariffInfo;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import tariff.presentation.TariffOption;

public class CreditRequestViewState extends MvpViewState<CreditRequestView> implements CreditRequestView {

  @Override
  public void showTipLayout(final String executor) {
    ShowTipLayoutCommand command = new ShowTipLayoutCommand(executor);
    // beforeApply comes before the view check so the command is queued by its strategy even while
    // no view is attached, which is what lets a view that attaches later receive the tip.
    viewCommands.beforeApply(command);

    // With no attached view the method stops here and afterApply is skipped, so the queued command
    // waits for the next attach.
    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.showTipLayout(executor);
    }
    // For AddToEndSingleStrategy afterApply leaves the command queued, so a recreated view is
    // shown the latest tip again.
    viewCommands.afterApply(command);
  }

  @Override
  public void showSellersLayout() {
    ShowSellersLayoutCommand command = new ShowSellersLayoutCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.showSellersLayout();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideTipLayout() {
    // Show and hide are separate command classes, so both can sit in the queue; replay follows
    // call order, e.g. showTipLayout("a") then hideTipLayout() replays as hidden.
    HideTipLayoutCommand command = new HideTipLayoutCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.hideTipLayout();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void disableNextButton() {
    DisableNextButtonCommand command = new DisableNextButtonCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.disableNextButton();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void hideTariffs() {
    HideTariffsCommand command = new HideTariffsCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.hideTariffs();
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showTariffs(final List<TariffOption> options) {
    // The command keeps the same list reference it was given, so later changes to that list appear
    // when it is replayed.
    ShowTariffsCommand command = new ShowTariffsCommand(options);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.showTariffs(options);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showStatementFragment(CreditLineSettings item, TariffInfo tariff) {
    // OneExecutionStateStrategy means this navigation reaches a view once: if no view is attached
    // it waits for the next attach, and after delivery afterApply drops it so a recreated view
    // does not open the statement screen again.
    ShowStatementFragmentCommand command = new ShowStatementFragmentCommand(item, tariff);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.showStatementFragment(item, tariff);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showWarningNotificationView(final String executor) {
    ShowWarningNotificationCommand command = new ShowWarningNotificationCommand(executor);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.showWarningNotificationView(executor);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showInfoNotificationView(final String executor) {
    // Only the newest info message is kept: calling with "A" and then "B" leaves a single command
    // holding "B", which a recreated view shows again.
    ShowInfoNotificationCommand command = new ShowInfoNotificationCommand(executor);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.showInfoNotificationView(executor);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showDescription(final String executor) {
    ShowDescriptionCommand command = new ShowDescriptionCommand(executor);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.showDescription(executor);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showTitle(final String executor) {
    ShowTitleCommand command = new ShowTitleCommand(executor);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.showTitle(executor);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void manageLoading(final boolean executor) {
    // Loading state uses one-time delivery, so after manageLoading(true) is delivered and the view
    // is recreated, the new view is not told to show loading again.
    ManageLoadingCommand command = new ManageLoadingCommand(executor);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.manageLoading(executor);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void showAddressFragment(CreditLineSettings addressInfo, TariffInfo addressSource) {
    // Same CreditLineSettings and TariffInfo pairing as the statement command, also delivered only
    // once.
    ShowAddressFragmentCommand command =
        new ShowAddressFragmentCommand(addressInfo, addressSource);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.showAddressFragment(addressInfo, addressSource);
    }
    viewCommands.afterApply(command);
  }

  @Override
  public void enableButton() {
    // Enabling and disabling use different command classes, so the queue can hold one of each and
    // the later call is replayed last.
    EnableButtonCommand command = new EnableButtonCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CreditRequestView v : views) {
      v.enableButton();
    }
    viewCommands.afterApply(command);
  }

  /**
   * Inner command for the loading flag; the string passed to super is the tag Moxy uses to
   * identify the command.
   */
  public class ManageLoadingCommand extends ViewCommand<CreditRequestView> {
    public final boolean loading;

    /**
     * The boolean parameter named text becomes the loading flag.
     */
    ManageLoadingCommand(final boolean text) {
      super("manageLoading", OneExecutionStateStrategy.class);
      loading = text;
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.manageLoading(loading);
    }
  }

  /**
   * Carries the settings and tariff for the statement screen; the fields are named addressInfo and
   * addressSource even though they are used for the statement call.
   */
  public class ShowStatementFragmentCommand extends ViewCommand<CreditRequestView> {
    public final CreditLineSettings addressInfo;
    public final TariffInfo addressSource;

    ShowStatementFragmentCommand(CreditLineSettings addressInfo, TariffInfo addressSource) {
      super("showStatementFragment", OneExecutionStateStrategy.class);
      this.addressInfo = addressInfo;
      this.addressSource = addressSource;
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.showStatementFragment(addressInfo, addressSource);
    }
  }

  public class ShowAddressFragmentCommand extends ViewCommand<CreditRequestView> {
    public final CreditLineSettings addressInfo;
    public final TariffInfo addressSource;

    ShowAddressFragmentCommand(CreditLineSettings addressInfo, TariffInfo addressSource) {
      super("showAddressFragment", OneExecutionStateStrategy.class);
      this.addressInfo = addressInfo;
      this.addressSource = addressSource;
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.showAddressFragment(addressInfo, addressSource);
    }
  }

  /**
   * Takes no arguments, so replay only repeats the call, and AddToEndSingleStrategy keeps at most
   * one of these in the queue.
   */
  public class ShowSellersLayoutCommand extends ViewCommand<CreditRequestView> {
    ShowSellersLayoutCommand() {
      super("showSellersLayout", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.showSellersLayout();
    }
  }

  public class HideTipLayoutCommand extends ViewCommand<CreditRequestView> {
    HideTipLayoutCommand() {
      super("hideTipLayout", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.hideTipLayout();
    }
  }

  /**
   * Keeps the tip text so a replay shows the same string that was last passed in.
   */
  public class ShowTipLayoutCommand extends ViewCommand<CreditRequestView> {
    public final String tip;

    ShowTipLayoutCommand(final String executor) {
      super("showTipLayout", AddToEndSingleStrategy.class);
      tip = executor;
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.showTipLayout(tip);
    }
  }

  public class DisableNextButtonCommand extends ViewCommand<CreditRequestView> {
    DisableNextButtonCommand() {
      super("disableNextButton", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.disableNextButton();
    }
  }

  public class HideTariffsCommand extends ViewCommand<CreditRequestView> {
    HideTariffsCommand() {
      super("hideTariffs", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.hideTariffs();
    }
  }

  /**
   * Replays showTariffs with the list held at creation; a newer showTariffs call replaces this
   * command in the queue.
   */
  public class ShowTariffsCommand extends ViewCommand<CreditRequestView> {
    public final List<TariffOption> tariffs;

    ShowTariffsCommand(final List<TariffOption> executor) {
      super("showTariffs", AddToEndSingleStrategy.class);
      tariffs = executor;
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.showTariffs(tariffs);
    }
  }

  public class EnableButtonCommand extends ViewCommand<CreditRequestView> {
    EnableButtonCommand() {
      super("enableButton", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.enableButton();
    }
  }

  public class ShowInfoNotificationCommand extends ViewCommand<CreditRequestView> {
    public final String message;

    ShowInfoNotificationCommand(final String executor) {
      super("showInfoNotificationView", AddToEndSingleStrategy.class);
      message = executor;
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.showInfoNotificationView(message);
    }
  }

  /**
   * Like the info command but a separate class, so the latest warning and the latest info message
   * are each kept and both reappear on a recreated view.
   */
  public class ShowWarningNotificationCommand extends ViewCommand<CreditRequestView> {
    public final String message;

    ShowWarningNotificationCommand(final String executor) {
      super("showWarningNotificationView", AddToEndSingleStrategy.class);
      message = executor;
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.showWarningNotificationView(message);
    }
  }

  /**
   * Stores the description text for replay; only the most recent description survives in the
   * queue.
   */
  public class ShowDescriptionCommand extends ViewCommand<CreditRequestView> {
    public final String description;

    ShowDescriptionCommand(final String executor) {
      super("showDescription", AddToEndSingleStrategy.class);
      description = executor;
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.showDescription(description);
    }
  }

  /**
   * Stores the title text for replay; a new showTitle call replaces the previous one.
   */
  public class ShowTitleCommand extends ViewCommand<CreditRequestView> {
    public final String title;

    ShowTitleCommand(final String executor) {
      super("showTitle", AddToEndSingleStrategy.class);
      title = executor;
    }

    @Override
    public void apply(CreditRequestView mvpView) {
      mvpView.showTitle(title);
    }
  }
}
