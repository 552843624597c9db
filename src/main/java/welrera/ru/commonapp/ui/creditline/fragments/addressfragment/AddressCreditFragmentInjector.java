package welrera.ru.commonapp.ui.creditline.fragments.addressfragment;

import M2.a_2;

import navigation.NavigationManager;

import u2.b_2;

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
public final class AddressCreditFragmentInjector implements b_2<AddressCreditFragment> {
  /**
   * Stores the a_2 handle itself, not a resolved CityViewController. Every a_2 setter in this
   * class does the same.
   */
  public static void injectCityController(AddressCreditFragment fragment, a_2<CityViewController> cityController) {
    fragment.cityController = cityController;
  }
  
  public static void injectFlatFieldComponent(AddressCreditFragment fragment, a_2<FlatFieldComponent> flatFieldComponent) {
    fragment.flatFieldComponent = flatFieldComponent;
  }
  
  public static void injectWizardFieldAttacher(AddressCreditFragment fragment, a_2<WizardFieldAttacher> wizardFieldAttacher) {
    fragment.wizardFieldAttacher = wizardFieldAttacher;
  }
  
  public static void injectWizardIndexField(AddressCreditFragment fragment, a_2<WizardIndexField> wizardIndexField) {
    fragment.wizardIndexField = wizardIndexField;
  }
  
  /**
   * Unlike the other setters here, this one receives the NavigationManager directly rather than
   * through an a_2 handle.
   */
  public static void injectNavigationManager(AddressCreditFragment fragment, NavigationManager navigationManager) {
    fragment.navigationManager = navigationManager;
  }
  
  public static void injectPhoneFieldStep(AddressCreditFragment fragment, a_2<PhoneFieldStep> phoneFieldStep) {
    fragment.phoneFieldStep = phoneFieldStep;
  }
  
  public static void injectAddressCreditPresenter(AddressCreditFragment fragment, a_2<AddressCreditPresenter> addressCreditPresenter) {
    fragment.addressCreditPresenter = addressCreditPresenter;
  }
  
  public static void injectStreetFieldController(AddressCreditFragment fragment, a_2<StreetFieldController> streetFieldController) {
    fragment.streetFieldController = streetFieldController;
  }
}
