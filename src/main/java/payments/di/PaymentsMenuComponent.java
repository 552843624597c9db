package payments.di;

import paymentsapi.ObdatorInfo;
import paymentsapi.DocumentDialogFactory;
import paymentsapi.ParamsFragmentFactory;
import paymentsapi.PaymentFragmentFactory;
import paymentsapi.ProviderHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics6.CommandListener;
import bankaccounts.BankAccountsApi;
import app.di4.BanksRepositoryFactory;
import app.di4.BanksRepositoryProvider;
import app.comet.OperationSource;
import participants.CommonPaymentsRepository;
import participants.CommonPaymentsRepositoryImpl;
import commonpayments.CommonPaymentsRepositoryImplFactory;
import syvinor.SyvinorApi;
import contragentsapi.SyvinorApiFactory;
import syvinor.SyvinorRepositoryFactory;
import fendavio.SyvinorModule;
import fendavio.SyvinorService;
import contragentsservice.SyvinorServiceFactory;
import app.providers.FeatureToggleRepository;
import app.files.UploadStateProvider;
import app.network.RetrofitServiceFactory;
import recognition.RecognizePaymentApiFactory;
import recognition.Recognizer;
import recognition.RecognizerFactory;
import navigation.screens.ScreenComponent;
import app.api.StatusFlags;
import transactions.NewTransactionsServiceFactory;
import app.transactions.di.TransactionsModule;
import app.repository.transactions.NewTransactionsApiFactory;
import app.repository.transactions.TransactionRepositoriesModule;

import java.util.Collections;
import java.util.Map;

import welrera.ru.bl.transactions.actions.internal.CometTransactionActions;
import welrera.ru.bl.transactions.actions.internal.SimpleInternalActionFactory;
import welrera.ru.bl.transactions.newTransactions.INewTransactionsService;
import welrera.ru.baseComponent.mvvm.ViewModelMembersInjector;
import welrera.ru.payments.common_payments.delegates.paymentRecognition.PaymentRecognitionDependenciesImpl;
import welrera.ru.payments.common_payments.delegates.paymentRecognition.PaymentRecognitionFactory;
import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi;
import welrera.ru.payments.payments_integration.ui.paymentsFragment.PaymentFragment;
import welrera.ru.payments.payments_integration.ui.paymentsFragment.PaymentFragmentMembersInjector;
import welrera.ru.payments.payments_integration.ui.paymentsFragment.PaymentPresenter;
import welrera.ru.payments.payments_integration.ui.paymentsFragment.PaymentPresenterFactory;
import welrera.ru.payments.payments_integration.ui.paymentsMenu.PaymentsMenuFragment;
import welrera.ru.payments.payments_integration.ui.paymentsMenu.PaymentsMenuFragmentMembersInjector;
import welrera.ru.payments.payments_integration.ui.paymentsMenu.PaymentsMenuPresenter;
import welrera.ru.payments.payments_integration.ui.paymentsMenu.PaymentsMenuPresenterFactory;
import welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual.IndividualPaymentsMenuFragment;
import welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual.IndividualPaymentsMenuFragmentMembersInjector;
import welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual.IndividualPaymentsMenuPresenter_Factory;
import welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual.IndividualPaymentsViewModel;
import welrera.ru.repository.banks.IBanksRepository;
import welrera.ru.repository.newTransactions.INewTransactionsApi;
import welrera.ru.repository.paymentRecognize.IRecognizePaymentApi;

/**
 * Wires the payments menu, the payment form and the individual payments menu from one
 * ScreenComponent.
 */
public final class PaymentsMenuComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TransactionsModule transactionsModule;

    private TransactionRepositoriesModule transactionRepositoriesModule;

    private SyvinorModule syvinorModule;

    private SyvinorRepositoryFactory syvinorRepositoryFactory;

    private BanksRepositoryProvider banksRepositoryProvider;

    private PaymentsModule paymentsModule;

    private ScreenComponent screenComponent;

    private Builder() {
    }

    /**
     * This is the only setter; it stores the ScreenComponent through v2.h_2.b. Nothing here sets
     * the six modules, so build() always creates fresh ones.
     */
    public Builder module(ScreenComponent screenComponent) {
      this.screenComponent = v2.h_2.b(screenComponent);
      return this;
    }

    public PaymentsNavigator build() {
      if (transactionsModule == null) {
        this.transactionsModule = new TransactionsModule();
      }
      if (transactionRepositoriesModule == null) {
        this.transactionRepositoriesModule = new TransactionRepositoriesModule();
      }
      if (syvinorModule == null) {
        this.syvinorModule = new SyvinorModule();
      }
      if (syvinorRepositoryFactory == null) {
        this.syvinorRepositoryFactory = new SyvinorRepositoryFactory();
      }
      if (banksRepositoryProvider == null) {
        this.banksRepositoryProvider = new BanksRepositoryProvider();
      }
      if (paymentsModule == null) {
        this.paymentsModule = new PaymentsModule();
      }
      // Runs after the module defaults and before the component is constructed.
      v2.h_2.a(screenComponent, ScreenComponent.class);
      return new PaymentsMenuComponentImpl(transactionsModule, transactionRepositoriesModule, syvinorModule, syvinorRepositoryFactory, banksRepositoryProvider, paymentsModule, screenComponent);
    }
  }

  /**
   * Provider fields are filled once, from the constructor. paymentsModule is also kept as a field
   * because viewModelFactory() uses it again on each individual-menu injection.
   */
  private static final class PaymentsMenuComponentImpl implements PaymentsNavigator {
    private final PaymentsMenuComponentImpl self = this;

    private M2.a_2<RetrofitServiceFactory> retrofitServiceProvider;

    private M2.a_2<INewTransactionsApi> newTransactionsApiProvider;

    private M2.a_2<OperationSource> operationSourceProvider;

    private M2.a_2<CometTransactionActions> cometTransactionActionsProvider;

    private M2.a_2<INewTransactionsService> newTransactionsServiceProvider;

    private M2.a_2<DocumentDialogFactory> documentDialogFactoryProvider;

    private M2.a_2<UploadStateProvider> uploadStateProvider;

    private M2.a_2<PaymentFragmentFactory> paymentFragmentFactoryProvider;

    private M2.a_2<SyvinorApi> syvinorApiProvider;

    private M2.a_2<SyvinorService> syvinorServiceProvider;

    private M2.a_2<IBanksRepository> banksRepositoryProvider;

    private M2.a_2<IRecognizePaymentApi> recognizePaymentApiProvider;

    private M2.a_2<Recognizer> recognizerProvider;

    private M2.a_2<ProviderHolder> providerHolderProvider;

    private M2.a_2<ICommonPaymentsApi> commonPaymentsApiProvider;

    private M2.a_2<CommonPaymentsRepositoryImpl> commonPaymentsRepositoryImplProvider;

    private M2.a_2<CommonPaymentsRepository> commonPaymentsRepositoryProvider;

    private M2.a_2<ObdatorInfo> obdatorInfoProvider;

    private M2.a_2<PaymentRecognitionDependenciesImpl> paymentRecognitionDependenciesProvider;

    private M2.a_2<ParamsFragmentFactory> paramsFragmentFactoryProvider;

    private M2.a_2<PaymentPresenter> paymentPresenterProvider;

    private M2.a_2<CommandListener> commandListenerProvider;

    private M2.a_2<StatusFlags> statusFlagsProvider;

    private M2.a_2<FeatureToggleRepository> featureToggleRepositoryProvider;

    private M2.a_2<PaymentsMenuPresenter> paymentsMenuPresenterProvider;

    private M2.a_2<BankAccountsApi> bankAccountsApiProvider;

    private M2.a_2<IndividualPaymentsViewModel> individualPaymentsViewModelProvider;

    private final ScreenComponent screenComponent;

    private final PaymentsModule paymentsModule;

    private PaymentsMenuComponentImpl(TransactionsModule transactionsModule,
        TransactionRepositoriesModule transactionRepositoriesModule,
        SyvinorModule syvinorModule, SyvinorRepositoryFactory syvinorRepositoryFactory,
        BanksRepositoryProvider banksRepositoryProviderParam, PaymentsModule paymentsModuleParam,
        ScreenComponent screenComponentParam) {

      this.screenComponent = screenComponentParam;
      this.paymentsModule = paymentsModuleParam;
      initialize(transactionsModule, transactionRepositoriesModule, syvinorModule, syvinorRepositoryFactory, banksRepositoryProviderParam, paymentsModuleParam, screenComponentParam);

    }

    /**
     * Order is a rule: each create call captures the field values at that moment.
     * retrofitServiceProvider comes first because six factories use it. operationSourceProvider
     * must precede the comet actions and payment recognition. commonPaymentsRepositoryProvider
     * must precede paymentRecognitionDependenciesProvider, which in turn must precede
     * paymentPresenterProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TransactionsModule transactionsModule,
        final TransactionRepositoriesModule transactionRepositoriesModule,
        final SyvinorModule syvinorModule,
        final SyvinorRepositoryFactory syvinorRepositoryFactory,
        final BanksRepositoryProvider banksRepositoryProviderParam,
        final PaymentsModule paymentsModule, final ScreenComponent screenComponentParam) {
      this.retrofitServiceProvider = new RetrofitServiceProvider(screenComponentParam);
      this.newTransactionsApiProvider = NewTransactionsApiFactory.create(transactionRepositoriesModule, retrofitServiceProvider);
      this.operationSourceProvider = new OperationSourceProvider(screenComponentParam);
      this.cometTransactionActionsProvider = SimpleInternalActionFactory.create(operationSourceProvider);
      this.newTransactionsServiceProvider = NewTransactionsServiceFactory.create(transactionsModule, newTransactionsApiProvider, cometTransactionActionsProvider);
      this.documentDialogFactoryProvider = new DocumentDialogFactoryProvider(screenComponentParam);
      this.uploadStateProvider = new UploadStateProviderSource(screenComponentParam);
      this.paymentFragmentFactoryProvider = new PaymentFragmentFactoryProvider(screenComponentParam);
      // The syvinor API and service are wrapped in v2.c.b; the banks, recognition and
      // recognizer providers are not.
      this.syvinorApiProvider = v2.c.b(SyvinorApiFactory.create(syvinorRepositoryFactory, retrofitServiceProvider));
      this.syvinorServiceProvider = v2.c.b(SyvinorServiceFactory.create(syvinorModule, syvinorApiProvider));
      this.banksRepositoryProvider = BanksRepositoryFactory.create(banksRepositoryProviderParam, retrofitServiceProvider);
      this.recognizePaymentApiProvider = RecognizePaymentApiFactory.create(retrofitServiceProvider);
      this.recognizerProvider = RecognizerFactory.create(recognizePaymentApiProvider);
      this.providerHolderProvider = new ProviderHolderProvider(screenComponentParam);
      this.commonPaymentsApiProvider = v2.c.b(ProvideCommonPaymentsApiFactory.create(paymentsModule, retrofitServiceProvider));
      this.commonPaymentsRepositoryImplProvider = CommonPaymentsRepositoryImplFactory.create(commonPaymentsApiProvider);
      // The raw cast skips generic checks, so CommonPaymentsRepositoryImpl must stay assignable to
      // CommonPaymentsRepository. Otherwise the mismatch shows up only as a ClassCastException
      // where the value is used.
      this.commonPaymentsRepositoryProvider = v2.c.b((M2.a_2) commonPaymentsRepositoryImplProvider);
      this.obdatorInfoProvider = new ObdatorInfoProvider(screenComponentParam);
      // Arguments are matched by position to PaymentRecognitionFactory.create; recognizerProvider
      // is passed as a raw M2.a_2.
      this.paymentRecognitionDependenciesProvider = PaymentRecognitionFactory.create(paymentFragmentFactoryProvider, syvinorServiceProvider, banksRepositoryProvider, (M2.a_2) recognizerProvider, providerHolderProvider, operationSourceProvider, commonPaymentsRepositoryProvider, obdatorInfoProvider);
      this.paramsFragmentFactoryProvider = new ParamsFragmentFactoryProvider(screenComponentParam);
      // The recognition dependencies go in as a raw provider, so their type is not checked here
      // either.
      this.paymentPresenterProvider = PaymentPresenterFactory.create(newTransactionsServiceProvider, documentDialogFactoryProvider, uploadStateProvider, (M2.a_2) paymentRecognitionDependenciesProvider, paramsFragmentFactoryProvider);
      this.commandListenerProvider = new CommandListenerProvider(screenComponentParam);
      this.statusFlagsProvider = new StatusFlagsProvider(screenComponentParam);
      this.featureToggleRepositoryProvider = new FeatureToggleRepositoryProvider(screenComponentParam);
      // The menu presenter and the payment presenter receive the same
      // newTransactionsServiceProvider object.
      this.paymentsMenuPresenterProvider = PaymentsMenuPresenterFactory.create(newTransactionsServiceProvider, commandListenerProvider, statusFlagsProvider, featureToggleRepositoryProvider);
      this.bankAccountsApiProvider = new BankAccountsApiProvider(screenComponentParam);
      // Feeds the single entry of the map built in viewModelFactories().
      this.individualPaymentsViewModelProvider = IndividualPaymentsMenuPresenter_Factory.create(bankAccountsApiProvider);
    }

    /**
     * The open methods only inject the given fragment; they create and show nothing.
     */
    @Override
    public void openPaymentsMenu(PaymentsMenuFragment fragment) {
      injectPaymentsMenuFragment(fragment);
    }

    @Override
    public void openPayment(PaymentFragment fragment) {
      injectPaymentFragment(fragment);
    }

    @Override
    public void openIndividualPaymentsMenu(IndividualPaymentsMenuFragment fragment) {
      injectIndividualPaymentsMenuFragment(fragment);
    }

    /**
     * ScreenComponent values are read on every injection, each through v2.h_2.d. The presenter is
     * injected as a provider.
     */
    private PaymentsMenuFragment injectPaymentsMenuFragment(PaymentsMenuFragment instance) {
      PaymentsMenuFragmentMembersInjector.injectInteractor(instance, v2.h_2.d(screenComponent.getCardDeps()));
      PaymentsMenuFragmentMembersInjector.injectAnalytics(instance, v2.h_2.d(screenComponent.getResourceProvider()));
      PaymentsMenuFragmentMembersInjector.injectCalendar(instance, v2.h_2.d(screenComponent.getNavigationManager()));
      PaymentsMenuFragmentMembersInjector.injectRouter(instance, v2.h_2.d(screenComponent.getDiComponents()));
      PaymentsMenuFragmentMembersInjector.injectPresenterProvider(instance, paymentsMenuPresenterProvider);
      return instance;
    }

    /**
     * paymentPresenterProvider fills the presenter-factory slot, and injectTransactionsRouter
     * receives screenComponent itself rather than a value read from it.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragmentMembersInjector.injectPresenterFactory(instance, paymentPresenterProvider);
      PaymentFragmentMembersInjector.injectResourceManager(instance, v2.h_2.d(screenComponent.getSettingsDeps()));
      PaymentFragmentMembersInjector.injectAnalytics(instance, v2.h_2.d(screenComponent.getResourceProvider()));
      PaymentFragmentMembersInjector.injectPaymentInteractor(instance, v2.h_2.d(screenComponent.getPushDeps()));
      PaymentFragmentMembersInjector.injectPaymentFormatter(instance, v2.h_2.d(screenComponent.getCardDeps()));
      PaymentFragmentMembersInjector.injectPresenterProvider(instance, v2.h_2.d(screenComponent.getNavigationManager()));
      PaymentFragmentMembersInjector.injectDataStore(instance, v2.h_2.d(screenComponent.getDiComponents()));
      PaymentFragmentMembersInjector.injectTransactionsRouter(instance, screenComponent);
      return instance;
    }

    /**
     * The shared ViewModelMembersInjector fields are set before the fragment's own field, and a
     * new ViewModelProvider.Factory is built on every injection.
     */
    private IndividualPaymentsMenuFragment injectIndividualPaymentsMenuFragment(
        IndividualPaymentsMenuFragment instance) {
      ViewModelMembersInjector.injectDiDependency(instance, v2.h_2.d(screenComponent.getNavigationManager()));
      ViewModelMembersInjector.injectDiComponent(instance, v2.h_2.d(screenComponent.getDiComponents()));
      ViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      IndividualPaymentsMenuFragmentMembersInjector.injectPresenter(instance, v2.h_2.d(screenComponent.getCardDeps()));
      return instance;
    }

    /**
     * This map has a single entry, so IndividualPaymentsViewModel is the only class listed. The
     * raw cast lets its typed provider sit in a map of ViewModel providers, and singletonMap
     * rejects any later put.
     */
    private Map<Class<? extends ViewModel>, M2.a_2<ViewModel>> viewModelFactories() {
      return Collections.singletonMap(IndividualPaymentsViewModel.class, (M2.a_2) individualPaymentsViewModelProvider);
    }

    /**
     * Combines paymentsModule with the map through ViewModelFactoryProvider.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactoryProvider.provideFactory(paymentsModule, viewModelFactories());
    }

    /**
     * The adapters below each call one ScreenComponent getter on every get(). They supply
     * RetrofitServiceFactory from getAnalytics(), OperationSource from getHttpClient(),
     * DocumentDialogFactory from getLocalStore(), UploadStateProvider from getProfileDeps(),
     * PaymentFragmentFactory from getCardDeps(), ProviderHolder from getFeatureFlags(),
     * ObdatorInfo from getScreenLoader(), ParamsFragmentFactory from getAccountDeps(),
     * CommandListener from getSessionDeps(), StatusFlags from getImageLoader(),
     * FeatureToggleRepository from getDateProvider() and BankAccountsApi from getPaymentDeps().
     */
    private static final class RetrofitServiceProvider implements M2.a_2<RetrofitServiceFactory> {
      private final ScreenComponent screenComponent;

      RetrofitServiceProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public RetrofitServiceFactory get() {
        return v2.h_2.d(screenComponent.getAnalytics());
      }
    }

    private static final class OperationSourceProvider implements M2.a_2<OperationSource> {
      private final ScreenComponent screenComponent;

      OperationSourceProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public OperationSource get() {
        return v2.h_2.d(screenComponent.getHttpClient());
      }
    }

    private static final class DocumentDialogFactoryProvider implements M2.a_2<DocumentDialogFactory> {
      private final ScreenComponent screenComponent;

      DocumentDialogFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public DocumentDialogFactory get() {
        return v2.h_2.d(screenComponent.getLocalStore());
      }
    }

    private static final class UploadStateProviderSource implements M2.a_2<UploadStateProvider> {
      private final ScreenComponent screenComponent;

      UploadStateProviderSource(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public UploadStateProvider get() {
        return v2.h_2.d(screenComponent.getProfileDeps());
      }
    }

    private static final class PaymentFragmentFactoryProvider implements M2.a_2<PaymentFragmentFactory> {
      private final ScreenComponent screenComponent;

      PaymentFragmentFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public PaymentFragmentFactory get() {
        return v2.h_2.d(screenComponent.getCardDeps());
      }
    }

    private static final class ProviderHolderProvider implements M2.a_2<ProviderHolder> {
      private final ScreenComponent screenComponent;

      ProviderHolderProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public ProviderHolder get() {
        return v2.h_2.d(screenComponent.getFeatureFlags());
      }
    }

    private static final class ObdatorInfoProvider implements M2.a_2<ObdatorInfo> {
      private final ScreenComponent screenComponent;

      ObdatorInfoProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public ObdatorInfo get() {
        return v2.h_2.d(screenComponent.getScreenLoader());
      }
    }

    private static final class ParamsFragmentFactoryProvider implements M2.a_2<ParamsFragmentFactory> {
      private final ScreenComponent screenComponent;

      ParamsFragmentFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public ParamsFragmentFactory get() {
        return v2.h_2.d(screenComponent.getAccountDeps());
      }
    }

    private static final class CommandListenerProvider implements M2.a_2<CommandListener> {
      private final ScreenComponent screenComponent;

      CommandListenerProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public CommandListener get() {
        return v2.h_2.d(screenComponent.getSessionDeps());
      }
    }

    private static final class StatusFlagsProvider implements M2.a_2<StatusFlags> {
      private final ScreenComponent screenComponent;

      StatusFlagsProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public StatusFlags get() {
        return v2.h_2.d(screenComponent.getImageLoader());
      }
    }

    private static final class FeatureToggleRepositoryProvider implements M2.a_2<FeatureToggleRepository> {
      private final ScreenComponent screenComponent;

      FeatureToggleRepositoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public FeatureToggleRepository get() {
        return v2.h_2.d(screenComponent.getDateProvider());
      }
    }

    private static final class BankAccountsApiProvider implements M2.a_2<BankAccountsApi> {
      private final ScreenComponent screenComponent;

      BankAccountsApiProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public BankAccountsApi get() {
        return v2.h_2.d(screenComponent.getPaymentDeps());
      }
    }
  }
}
