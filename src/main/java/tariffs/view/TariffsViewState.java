/*
 * Records each TariffsView call as a command and forwards it to the views attached right now. Each
 * method builds its command and passes it to viewCommands.beforeApply, so the queue's strategy can
 * add or replace it. It returns early when no view is attached; otherwise it calls the same method
 * on every view and then passes the command to afterApply. A view that attaches later is replayed
 * from this queue. Commands with AddToEndSingleStrategy stay in it after running, while those with
 * OneExecutionStateStrategy are dropped once they have run.
 */
package tariffs.view;

import app.option.model.OptionAction;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.welrera.core.network.error.ApiError;
import tariffs.TariffVariantInfo;
import welrera.ru.commonapp.dataModel.tariffs.DenyServiceInfo;
import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus;

/**
 * Moxy view state for TariffsView; each command keeps the strategy its view method declares.
 */
public class TariffsViewState extends MvpViewState<TariffsView> implements TariffsView {

  /**
   * beforeApply runs before the hasNotView check, so with no view attached the command is still
   * queued and the tariff is shown once a view attaches; after that single run it leaves the
   * queue.
   */
  @Override
  public void showTariff(DenyServiceInfo denyServiceInfo) {
    TariffsViewState.ShowTariffCommand command = new TariffsViewState.ShowTariffCommand(denyServiceInfo);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showTariff(denyServiceInfo);
    }

    viewCommands.afterApply(command);
  }

  /**
   * AddToEndSingleStrategy replaces any earlier showTariffItems command in the queue. If, while
   * detached, one call passes first as true and a later one passes it as false, only the second is
   * replayed. It stays queued after running, so each newly attached view gets the latest items
   * again.
   */
  @Override
  public void showTariffItems(TariffVariantInfo detailAmount, boolean first) {
    TariffsViewState.ShowTariffItemsCommand command = new TariffsViewState.ShowTariffItemsCommand(detailAmount, first);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showTariffItems(detailAmount, first);
    }

    viewCommands.afterApply(command);
  }

  /**
   * A refresh is one-shot: a view attaching after it has run does not see it again.
   */
  @Override
  public void showRefresh() {
    TariffsViewState.ShowRefreshCommand command = new TariffsViewState.ShowRefreshCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showRefresh();
    }

    viewCommands.afterApply(command);
  }

  /**
   * hideContent and showContent are separate one-shot commands, so their order in the queue
   * decides which one wins when both are replayed to a view that attaches late.
   */
  @Override
  public void hideContent() {
    TariffsViewState.HideContentCommand command = new TariffsViewState.HideContentCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.hideContent();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The command holds smsRequestStatus until it runs, so a status passed while detached still
   * reaches the next attached view, once.
   */
  @Override
  public void showTariffDetails(SmsRequestStatus smsRequestStatus) {
    TariffsViewState.ShowTariffDetailsCommand command = new TariffsViewState.ShowTariffDetailsCommand(smsRequestStatus);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showTariffDetails(smsRequestStatus);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Each call made while detached is queued on its own, so two payment infos are both shown, in
   * call order, when a view attaches.
   */
  @Override
  public void showPaymentInfo(OptionAction optionAction) {
    TariffsViewState.ShowPaymentInfoCommand command = new TariffsViewState.ShowPaymentInfoCommand(optionAction);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showPaymentInfo(optionAction);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Unlike most commands here, success uses AddToEndSingleStrategy, so a recreated view shows it
   * again, and a second showSuccess replaces the first rather than stacking.
   */
  @Override
  public void showSuccess() {
    TariffsViewState.ShowSuccessCommand command = new TariffsViewState.ShowSuccessCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showSuccess();
    }

    viewCommands.afterApply(command);
  }

  /**
   * showErrorDialog is kept and replayed to each new view, whereas showError below is dropped
   * after one run. Only an error passed through this method is shown again after the view is
   * recreated.
   */
  @Override
  public void showErrorDialog(Throwable error) {
    TariffsViewState.ShowErrorDialogCommand command = new TariffsViewState.ShowErrorDialogCommand(error);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showErrorDialog(error);
    }

    viewCommands.afterApply(command);
  }

  /**
   * One-shot: a new view attaching after this has run does not receive the error.
   */
  @Override
  public void showError(Throwable error) {
    TariffsViewState.ShowErrorCommand command = new TariffsViewState.ShowErrorCommand(error);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showError(error);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showContent() {
    TariffsViewState.ShowContentCommand command = new TariffsViewState.ShowContentCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showContent();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showEmptyState() {
    TariffsViewState.ShowEmptyStateCommand command = new TariffsViewState.ShowEmptyStateCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showEmptyState();
    }

    viewCommands.afterApply(command);
  }

  /**
   * title and message travel in one command, so when the call is replayed the view gets the same
   * pair it was given.
   */
  @Override
  public void showMessage(String title, String message) {
    TariffsViewState.ShowMessageCommand command = new TariffsViewState.ShowMessageCommand(title, message);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showMessage(title, message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showApiError(ApiError apiError) {
    TariffsViewState.ShowApiErrorCommand command = new TariffsViewState.ShowApiErrorCommand(apiError);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showApiError(apiError);
    }

    viewCommands.afterApply(command);
  }

  /**
   * showProgress and hideProgress are both one-shot. If a show and then a hide are called while
   * detached, both are kept, and a view attaching later runs them in that order and ends with
   * progress hidden.
   */
  @Override
  public void showProgress() {
    TariffsViewState.ShowProgressCommand command = new TariffsViewState.ShowProgressCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    TariffsViewState.HideProgressCommand command = new TariffsViewState.HideProgressCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(command);
  }

  /**
   * close is one-shot, so a view that attaches after it has already run is not closed again.
   */
  @Override
  public void close() {
    TariffsViewState.CloseCommand command = new TariffsViewState.CloseCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TariffsView view : views) {
      view.close();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Each command stores its arguments in final fields and passes the method name as its tag; apply
   * repeats the call on one view. The constructors are package-private, so only this view state
   * creates commands.
   */
  public class ShowTariffCommand extends ViewCommand<TariffsView> {
    public final DenyServiceInfo denyServiceInfo;

    ShowTariffCommand(DenyServiceInfo denyServiceInfo) {
      super("showTariff", OneExecutionStateStrategy.class);
      this.denyServiceInfo = denyServiceInfo;
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showTariff(denyServiceInfo);
    }
  }

  /**
   * The tag "showTariffItems" is what AddToEndSingleStrategy matches when it removes an older
   * instance of this command from the queue.
   */
  public class ShowTariffItemsCommand extends ViewCommand<TariffsView> {
    public final TariffVariantInfo detailAmount;
    public final boolean first;

    ShowTariffItemsCommand(TariffVariantInfo detailAmount, boolean first) {
      super("showTariffItems", AddToEndSingleStrategy.class);
      this.detailAmount = detailAmount;
      this.first = first;
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showTariffItems(detailAmount, first);
    }
  }

  public class ShowRefreshCommand extends ViewCommand<TariffsView> {
    ShowRefreshCommand() {
      super("showRefresh", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showRefresh();
    }
  }

  public class HideContentCommand extends ViewCommand<TariffsView> {
    HideContentCommand() {
      super("hideContent", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.hideContent();
    }
  }

  public class ShowTariffDetailsCommand extends ViewCommand<TariffsView> {
    public final SmsRequestStatus smsRequestStatus;

    ShowTariffDetailsCommand(SmsRequestStatus smsRequestStatus) {
      super("showTariffDetails", OneExecutionStateStrategy.class);
      this.smsRequestStatus = smsRequestStatus;
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showTariffDetails(smsRequestStatus);
    }
  }

  public class ShowPaymentInfoCommand extends ViewCommand<TariffsView> {
    public final OptionAction optionAction;

    ShowPaymentInfoCommand(OptionAction optionAction) {
      super("showPaymentInfo", OneExecutionStateStrategy.class);
      this.optionAction = optionAction;
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showPaymentInfo(optionAction);
    }
  }

  public class ShowSuccessCommand extends ViewCommand<TariffsView> {
    ShowSuccessCommand() {
      super("showSuccess", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showSuccess();
    }
  }

  /**
   * The Throwable stays referenced for as long as this command remains queued, which lasts past
   * its first run under AddToEndSingleStrategy.
   */
  public class ShowErrorDialogCommand extends ViewCommand<TariffsView> {
    public final Throwable error;

    ShowErrorDialogCommand(Throwable error) {
      super("showErrorDialog", AddToEndSingleStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showErrorDialog(error);
    }
  }

  /**
   * Same tag scheme as the dialog command, but with OneExecutionStateStrategy the Throwable is
   * released once a view has run it.
   */
  public class ShowErrorCommand extends ViewCommand<TariffsView> {
    public final Throwable error;

    ShowErrorCommand(Throwable error) {
      super("showError", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showError(error);
    }
  }

  public class ShowContentCommand extends ViewCommand<TariffsView> {
    ShowContentCommand() {
      super("showContent", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showContent();
    }
  }

  public class ShowEmptyStateCommand extends ViewCommand<TariffsView> {
    ShowEmptyStateCommand() {
      super("showEmptyState", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showEmptyState();
    }
  }

  public class ShowMessageCommand extends ViewCommand<TariffsView> {
    public final String title;
    public final String message;

    ShowMessageCommand(String title, String message) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.title = title;
      this.message = message;
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showMessage(title, message);
    }
  }

  public class ShowApiErrorCommand extends ViewCommand<TariffsView> {
    public final ApiError apiError;

    ShowApiErrorCommand(ApiError apiError) {
      super("showApiError", OneExecutionStateStrategy.class);
      this.apiError = apiError;
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showApiError(apiError);
    }
  }

  public class ShowProgressCommand extends ViewCommand<TariffsView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<TariffsView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.hideProgress();
    }
  }

  /**
   * close carries no arguments; its whole effect lies in the view's own close method.
   */
  public class CloseCommand extends ViewCommand<TariffsView> {
    CloseCommand() {
      super("close", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TariffsView mvpView) {
      mvpView.close();
    }
  }
}
