/*
 * Sits between the counterparty card's presenter and its views: each ContactsView call becomes a
 * command object, is recorded in the command queue, and is then sent to every attached view. The
 * queue keeps what each command's strategy allows, so a view that attaches later is brought up to
 * date by replaying what is kept. Every method except the bank account picker uses
 * AddToEndSingleStrategy, which keeps only the latest call of each method. The picker uses
 * OneExecutionStateStrategy, so it reaches a view once and is then dropped. The inner command
 * classes carry a call's arguments and repeat the call in apply.
 */
package contacts;

import java.util.List;

import bankaccount.picker.BankAccountViewModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for the counterparty card. Each call is recorded as a command before it reaches the
 * attached views, so a view that attaches later gets the commands replayed by their strategies.
 */
public class ContactsViewState extends MvpViewState<ContactsView> implements ContactsView {

    /**
     * Every method below runs the same steps in the same order: build the command, record it with
     * beforeApply, return if no view is attached, call each attached view, then call afterApply.
     * The command is recorded before the early return, so a value set while no view is attached is
     * still replayed when one attaches.
     */
    @Override
    public void showFullName(String fullName) {
        ShowFullNameCommand command = new ShowFullNameCommand(fullName);
        // With AddToEndSingleStrategy, beforeApply removes any earlier showFullName command and
        // appends this one. After calls with "A" and then "B", only "B" is replayed.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which changes nothing for an AddToEndSingle command
        // because it already sits in the queue.
        if (hasNotView()) return;
        // views holds the views attached right now, and each one gets the same arguments.
        for (ContactsView view : this.views) {
            view.showFullName(fullName);
        }
        // afterApply is where a strategy may remove a command once the views have run it;
        // AddToEndSingle commands stay queued.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showInn(String inn) {
        ShowInnCommand command = new ShowInnCommand(inn);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.showInn(inn);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showKpp(String kpp) {
        ShowKppCommand command = new ShowKppCommand(kpp);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.showKpp(kpp);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setKppVisible(boolean visible) {
        // Visibility and enabled flags are queued and replayed like the text values, so a
        // recreated view gets the last flag rather than the layout's default.
        SetKppVisibleCommand command = new SetKppVisibleCommand(visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.setKppVisible(visible);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showOgrn(String ogrn, boolean isIp) {
        // Both values travel in one command, so a replay restores the number together with its
        // isIp flag, never one without the other.
        ShowOgrnCommand command = new ShowOgrnCommand(ogrn, isIp);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.showOgrn(ogrn, isIp);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showAddress(String address) {
        ShowAddressCommand command = new ShowAddressCommand(address);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.showAddress(address);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showContact(String contact) {
        ShowContactCommand command = new ShowContactCommand(contact);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.showContact(contact);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMail(String mail) {
        ShowMailCommand command = new ShowMailCommand(mail);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.showMail(mail);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPhone(String phone) {
        ShowPhoneCommand command = new ShowPhoneCommand(phone);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.showPhone(phone);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setBankFieldsVisible(boolean visible) {
        SetBankFieldsVisibleCommand command = new SetBankFieldsVisibleCommand(visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.setBankFieldsVisible(visible);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setBankAccountEnabled(boolean enabled) {
        SetBankAccountEnabledCommand command = new SetBankAccountEnabledCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.setBankAccountEnabled(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showBankDetails(String bankName, String bankAccount, boolean visible) {
        // The three values are stored and passed on in the order they arrive, so live calls and
        // replayed calls keep the same argument order that ContactsView defines.
        ShowBankDetailsCommand command = new ShowBankDetailsCommand(bankName, bankAccount, visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.showBankDetails(bankName, bankAccount, visible);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showSwift(String swiftCode) {
        ShowSwiftCommand command = new ShowSwiftCommand(swiftCode);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.showSwift(swiftCode);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showBankAccountPicker(List<BankAccountViewModel> items) {
        ShowBankAccountPickerCommand command = new ShowBankAccountPickerCommand(items);
        this.viewCommands.beforeApply(command);
        // With OneExecutionStateStrategy the command stays queued after this early return, so the
        // picker opens on the next view that attaches and is removed after that.
        if (hasNotView()) return;
        for (ContactsView view : this.views) {
            view.showBankAccountPicker(items);
        }
        // For the picker this removes the command again, so a view that attaches later does not
        // see the picker a second time.
        this.viewCommands.afterApply(command);
    }

    /**
     * Each command class stores one call's arguments in final fields and gives its superclass a
     * tag, the method's name, and the strategy class that decides how the queue treats the
     * command.
     */
    public class ShowFullNameCommand extends ViewCommand<ContactsView> {
        public final String fullName;

        ShowFullNameCommand(String fullName) {
            // The tag and strategy here match the interface's class-level AddToEndSingleStrategy
            // annotation; the same holds for every command except the picker's.
            super("showFullName", AddToEndSingleStrategy.class);
            this.fullName = fullName;
        }

        /**
         * apply is what a replay runs on a newly attached view: it repeats the original call with
         * the stored argument.
         */
        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showFullName(fullName);
        }
    }

    public class ShowInnCommand extends ViewCommand<ContactsView> {
        public final String inn;

        ShowInnCommand(String inn) {
            super("showInn", AddToEndSingleStrategy.class);
            this.inn = inn;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showInn(inn);
        }
    }

    public class ShowKppCommand extends ViewCommand<ContactsView> {
        public final String kpp;

        ShowKppCommand(String kpp) {
            super("showKpp", AddToEndSingleStrategy.class);
            this.kpp = kpp;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showKpp(kpp);
        }
    }

    public class SetKppVisibleCommand extends ViewCommand<ContactsView> {
        public final boolean visible;

        SetKppVisibleCommand(boolean visible) {
            super("setKppVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.setKppVisible(visible);
        }
    }

    public class ShowOgrnCommand extends ViewCommand<ContactsView> {
        public final String ogrn;
        public final boolean isIp;

        ShowOgrnCommand(String ogrn, boolean isIp) {
            super("showOgrn", AddToEndSingleStrategy.class);
            this.ogrn = ogrn;
            this.isIp = isIp;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showOgrn(ogrn, isIp);
        }
    }

    public class ShowAddressCommand extends ViewCommand<ContactsView> {
        public final String address;

        ShowAddressCommand(String address) {
            super("showAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showAddress(address);
        }
    }

    public class ShowContactCommand extends ViewCommand<ContactsView> {
        public final String contact;

        ShowContactCommand(String contact) {
            super("showContact", AddToEndSingleStrategy.class);
            this.contact = contact;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showContact(contact);
        }
    }

    public class ShowMailCommand extends ViewCommand<ContactsView> {
        public final String mail;

        ShowMailCommand(String mail) {
            super("showMail", AddToEndSingleStrategy.class);
            this.mail = mail;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showMail(mail);
        }
    }

    public class ShowPhoneCommand extends ViewCommand<ContactsView> {
        public final String phone;

        ShowPhoneCommand(String phone) {
            super("showPhone", AddToEndSingleStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showPhone(phone);
        }
    }

    public class SetBankFieldsVisibleCommand extends ViewCommand<ContactsView> {
        public final boolean visible;

        SetBankFieldsVisibleCommand(boolean visible) {
            super("setBankFieldsVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.setBankFieldsVisible(visible);
        }
    }

    public class SetBankAccountEnabledCommand extends ViewCommand<ContactsView> {
        public final boolean enabled;

        SetBankAccountEnabledCommand(boolean enabled) {
            super("setBankAccountEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.setBankAccountEnabled(enabled);
        }
    }

    public class ShowBankDetailsCommand extends ViewCommand<ContactsView> {
        public final String bankName;
        public final String bankAccount;
        public final boolean visible;

        ShowBankDetailsCommand(String bankName, String bankAccount, boolean visible) {
            super("showBankDetails", AddToEndSingleStrategy.class);
            this.bankName = bankName;
            this.bankAccount = bankAccount;
            this.visible = visible;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showBankDetails(bankName, bankAccount, visible);
        }
    }

    public class ShowSwiftCommand extends ViewCommand<ContactsView> {
        public final String swiftCode;

        ShowSwiftCommand(String swiftCode) {
            super("showSwift", AddToEndSingleStrategy.class);
            this.swiftCode = swiftCode;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showSwift(swiftCode);
        }
    }

    /**
     * This command keeps the whole list, so a view that attaches before the command is removed
     * gets the same items.
     */
    public class ShowBankAccountPickerCommand extends ViewCommand<ContactsView> {
        public final List<BankAccountViewModel> items;

        ShowBankAccountPickerCommand(List<BankAccountViewModel> items) {
            // This is the only command built with OneExecutionStateStrategy, matching the
            // method-level annotation on showBankAccountPicker in ContactsView.
            super("showBankAccountPicker", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ContactsView mvpView) {
            mvpView.showBankAccountPicker(items);
        }
    }
}
