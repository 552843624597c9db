/*
 * Moxy view state for the offers list view. showLoadError, showEmptyState and showItems each build
 * a command, let its strategy place it in the queue, deliver the call to every attached view, then
 * run afterApply. The error and empty-state commands use SingleStateStrategy and clear the queue.
 * The items command is appended under AddToEndSingleStrategy. A reattached view therefore replays
 * the last error or empty-state call, followed by the latest items if any came after it.
 */
package app.view.offers;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import offer.Offer;

public class OffersListViewState extends MvpViewState<ListView> implements ListView {
  @Override
  public void showLoadError(Throwable error) {
    LoadOffersListFailedCommand command = new LoadOffersListFailedCommand(error);
    this.viewCommands.beforeApply(command);
    // Without an attached view the call is only queued for replay.
    if (!this.hasNotView()) {
      Iterator<ListView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ListView it = iterator.next();
        it.showLoadError(error);
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void showEmptyState() {
    LoadOffersListProgressCommand command = new LoadOffersListProgressCommand();
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ListView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ListView it = iterator.next();
        it.showEmptyState();
      }

      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public void showItems(List<Offer> offers) {
    // For example, showEmptyState, then showItems(a), then showItems(b) while detached leaves the
    // queue as the empty state followed by items b. A view attaching then gets showEmptyState,
    // then showItems(b).
    LoadOffersListSuccessCommand command = new LoadOffersListSuccessCommand(offers);
    this.viewCommands.beforeApply(command);
    if (!this.hasNotView()) {
      Iterator<ListView> iterator = this.views.iterator();

      while (iterator.hasNext()) {
        ListView it = iterator.next();
        it.showItems(offers);
      }

      this.viewCommands.afterApply(command);
    }
  }

  public class LoadOffersListFailedCommand extends ViewCommand<ListView> {
    public final Throwable error;

    @Override
    public void apply(ListView view) {
      view.showLoadError(this.error);
    }

    LoadOffersListFailedCommand(Throwable error) {
      // Clears the queue, so earlier items are not replayed after an error.
      super("onLoadOffersListFailed", SingleStateStrategy.class);
      this.error = error;
    }
  }

  public class LoadOffersListProgressCommand extends ViewCommand<ListView> {
    @Override
    public void apply(ListView view) {
      view.showEmptyState();
    }

    LoadOffersListProgressCommand() {
      super("onLoadOffersListProgress", SingleStateStrategy.class);
    }
  }

  public class LoadOffersListSuccessCommand extends ViewCommand<ListView> {
    /**
     * Keeps the list reference as passed, so changes made to that list afterwards appear when the
     * command is replayed.
     */
    public final List<Offer> offers;

    @Override
    public void apply(ListView view) {
      view.showItems(this.offers);
    }

    LoadOffersListSuccessCommand(List<Offer> offers) {
      super("onLoadOffersListSuccess", AddToEndSingleStrategy.class);
      this.offers = offers;
    }
  }
}
