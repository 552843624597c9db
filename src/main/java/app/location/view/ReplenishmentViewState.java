/*
 * Moxy view state for TaskDetailView with two calls, showTaskDetails and showTaskList. Each call
 * becomes an AddToEndSingleStrategy command that is queued, forwarded to attached views and
 * replayed to views that attach later. Only the newest command of each class is kept, so a
 * recreated view receives the latest location and the latest point list.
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

public class ReplenishmentViewState extends MvpViewState<TaskDetailView> implements TaskDetailView {
    @Override
    public void showTaskDetails(UserLocation userLocation) {
        LocationUpdateCommand command = new LocationUpdateCommand(userLocation);
        // Queued before the view check, so the location still reaches a view that attaches after
        // this call.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.showTaskDetails(userLocation);
        }

        // afterApply leaves this command queued under AddToEndSingleStrategy.
        viewCommands.afterApply(command);
    }

    @Override
    public void showTaskList(List<ReplenishmentPoint> list, List<Limit> limits, LimitData limitData) {
        // Replaces any earlier queued list command; a replay restores points, limits and limit
        // data together.
        ReplenishmentPointsSuccessCommand command = new ReplenishmentPointsSuccessCommand(list, limits, limitData);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskDetailView view : views) {
            view.showTaskList(list, limits, limitData);
        }

        viewCommands.afterApply(command);
    }

    public class LocationUpdateCommand extends ViewCommand<TaskDetailView> {
        public final UserLocation location;

        LocationUpdateCommand(UserLocation userLocation) {
            super("onLocationUpdate", AddToEndSingleStrategy.class);
            location = userLocation;
        }

        @Override
        public void apply(TaskDetailView taskDetailView) {
            taskDetailView.showTaskDetails(location);
        }
    }

    /**
     * Fields are public and final and hold the arguments exactly as passed, for replay through
     * showTaskList.
     */
    public class ReplenishmentPointsSuccessCommand extends ViewCommand<TaskDetailView> {
        public final List<ReplenishmentPoint> points;
        public final List<Limit> pointTypes;
        public final LimitData filter;

        ReplenishmentPointsSuccessCommand(List<ReplenishmentPoint> pointsList, List<Limit> limits, LimitData limitData) {
            super("onLoadReplenishmentPointsSuccess", AddToEndSingleStrategy.class);
            points = pointsList;
            pointTypes = limits;
            filter = limitData;
        }

        @Override
        public void apply(TaskDetailView taskDetailView) {
            taskDetailView.showTaskList(points, pointTypes, filter);
        }
    }
}
