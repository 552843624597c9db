/*
 * Sits between the presenter and any attached LimitTransactionsMvpView, using Moxy. Each view
 * method wraps its arguments in a ViewCommand and lets the command queue apply that command's
 * strategy in beforeApply. It then forwards the call to every attached view and finishes with
 * afterApply. Queued commands are what Moxy replays onto a view that attaches later, so the
 * strategy named in each command constructor decides what a re-created screen shows. Header
 * commands use AddToEndStrategy and accumulate. Loader, list, empty and error commands use
 * SingleStateStrategy, which clears the queue before storing the new command.
 */
package welrera.ru.commonapp.ui.tariffs.transactions.view;

import java.util.List;

import app.sytalio.PaymentDocument;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

public class LimitTransactionsViewState extends MvpViewState<LimitTransactionsMvpView> implements
                      LimitTransactionsMvpView {

  /**
   * Показываем заголовок и описание
   */
  public class ShowTitleAndDescriptionCommand extends ViewCommand<LimitTransactionsMvpView> {
    public final String text;

    ShowTitleAndDescriptionCommand(String text) {
      // AddToEndStrategy appends and never removes older entries. If showHeader is called three
      // times, three commands are queued, and a newly attached view has all three applied in
      // order.
      super("showTitleAndDescription", AddToEndStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(LimitTransactionsMvpView view) {
      view.showHeader(text);
    }
  }

  @Override
  public void showHeader(String text) {
    ShowTitleAndDescriptionCommand command = new ShowTitleAndDescriptionCommand(text);
    // The command is queued before the view check, so it is stored even when no view is attached
    // and replays on the next attach.
    viewCommands.beforeApply(command);

    // With no views the method stops here and skips afterApply. For AddToEndStrategy and
    // SingleStateStrategy that changes nothing, because their afterApply leaves the queue alone.
    if (hasNotView()) return;

    // Loops over every attached view, so each one gets the same call, not just the most recent
    // one.
    for (LimitTransactionsMvpView view : views) {
      view.showHeader(text);
    }

    viewCommands.afterApply(command);
  }


  public class ShowHeaderCommand extends ViewCommand<LimitTransactionsMvpView> {
    public final String title;
    public final String subtitle;

    ShowHeaderCommand(String title, String subtitle) {
      // The tag is "showHeader", but apply calls showPeriodAndAmount, which is the method that
      // queues this command. AddToEndStrategy does not match by tag, so the tag has no effect on
      // what is kept.
      super("showHeader", AddToEndStrategy.class);
      this.title = title;
      this.subtitle = subtitle;
    }

    @Override public void apply(LimitTransactionsMvpView view) {
      view.showPeriodAndAmount(title, subtitle);
    }
  }

  @Override public void showPeriodAndAmount(String title, String subtitle) {
    ShowHeaderCommand command = new ShowHeaderCommand(title, subtitle);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (LimitTransactionsMvpView view : views) {
      view.showPeriodAndAmount(title, subtitle);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Показываем список транзакций
   */
  public class ShowTransactionListCommand
                  extends ViewCommand<LimitTransactionsMvpView> {
    public final List<? extends PaymentDocument> transactions;
    public final String header;

    ShowTransactionListCommand(List<? extends PaymentDocument> transactions, String header) {
      // SingleStateStrategy clears the whole queue first. For example, a queue of
      // [showTitleAndDescription, showHeader, showLoader] becomes just [showTransactionList], so a
      // re-attached view loses the header commands too.
      super("showTransactionList", SingleStateStrategy.class);
      // Only the list reference is stored. If the caller changes that list after this call, the
      // changes appear when the command replays.
      this.transactions = transactions;
      this.header = header;
    }

    @Override public void apply(LimitTransactionsMvpView view) {
      view.showTransactions(transactions, header);
    }
  }

  @Override
  public void showTransactions(List<? extends PaymentDocument> transactions, String header) {
    ShowTransactionListCommand command = new ShowTransactionListCommand(
                    transactions, header);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (LimitTransactionsMvpView view : views) {
      view.showTransactions(transactions, header);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Показываем, что транзакций по запросу нет
   */
  public class ShowEmptyListCommand
                  extends ViewCommand<LimitTransactionsMvpView> {
    ShowEmptyListCommand() {
      super("showEpmtyList", SingleStateStrategy.class);
    }

    @Override public void apply(LimitTransactionsMvpView view) {
      view.hideLoader();
    }
  }

  @Override public void showEmptyState() {
    // showEmptyState is queued as a ShowNextPageLoaderCommand, whose apply calls showEmptyState.
    // Being single-state, it drops every earlier queued command, including a stored transaction
    // list.
    ShowNextPageLoaderCommand command = new ShowNextPageLoaderCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (LimitTransactionsMvpView view : views) {
      view.showEmptyState();
    }

    viewCommands.afterApply(command);
  }

  @Override public void hideLoader() {
    // hideLoader queues a ShowEmptyListCommand with tag "showEpmtyList". Its apply calls
    // hideLoader, so replay reproduces the same call.
    ShowEmptyListCommand command = new ShowEmptyListCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (LimitTransactionsMvpView view : views) {
      view.hideLoader();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Показываем ошибку при попытке получить транзакции
   */
  public class ShowLoadTransactionsErrorCommand
                  extends ViewCommand<LimitTransactionsMvpView> {
    public final Throwable error;

    ShowLoadTransactionsErrorCommand(Throwable error) {
      // Because the queue is cleared first, a view that attaches after a failure sees only this
      // error, without the loader that came before it.
      super("showLoadTransactionsError", SingleStateStrategy.class);
      this.error = error;
    }

    @Override public void apply(LimitTransactionsMvpView view) {
      view.showError(error);
    }
  }

  @Override
  public void showError(Throwable error) {
    ShowLoadTransactionsErrorCommand command = new ShowLoadTransactionsErrorCommand(
                    error);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (LimitTransactionsMvpView view : views) {
      view.showError(error);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Включает в себя поведение при отображении состояния загрузки
   */
  public class ShowLoaderCommand extends ViewCommand<LimitTransactionsMvpView> {
    ShowLoaderCommand() {
      // Ordering decides what survives. Calling showLoader and then showTransactions leaves only
      // the list queued, while the reverse order leaves only the loader.
      super("showLoader", SingleStateStrategy.class);
    }

    @Override public void apply(LimitTransactionsMvpView view) {
      view.showLoader();
    }
  }

  @Override
  public void showLoader() {
    ShowLoaderCommand command = new ShowLoaderCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (LimitTransactionsMvpView view : views) {
      view.showLoader();
    }

    viewCommands.afterApply(command);
  }


  /**
   * Включает в себя поведение при отображении состояния загрузки
   */
  public class ShowNextPageLoaderCommand
                  extends ViewCommand<LimitTransactionsMvpView> {
    ShowNextPageLoaderCommand() {
      super("showNextPageLoader", SingleStateStrategy.class);
    }

    @Override public void apply(LimitTransactionsMvpView view) {
      view.showEmptyState();
    }
  }


  /**
   * Обработка ошибок при загрузке транзакций в дополнение к существующим
   */
  public class ShowLoadNextPageErrorCommand
                  extends ViewCommand<LimitTransactionsMvpView> {
    public final Throwable error;

    ShowLoadNextPageErrorCommand(Throwable error) {
      // showFatalError stores this command, and apply replays showFatalError. Since it is
      // single-state, it also wipes a stored list, so a re-attached view gets only this error.
      super("showLoadNextPageError", SingleStateStrategy.class);
      this.error = error;
    }

    @Override public void apply(LimitTransactionsMvpView view) {
      view.showFatalError(error);
    }
  }

  @Override public void showFatalError(Throwable error) {
    ShowLoadNextPageErrorCommand command = new ShowLoadNextPageErrorCommand(
                    error);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (LimitTransactionsMvpView view : views) {
      view.showFatalError(error);
    }

    viewCommands.afterApply(command);
  }
}
