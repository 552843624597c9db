package welrera.ru.commonapp.ui.clarifytransaction;

import M2.a_2;

import app.alvaza.ObdatorInputBlock;

import app.fendavio.ObdatorInnController;

import navigation.NavigationManager;

import paymentpurpose.PaymentPurposeAction;

import u2.b_2;

import wizard.obdator.ObdatorNameStep;

/**
 * Each wizard step and the presenter are injected wrapped in a_2, not as the bare type. Only
 * navigationManager is injected directly.
 */
public final class ClarifyTransactionFragment_MembersInjector implements b_2<ClarifyTransactionFragment> {
  public static void injectPresenterProvider(ClarifyTransactionFragment instance,
      a_2<ClarifyTransactionPresenter> presenterProvider) {
    // These are plain field assignments. The fragment's fields stay null until the matching inject
    // method runs.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectObdatorNameWizardStep(ClarifyTransactionFragment instance,
      a_2<ObdatorNameStep> obdatorNameWizardStep) {
    instance.obdatorNameWizardStep = obdatorNameWizardStep;
  }

  public static void injectObdatorInnWizardStep(ClarifyTransactionFragment instance,
      a_2<ObdatorInnController> obdatorInnWizardStep) {
    instance.obdatorInnWizardStep = obdatorInnWizardStep;
  }

  public static void injectObdatorAccountWizardStep(ClarifyTransactionFragment instance,
      a_2<ObdatorInputBlock> obdatorAccountWizardStep) {
    instance.obdatorAccountWizardStep = obdatorAccountWizardStep;
  }

  public static void injectPaymentPurposeWizardStep(ClarifyTransactionFragment instance,
      a_2<PaymentPurposeAction> paymentPurposeWizardStep) {
    instance.paymentPurposeWizardStep = paymentPurposeWizardStep;
  }

  public static void injectNavigationManager(ClarifyTransactionFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
