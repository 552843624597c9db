package welrera.ru.commonapp.ui.creditline.fragments.addressfragment;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

import app.wizard.indexfield.WizardIndexField;

import city.view.CityViewController;

import wizard.field.WizardFieldAttacher;

import app.wizard.field.FlatFieldComponent;

import app.phone2.PhoneFieldStep;

import app.wizard.street.StreetFieldController;

/**
 * Static setters that write straight into the fragment's fields, so those fields must stay
 * reachable from this package and keep these names and types.
 */
public final class AddressCreditFragmentInjector implements MembersInjector<AddressCreditFragment> {
  /**
   * Stores the Provider handle itself, not a resolved CityViewController. Every Provider setter in this
   * class does the same.
   */
  public static void injectCityController(AddressCreditFragment fragment, Provider<CityViewController> cityController) {
    fragment.cityController = cityController;
  }
  
  public static void injectFlatFieldComponent(AddressCreditFragment fragment, Provider<FlatFieldComponent> flatFieldComponent) {
    fragment.flatFieldComponent = flatFieldComponent;
  }
  
  public static void injectWizardFieldAttacher(AddressCreditFragment fragment, Provider<WizardFieldAttacher> wizardFieldAttacher) {
    fragment.wizardFieldAttacher = wizardFieldAttacher;
  }
  
  public static void injectWizardIndexField(AddressCreditFragment fragment, Provider<WizardIndexField> wizardIndexField) {
    fragment.wizardIndexField = wizardIndexField;
  }
  
  /**
   * Unlike the other setters here, this one receives the NavigationManager directly rather than
   * through an Provider handle.
   */
  public static void injectNavigationManager(AddressCreditFragment fragment, NavigationManager navigationManager) {
    fragment.navigationManager = navigationManager;
  }
  
  public static void injectPhoneFieldStep(AddressCreditFragment fragment, Provider<PhoneFieldStep> phoneFieldStep) {
    fragment.phoneFieldStep = phoneFieldStep;
  }
  
  public static void injectAddressCreditPresenter(AddressCreditFragment fragment, Provider<AddressCreditPresenter> addressCreditPresenter) {
    fragment.addressCreditPresenter = addressCreditPresenter;
  }
  
  public static void injectStreetFieldController(AddressCreditFragment fragment, Provider<StreetFieldController> streetFieldController) {
    fragment.streetFieldController = streetFieldController;
  }
}
