/*
 * Dagger members injector for CardRequestFragment that receives fourteen providers and writes each
 * one into its own fragment field. Only the DocumentNavigator and NavigationManager providers are
 * resolved during injection. The presenter provider and all eleven wizard-step providers are
 * stored unresolved, so the fragment obtains those objects later by calling get() itself. Each
 * static inject method assigns exactly one field and can be called on its own without an instance
 * of this class.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview;

import app.phone2.PhoneFieldStep;

import app.ui.lastname.LastNamePlugin;

import app.middlename.MiddleNameFieldController;

import app.wizard.FirstNameFieldDelegate;

import app.wizard.field.FlatFieldComponent;

import app.wizard.indexfield.WizardIndexField;

import app.wizard.street.StreetFieldController;

import city.view.CityViewController;

import paymentsapi.DocumentNavigator;

import welrera.ru.commonapp.ui.wizard.employee.EmployeeWizardSection;

import navigation.NavigationManager;

import wizard.field.WizardFieldAttacher;

import wizard2.WizardInputController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardRequestFragmentInjector implements MembersInjector<CardRequestFragment> {
    /**
     * Resolved on each injectMembers call; the instance goes into the fragment's
     * pdfActivityProvider field through injectHelper.
     */
    private final Provider<DocumentNavigator> pdfActivityProviderProvider;

    /**
     * Never resolved here. It is passed whole into presenterProvider, so the fragment controls
     * when a CardRequestPresenter is built.
     */
    private final Provider<CardRequestPresenter> dependencyProvider;

    /**
     * Resolved during injection, like the DocumentNavigator provider.
     */
    private final Provider<NavigationManager> injectDependencyProvider;

    /**
     * This provider and the ten that follow are named for wizard steps: street, city, keyword,
     * house, index, flat, last, first and middle name, phone and employee. Each is stored in the
     * fragment as a Provider, so the fragment must call get() wherever it needs a step object, and
     * scoping is decided by the bindings.
     */
    private final Provider<StreetFieldController> injectStreetWizardStepProvider;

    private final Provider<CityViewController> injectCityWizardStepProvider;

    private final Provider<WizardInputController> injectKeyWordWizardStepProvider;

    private final Provider<WizardFieldAttacher> injectHouseWizardStepProvider;

    private final Provider<WizardIndexField> injectIndexWizardStepProvider;

    private final Provider<FlatFieldComponent> injectFlatWizardStepProvider;

    private final Provider<LastNamePlugin> injectLastNameWizardStepProvider;

    private final Provider<FirstNameFieldDelegate> injectFirstNameWizardStepProvider;

    private final Provider<MiddleNameFieldController> injectMiddleNameWizardStepProvider;

    private final Provider<PhoneFieldStep> injectPhoneWizardStepProvider;

    private final Provider<EmployeeWizardSection> injectEmployeeStepProvider;

    /**
     * Every argument has a distinct Provider type, and Provider type parameters are invariant. A
     * misordered call therefore fails to compile instead of silently sending a provider into the
     * wrong field.
     */
    public CardRequestFragmentInjector(Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<CardRequestPresenter> dependencyProvider, Provider<NavigationManager> injectDependencyProvider, Provider<StreetFieldController> injectStreetWizardStepProvider, Provider<CityViewController> injectCityWizardStepProvider, Provider<WizardInputController> injectKeyWordWizardStepProvider, Provider<WizardFieldAttacher> injectHouseWizardStepProvider, Provider<WizardIndexField> injectIndexWizardStepProvider, Provider<FlatFieldComponent> injectFlatWizardStepProvider, Provider<LastNamePlugin> injectLastNameWizardStepProvider, Provider<FirstNameFieldDelegate> injectFirstNameWizardStepProvider, Provider<MiddleNameFieldController> injectMiddleNameWizardStepProvider, Provider<PhoneFieldStep> injectPhoneWizardStepProvider, Provider<EmployeeWizardSection> injectEmployeeStepProvider) {
        this.pdfActivityProviderProvider = pdfActivityProviderProvider;
        this.dependencyProvider = dependencyProvider;
        this.injectDependencyProvider = injectDependencyProvider;
        this.injectStreetWizardStepProvider = injectStreetWizardStepProvider;
        this.injectCityWizardStepProvider = injectCityWizardStepProvider;
        this.injectKeyWordWizardStepProvider = injectKeyWordWizardStepProvider;
        this.injectHouseWizardStepProvider = injectHouseWizardStepProvider;
        this.injectIndexWizardStepProvider = injectIndexWizardStepProvider;
        this.injectFlatWizardStepProvider = injectFlatWizardStepProvider;
        this.injectLastNameWizardStepProvider = injectLastNameWizardStepProvider;
        this.injectFirstNameWizardStepProvider = injectFirstNameWizardStepProvider;
        this.injectMiddleNameWizardStepProvider = injectMiddleNameWizardStepProvider;
        this.injectPhoneWizardStepProvider = injectPhoneWizardStepProvider;
        this.injectEmployeeStepProvider = injectEmployeeStepProvider;
    }

    /**
     * Static factory with the constructor's argument order; it adds no logic and resolves nothing.
     */
    public static MembersInjector<CardRequestFragment> create(Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<CardRequestPresenter> dependencyProvider, Provider<NavigationManager> injectDependencyProvider, Provider<StreetFieldController> injectStreetWizardStepProvider, Provider<CityViewController> injectCityWizardStepProvider, Provider<WizardInputController> injectKeyWordWizardStepProvider, Provider<WizardFieldAttacher> injectHouseWizardStepProvider, Provider<WizardIndexField> injectIndexWizardStepProvider, Provider<FlatFieldComponent> injectFlatWizardStepProvider, Provider<LastNamePlugin> injectLastNameWizardStepProvider, Provider<FirstNameFieldDelegate> injectFirstNameWizardStepProvider, Provider<MiddleNameFieldController> injectMiddleNameWizardStepProvider, Provider<PhoneFieldStep> injectPhoneWizardStepProvider, Provider<EmployeeWizardSection> injectEmployeeStepProvider) {
        return new CardRequestFragmentInjector(pdfActivityProviderProvider, dependencyProvider, injectDependencyProvider, injectStreetWizardStepProvider, injectCityWizardStepProvider, injectKeyWordWizardStepProvider, injectHouseWizardStepProvider, injectIndexWizardStepProvider, injectFlatWizardStepProvider, injectLastNameWizardStepProvider, injectFirstNameWizardStepProvider, injectMiddleNameWizardStepProvider, injectPhoneWizardStepProvider, injectEmployeeStepProvider);
    }

    /**
     * Fields are assigned in the listed order. If pdfActivityProviderProvider.get() or
     * injectDependencyProvider.get() throws, injection stops at that point and every later field
     * stays unset.
     */
    @Override
    public void injectMembers(CardRequestFragment instance) {
        // Only this line and the NavigationManager line call get(), so only these two objects are
        // created or fetched during injection.
        injectHelper(instance, pdfActivityProviderProvider.get());
        injectPresenterProvider(instance, dependencyProvider);
        injectDependency(instance, injectDependencyProvider.get());
        injectStreetWizardStep(instance, injectStreetWizardStepProvider);
        injectCityWizardStep(instance, injectCityWizardStepProvider);
        injectKeyWordWizardStep(instance, injectKeyWordWizardStepProvider);
        injectHouseWizardStep(instance, injectHouseWizardStepProvider);
        injectIndexWizardStep(instance, injectIndexWizardStepProvider);
        injectFlatWizardStep(instance, injectFlatWizardStepProvider);
        injectLastNameWizardStep(instance, injectLastNameWizardStepProvider);
        injectFirstNameWizardStep(instance, injectFirstNameWizardStepProvider);
        injectMiddleNameWizardStep(instance, injectMiddleNameWizardStepProvider);
        injectPhoneWizardStep(instance, injectPhoneWizardStepProvider);
        // Assigned last. No setter reads another field, so reordering these calls would change
        // only which fields are left unset if an earlier get() throws.
        injectEmployeeStep(instance, injectEmployeeStepProvider);
    }


  /**
   * Stores a resolved DocumentNavigator instance in pdfActivityProvider, unlike the Provider-typed
   * step fields.
   */
  public static void injectHelper(final CardRequestFragment instance,
      final DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }

  /**
   * Hands over the presenter provider unresolved; a later get() on it is what yields a
   * CardRequestPresenter.
   */
  public static void injectPresenterProvider(final CardRequestFragment instance,
      final Provider<CardRequestPresenter> dependency) {
    instance.presenterProvider = dependency;
  }

  public static void injectDependency(final CardRequestFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }

  /**
   * Each step setter stores the Provider itself, so every get() the fragment makes follows the
   * binding's scoping rather than anything decided here.
   */
  public static void injectStreetWizardStep(final CardRequestFragment instance,
      final Provider<StreetFieldController> dependency) {
    instance.streetWizardStep = dependency;
  }

  public static void injectCityWizardStep(final CardRequestFragment instance,
      final Provider<CityViewController> dependency) {
    instance.cityWizardStep = dependency;
  }

  public static void injectKeyWordWizardStep(final CardRequestFragment instance,
      final Provider<WizardInputController> dependency) {
    instance.keyWordWizardStep = dependency;
  }

  public static void injectHouseWizardStep(final CardRequestFragment instance,
      final Provider<WizardFieldAttacher> dependency) {
    instance.houseWizardStep = dependency;
  }

  public static void injectIndexWizardStep(final CardRequestFragment instance,
      final Provider<WizardIndexField> dependency) {
    instance.indexWizardStep = dependency;
  }

  public static void injectFlatWizardStep(final CardRequestFragment instance,
      final Provider<FlatFieldComponent> dependency) {
    instance.flatWizardStep = dependency;
  }

  public static void injectLastNameWizardStep(final CardRequestFragment instance,
      final Provider<LastNamePlugin> dependency) {
    instance.lastNameWizardStep = dependency;
  }

  public static void injectFirstNameWizardStep(final CardRequestFragment instance,
      final Provider<FirstNameFieldDelegate> dependency) {
    instance.firstNameWizardStep = dependency;
  }

  public static void injectMiddleNameWizardStep(final CardRequestFragment instance,
      final Provider<MiddleNameFieldController> dependency) {
    instance.middleNameWizardStep = dependency;
  }

  public static void injectPhoneWizardStep(final CardRequestFragment instance,
      final Provider<PhoneFieldStep> dependency) {
    instance.phoneWizardStep = dependency;
  }

  /**
   * Last of the eleven step setters; like the others, it only stores the Provider.
   */
  public static void injectEmployeeStep(final CardRequestFragment instance,
      final Provider<EmployeeWizardSection> dependency) {
    instance.employeeStep = dependency;
  }
}
