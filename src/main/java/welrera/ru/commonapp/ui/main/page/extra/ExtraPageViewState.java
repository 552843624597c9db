/*
 * Keeps the commands sent to an ExtraPageMvpView and forwards them to every attached view through
 * Moxy's view-state queue. Each method wraps its call in a command and lets the strategy update
 * the queue with beforeApply. It stops if no view is attached; otherwise it calls each view and
 * then runs afterApply. Every command here uses AddToEndSingleStrategy, so the queue holds at most
 * one command of each kind, the latest. A view attaching later therefore gets the last visibility
 * flags, tariff text, container update and error banner.
 */
package welrera.ru.commonapp.ui.main.page.extra;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ExtraPageViewState extends MvpViewState<ExtraPageMvpView>
        implements ExtraPageMvpView {

    @Override
    public void setCashbackVisible(boolean visible) {
        // Several command classes are named differently from the methods that create them:
        // setCashbackVisible uses SetContactsAvailabilityCommand, setCompanyVisible
        // SetRequisitesAvailabilityCommand, setPaymentGuideVisible SetStaffAvailabilityCommand,
        // setSupportVisible SetSettingsAvailabilityCommand and updateContainerVisibility
        // SetTopSectionVisibilityCommand. Each command's apply() calls back the method that
        // created it.
        SetContactsAvailabilityCommand command = new SetContactsAvailabilityCommand(visible);
        // Must come before hasNotView, so a call made while no view is attached is still stored
        // and applied when one attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtraPageMvpView view : views) {
            view.setCashbackVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setTariffText(String tarifBtnText) {
        // Example: setTariffText("A") then setTariffText("B") with no view attached leaves only
        // the "B" command, and on attach the view receives setTariffText("B") once.
        SetTarifBtnTextCommand command = new SetTarifBtnTextCommand(tarifBtnText);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtraPageMvpView view : views) {
            view.setTariffText(tarifBtnText);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setInviteContactsVisible(boolean visible) {
        SetInviteContactAvailabilityCommand command = new SetInviteContactAvailabilityCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtraPageMvpView view : views) {
            view.setInviteContactsVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSbpSettingsVisible(boolean visible) {
        SetSbpSettingsAvailabilityCommand command = new SetSbpSettingsAvailabilityCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtraPageMvpView view : views) {
            view.setSbpSettingsVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setCompanyVisible(boolean visible) {
        SetRequisitesAvailabilityCommand command = new SetRequisitesAvailabilityCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtraPageMvpView view : views) {
            view.setCompanyVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setPaymentGuideVisible(boolean visible) {
        SetStaffAvailabilityCommand command = new SetStaffAvailabilityCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtraPageMvpView view : views) {
            view.setPaymentGuideVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setExitLayoutVisible(boolean visible) {
        SetExitVisibilityCommand command = new SetExitVisibilityCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtraPageMvpView view : views) {
            view.setExitLayoutVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateContainerVisibility() {
        // Carries no data, so replay only repeats the call, and a later view gets a single
        // updateContainerVisibility however many calls were made. Because the newest one is
        // re-added at the end of the queue, it replays after any command whose last call came
        // earlier.
        SetTopSectionVisibilityCommand command = new SetTopSectionVisibilityCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtraPageMvpView view : views) {
            view.updateContainerVisibility();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSupportVisible(boolean visible) {
        SetSettingsAvailabilityCommand command = new SetSettingsAvailabilityCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtraPageMvpView view : views) {
            view.setSupportVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * retryAbility is stored as closable and isOperationBlock as blocked, and apply() passes them
     * back in the same positions, so the view sees the same values on replay.
     */
    @Override
    public void showError(
            String errorText,
            boolean retryAbility,
            boolean isOperationBlock
    ) {
        ShowNotificationBannerPageBlockedCommand command;
        // Only the newest error is kept for replay: showError("x", true, false) followed by
        // showError("y", false, true) replays just the second. Nothing in this class removes the
        // error command otherwise, so a view attaching later still receives the last error passed
        // here.
        command = new ShowNotificationBannerPageBlockedCommand(
                errorText,
                retryAbility,
                isOperationBlock
        );

        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (ExtraPageMvpView view : views) {
            view.showError(errorText, retryAbility, isOperationBlock);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setTariffVisible(boolean visible) {
        SetTariffAvailabilityCommand command = new SetTariffAvailabilityCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ExtraPageMvpView view : views) {
            view.setTariffVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The tag string passed to super names the command, but AddToEndSingleStrategy replaces by
     * command kind, so two commands of the same class replace each other whatever their values.
     */
    public class SetTarifBtnTextCommand extends ViewCommand<ExtraPageMvpView> {
        public final String tarifText;

        SetTarifBtnTextCommand(String tarifText) {
            super("setTarifBtnText", AddToEndSingleStrategy.class);
            this.tarifText = tarifText;
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            mvpView.setTariffText(tarifText);
        }
    }

    public class SetTariffAvailabilityCommand extends ViewCommand<ExtraPageMvpView> {
        public final boolean available;

        SetTariffAvailabilityCommand(boolean available) {
            super("setTariffAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            // Replay repeats setTariffVisible with the last stored flag, whether true or false.
            mvpView.setTariffVisible(available);
        }
    }

    /**
     * Created by setSupportVisible; replay calls setSupportVisible with the stored flag.
     */
    public class SetSettingsAvailabilityCommand extends ViewCommand<ExtraPageMvpView> {
        public final boolean available;

        SetSettingsAvailabilityCommand(boolean available) {
            super("setSettingsAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            mvpView.setSupportVisible(available);
        }
    }

    /**
     * Created by setCashbackVisible; replay calls setCashbackVisible with the stored flag.
     */
    public class SetContactsAvailabilityCommand extends ViewCommand<ExtraPageMvpView> {
        public final boolean available;

        SetContactsAvailabilityCommand(boolean available) {
            super("setContactsAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            mvpView.setCashbackVisible(available);
        }
    }

    /**
     * Created by setPaymentGuideVisible; replay calls setPaymentGuideVisible with the stored flag.
     */
    public class SetStaffAvailabilityCommand extends ViewCommand<ExtraPageMvpView> {
        public final boolean available;

        SetStaffAvailabilityCommand(boolean available) {
            super("setStaffAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            mvpView.setPaymentGuideVisible(available);
        }
    }

    public class SetInviteContactAvailabilityCommand extends ViewCommand<ExtraPageMvpView> {
        public final boolean available;

        SetInviteContactAvailabilityCommand(boolean available) {
            super("setInviteContactAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            mvpView.setInviteContactsVisible(available);
        }
    }

    /**
     * Created by setCompanyVisible; replay calls setCompanyVisible with the stored flag.
     */
    public class SetRequisitesAvailabilityCommand extends ViewCommand<ExtraPageMvpView> {
        public final boolean available;

        SetRequisitesAvailabilityCommand(boolean available) {
            super("setRequisitesAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            mvpView.setCompanyVisible(available);
        }
    }

    public class SetSbpSettingsAvailabilityCommand extends ViewCommand<ExtraPageMvpView> {
        public final boolean available;

        SetSbpSettingsAvailabilityCommand(boolean available) {
            super("setSbpSettingsAvailability", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            mvpView.setSbpSettingsVisible(available);
        }
    }

    /**
     * Created by updateContainerVisibility; it has no fields, so only its position in the queue
     * matters on replay.
     */
    public class SetTopSectionVisibilityCommand extends ViewCommand<ExtraPageMvpView> {
        SetTopSectionVisibilityCommand() {
            super("setTopSectionVisibility", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            mvpView.updateContainerVisibility();
        }
    }

    public class SetExitVisibilityCommand extends ViewCommand<ExtraPageMvpView> {
        public final boolean visible;

        SetExitVisibilityCommand(boolean visible) {
            super("setExitVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            mvpView.setExitLayoutVisible(visible);
        }
    }

    /**
     * Created by showError; its three fields mirror showError's parameters in order: text, retry
     * ability, operation block.
     */
    public class ShowNotificationBannerPageBlockedCommand
            extends ViewCommand<ExtraPageMvpView> {
        public final String message;
        public final boolean closable;
        public final boolean blocked;

        ShowNotificationBannerPageBlockedCommand(
                String message,
                boolean closable,
                boolean blocked
        ) {
            super("showNotificationBannerPageBlocked", AddToEndSingleStrategy.class);
            this.message = message;
            this.closable = closable;
            this.blocked = blocked;
        }

        @Override
        public void apply(ExtraPageMvpView mvpView) {
            mvpView.showError(message, closable, blocked);
        }
    }
}
