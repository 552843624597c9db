/*
 * Records and forwards view calls for the NDS editing screen through Moxy's view state. Each
 * interface method wraps its arguments in a ViewCommand and hands it to viewCommands.beforeApply,
 * so it is kept under AddToEndStrategy. If any views are attached, the method then calls the same
 * method on each of them and finally reports afterApply. Because commands are kept, a view that
 * attaches later has them replayed through each command's apply, which calls back into the
 * matching view method with the stored values.
 */
package welrera.ru.commonapp.ui.createAct.editNdsAct;

import app.account.NdsSelectableItem;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class EditNdsViewState extends MvpViewState<EditNdsActView>
  implements EditNdsActView {

  /**
   * Keeps the editable flag so that a reattached view receives the same setNdsEditable call it
   * missed.
   */
  public class SetupTextFieldAvailabilityCommand extends ViewCommand<EditNdsActView> {
    public final boolean enabled;
    SetupTextFieldAvailabilityCommand(boolean enabled) {
      super("setupTextFieldAvailability", AddToEndStrategy.class);
      this.enabled = enabled;
    }

    @Override
    public void apply(EditNdsActView mvpView) {
      mvpView.setNdsEditable(enabled);
    }
  }

  @Override
  public void setNdsEditable(boolean enabled) {
    SetupTextFieldAvailabilityCommand command = new SetupTextFieldAvailabilityCommand(enabled);
    {
      // beforeApply must run before the early return so the command is kept even when no view is
      // attached; otherwise the state would be lost until the presenter sent it again.
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
        return;
      }

      Iterator<EditNdsActView> iterator = this.views.iterator();
      while(iterator.hasNext()) {
        EditNdsActView mvpView = iterator.next();
        mvpView.setNdsEditable(enabled);
      }

      this.viewCommands.afterApply(command);
    }
  }

  public class SetNdsErrorCommand extends ViewCommand<EditNdsActView> {
    public final boolean error;
    SetNdsErrorCommand(boolean error) {
      super("setNdsError", AddToEndStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(EditNdsActView mvpView) {
      mvpView.showExceedError(error);
    }
  }

  @Override
  public void showExceedError(boolean show) {
    SetNdsErrorCommand command = new SetNdsErrorCommand(show);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    Iterator<EditNdsActView> iterator = this.views.iterator();
    while(iterator.hasNext()) {
      EditNdsActView mvpView = iterator.next();
      mvpView.showExceedError(show);
    }

    this.viewCommands.afterApply(command);

  }

  public class InitNdsSelectorCommand extends ViewCommand<EditNdsActView> {
    /**
     * Stores the caller's list reference, not a copy, so changes made to that list after the call
     * show up when the command is replayed.
     */
    public final List<NdsSelectableItem> ndsRates;
    InitNdsSelectorCommand(List<NdsSelectableItem> listNds) {
      super("initNdsSelector", AddToEndStrategy.class);
      this.ndsRates = listNds;
    }

    @Override
    public void apply(EditNdsActView mvpView) {
      mvpView.showNdsList(ndsRates);
    }
  }

  @Override
  public void showNdsList(List<NdsSelectableItem> nds) {
    InitNdsSelectorCommand command = new InitNdsSelectorCommand(nds);
    {
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
        return;
      }

      Iterator<EditNdsActView> iterator = this.views.iterator();
      while(iterator.hasNext()) {
        EditNdsActView mvpView = iterator.next();
        mvpView.showNdsList(nds);
      }

      this.viewCommands.afterApply(command);
    }
  }

  public class SetSumNdsAmountProductsCommand extends ViewCommand<EditNdsActView> {
    /**
     * Holds the total as a double, which replay passes unchanged to setTotalAmount.
     */
    public final double  sumNdsAmount;
    SetSumNdsAmountProductsCommand(double sumNdsAmount) {
      super("setSumNdsAmountProducts", AddToEndStrategy.class);
      this.sumNdsAmount = sumNdsAmount;
    }

    @Override
    public void apply(EditNdsActView mvpView) {
      mvpView.setTotalAmount(sumNdsAmount);
    }
  }

  @Override
  public void setTotalAmount(double value) {

    SetSumNdsAmountProductsCommand command = new SetSumNdsAmountProductsCommand(value);
    {
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
        return;
      }

      Iterator<EditNdsActView> iterator = this.views.iterator();
      while(iterator.hasNext()) {
        EditNdsActView mvpView = iterator.next();
        mvpView.setTotalAmount(value);
      }

      this.viewCommands.afterApply(command);
    }
  }
}
