/*
 * Keeps a Moxy view state for the clarify action, routing loader toggles and the clarify-screen
 * request from the presenter to attached views. Each method builds a ViewCommand, passes it
 * through its strategy, delivers it to every attached view, and then reports it as applied. The
 * strategies differ per command. showLoader and showClarifyScreen use SkipStrategy and are
 * delivered only to attached views. hideLoader uses AddToEndSingleStrategy, so the latest hide is
 * kept in the queue and replayed when a view attaches.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction;

import welrera.ru.bl.transactions.dataModel.TransactionInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ClarifyActionViewState
    extends MvpViewState<ClarifyActionMvpView>
    implements ClarifyActionMvpView {

  @Override
  public void showClarifyScreen(TransactionInfo form, String message) {
    ClarifyActionViewState.ShowFormCommand showFormCommand = new ClarifyActionViewState.ShowFormCommand(form, message);
    // With SkipStrategy the form and message reach only views attached now. A view that attaches
    // later does not get the clarify screen.
    viewCommands.beforeApply(showFormCommand);
    if (hasNotView()) return;
    for (ClarifyActionMvpView view : views) {
      view.showClarifyScreen(form, message);
    }
    viewCommands.afterApply(showFormCommand);
  }

  @Override
  public void hideLoader() {
    ClarifyActionViewState.HideLoaderCommand hideLoaderCommand = new ClarifyActionViewState.HideLoaderCommand();
    // beforeApply runs even with no view attached. Under AddToEndSingleStrategy it drops any
    // earlier hideLoader command and appends this one, so it survives the early return below.
    viewCommands.beforeApply(hideLoaderCommand);
    // Example: if showLoader and then hideLoader are called while no view is attached, showLoader
    // is skipped and only hideLoader is queued. A view attaching afterwards receives just
    // hideLoader and so starts without a loader.
    if (hasNotView()) return;
    for (ClarifyActionMvpView view : views) {
      view.hideLoader();
    }
    viewCommands.afterApply(hideLoaderCommand);
  }

  @Override
  public void showLoader() {
    ClarifyActionViewState.ShowLoaderCommand showLoaderCommand = new ClarifyActionViewState.ShowLoaderCommand();
    // SkipStrategy means a loader started while detached is not replayed, so a view that attaches
    // later is never told to show it.
    viewCommands.beforeApply(showLoaderCommand);
    if (hasNotView()) return;
    for (ClarifyActionMvpView view : views) {
      view.showLoader();
    }
    viewCommands.afterApply(showLoaderCommand);
  }

  public class ShowLoaderCommand extends ViewCommand<ClarifyActionMvpView> {
    ShowLoaderCommand() {
      super("showLoader", SkipStrategy.class);
    }

    @Override
    public void apply(ClarifyActionMvpView mvpView) {
      mvpView.showLoader();
    }
  }

  public class HideLoaderCommand extends ViewCommand<ClarifyActionMvpView> {
    HideLoaderCommand() {
      // AddToEndSingleStrategy keeps at most one command of this type, placed at the end of the
      // queue. Repeated hides therefore collapse into one replay.
      super("hideLoader", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ClarifyActionMvpView mvpView) {
      mvpView.hideLoader();
    }
  }

  public class ShowFormCommand extends ViewCommand<ClarifyActionMvpView> {
    public final TransactionInfo form;
    public final String comment;

    /**
     * The message parameter is stored under the field name comment and passed back as the second
     * argument in apply.
     */
    ShowFormCommand(TransactionInfo form, String comment) {
      super("showForm", SkipStrategy.class);
      this.form = form;
      this.comment = comment;
    }

    @Override
    public void apply(ClarifyActionMvpView mvpView) {
      mvpView.showClarifyScreen(form, comment);
    }
  }
}
