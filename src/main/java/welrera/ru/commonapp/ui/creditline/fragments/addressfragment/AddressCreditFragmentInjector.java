/*
 * Fills the dependency fields of an AddressCreditFragment. The eight providers arrive through the
 * constructor or create, and injectMembers hands each one to a static setter that assigns one
 * fragment field. Seven fields receive the Provider handle itself, so the fragment decides when to
 * resolve its city, flat, house, index, phone, street and presenter objects. Only the
 * NavigationManager is resolved with get during injection. The static setters can also be called
 * on their own, and all of them need the target fields to be visible from this package.
 */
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

public final class AddressCreditFragmentInjector implements MembersInjector<AddressCreditFragment> {
    private final Provider<CityViewController> cityControllerProvider;

    private final Provider<FlatFieldComponent> flatFieldComponentProvider;

    private final Provider<WizardFieldAttacher> wizardFieldAttacherProvider;

    private final Provider<WizardIndexField> wizardIndexFieldProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<PhoneFieldStep> phoneFieldStepProvider;

    private final Provider<AddressCreditPresenter> addressCreditPresenterProvider;

    private final Provider<StreetFieldController> streetFieldControllerProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
     */
    public AddressCreditFragmentInjector(Provider<CityViewController> cityControllerProvider, Provider<FlatFieldComponent> flatFieldComponentProvider, Provider<WizardFieldAttacher> wizardFieldAttacherProvider, Provider<WizardIndexField> wizardIndexFieldProvider, Provider<NavigationManager> navigationManagerProvider, Provider<PhoneFieldStep> phoneFieldStepProvider, Provider<AddressCreditPresenter> addressCreditPresenterProvider, Provider<StreetFieldController> streetFieldControllerProvider) {
        this.cityControllerProvider = cityControllerProvider;
        this.flatFieldComponentProvider = flatFieldComponentProvider;
        this.wizardFieldAttacherProvider = wizardFieldAttacherProvider;
        this.wizardIndexFieldProvider = wizardIndexFieldProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.phoneFieldStepProvider = phoneFieldStepProvider;
        this.addressCreditPresenterProvider = addressCreditPresenterProvider;
        this.streetFieldControllerProvider = streetFieldControllerProvider;
    }

    /**
     * Static entry point that does the same as the constructor but returns the MembersInjector
     * interface type, so callers do not depend on this class.
     */
    public static MembersInjector<AddressCreditFragment> create(Provider<CityViewController> cityControllerProvider, Provider<FlatFieldComponent> flatFieldComponentProvider, Provider<WizardFieldAttacher> wizardFieldAttacherProvider, Provider<WizardIndexField> wizardIndexFieldProvider, Provider<NavigationManager> navigationManagerProvider, Provider<PhoneFieldStep> phoneFieldStepProvider, Provider<AddressCreditPresenter> addressCreditPresenterProvider, Provider<StreetFieldController> streetFieldControllerProvider) {
        return new AddressCreditFragmentInjector(cityControllerProvider, flatFieldComponentProvider, wizardFieldAttacherProvider, wizardIndexFieldProvider, navigationManagerProvider, phoneFieldStepProvider, addressCreditPresenterProvider, streetFieldControllerProvider);
    }

    @Override
    public void injectMembers(AddressCreditFragment instance) {
        // Each setter writes a separate field, so the order of the Provider assignments does not
        // matter. The one exception is the NavigationManager get: if it throws, the city, flat,
        // house and index fields set before it stay assigned, while phone, presenter and street
        // are left untouched.
        injectCityController(instance, cityControllerProvider);
        injectFlatFieldComponent(instance, flatFieldComponentProvider);
        injectWizardFieldAttacher(instance, wizardFieldAttacherProvider);
        injectWizardIndexField(instance, wizardIndexFieldProvider);
        // This is the only place a provider is invoked, so each injection fetches a
        // NavigationManager at that moment and the fragment keeps that object rather than a
        // handle.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectPhoneFieldStep(instance, phoneFieldStepProvider);
        injectAddressCreditPresenter(instance, addressCreditPresenterProvider);
        injectStreetFieldController(instance, streetFieldControllerProvider);
    }

  /**
   * Stores the Provider handle itself, not a resolved CityViewController. Every Provider setter in this
   * class does the same.
   */
  public static void injectCityController(AddressCreditFragment fragment, Provider<CityViewController> cityController) {
    fragment.cityWizardStep = cityController;
  }
  
  public static void injectFlatFieldComponent(AddressCreditFragment fragment, Provider<FlatFieldComponent> flatFieldComponent) {
    fragment.flatWizardStep = flatFieldComponent;
  }
  
  public static void injectWizardFieldAttacher(AddressCreditFragment fragment, Provider<WizardFieldAttacher> wizardFieldAttacher) {
    // Field names here differ from the injected type names: this WizardFieldAttacher provider is
    // stored in houseWizardStep, so renaming either side must keep this pairing.
    fragment.houseWizardStep = wizardFieldAttacher;
  }
  
  public static void injectWizardIndexField(AddressCreditFragment fragment, Provider<WizardIndexField> wizardIndexField) {
    fragment.indexWizardStep = wizardIndexField;
  }
  
  /**
   * Unlike the other setters here, this one receives the NavigationManager directly rather than
   * through an Provider handle.
   */
  public static void injectNavigationManager(AddressCreditFragment fragment, NavigationManager navigationManager) {
    fragment.navigationManager = navigationManager;
  }
  
  public static void injectPhoneFieldStep(AddressCreditFragment fragment, Provider<PhoneFieldStep> phoneFieldStep) {
    fragment.phoneWizardStep = phoneFieldStep;
  }
  
  public static void injectAddressCreditPresenter(AddressCreditFragment fragment, Provider<AddressCreditPresenter> addressCreditPresenter) {
    // The presenter is handed over as a Provider, so each get on the fragment side goes back to
    // the binding behind addressCreditPresenterProvider; whether that returns a fresh presenter
    // depends on how the binding is scoped.
    fragment.presenterProvider = addressCreditPresenter;
  }
  
  public static void injectStreetFieldController(AddressCreditFragment fragment, Provider<StreetFieldController> streetFieldController) {
    fragment.streetWizardStep = streetFieldController;
  }
}
