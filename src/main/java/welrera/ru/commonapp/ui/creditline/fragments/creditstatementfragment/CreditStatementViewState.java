/*
 * Forwards every CreditStatementView call from the presenter to all attached views as a Moxy
 * command, and keeps each command for replay according to its strategy. Each method records its
 * command with beforeApply and returns early if no view is attached; otherwise it calls the same
 * method on every view and then afterApply. showStatement, showSubscribed and hideProgress use
 * OneExecutionStateStrategy and are dropped once delivered. The other eleven methods use
 * AddToEndStrategy and stay queued, so a view attaching later receives the full history of those
 * calls in order.
 */
package welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreditStatementViewState extends MvpViewState<CreditStatementView> implements CreditStatementView {
  @Override
  public void showSmsLimitReached() {
    // showSmsLimitReached is carried by ShowAttemptsExceededControlsCommand; under
    // AddToEndStrategy that command is never removed, so it is replayed on every reattach for the
    // rest of this view state's life.
    ShowAttemptsExceededControlsCommand showAttemptsExceededControlsCommand = new ShowAttemptsExceededControlsCommand();
    this.viewCommands.beforeApply(showAttemptsExceededControlsCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.showSmsLimitReached(); 
    this.viewCommands.afterApply(showAttemptsExceededControlsCommand);
  }
  
  @Override
  public void showDescription(String conditionDescription) {
    // Title and description are queued separately, so replay restores them in the order the
    // presenter sent them, interleaved with any hide commands.
    ShowConditionDescriptionCommand showConditionDescriptionCommand = new ShowConditionDescriptionCommand(conditionDescription);
    this.viewCommands.beforeApply(showConditionDescriptionCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.showDescription(conditionDescription); 
    this.viewCommands.afterApply(showConditionDescriptionCommand);
  }
  
  @Override
  public void hideOffer() {
    // hideOffer does not remove earlier ShowConditionCommands from the queue; it is appended after
    // them, so on replay the view first gets showTitle and then hideOffer.
    HideConditionCommand hideConditionCommand = new HideConditionCommand();
    this.viewCommands.beforeApply(hideConditionCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.hideOffer(); 
    this.viewCommands.afterApply(hideConditionCommand);
  }
  
  @Override
  public void showSignedSummary(String firstPart, String secondPart) {
    // Both parts go into one OnSignCreditCommand and reach showSignedSummary unchanged and in the
    // same order.
    OnSignCreditCommand onSignCreditCommand = new OnSignCreditCommand(firstPart, secondPart);
    this.viewCommands.beforeApply(onSignCreditCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.showSignedSummary(firstPart, secondPart); 
    this.viewCommands.afterApply(onSignCreditCommand);
  }
  
  @Override
  public void showStatementText(String smsCode) {
    // The argument is named smsCode in the command but is forwarded to showStatementText; the
    // command only passes the string through.
    OnSuccessSmsCodeCommand onSuccessSmsCodeCommand = new OnSuccessSmsCodeCommand(smsCode);
    this.viewCommands.beforeApply(onSuccessSmsCodeCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.showStatementText(smsCode); 
    this.viewCommands.afterApply(onSuccessSmsCodeCommand);
  }
  
  @Override
  public void clearStatus() {
    // clearStatus is paired with HideDescriptionCommand and, like the other AddToEndStrategy
    // commands, is appended rather than replacing earlier entries.
    HideDescriptionCommand hideDescriptionCommand = new HideDescriptionCommand();
    this.viewCommands.beforeApply(hideDescriptionCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.clearStatus(); 
    this.viewCommands.afterApply(hideDescriptionCommand);
  }
  
  @Override
  public void showTitle(String condition) {
    ShowConditionCommand showConditionCommand = new ShowConditionCommand(condition);
    this.viewCommands.beforeApply(showConditionCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.showTitle(condition); 
    this.viewCommands.afterApply(showConditionCommand);
  }
  
  @Override
  public void hideProgress() {
    // hideProgress and showSubscribed are one-shot. If both arrive while no view is attached, both
    // are queued, replayed in order on attach and then removed; once a view has run them they are
    // not repeated.
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    this.viewCommands.beforeApply(hideLoadingCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.hideProgress(); 
    this.viewCommands.afterApply(hideLoadingCommand);
  }
  
  @Override
  public void showSubscribed() {
    // showSubscribed is carried by ShowLoadingCommand, whose tag is showLoading.
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    this.viewCommands.beforeApply(showLoadingCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.showSubscribed(); 
    this.viewCommands.afterApply(showLoadingCommand);
  }
  
  @Override
  public void showSmsRetry() {
    // Each showSmsRetry call appends another OnWrongSmsCodeCommand, so several calls are all
    // replayed on reattach, not just the latest one.
    OnWrongSmsCodeCommand onWrongSmsCodeCommand = new OnWrongSmsCodeCommand();
    this.viewCommands.beforeApply(onWrongSmsCodeCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.showSmsRetry(); 
    this.viewCommands.afterApply(onWrongSmsCodeCommand);
  }
  
  @Override
  public void showAccountRestricted() {
    // showAccountRestricted is carried by HideSignButtonCommand.
    HideSignButtonCommand hideSignButtonCommand = new HideSignButtonCommand();
    this.viewCommands.beforeApply(hideSignButtonCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.showAccountRestricted(); 
    this.viewCommands.afterApply(hideSignButtonCommand);
  }
  
  @Override
  public void onError(Throwable throwable) {
    // The Throwable is kept in the queue under AddToEndStrategy, so every error sent stays
    // referenced and is handed to onError again on each reattach.
    OnErrorCommand onErrorCommand = new OnErrorCommand(throwable);
    this.viewCommands.beforeApply(onErrorCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.onError(throwable); 
    this.viewCommands.afterApply(onErrorCommand);
  }
  
  @Override
  public void showRateHint(String message) {
    // showRateHint is carried by ShowNotEnoughMoneyForRetailCommand; the message string is passed
    // through unchanged.
    ShowNotEnoughMoneyForRetailCommand showNotEnoughMoneyForRetailCommand = new ShowNotEnoughMoneyForRetailCommand(message);
    this.viewCommands.beforeApply(showNotEnoughMoneyForRetailCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.showRateHint(message); 
    this.viewCommands.afterApply(showNotEnoughMoneyForRetailCommand);
  }
  
  @Override
  public void showStatement(byte[] statement) {
    // The byte array reference is stored as given, not copied, so any later change the caller
    // makes to the array is what the view reads if the command is replayed.
    ShowStatementCommand showStatementCommand = new ShowStatementCommand(statement);
    this.viewCommands.beforeApply(showStatementCommand);
    if (hasNotView())
      return; 
    for (CreditStatementView creditStatementView : this.views)
      creditStatementView.showStatement(statement); 
    this.viewCommands.afterApply(showStatementCommand);
  }
  
  /**
   * One-shot: kept only until a view has applied it, so a statement sent while no view is attached
   * is shown once on the next attach.
   */
  public class ShowStatementCommand extends ViewCommand<CreditStatementView> {
    public final byte[] statement;
    
    ShowStatementCommand(byte[] statement) {
      super("showStatement", OneExecutionStateStrategy.class);
      this.statement = statement;
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.showStatement(this.statement);
    }
  }
  
  /**
   * Has the tag showCondition and is applied through showTitle.
   */
  public class ShowConditionCommand extends ViewCommand<CreditStatementView> {
    public final String condition;
    
    ShowConditionCommand(String condition) {
      super("showCondition", AddToEndStrategy.class);
      this.condition = condition;
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.showTitle(this.condition);
    }
  }
  
  public class ShowConditionDescriptionCommand extends ViewCommand<CreditStatementView> {
    public final String conditionDescription;
    
    ShowConditionDescriptionCommand(String conditionDescription) {
      super("showConditionDescription", AddToEndStrategy.class);
      this.conditionDescription = conditionDescription;
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.showDescription(this.conditionDescription);
    }
  }
  
  /**
   * Carries no data; its effect on replay depends only on where it sits in the queue relative to
   * the show commands.
   */
  public class HideConditionCommand extends ViewCommand<CreditStatementView> {
    HideConditionCommand() {
      super("hideCondition", AddToEndStrategy.class);
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.hideOffer();
    }
  }
  
  public class HideDescriptionCommand extends ViewCommand<CreditStatementView> {
    HideDescriptionCommand() {
      // Has the tag hideDescription and is applied through clearStatus.
      super("hideDescription", AddToEndStrategy.class);
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.clearStatus();
    }
  }
  
  public class OnSignCreditCommand extends ViewCommand<CreditStatementView> {
    public final String firstPart;
    
    public final String secondPart;
    
    OnSignCreditCommand(String firstPart, String secondPart) {
      super("onSignCredit", AddToEndStrategy.class);
      this.firstPart = firstPart;
      this.secondPart = secondPart;
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.showSignedSummary(this.firstPart, this.secondPart);
    }
  }
  
  public class OnSuccessSmsCodeCommand extends ViewCommand<CreditStatementView> {
    public final String smsCode;
    
    OnSuccessSmsCodeCommand(String smsCode) {
      // Has the tag onSuccessSmsCode and is applied through showStatementText.
      super("onSuccessSmsCode", AddToEndStrategy.class);
      this.smsCode = smsCode;
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.showStatementText(this.smsCode);
    }
  }
  
  public class OnWrongSmsCodeCommand extends ViewCommand<CreditStatementView> {
    OnWrongSmsCodeCommand() {
      super("onWrongSmsCode", AddToEndStrategy.class);
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.showSmsRetry();
    }
  }
  
  public class ShowAttemptsExceededControlsCommand extends ViewCommand<CreditStatementView> {
    ShowAttemptsExceededControlsCommand() {
      // Replayed each time a view attaches, so that view is put back into the state
      // showSmsLimitReached sets.
      super("showAttemptsExceededControls", AddToEndStrategy.class);
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.showSmsLimitReached();
    }
  }
  
  /**
   * The tag showLoading differs from the view method showSubscribed that apply calls; neither
   * strategy used here compares tags, so the differing name has no effect on queueing.
   */
  public class ShowLoadingCommand extends ViewCommand<CreditStatementView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.showSubscribed();
    }
  }
  
  public class HideLoadingCommand extends ViewCommand<CreditStatementView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.hideProgress();
    }
  }
  
  /**
   * Holds the Throwable itself rather than a message, so the view decides how to present it.
   */
  public class OnErrorCommand extends ViewCommand<CreditStatementView> {
    public final Throwable throwable;
    
    OnErrorCommand(Throwable throwable) {
      super("onError", AddToEndStrategy.class);
      this.throwable = throwable;
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.onError(this.throwable);
    }
  }
  
  public class HideSignButtonCommand extends ViewCommand<CreditStatementView> {
    HideSignButtonCommand() {
      super("hideSignButton", AddToEndStrategy.class);
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.showAccountRestricted();
    }
  }
  
  /**
   * Same pass-through pattern as the other single-string commands, under AddToEndStrategy.
   */
  public class ShowNotEnoughMoneyForRetailCommand extends ViewCommand<CreditStatementView> {
    public final String message;
    
    ShowNotEnoughMoneyForRetailCommand(String message) {
      super("showNotEnoughMoneyForRetail", AddToEndStrategy.class);
      this.message = message;
    }
    
    @Override
    public void apply(CreditStatementView view) {
      view.showRateHint(this.message);
    }
  }
}
