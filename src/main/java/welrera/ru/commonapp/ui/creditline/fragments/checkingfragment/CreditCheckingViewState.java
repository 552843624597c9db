/*
 * Relays the three checking-screen calls from the presenter to every attached CreditCheckingView
 * through Moxy commands. All three use OneExecutionStateStrategy: beforeApply queues the command
 * and afterApply removes it after the views have run it. When no view is attached, the early
 * return leaves the command queued for the next attach.
 */
package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreditCheckingViewState extends MvpViewState<CreditCheckingView> implements CreditCheckingView {
  @Override
  public void dismiss() {
    HideLoadingDialogCommand hideLoadingDialogCommand = new HideLoadingDialogCommand();
    this.viewCommands.beforeApply(hideLoadingDialogCommand);
    if (hasNotView())
      return; 
    for (CreditCheckingView creditCheckingView : this.views)
      creditCheckingView.dismiss(); 
    this.viewCommands.afterApply(hideLoadingDialogCommand);
  }
  
  @Override
  public void showLoading() {
    ShowLoadingDialogCommand showLoadingDialogCommand = new ShowLoadingDialogCommand();
    this.viewCommands.beforeApply(showLoadingDialogCommand);
    // If showLoading and dismiss both arrive while no view is attached, both commands stay queued
    // and are replayed in that order on attach, so the view shows loading and then dismisses it.
    if (hasNotView())
      return; 
    for (CreditCheckingView creditCheckingView : this.views)
      creditCheckingView.showLoading(); 
    this.viewCommands.afterApply(showLoadingDialogCommand);
  }
  
  @Override
  public void showError() {
    ShowCheckingErrorCommand showCheckingErrorCommand = new ShowCheckingErrorCommand();
    this.viewCommands.beforeApply(showCheckingErrorCommand);
    if (hasNotView())
      return; 
    for (CreditCheckingView creditCheckingView : this.views)
      creditCheckingView.showError(); 
    this.viewCommands.afterApply(showCheckingErrorCommand);
  }
  
  public class HideLoadingDialogCommand extends ViewCommand<CreditCheckingView> {
    HideLoadingDialogCommand() {
      super("hideLoadingDialog", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(CreditCheckingView view) {
      view.dismiss();
    }
  }
  
  public class ShowCheckingErrorCommand extends ViewCommand<CreditCheckingView> {
    ShowCheckingErrorCommand() {
      super("showError", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(CreditCheckingView view) {
      view.showError();
    }
  }
  
  public class ShowLoadingDialogCommand extends ViewCommand<CreditCheckingView> {
    ShowLoadingDialogCommand() {
      super("showLoadingDialog", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(CreditCheckingView view) {
      view.showLoading();
    }
  }
}
