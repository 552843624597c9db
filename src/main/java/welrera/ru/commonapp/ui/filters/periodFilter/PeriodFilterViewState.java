/*
 * Routes each period-filter view call through Moxy's command queue. Every overridden method wraps
 * its arguments in a nested command and passes it to viewCommands.beforeApply. If no view is
 * attached it stops there; otherwise it calls the same method on each attached view and then
 * passes the command to afterApply. Each command's apply repeats that one call with the stored
 * arguments, which is how a view attached later is brought up to date.
 */
package welrera.ru.commonapp.ui.filters.periodFilter;

import java.util.Calendar;
import java.util.List;

import app.listitem.DateRangeItem;
import welrera.ru.utils.DateRange;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for PeriodFilterView. Each call is queued as a command before it reaches the
 * attached views, so a view attached later has the queue replayed. The date picker command uses
 * OneExecutionStateStrategy, so it runs once; the other three use
 * AddToEndSingleStrategy, so only the latest command of each kind is kept.
 */
public class PeriodFilterViewState extends MvpViewState<PeriodFilterView> implements PeriodFilterView {

    @Override
    public void showRangeDatePicker(Calendar defDateStart, Calendar defDateEnd) {
        ShowRangeDatePickerCommand command = new ShowRangeDatePickerCommand(defDateStart, defDateEnd);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply. The one-shot picker command therefore stays queued and
        // is delivered to the next view that attaches; the other commands stay queued either way.
        if (hasNotView()) {
            return;
        }

        for (PeriodFilterView view : views) {
            view.showRangeDatePicker(defDateStart, defDateEnd);
        }

        // afterApply runs only after every attached view has been called. For
        // OneExecutionStateStrategy this is where the command leaves the queue, so it is not
        // replayed on a later attach.
        viewCommands.afterApply(command);
    }

    public class ShowRangeDatePickerCommand extends ViewCommand<PeriodFilterView> {

        /**
         * The stored Calendar references go straight to the view in apply, so a Calendar that its
         * caller changes after this call appears in its changed form on replay.
         */
        public final Calendar startDate;
        public final Calendar endDate;

        ShowRangeDatePickerCommand(Calendar startDate, Calendar endDate) {
            super("showRangeDatePicker", OneExecutionStateStrategy.class);
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public void apply(PeriodFilterView view) {
            view.showRangeDatePicker(this.startDate, this.endDate);
        }
    }

    @Override
    public void setDateList(List<DateRangeItem> rangesItems) {
        SetDateListCommand command = new SetDateListCommand(rangesItems);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PeriodFilterView view : views) {
            view.setDateList(rangesItems);
        }

        viewCommands.afterApply(command);
    }

    public class SetDateListCommand extends ViewCommand<PeriodFilterView> {

        public final List<DateRangeItem> dateList;

        SetDateListCommand(List<DateRangeItem> dateList) {
            super("onDateListInitialized", AddToEndSingleStrategy.class);
            this.dateList = dateList;
        }

        @Override
        public void apply(PeriodFilterView view) {
            view.setDateList(this.dateList);
        }
    }

    @Override
    public void selectDatePeriod(DateRange item) {
        SetDatePeriodCommand command = new SetDatePeriodCommand(item);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PeriodFilterView view : views) {
            view.selectDatePeriod(item);
        }

        viewCommands.afterApply(command);
    }

    public class SetDatePeriodCommand extends ViewCommand<PeriodFilterView> {

        public final DateRange datePeriod;

        SetDatePeriodCommand(DateRange datePeriod) {
            super("onDatePeriodSelected", AddToEndSingleStrategy.class);
            this.datePeriod = datePeriod;
        }

        @Override
        public void apply(PeriodFilterView view) {
            view.selectDatePeriod(this.datePeriod);
        }
    }

    @Override
    public void applyDateRange(DateRange dateRange) {
        // Each command kept by AddToEndSingleStrategy moves to the end of the queue, so replay
        // follows the latest calls: select A, apply A, select B leaves apply A then select B.
        ApplyDateRangeCommand command = new ApplyDateRangeCommand(dateRange);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PeriodFilterView view : views) {
            view.applyDateRange(dateRange);
        }

        viewCommands.afterApply(command);
    }

    public class ApplyDateRangeCommand extends ViewCommand<PeriodFilterView> {

        public final DateRange datePeriod;

        ApplyDateRangeCommand(DateRange datePeriod) {
            super("onApplyDateRange", AddToEndSingleStrategy.class);
            this.datePeriod = datePeriod;
        }

        @Override
        public void apply(PeriodFilterView view) {
            view.applyDateRange(this.datePeriod);
        }
    }



}
