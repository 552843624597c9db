package welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

import welrera.ru.commonapp.ui.wizard.cardnumber.CardNumberWizardStep;

import wizard2.WizardInputController;

/**
 * Static setters that write straight into ActivateCardFragment fields. These fields must stay
 * visible within this package for the assignments to compile.
 */
public final class ActivateCardFragmentMembersInjector implements MembersInjector<ActivateCardFragment> {
  public static void injectCardNumberWizardStep(ActivateCardFragment instance,
      Provider<CardNumberWizardStep> cardNumberWizardStep) {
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
