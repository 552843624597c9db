/*
 * Moxy view state for EditContactView: each method wraps its arguments in a command, queues it by
 * the command's strategy, then calls every attached view. Commands stay queued, so a view that
 * attaches later gets them replayed through each command's apply. All commands but SetBanksCommand
 * use AddToEndStrategy and keep every call in order; SetBanksCommand uses AddToEndSingleStrategy,
 * keeping only the newest bank list. views and viewCommands come from MvpViewState.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view;

import company.Bank;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

public class EditContactViewState extends MvpViewState<EditContactView> implements EditContactView {
  @Override
  public void showContactExistsErrorBanner(String message) {
    ShowContactExistsErrorBannerCommand showContactExistsErrorBannerCommand =
        new ShowContactExistsErrorBannerCommand(message);
    // Queuing happens before the view check, so a call made while no view is attached is still
    // kept and replayed later.
    viewCommands.beforeApply(showContactExistsErrorBannerCommand);
    // With no view attached the call ends here, after queuing.
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      // Every attached view gets the same call with the same message.
      view.showContactExistsErrorBanner(message);
    }

    // afterApply lets the strategy adjust the queue once the views have run the command;
    // AddToEndStrategy leaves it queued.
    viewCommands.afterApply(showContactExistsErrorBannerCommand);
  }

  @Override
  public void setBanks(List<Bank> banks) {
    SetBanksCommand setBanksCommand = new SetBanksCommand(banks);
    // AddToEndSingleStrategy drops any queued command tagged setBanks before adding this one, so
    // repeated row edits keep a single entry.
    viewCommands.beforeApply(setBanksCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      // The list reference is passed on to each view as given.
      view.setBanks(banks);
    }

    viewCommands.afterApply(setBanksCommand);
  }

  @Override
  public void showKppError() {
    // Carries no data; each call adds another entry, so a view attached later shows the KPP error
    // once per earlier call.
    ShowKppErrorCommand showKppErrorCommand = new ShowKppErrorCommand();
    viewCommands.beforeApply(showKppErrorCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.showKppError();
    }

    viewCommands.afterApply(showKppErrorCommand);
  }

  @Override
  public void setOgrn(String ogrn) {
    // Like the other field setters, every call is kept, so replay applies all sent values in call
    // order.
    SetOgrnCommand setOgrnCommand = new SetOgrnCommand(ogrn);
    viewCommands.beforeApply(setOgrnCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.setOgrn(ogrn);
    }

    viewCommands.afterApply(setOgrnCommand);
  }

  @Override
  public void setShortName(String shortName) {
    SetShortNameCommand setShortNameCommand = new SetShortNameCommand(shortName);
    viewCommands.beforeApply(setShortNameCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.setShortName(shortName);
    }

    viewCommands.afterApply(setShortNameCommand);
  }

  @Override
  public void saveSuccess() {
    // saveSuccess stays queued under AddToEnd, so a view recreated after a save receives it again
    // on attach.
    SaveSuccessCommand saveSuccessCommand = new SaveSuccessCommand();
    viewCommands.beforeApply(saveSuccessCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.saveSuccess();
    }

    viewCommands.afterApply(saveSuccessCommand);
  }

  @Override
  public void setContactPerson(String contactPerson) {
    SetContactPersonCommand setContactPersonCommand = new SetContactPersonCommand(contactPerson);
    viewCommands.beforeApply(setContactPersonCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.setContactPerson(contactPerson);
    }

    viewCommands.afterApply(setContactPersonCommand);
  }

  @Override
  public void setInn(String inn) {
    SetInnCommand setInnCommand = new SetInnCommand(inn);
    viewCommands.beforeApply(setInnCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.setInn(inn);
    }

    viewCommands.afterApply(setInnCommand);
  }

  @Override
  public void setEmail(String email) {
    SetEmailCommand setEmailCommand = new SetEmailCommand(email);
    viewCommands.beforeApply(setEmailCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.setEmail(email);
    }

    viewCommands.afterApply(setEmailCommand);
  }

  @Override
  public void showError(String message) {
    // Every error message stays queued in order, so a reattached view is shown each earlier
    // message again.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    viewCommands.beforeApply(showErrorCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void setKpp(String kpp) {
    SetKppCommand setKppCommand = new SetKppCommand(kpp);
    viewCommands.beforeApply(setKppCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.setKpp(kpp);
    }

    viewCommands.afterApply(setKppCommand);
  }

  @Override
  public void setAddress(String address) {
    SetAddressCommand setAddressCommand = new SetAddressCommand(address);
    viewCommands.beforeApply(setAddressCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.setAddress(address);
    }

    viewCommands.afterApply(setAddressCommand);
  }

  @Override
  public void lockInnKppView() {
    // Kept in the queue, so a recreated view comes back with INN and KPP locked.
    LockInnKppViewCommand lockInnKppViewCommand = new LockInnKppViewCommand();
    viewCommands.beforeApply(lockInnKppViewCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.lockInnKppView();
    }

    viewCommands.afterApply(lockInnKppViewCommand);
  }

  @Override
  public void setPhone(String phone) {
    SetPhoneCommand setPhoneCommand = new SetPhoneCommand(phone);
    viewCommands.beforeApply(setPhoneCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.setPhone(phone);
    }

    viewCommands.afterApply(setPhoneCommand);
  }

  @Override
  public void setCity(String city) {
    SetCityCommand setCityCommand = new SetCityCommand(city);
    viewCommands.beforeApply(setCityCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.setCity(city);
    }

    viewCommands.afterApply(setCityCommand);
  }

  @Override
  public void renderForeigner() {
    // Like the lock, the foreign layout is replayed to any view attached later.
    RenderForeignerCommand renderForeignerCommand = new RenderForeignerCommand();
    viewCommands.beforeApply(renderForeignerCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.renderForeigner();
    }

    viewCommands.afterApply(renderForeignerCommand);
  }

  @Override
  public void setFullName(String fullName) {
    SetFullNameCommand setFullNameCommand = new SetFullNameCommand(fullName);
    viewCommands.beforeApply(setFullNameCommand);
    if (hasNotView()) {
      return;
    }

    for (EditContactView view : views) {
      view.setFullName(fullName);
    }

    viewCommands.afterApply(setFullNameCommand);
  }

  /**
   * Holds the name captured at call time, so replay shows the value the presenter sent then.
   */
  public class SetFullNameCommand extends ViewCommand<EditContactView> {
    public final String fullName;

    SetFullNameCommand(String fullName) {
      // The tag names the command for the strategies; the class chooses how it is queued.
      super("setFullName", AddToEndStrategy.class);
      this.fullName = fullName;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setFullName(fullName);
    }
  }

  public class SetShortNameCommand extends ViewCommand<EditContactView> {
    public final String shortName;

    SetShortNameCommand(String shortName) {
      super("setShortName", AddToEndStrategy.class);
      this.shortName = shortName;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setShortName(shortName);
    }
  }

  public class SetInnCommand extends ViewCommand<EditContactView> {
    public final String inn;

    SetInnCommand(String inn) {
      super("setInn", AddToEndStrategy.class);
      this.inn = inn;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setInn(inn);
    }
  }

  public class SetKppCommand extends ViewCommand<EditContactView> {
    public final String kpp;

    SetKppCommand(String kpp) {
      super("setKpp", AddToEndStrategy.class);
      this.kpp = kpp;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setKpp(kpp);
    }
  }

  public class SetOgrnCommand extends ViewCommand<EditContactView> {
    public final String ogrn;

    SetOgrnCommand(String ogrn) {
      super("setOGRN", AddToEndStrategy.class);
      this.ogrn = ogrn;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setOgrn(ogrn);
    }
  }

  public class SetContactPersonCommand extends ViewCommand<EditContactView> {
    public final String contactPerson;

    SetContactPersonCommand(String contactPerson) {
      super("setContactPerson", AddToEndStrategy.class);
      this.contactPerson = contactPerson;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setContactPerson(contactPerson);
    }
  }

  public class SetPhoneCommand extends ViewCommand<EditContactView> {
    public final String phone;

    SetPhoneCommand(String phone) {
      super("setPhone", AddToEndStrategy.class);
      this.phone = phone;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setPhone(phone);
    }
  }

  public class SetEmailCommand extends ViewCommand<EditContactView> {
    public final String email;

    SetEmailCommand(String email) {
      super("setEmail", AddToEndStrategy.class);
      this.email = email;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setEmail(email);
    }
  }

  public class SetCityCommand extends ViewCommand<EditContactView> {
    public final String city;

    SetCityCommand(String city) {
      super("setCity", AddToEndStrategy.class);
      this.city = city;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setCity(city);
    }
  }

  public class SetAddressCommand extends ViewCommand<EditContactView> {
    public final String address;

    SetAddressCommand(String address) {
      super("setAddress", AddToEndStrategy.class);
      this.address = address;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setAddress(address);
    }
  }

  public class SetBanksCommand extends ViewCommand<EditContactView> {
    /**
     * Stores the list reference rather than a copy, so rows edited in place after the call show up
     * when the command is replayed.
     */
    public final List<Bank> banks;

    SetBanksCommand(List<Bank> banks) {
      // AddToEndSingleStrategy makes this the only queued setBanks command.
      super("setBanks", AddToEndSingleStrategy.class);
      this.banks = banks;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.setBanks(banks);
    }
  }

  public class SaveSuccessCommand extends ViewCommand<EditContactView> {
    /**
     * No fields: the command only signals that the save finished.
     */
    SaveSuccessCommand() {
      super("saveSuccess", AddToEndStrategy.class);
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.saveSuccess();
    }
  }

  public class ShowErrorCommand extends ViewCommand<EditContactView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.showError(message);
    }
  }

  public class RenderForeignerCommand extends ViewCommand<EditContactView> {
    /**
     * Carries no data; replaying it switches a new view to the foreign layout.
     */
    RenderForeignerCommand() {
      super("renderForeigner", AddToEndStrategy.class);
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.renderForeigner();
    }
  }

  public class ShowKppErrorCommand extends ViewCommand<EditContactView> {
    ShowKppErrorCommand() {
      super("showKppError", AddToEndStrategy.class);
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.showKppError();
    }
  }

  public class LockInnKppViewCommand extends ViewCommand<EditContactView> {
    LockInnKppViewCommand() {
      super("lockInnKppView", AddToEndStrategy.class);
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.lockInnKppView();
    }
  }

  /**
   * Carries the banner text so a replayed banner shows the same message as the first display.
   */
  public class ShowContactExistsErrorBannerCommand extends ViewCommand<EditContactView> {
    public final String message;

    ShowContactExistsErrorBannerCommand(String message) {
      super("showContactExistsErrorBanner", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(EditContactView mvpView) {
      mvpView.showContactExistsErrorBanner(message);
    }
  }
}
