/*
 * Writes six dependencies into a ClarifyTransactionFragment. injectMembers hands the presenter
 * provider and the four wizard-step providers to the fragment as Provider objects, leaving the
 * fragment to call get() when it needs an instance, while navigationManager is resolved during
 * injection and stored as a value. Each static inject method sets exactly one field and can be
 * used on its own.
 */
package welrera.ru.commonapp.ui.clarifytransaction;

import javax.inject.Provider;

import app.alvaza.ObdatorInputBlock;

import app.fendavio.ObdatorInnController;

import navigation.NavigationManager;

import paymentpurpose.PaymentPurposeAction;

import dagger.MembersInjector;

import wizard.obdator.ObdatorNameStep;

/**
 * Each wizard step and the presenter are injected wrapped in Provider, not as the bare type. Only
 * navigationManager is injected directly.
 */
public final class ClarifyTransactionFragment_MembersInjector implements MembersInjector<ClarifyTransactionFragment> {
    /**
     * Passed to the fragment unchanged, so the fragment decides when, and how often, a presenter
     * is requested.
     */
    private final Provider<ClarifyTransactionPresenter> presenterProviderProvider;

    /**
     * The four wizard-step providers are stored in constructor order: name, inn, account, payment
     * purpose. Their field names follow the fragment fields they fill rather than their types; for
     * example, obdatorInnWizardStepProvider supplies ObdatorInnController.
     */
    private final Provider<ObdatorNameStep> obdatorNameWizardStepProvider;

    private final Provider<ObdatorInnController> obdatorInnWizardStepProvider;

    private final Provider<ObdatorInputBlock> obdatorAccountWizardStepProvider;

    private final Provider<PaymentPurposeAction> paymentPurposeWizardStepProvider;

    /**
     * The only provider this injector calls itself; the other five are passed through.
     */
    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Only stores the providers; no dependency is created here.
     */
    public ClarifyTransactionFragment_MembersInjector(Provider<ClarifyTransactionPresenter> presenterProviderProvider, Provider<ObdatorNameStep> obdatorNameWizardStepProvider, Provider<ObdatorInnController> obdatorInnWizardStepProvider, Provider<ObdatorInputBlock> obdatorAccountWizardStepProvider, Provider<PaymentPurposeAction> paymentPurposeWizardStepProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.obdatorNameWizardStepProvider = obdatorNameWizardStepProvider;
        this.obdatorInnWizardStepProvider = obdatorInnWizardStepProvider;
        this.obdatorAccountWizardStepProvider = obdatorAccountWizardStepProvider;
        this.paymentPurposeWizardStepProvider = paymentPurposeWizardStepProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    /**
     * Does the same as the constructor, but is typed as MembersInjector so callers depend only on
     * the interface.
     */
    public static MembersInjector<ClarifyTransactionFragment> create(Provider<ClarifyTransactionPresenter> presenterProviderProvider, Provider<ObdatorNameStep> obdatorNameWizardStepProvider, Provider<ObdatorInnController> obdatorInnWizardStepProvider, Provider<ObdatorInputBlock> obdatorAccountWizardStepProvider, Provider<PaymentPurposeAction> paymentPurposeWizardStepProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new ClarifyTransactionFragment_MembersInjector(presenterProviderProvider, obdatorNameWizardStepProvider, obdatorInnWizardStepProvider, obdatorAccountWizardStepProvider, paymentPurposeWizardStepProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(ClarifyTransactionFragment instance) {
        // The first five calls pass the providers themselves, so no presenter or wizard step is
        // built during injection; a failure while creating one appears later, when the fragment
        // calls get().
        injectPresenterProvider(instance, presenterProviderProvider);
        injectObdatorNameWizardStep(instance, obdatorNameWizardStepProvider);
        injectObdatorInnWizardStep(instance, obdatorInnWizardStepProvider);
        injectObdatorAccountWizardStep(instance, obdatorAccountWizardStepProvider);
        injectPaymentPurposeWizardStep(instance, paymentPurposeWizardStepProvider);
        // navigationManager is the one value fetched now. Because it comes last, if its provider
        // throws, the other five fields have already been set.
        injectNavigationManager(instance, navigationManagerProvider.get());
    }

  /**
   * Each static setter writes its field directly without a null check, so passing null leaves that
   * fragment field null.
   */
  public static void injectPresenterProvider(ClarifyTransactionFragment instance,
      Provider<ClarifyTransactionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectObdatorNameWizardStep(ClarifyTransactionFragment instance,
      Provider<ObdatorNameStep> obdatorNameWizardStep) {
    instance.obdatorNameWizardStep = obdatorNameWizardStep;
  }

  public static void injectObdatorInnWizardStep(ClarifyTransactionFragment instance,
      Provider<ObdatorInnController> obdatorInnWizardStep) {
    instance.obdatorInnWizardStep = obdatorInnWizardStep;
  }

  public static void injectObdatorAccountWizardStep(ClarifyTransactionFragment instance,
      Provider<ObdatorInputBlock> obdatorAccountWizardStep) {
    instance.obdatorAccountWizardStep = obdatorAccountWizardStep;
  }

  public static void injectPaymentPurposeWizardStep(ClarifyTransactionFragment instance,
      Provider<PaymentPurposeAction> paymentPurposeWizardStep) {
    instance.paymentPurposeWizardStep = paymentPurposeWizardStep;
  }

  /**
   * Takes a resolved NavigationManager rather than a Provider, matching the get() call in
   * injectMembers.
   */
  public static void injectNavigationManager(ClarifyTransactionFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
