/*
 * Moxy view state for PhoneNotificationsView. Every view method wraps its arguments in a command,
 * records it in viewCommands, forwards the call to each attached view, and then calls afterApply.
 * Recorded commands are replayed through apply when a view attaches later. Each method has a
 * command class of its own whose apply calls that same method, though the class and tag names do
 * not match the methods. All commands use AddToEndStrategy except those for showTimeError and
 * setTimeRange, which use OneExecutionStateStrategy.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone;

import java.util.Date;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhoneNotificationsSettingsViewState extends MvpViewState<PhoneNotificationsView> implements PhoneNotificationsView {

    /**
     * Stored as SetChannelWelreraSettingCommand; replay calls setSaveButtonEnabled with the same
     * flag.
     */
    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        SetChannelWelreraSettingCommand setChannelWelreraSettingCommand = new SetChannelWelreraSettingCommand(enabled);
        // Recorded before the view check, so the call is kept even with no view attached.
        // AddToEndStrategy keeps every entry: calling with true and then false queues both. A
        // reattached view then receives setSaveButtonEnabled(true) followed by
        // setSaveButtonEnabled(false), ending disabled.
        this.viewCommands.beforeApply(setChannelWelreraSettingCommand);

        // Returning here skips afterApply. For AddToEndStrategy commands afterApply removes
        // nothing, so the command stays recorded either way.
        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setSaveButtonEnabled(enabled);
        }

        this.viewCommands.afterApply(setChannelWelreraSettingCommand);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        // Progress visibility is recorded as SetTimeIntervalSettingCommand. Every show and hide is
        // replayed in order on reattach, so the view passes through each step and ends on the last
        // value.
        SetTimeIntervalSettingCommand setTimeIntervalSettingCommand = new SetTimeIntervalSettingCommand(isVisible);
        this.viewCommands.beforeApply(setTimeIntervalSettingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setProgressVisible(isVisible);
        }

        this.viewCommands.afterApply(setTimeIntervalSettingCommand);
    }

    @Override
    public void showMessage(String message) {
        // Recorded with AddToEndStrategy and never removed. The view receives each message again
        // every time it attaches to this state, not only the first time.
        SetTimeIntervalCommand setTimeIntervalCommand = new SetTimeIntervalCommand(message);
        this.viewCommands.beforeApply(setTimeIntervalCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.showMessage(message);
        }

        this.viewCommands.afterApply(setTimeIntervalCommand);
    }

    @Override
    public void setSwitchChecked(boolean enabled) {
        // Recorded as SetChatSwitchLockedCommand, whose apply calls setSwitchChecked with the
        // stored flag.
        SetChatSwitchLockedCommand setChatSwitchLockedCommand = new SetChatSwitchLockedCommand(enabled);
        this.viewCommands.beforeApply(setChatSwitchLockedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setSwitchChecked(enabled);
        }

        this.viewCommands.afterApply(setChatSwitchLockedCommand);
    }

    @Override
    public void setAllDayEnabled(boolean enabled) {
        // Recorded as SetIncomeSwitchLockedCommand, which replays setAllDayEnabled.
        SetIncomeSwitchLockedCommand setIncomeSwitchLockedCommand = new SetIncomeSwitchLockedCommand(enabled);
        this.viewCommands.beforeApply(setIncomeSwitchLockedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setAllDayEnabled(enabled);
        }

        this.viewCommands.afterApply(setIncomeSwitchLockedCommand);
    }

    @Override
    public void showTitle(String title) {
        // Recorded as ShowTimeZoneCommand, which keeps the title string and replays showTitle with
        // it. A null title is stored and replayed as null.
        ShowTimeZoneCommand showTimeZoneCommand = new ShowTimeZoneCommand(title);
        this.viewCommands.beforeApply(showTimeZoneCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.showTitle(title);
        }

        this.viewCommands.afterApply(showTimeZoneCommand);
    }

    @Override
    public void setStartPickerEnabled(boolean enabled) {
        // Recorded as SetMoneyOutcomeSettingCommand, whose apply calls setStartPickerEnabled.
        SetMoneyOutcomeSettingCommand setMoneyOutcomeSettingCommand = new SetMoneyOutcomeSettingCommand(enabled);
        this.viewCommands.beforeApply(setMoneyOutcomeSettingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setStartPickerEnabled(enabled);
        }

        this.viewCommands.afterApply(setMoneyOutcomeSettingCommand);
    }

    /**
     * Stored as SetChannelWelreraSwitchLockedCommand; replay calls setEndPickerEnabled.
     */
    @Override
    public void setEndPickerEnabled(boolean enabled) {
        SetChannelWelreraSwitchLockedCommand setChannelWelreraSwitchLockedCommand = new SetChannelWelreraSwitchLockedCommand(enabled);
        this.viewCommands.beforeApply(setChannelWelreraSwitchLockedCommand);

        // The command is already queued when this check returns early, so a view attaching later
        // still gets setEndPickerEnabled.
        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setEndPickerEnabled(enabled);
        }

        this.viewCommands.afterApply(setChannelWelreraSwitchLockedCommand);
    }

    @Override
    public void showTimeError(String error) {
        // Recorded as ShowErrorCommand under OneExecutionStateStrategy. With a view attached,
        // afterApply removes it right after delivery. With none, the early return leaves it
        // queued, and it is removed once the next attached view has received it. Either way, the
        // error is not shown again on later reattaches.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.showTimeError(error);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void setHintVisible(boolean enabled) {
        // Recorded as SetTimeLockedCommand, which replays setHintVisible.
        SetTimeLockedCommand setTimeLockedCommand = new SetTimeLockedCommand(enabled);
        this.viewCommands.beforeApply(setTimeLockedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setHintVisible(enabled);
        }

        this.viewCommands.afterApply(setTimeLockedCommand);
    }

    @Override
    public void setDividerVisible(boolean enabled) {
        // Recorded as SetMoneyIncomeSettingCommand, which replays setDividerVisible.
        SetMoneyIncomeSettingCommand setMoneyIncomeSettingCommand = new SetMoneyIncomeSettingCommand(enabled);
        this.viewCommands.beforeApply(setMoneyIncomeSettingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setDividerVisible(enabled);
        }

        this.viewCommands.afterApply(setMoneyIncomeSettingCommand);
    }

    @Override
    public void setNoticeVisible(boolean enabled) {
        // Recorded as SetDocsToSignSettingCommand, which replays setNoticeVisible.
        SetDocsToSignSettingCommand setDocsToSignSettingCommand = new SetDocsToSignSettingCommand(enabled);
        this.viewCommands.beforeApply(setDocsToSignSettingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setNoticeVisible(enabled);
        }

        this.viewCommands.afterApply(setDocsToSignSettingCommand);
    }

    @Override
    public void setErrorVisible(boolean enabled) {
        // Recorded as SetSignSwitchLockedCommand with AddToEndStrategy. Unlike the one-time
        // showTimeError, this visibility flag is replayed on every reattach.
        SetSignSwitchLockedCommand setSignSwitchLockedCommand = new SetSignSwitchLockedCommand(enabled);
        this.viewCommands.beforeApply(setSignSwitchLockedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setErrorVisible(enabled);
        }

        this.viewCommands.afterApply(setSignSwitchLockedCommand);
    }

    @Override
    public void setTimeRangeEnabled(boolean enabled) {
        // Recorded as SetNewMessagesSettingCommand, which replays setTimeRangeEnabled. Whether the
        // range is enabled survives reattach, while the dates from setTimeRange are delivered only
        // once.
        SetNewMessagesSettingCommand setNewMessagesSettingCommand = new SetNewMessagesSettingCommand(enabled);
        this.viewCommands.beforeApply(setNewMessagesSettingCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setTimeRangeEnabled(enabled);
        }

        this.viewCommands.afterApply(setNewMessagesSettingCommand);
    }

    @Override
    public void setTimeRange(Date start, Date end) {
        // Recorded as PickTimeIntervalCommand with OneExecutionStateStrategy. The start and end
        // dates reach the view once; a view attached after that delivery does not receive the
        // range again from this state.
        PickTimeIntervalCommand pickTimeIntervalCommand = new PickTimeIntervalCommand(start, end);
        this.viewCommands.beforeApply(pickTimeIntervalCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setTimeRange(start, end);
        }

        this.viewCommands.afterApply(pickTimeIntervalCommand);
    }

    @Override
    public void setCancelButtonEnabled(boolean enabled) {
        // Recorded as SetDebitSwitchLockedCommand, which replays setCancelButtonEnabled.
        SetDebitSwitchLockedCommand setDebitSwitchLockedCommand = new SetDebitSwitchLockedCommand(enabled);
        this.viewCommands.beforeApply(setDebitSwitchLockedCommand);

        if (this.hasNotView()) {
            return;
        }

        for (PhoneNotificationsView mViewCommand : this.views) {
            mViewCommand.setCancelButtonEnabled(enabled);
        }

        this.viewCommands.afterApply(setDebitSwitchLockedCommand);
    }

    /**
     * Like every boolean command here, it stores its argument in a public final field named
     * enabled, whatever the view method's parameter is called. Its tag string is not the name of
     * the method it replays.
     */
    public class SetMoneyOutcomeSettingCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetMoneyOutcomeSettingCommand(boolean enabled) {
            super("setMoneyOutcomeSetting", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setStartPickerEnabled(this.enabled);
        }
    }

    public class SetDocsToSignSettingCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetDocsToSignSettingCommand(boolean enabled) {
            super("setDocsToSignSetting", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setNoticeVisible(this.enabled);
        }
    }

    public class SetNewMessagesSettingCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetNewMessagesSettingCommand(boolean enabled) {
            super("setNewMessagesSetting", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setTimeRangeEnabled(this.enabled);
        }
    }

    public class SetChannelWelreraSettingCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetChannelWelreraSettingCommand(boolean enabled) {
            super("setChannelWelreraSetting", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setSaveButtonEnabled(this.enabled);
        }
    }

    public class SetDebitSwitchLockedCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetDebitSwitchLockedCommand(boolean enabled) {
            super("setDebitSwitchLocked", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setCancelButtonEnabled(this.enabled);
        }
    }

    public class SetSignSwitchLockedCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetSignSwitchLockedCommand(boolean enabled) {
            super("setSignSwitchLocked", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setErrorVisible(this.enabled);
        }
    }

    /**
     * Despite its tag, apply calls setSwitchChecked, so the stored flag is the checked state
     * passed to that method.
     */
    public class SetChatSwitchLockedCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetChatSwitchLockedCommand(boolean enabled) {
            super("setChatSwitchLocked", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setSwitchChecked(this.enabled);
        }
    }

    public class SetChannelWelreraSwitchLockedCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetChannelWelreraSwitchLockedCommand(boolean enabled) {
            super("setChannelWelreraSwitchLocked", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setEndPickerEnabled(this.enabled);
        }
    }

    public class ShowTimeZoneCommand extends ViewCommand<PhoneNotificationsView> {
        public final String title;


        ShowTimeZoneCommand(String title) {
            super("showTimeZone", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.showTitle(this.title);
        }
    }

    /**
     * Carries the flag for setProgressVisible. The field is named enabled although the view
     * method's parameter is isVisible.
     */
    public class SetTimeIntervalSettingCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetTimeIntervalSettingCommand(boolean enabled) {
            super("setTimeIntervalSetting", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setProgressVisible(this.enabled);
        }
    }

    public class SetTimeIntervalCommand extends ViewCommand<PhoneNotificationsView> {
        public final String message;


        SetTimeIntervalCommand(String message) {
            super("setTimeInterval", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.showMessage(this.message);
        }
    }

    /**
     * The only command here with two arguments. apply passes start and end back in the order they
     * were given to setTimeRange.
     */
    public class PickTimeIntervalCommand extends ViewCommand<PhoneNotificationsView> {
        public final Date start;
        public final Date end;


        PickTimeIntervalCommand(Date start, Date end) {
            super("pickTimeInterval", OneExecutionStateStrategy.class);
            this.start = start;
            this.end = end;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setTimeRange(this.start, this.end);
        }
    }

    public class SetTimeLockedCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetTimeLockedCommand(boolean enabled) {
            super("setTimeLocked", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setHintVisible(this.enabled);
        }
    }

    /**
     * Nested in this view state and separate from the ShowErrorCommand in SendEmailViewState. It
     * holds a single string and replays showTimeError.
     */
    public class ShowErrorCommand extends ViewCommand<PhoneNotificationsView> {
        public final String error;


        ShowErrorCommand(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.showTimeError(this.error);
        }
    }

    public class SetMoneyIncomeSettingCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetMoneyIncomeSettingCommand(boolean enabled) {
            super("setMoneyIncomeSetting", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setDividerVisible(this.enabled);
        }
    }

    /**
     * Replays setAllDayEnabled with the stored flag. Under AddToEndStrategy, each call of that
     * method adds one more of these to the queue.
     */
    public class SetIncomeSwitchLockedCommand extends ViewCommand<PhoneNotificationsView> {
        public final boolean enabled;


        SetIncomeSwitchLockedCommand(boolean enabled) {
            super("setIncomeSwitchLocked", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PhoneNotificationsView mViewCommand) {
            mViewCommand.setAllDayEnabled(this.enabled);
        }
    }
}
