/*
 * Assigns an ActivateCardFragment's dependency fields for Dagger. The instance is built from four
 * providers, and injectMembers writes each one into the fragment by direct field assignment. Three
 * fields receive the providers themselves, so the fragment obtains a card number step, a keyword
 * input controller or a presenter only when it calls get() on them. The navigation manager is
 * resolved once, during injection.
 */
package welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

import welrera.ru.commonapp.ui.wizard.cardnumber.CardNumberWizardStep;

import wizard2.WizardInputController;

public final class ActivateCardFragmentMembersInjector implements MembersInjector<ActivateCardFragment> {
    private final Provider<CardNumberWizardStep> cardNumberWizardStepProvider;

    private final Provider<WizardInputController> keyWordWizardStepProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardPresenter> presenterProviderProvider;

    public ActivateCardFragmentMembersInjector(Provider<CardNumberWizardStep> cardNumberWizardStepProvider, Provider<WizardInputController> keyWordWizardStepProvider, Provider<NavigationManager> navigationManagerProvider, Provider<welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardPresenter> presenterProviderProvider) {
        this.cardNumberWizardStepProvider = cardNumberWizardStepProvider;
        this.keyWordWizardStepProvider = keyWordWizardStepProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns only the MembersInjector
     * interface, so callers do not depend on the concrete class.
     */
    public static MembersInjector<ActivateCardFragment> create(Provider<CardNumberWizardStep> cardNumberWizardStepProvider, Provider<WizardInputController> keyWordWizardStepProvider, Provider<NavigationManager> navigationManagerProvider, Provider<welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardPresenter> presenterProviderProvider) {
        return new ActivateCardFragmentMembersInjector(cardNumberWizardStepProvider, keyWordWizardStepProvider, navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(ActivateCardFragment instance) {
        // The only provider consulted during this call is navigationManagerProvider. If its get()
        // throws, the first two fields are already set and presenterProvider is left untouched.
        injectCardNumberWizardStep(instance, cardNumberWizardStepProvider);
        injectKeyWordWizardStep(instance, keyWordWizardStepProvider);
        // Unlike the other three fields, this one receives a resolved instance, so the fragment
        // keeps whatever object the provider returned at injection time.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectCardNumberWizardStep(ActivateCardFragment instance,
      Provider<CardNumberWizardStep> cardNumberWizardStep) {
    // A plain field write, so the fragment fields must be reachable from this package. Running
    // injectMembers a second time replaces the previously stored providers.
    instance.cardNumberWizardStep = cardNumberWizardStep;
  }

  public static void injectKeyWordWizardStep(ActivateCardFragment instance,
      Provider<WizardInputController> keyWordWizardStep) {
    instance.keyWordWizardStep = keyWordWizardStep;
  }

  public static void injectNavigationManager(ActivateCardFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectPresenterProvider(ActivateCardFragment instance,
      Provider<welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
