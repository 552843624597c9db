/*
 * Moxy view state for TasksListView that records each of its four calls as a ViewCommand, forwards
 * it to the attached views and replays the queue to views that attach later. All commands use
 * AddToEndSingleStrategy, so one instance of each command class survives. The latest search
 * results, company location, loading call and error are all reapplied, in queue order, to a
 * recreated view. Results and an error can be queued at the same time because they are different
 * classes.
 */
package app.location.view;

import app.locations.UserLocation;
import app.model.replenishment.Limit;
import app.model.replenishment.LimitData;
import app.model.replenishment.ReplenishmentPoint;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LocationPointsViewState extends MvpViewState<TasksListView> implements TasksListView {
    @Override
    public void showSearchResults(List<ReplenishmentPoint> list, List<Limit> limits, LimitData limitData) {
        LocationPointsSuccessCommand locationPointsSuccessCommand = new LocationPointsSuccessCommand(list, limits, limitData);
        // Stores the point list, limit list and limit data together in one command, so a replay
        // restores all three in a single showSearchResults call.
        viewCommands.beforeApply(locationPointsSuccessCommand);

        if (hasNotView()) {
            return;
        }

        // Called directly on each attached view. The queued copy only serves views that attach
        // afterwards, since AddToEndSingleStrategy's afterApply does nothing.
        for (TasksListView view : views) {
            view.showSearchResults(list, limits, limitData);
        }

        viewCommands.afterApply(locationPointsSuccessCommand);
    }

    @Override
    public void showCompanyInfo(UserLocation userLocation) {
        FetchLocationCommand fetchLocationCommand = new FetchLocationCommand(userLocation);
        // A newer location replaces the queued one, so a reattached view gets only the last
        // UserLocation.
        viewCommands.beforeApply(fetchLocationCommand);

        if (hasNotView()) {
            return;
        }

        for (TasksListView view : views) {
            view.showCompanyInfo(userLocation);
        }

        viewCommands.afterApply(fetchLocationCommand);
    }

    @Override
    public void hideLoading() {
        LoadingProgressCommand loadingProgressCommand = new LoadingProgressCommand();
        // hideLoading is kept queued too, so a view that attaches after loading ended still
        // receives hideLoading on replay.
        viewCommands.beforeApply(loadingProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (TasksListView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(loadingProgressCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        LocationPointsFailedCommand locationPointsFailedCommand = new LocationPointsFailedCommand(throwable);
        // This command stays queued beside any results command. Queue order, set by when each was
        // last recorded, decides which of the two a replayed view applies last.
        viewCommands.beforeApply(locationPointsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (TasksListView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(locationPointsFailedCommand);
    }

    public class FetchLocationCommand extends ViewCommand<TasksListView> {
        public final UserLocation location;

        FetchLocationCommand(UserLocation userLocation) {
            super("onFetchLocation", AddToEndSingleStrategy.class);
            location = userLocation;
        }

        @Override
        public void apply(TasksListView tasksListView) {
            tasksListView.showCompanyInfo(location);
        }
    }

    public class LoadingProgressCommand extends ViewCommand<TasksListView> {

        LoadingProgressCommand() {
            super("onLoadLocationPointsProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TasksListView tasksListView) {
            tasksListView.hideLoading();
        }
    }

    /**
     * Lists are held by reference, so a replay passes the same List objects that were given to
     * showSearchResults.
     */
    public class LocationPointsSuccessCommand extends ViewCommand<TasksListView> {
        public final List<ReplenishmentPoint> points;
        public final List<Limit> types;
        public final LimitData filter;

        LocationPointsSuccessCommand(List<ReplenishmentPoint> list, List<Limit> limits, LimitData limitData) {
            super("onLoadLocationPointsSuccess", AddToEndSingleStrategy.class);
            points = list;
            types = limits;
            filter = limitData;
        }

        @Override
        public void apply(TasksListView tasksListView) {
            tasksListView.showSearchResults(points, types, filter);
        }
    }

    public class LocationPointsFailedCommand extends ViewCommand<TasksListView> {
        public final Throwable error;

        LocationPointsFailedCommand(Throwable throwable) {
            super("onLoadLocationPointsFailed", AddToEndSingleStrategy.class);
            error = throwable;
        }

        @Override
        public void apply(TasksListView tasksListView) {
            tasksListView.showError(error);
        }
    }
}
