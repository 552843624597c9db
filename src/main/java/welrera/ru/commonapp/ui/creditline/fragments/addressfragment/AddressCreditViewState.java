/*
 * Sits between the presenter and every attached AddressCreditView, turning each view call into a
 * Moxy command. Each method builds its command and lets viewCommands record it through
 * beforeApply. It then forwards the call to all attached views and calls afterApply; when no view
 * is attached it returns after recording, so the command waits to be replayed on the next attach.
 * The address fields, city and phone use AddToEndStrategy and stay queued for replay, while
 * showError and showCreditRequest use OneExecutionStateStrategy and are dropped once delivered.
 */
package welrera.ru.commonapp.ui.creditline.fragments.addressfragment;

import app.events.CreditLineSettings;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddressCreditViewState extends MvpViewState<AddressCreditView> implements AddressCreditView {
  @Override
  public void showHouse(String house) {
    SetHouseCommand setHouseCommand = new SetHouseCommand(house);
    // beforeApply must come before the view check because it is what queues the command, so a
    // value set while no view is attached is still shown later.
    this.viewCommands.beforeApply(setHouseCommand);
    // Returning here skips afterApply; for these AddToEndStrategy commands that changes nothing,
    // since the strategy keeps them queued either way.
    if (hasNotView())
      return; 
    for (AddressCreditView addressCreditView : this.views)
      addressCreditView.showHouse(house); 
    this.viewCommands.afterApply(setHouseCommand);
  }
  
  @Override
  public void showStreet(String street) {
    SetStreetCommand setStreetCommand = new SetStreetCommand(street);
    this.viewCommands.beforeApply(setStreetCommand);
    if (hasNotView())
      return; 
    for (AddressCreditView addressCreditView : this.views)
      addressCreditView.showStreet(street); 
    this.viewCommands.afterApply(setStreetCommand);
  }
  
  @Override
  public void showPostCode(String postCode) {
    SetPostCodeCommand setPostCodeCommand = new SetPostCodeCommand(postCode);
    this.viewCommands.beforeApply(setPostCodeCommand);
    if (hasNotView())
      return; 
    for (AddressCreditView addressCreditView : this.views)
      addressCreditView.showPostCode(postCode); 
    this.viewCommands.afterApply(setPostCodeCommand);
  }
  
  @Override
  public void showFlat(String flat) {
    SetFlatCommand setFlatCommand = new SetFlatCommand(flat);
    this.viewCommands.beforeApply(setFlatCommand);
    if (hasNotView())
      return; 
    for (AddressCreditView addressCreditView : this.views)
      addressCreditView.showFlat(flat); 
    this.viewCommands.afterApply(setFlatCommand);
  }
  
  @Override
  public void showCreditRequest(CreditLineSettings data) {
    // With OneExecutionStateStrategy, beforeApply queues the command and afterApply removes it, so
    // a request delivered to an attached view is not replayed. If no view is attached, the early
    // return leaves it queued; it runs on the next attach and is then removed.
    ShowNextFragmentCommand showNextFragmentCommand = new ShowNextFragmentCommand(data);
    this.viewCommands.beforeApply(showNextFragmentCommand);
    if (hasNotView())
      return; 
    for (AddressCreditView addressCreditView : this.views)
      addressCreditView.showCreditRequest(data); 
    this.viewCommands.afterApply(showNextFragmentCommand);
  }
  
  @Override
  public void showError(String message) {
    // Same one-shot handling as showCreditRequest: an error shown once is not repeated after a
    // view reattaches.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    this.viewCommands.beforeApply(showErrorCommand);
    if (hasNotView())
      return; 
    for (AddressCreditView addressCreditView : this.views)
      addressCreditView.showError(message); 
    this.viewCommands.afterApply(showErrorCommand);
  }
  
  @Override
  public void showAddress(String part1, String part2, String part3, String part4, String part5, String part6) {
    FillDataCommand fillDataCommand = new FillDataCommand(part1, part2, part3, part4, part5, part6);
    this.viewCommands.beforeApply(fillDataCommand);
    if (hasNotView())
      return; 
    for (AddressCreditView addressCreditView : this.views)
      addressCreditView.showAddress(part1, part2, part3, part4, part5, part6); 
    this.viewCommands.afterApply(fillDataCommand);
  }
  
  @Override
  public void showPhone(String phone) {
    SetPhoneCommand setPhoneCommand = new SetPhoneCommand(phone);
    this.viewCommands.beforeApply(setPhoneCommand);
    if (hasNotView())
      return; 
    for (AddressCreditView addressCreditView : this.views)
      addressCreditView.showPhone(phone); 
    this.viewCommands.afterApply(setPhoneCommand);
  }
  
  @Override
  public void showCity(String city) {
    SetCityCommand setCityCommand = new SetCityCommand(city);
    this.viewCommands.beforeApply(setCityCommand);
    if (hasNotView())
      return; 
    for (AddressCreditView addressCreditView : this.views)
      addressCreditView.showCity(city); 
    this.viewCommands.afterApply(setCityCommand);
  }
  
  /**
   * AddToEndStrategy appends every call, so calling showAddress three times leaves three
   * FillDataCommands. All three are replayed in call order on reattach, so the view receives the
   * latest call last.
   */
  public class FillDataCommand extends ViewCommand<AddressCreditView> {
    public final String part1;
    
    public final String part2;
    
    public final String part3;
    
    public final String part4;
    
    public final String part5;
    
    public final String part6;
    
    FillDataCommand(String part1, String part2, String part3, String part4, String part5, String part6) {
      // The tag is fillData although the command calls showAddress; neither strategy used in this
      // class reads the tag.
      super("fillData", AddToEndStrategy.class);
      this.part1 = part1;
      this.part2 = part2;
      this.part3 = part3;
      this.part4 = part4;
      this.part5 = part5;
      this.part6 = part6;
    }
    
    @Override
    public void apply(AddressCreditView view) {
      view.showAddress(this.part1, this.part2, this.part3, this.part4, this.part5, this.part6);
    }
  }
  
  /**
   * Holds the city string until apply hands it to showCity, either live through the loop in
   * showCity or on replay.
   */
  public class SetCityCommand extends ViewCommand<AddressCreditView> {
    public final String city;
    
    SetCityCommand(String city) {
      super("setCity", AddToEndStrategy.class);
      this.city = city;
    }
    
    @Override
    public void apply(AddressCreditView view) {
      view.showCity(this.city);
    }
  }
  
  public class SetFlatCommand extends ViewCommand<AddressCreditView> {
    public final String flat;
    
    SetFlatCommand(String flat) {
      super("setFlat", AddToEndStrategy.class);
      this.flat = flat;
    }
    
    @Override
    public void apply(AddressCreditView view) {
      view.showFlat(this.flat);
    }
  }
  
  public class SetHouseCommand extends ViewCommand<AddressCreditView> {
    public final String house;
    
    SetHouseCommand(String house) {
      super("setHouse", AddToEndStrategy.class);
      this.house = house;
    }
    
    @Override
    public void apply(AddressCreditView view) {
      view.showHouse(this.house);
    }
  }
  
  /**
   * Same replay rule as the other setters: every showPhone call stays queued, so the queue grows
   * with each call for as long as this view state lives.
   */
  public class SetPhoneCommand extends ViewCommand<AddressCreditView> {
    public final String phone;
    
    SetPhoneCommand(String phone) {
      super("setPhone", AddToEndStrategy.class);
      this.phone = phone;
    }
    
    @Override
    public void apply(AddressCreditView view) {
      view.showPhone(this.phone);
    }
  }
  
  public class SetPostCodeCommand extends ViewCommand<AddressCreditView> {
    public final String postCode;
    
    SetPostCodeCommand(String postCode) {
      super("setPostCode", AddToEndStrategy.class);
      this.postCode = postCode;
    }
    
    @Override
    public void apply(AddressCreditView view) {
      view.showPostCode(this.postCode);
    }
  }
  
  public class SetStreetCommand extends ViewCommand<AddressCreditView> {
    public final String street;
    
    SetStreetCommand(String street) {
      super("setStreet", AddToEndStrategy.class);
      this.street = street;
    }
    
    @Override
    public void apply(AddressCreditView view) {
      view.showStreet(this.street);
    }
  }
  
  /**
   * Carries only the message text; because of OneExecutionStateStrategy it is removed once a view
   * has shown it.
   */
  public class ShowErrorCommand extends ViewCommand<AddressCreditView> {
    public final String message;
    
    ShowErrorCommand(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }
    
    @Override
    public void apply(AddressCreditView view) {
      view.showError(this.message);
    }
  }
  
  /**
   * Has the tag showNextFragment and is applied through showCreditRequest; the CreditLineSettings
   * reference is kept exactly as passed.
   */
  public class ShowNextFragmentCommand extends ViewCommand<AddressCreditView> {
    public final CreditLineSettings data;
    
    ShowNextFragmentCommand(CreditLineSettings data) {
      super("showNextFragment", OneExecutionStateStrategy.class);
      this.data = data;
    }
    
    @Override
    public void apply(AddressCreditView view) {
      view.showCreditRequest(this.data);
    }
  }
}
