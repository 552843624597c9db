/*
 * Wires the payments screens' dependencies and injects them into three fragment types.
 * Builder.module(...) must receive a ScreenComponent before build() fills in six default modules
 * and constructs PaymentsMenuComponentImpl. Its initialize method links javax.inject.Provider
 * objects into a chain, and adapter classes read ScreenComponent getters lazily, so nothing is
 * fetched until some provider's get() runs. openPaymentsMenu, openPayment and
 * openIndividualPaymentsMenu hand a fragment to the matching inject method. That method passes the
 * fragment providers from the chain, plus values read from the ScreenComponent at injection time.
 */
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
import syvinor.SyvinorApiFactory;
import syvinor.SyvinorRepositoryFactory;
import fendavio.SyvinorModule;
import fendavio.SyvinorService;
import contragentservice.SyvinorServiceFactory;
import app.providers.FeatureToggleRepository;
import app.files.UploadStateProvider;
import app.network.RetrofitServiceFactory;
import recognition.RecognizePaymentApiFactory;
import recognition.Recognizer;
import recognition.RecognizerFactory;
import navigation.screens.ScreenComponent;
import app.api.StatusFlags;
import app.transactions.di.TransactionsServiceFactory;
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
import welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual.IndividualPaymentsMenuFragment_MembersInjector;
import welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual.IndividualPaymentsMenuPresenter_Factory;
import welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual.IndividualPaymentsViewModel;
import welrera.ru.repository.banks.IBanksRepository;
import welrera.ru.repository.newTransactions.INewTransactionsApi;
import welrera.ru.repository.paymentRecognize.IRecognizePaymentApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class PaymentsMenuComponent {
  /**
   * Each call returns a new Builder, so two builder() chains yield two component instances with
   * separate provider caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The six module fields start null and are filled by build(). Because build() stores the new
   * modules in these fields, calling build() twice on one Builder reuses the first call's module
   * objects. Each call still makes a new component with its own providers.
   */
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
     * This is the only setter; it stores the ScreenComponent through Preconditions.checkNotNull. Nothing here sets
     * the six modules, so build() always creates fresh ones.
     */
    public Builder module(ScreenComponent screenComponent) {
      // A null argument throws NullPointerException here, so the error appears at this call rather
      // than at build().
      this.screenComponent = Preconditions.checkNotNull(screenComponent);
      return this;
    }

    /**
     * Callers see only the PaymentsNavigator interface; the implementation class stays private.
     */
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
      // This runs after the defaults are set. If module(...) was never called, screenComponent is
      // still null and this throws IllegalStateException naming ScreenComponent, so no component
      // is built.
      Preconditions.checkBuilderRequirement(screenComponent, ScreenComponent.class);
      // Arguments follow the constructor's parameter order. The modules go on to initialize, and
      // only paymentsModule and screenComponent are also kept as fields.
      return new PaymentsMenuComponentImpl(transactionsModule, transactionRepositoriesModule, syvinorModule, syvinorRepositoryFactory, banksRepositoryProvider, paymentsModule, screenComponent);
    }
  }

  /**
   * Holds the provider graph for one build() result. Providers wrapped in DoubleCheck.provider
   * keep their first successful value for this instance's lifetime. The others call their factory
   * or ScreenComponent getter again on each get(), and separate components do not share these
   * caches.
   */
  private static final class PaymentsMenuComponentImpl implements PaymentsNavigator {
    private final PaymentsMenuComponentImpl self = this;

    /**
     * Each provider field below is assigned exactly once, in initialize, and is afterwards read by
     * later create calls or by the inject methods.
     */
    private javax.inject.Provider<RetrofitServiceFactory> retrofitServiceProvider;

    private javax.inject.Provider<INewTransactionsApi> newTransactionsApiProvider;

    private javax.inject.Provider<OperationSource> operationSourceProvider;

    private javax.inject.Provider<CometTransactionActions> cometTransactionActionsProvider;

    private javax.inject.Provider<INewTransactionsService> newTransactionsServiceProvider;

    private javax.inject.Provider<DocumentDialogFactory> documentDialogFactoryProvider;

    private javax.inject.Provider<UploadStateProvider> uploadStateProvider;

    private javax.inject.Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider;

    private javax.inject.Provider<SyvinorApi> syvinorApiProvider;

    private javax.inject.Provider<SyvinorService> syvinorServiceProvider;

    private javax.inject.Provider<IBanksRepository> banksRepositoryProvider;

    private javax.inject.Provider<IRecognizePaymentApi> recognizePaymentApiProvider;

    private javax.inject.Provider<Recognizer> recognizerProvider;

    private javax.inject.Provider<ProviderHolder> providerHolderProvider;

    private javax.inject.Provider<ICommonPaymentsApi> commonPaymentsApiProvider;

    private javax.inject.Provider<CommonPaymentsRepositoryImpl> commonPaymentsRepositoryImplProvider;

    private javax.inject.Provider<CommonPaymentsRepository> commonPaymentsRepositoryProvider;

    private javax.inject.Provider<ObdatorInfo> obdatorInfoProvider;

    private javax.inject.Provider<PaymentRecognitionDependenciesImpl> paymentRecognitionDependenciesProvider;

    private javax.inject.Provider<ParamsFragmentFactory> paramsFragmentFactoryProvider;

    private javax.inject.Provider<PaymentPresenter> paymentPresenterProvider;

    private javax.inject.Provider<CommandListener> commandListenerProvider;

    private javax.inject.Provider<StatusFlags> statusFlagsProvider;

    private javax.inject.Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

    private javax.inject.Provider<PaymentsMenuPresenter> paymentsMenuPresenterProvider;

    private javax.inject.Provider<BankAccountsApi> bankAccountsApiProvider;

    private javax.inject.Provider<IndividualPaymentsViewModel> individualPaymentsViewModelProvider;

    /**
     * Kept because the inject methods read its getters on each injection, after the constructor
     * has returned.
     */
    private final ScreenComponent screenComponent;

    /**
     * Kept because viewModelFactory() calls provideViewModelFactory on it at injection time, not
     * during initialize.
     */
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
     * Each create call receives whatever provider objects the fields hold at that moment, so a
     * provider must be assigned before any statement that passes it on. For example,
     * retrofitServiceProvider comes first because five factories take it: the new-transactions
     * API, syvinor API, banks repository, recognition API and common payments API factories.
     * Moving it lower would hand them null instead.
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
      // The internal transaction actions depend only on the OperationSource. The transactions
      // service built right after combines them with the new-transactions API, so both must
      // already be assigned.
      this.cometTransactionActionsProvider = SimpleInternalActionFactory.create(operationSourceProvider);
      this.newTransactionsServiceProvider = TransactionsServiceFactory.create(transactionsModule, newTransactionsApiProvider, cometTransactionActionsProvider);
      // These three adapters read ScreenComponent getters. The first two feed only
      // PaymentPresenterFactory, and the third feeds only PaymentRecognitionFactory.
      this.documentDialogFactoryProvider = new DocumentDialogFactoryProvider(screenComponentParam);
      this.uploadStateProvider = new UploadStateProviderSource(screenComponentParam);
      this.paymentFragmentFactoryProvider = new PaymentFragmentFactoryProvider(screenComponentParam);
      // The syvinor API and service are wrapped in DoubleCheck.provider; the banks, recognition and
      // recognizer providers are not.
      this.syvinorApiProvider = DoubleCheck.provider(SyvinorApiFactory.create(syvinorRepositoryFactory, retrofitServiceProvider));
      // The service factory receives the already cached API provider, so every SyvinorService
      // built in this component is handed the same SyvinorApi.
      this.syvinorServiceProvider = DoubleCheck.provider(SyvinorServiceFactory.create(syvinorModule, syvinorApiProvider));
      this.banksRepositoryProvider = BanksRepositoryFactory.create(banksRepositoryProviderParam, retrofitServiceProvider);
      this.recognizePaymentApiProvider = RecognizePaymentApiFactory.create(retrofitServiceProvider);
      this.recognizerProvider = RecognizerFactory.create(recognizePaymentApiProvider);
      this.providerHolderProvider = new ProviderHolderProvider(screenComponentParam);
      // Cached with DoubleCheck, so the module's provideCommonPaymentsApi result is reused for the
      // rest of this component's life, and the common payments repository is built on that one
      // object.
      this.commonPaymentsApiProvider = DoubleCheck.provider(ProvideCommonPaymentsApiFactory.create(paymentsModule, retrofitServiceProvider));
      this.commonPaymentsRepositoryImplProvider = CommonPaymentsRepositoryImplFactory.create(commonPaymentsApiProvider);
      // The implementation factory is wrapped again in DoubleCheck, under the
      // CommonPaymentsRepository interface type. The raw Provider cast lets a
      // Provider<CommonPaymentsRepositoryImpl> be stored in that field, and the method's
      // @SuppressWarnings covers the unchecked conversion. Everything asking for the interface
      // gets the same repository, while commonPaymentsRepositoryImplProvider itself stays
      // uncached.
      this.commonPaymentsRepositoryProvider = DoubleCheck.provider((javax.inject.Provider) commonPaymentsRepositoryImplProvider);
      this.obdatorInfoProvider = new ObdatorInfoProvider(screenComponentParam);
      // Arguments are matched by position to PaymentRecognitionFactory.create; recognizerProvider
      // is passed as a raw javax.inject.Provider.
      this.paymentRecognitionDependenciesProvider = PaymentRecognitionFactory.create(paymentFragmentFactoryProvider, syvinorServiceProvider, banksRepositoryProvider, (javax.inject.Provider) recognizerProvider, providerHolderProvider, operationSourceProvider, commonPaymentsRepositoryProvider, obdatorInfoProvider);
      this.paramsFragmentFactoryProvider = new ParamsFragmentFactoryProvider(screenComponentParam);
      // Not wrapped in DoubleCheck, so each PaymentPresenter request goes back to
      // PaymentPresenterFactory. Its inputs mix cached objects, such as the syvinor service and
      // common payments repository reached through the recognition dependencies, with adapters
      // that query ScreenComponent anew.
      this.paymentPresenterProvider = PaymentPresenterFactory.create(newTransactionsServiceProvider, documentDialogFactoryProvider, uploadStateProvider, (javax.inject.Provider) paymentRecognitionDependenciesProvider, paramsFragmentFactoryProvider);
      this.commandListenerProvider = new CommandListenerProvider(screenComponentParam);
      this.statusFlagsProvider = new StatusFlagsProvider(screenComponentParam);
      this.featureToggleRepositoryProvider = new FeatureToggleRepositoryProvider(screenComponentParam);
      // The menu presenter shares newTransactionsServiceProvider with the payment presenter; its
      // other three inputs are ScreenComponent adapters.
      this.paymentsMenuPresenterProvider = PaymentsMenuPresenterFactory.create(newTransactionsServiceProvider, commandListenerProvider, statusFlagsProvider, featureToggleRepositoryProvider);
      this.bankAccountsApiProvider = new BankAccountsApiProvider(screenComponentParam);
      // The individual menu's view model provider is reached only through viewModelFactories(),
      // never handed to a fragment directly.
      this.individualPaymentsViewModelProvider = IndividualPaymentsMenuPresenter_Factory.create(bankAccountsApiProvider);
    }

    @Override
    public void openPaymentsMenu(PaymentsMenuFragment fragment) {
      // This method and the two below only inject the given fragment's members; nothing here
      // displays a screen or navigates. The fragment must already exist when it is passed in.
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
     * ScreenComponent values are read on every injection, each through Preconditions.checkNotNullFromComponent. The presenter is
     * injected as a provider.
     */
    private PaymentsMenuFragment injectPaymentsMenuFragment(PaymentsMenuFragment instance) {
      // A null from any getter throws NullPointerException from checkNotNullFromComponent. Fields
      // injected before that point stay set on the fragment, so a failure can leave it partly
      // injected.
      PaymentsMenuFragmentMembersInjector.injectInteractor(instance, Preconditions.checkNotNullFromComponent(screenComponent.getCardDeps()));
      PaymentsMenuFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(screenComponent.getBottomSheets()));
      PaymentsMenuFragmentMembersInjector.injectCalendar(instance, Preconditions.checkNotNullFromComponent(screenComponent.getNavigationManager()));
      PaymentsMenuFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(screenComponent.getNavigationDestinations()));
      // The fragment receives the provider, not a presenter, so the fragment decides when to
      // create presenters, and each get() asks PaymentsMenuPresenterFactory again.
      PaymentsMenuFragmentMembersInjector.injectPresenterProvider(instance, paymentsMenuPresenterProvider);
      return instance;
    }

    /**
     * The presenter factory field receives the uncached paymentPresenterProvider, so every
     * presenter the fragment requests goes through PaymentPresenterFactory, on top of the shared
     * cached dependencies.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragmentMembersInjector.injectPresenterFactory(instance, paymentPresenterProvider);
      PaymentFragmentMembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(screenComponent.getRecognizeViewFactory()));
      PaymentFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(screenComponent.getBottomSheets()));
      PaymentFragmentMembersInjector.injectPaymentInteractor(instance, Preconditions.checkNotNullFromComponent(screenComponent.getAccountChooserFactory()));
      PaymentFragmentMembersInjector.injectPaymentFormatter(instance, Preconditions.checkNotNullFromComponent(screenComponent.getCardDeps()));
      PaymentFragmentMembersInjector.injectPresenterProvider(instance, Preconditions.checkNotNullFromComponent(screenComponent.getNavigationManager()));
      PaymentFragmentMembersInjector.injectDataStore(instance, Preconditions.checkNotNullFromComponent(screenComponent.getNavigationDestinations()));
      // Unlike the other fields, the transactions router receives the ScreenComponent itself, with
      // no null check.
      PaymentFragmentMembersInjector.injectTransactionsRouter(instance, screenComponent);
      return instance;
    }

    private IndividualPaymentsMenuFragment injectIndividualPaymentsMenuFragment(
        IndividualPaymentsMenuFragment instance) {
      ViewModelMembersInjector.injectDiDependency(instance, Preconditions.checkNotNullFromComponent(screenComponent.getNavigationManager()));
      ViewModelMembersInjector.injectDiComponent(instance, Preconditions.checkNotNullFromComponent(screenComponent.getNavigationDestinations()));
      // viewModelFactory() builds a new creators map and calls the module's
      // provideViewModelFactory on every injection. Every injected fragment still shares
      // individualPaymentsViewModelProvider.
      ViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      IndividualPaymentsMenuFragment_MembersInjector.injectPresenter(instance, Preconditions.checkNotNullFromComponent(screenComponent.getCardDeps()));
      return instance;
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelFactories() {
      // A one-entry immutable map keyed by IndividualPaymentsViewModel.class. The raw cast lets
      // the typed provider serve as Provider<ViewModel>, and any other ViewModel class has no
      // entry here.
      return Collections.singletonMap(IndividualPaymentsViewModel.class, (javax.inject.Provider) individualPaymentsViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // The map is rebuilt on each call, and provideFactory rejects a null module result with
      // NullPointerException.
      return ViewModelFactoryProvider.provideFactory(paymentsModule, viewModelFactories());
    }

    /**
     * The adapters below each call one ScreenComponent getter on every get(). They supply
     * RetrofitServiceFactory from getAnalytics(), OperationSource from getHttpClient(),
     * DocumentDialogFactory from getAccountsRepository(), UploadStateProvider from getUploadStateProvider(),
     * PaymentFragmentFactory from getCardDeps(), ProviderHolder from getFeatureFlags(),
     * ObdatorInfo from getScreenLoader(), ParamsFragmentFactory from getAccountDeps(),
     * CommandListener from getCommandListener(), StatusFlags from getImageLoader(),
     * FeatureToggleRepository from getDateProvider() and BankAccountsApi from getBankAccountsApi().
     */
    private static final class RetrofitServiceProvider implements javax.inject.Provider<RetrofitServiceFactory> {
      private final ScreenComponent screenComponent;

      RetrofitServiceProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public RetrofitServiceFactory get() {
        // checkNotNullFromComponent throws NullPointerException if getAnalytics() returns null. A
        // missing value therefore fails at the first get() by a consumer, not when the component
        // is built.
        return Preconditions.checkNotNullFromComponent(screenComponent.getAnalytics());
      }
    }

    /**
     * Read by both SimpleInternalActionFactory and PaymentRecognitionFactory. Nothing is cached
     * here, so the two receive whatever getHttpClient() returns at each of their get() calls.
     */
    private static final class OperationSourceProvider implements javax.inject.Provider<OperationSource> {
      private final ScreenComponent screenComponent;

      OperationSourceProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public OperationSource get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getHttpClient());
      }
    }

    /**
     * Consumed only by PaymentPresenterFactory.
     */
    private static final class DocumentDialogFactoryProvider implements javax.inject.Provider<DocumentDialogFactory> {
      private final ScreenComponent screenComponent;

      DocumentDialogFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public DocumentDialogFactory get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getAccountsRepository());
      }
    }

    /**
     * Consumed only by PaymentPresenterFactory, alongside DocumentDialogFactoryProvider.
     */
    private static final class UploadStateProviderSource implements javax.inject.Provider<UploadStateProvider> {
      private final ScreenComponent screenComponent;

      UploadStateProviderSource(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public UploadStateProvider get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getUploadStateProvider());
      }
    }

    /**
     * Feeds PaymentRecognitionFactory. The same getCardDeps() getter is also read directly by all
     * three inject methods.
     */
    private static final class PaymentFragmentFactoryProvider implements javax.inject.Provider<PaymentFragmentFactory> {
      private final ScreenComponent screenComponent;

      PaymentFragmentFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public PaymentFragmentFactory get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getCardDeps());
      }
    }

    /**
     * Feeds only PaymentRecognitionFactory.
     */
    private static final class ProviderHolderProvider implements javax.inject.Provider<ProviderHolder> {
      private final ScreenComponent screenComponent;

      ProviderHolderProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public ProviderHolder get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getFeatureFlags());
      }
    }

    /**
     * Feeds only PaymentRecognitionFactory, as its last argument.
     */
    private static final class ObdatorInfoProvider implements javax.inject.Provider<ObdatorInfo> {
      private final ScreenComponent screenComponent;

      ObdatorInfoProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public ObdatorInfo get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getScreenLoader());
      }
    }

    /**
     * Feeds only PaymentPresenterFactory, as its last argument.
     */
    private static final class ParamsFragmentFactoryProvider implements javax.inject.Provider<ParamsFragmentFactory> {
      private final ScreenComponent screenComponent;

      ParamsFragmentFactoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public ParamsFragmentFactory get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getAccountDeps());
      }
    }

    /**
     * This adapter and the next two are the menu presenter's ScreenComponent inputs. None of them
     * caches anything here.
     */
    private static final class CommandListenerProvider implements javax.inject.Provider<CommandListener> {
      private final ScreenComponent screenComponent;

      CommandListenerProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public CommandListener get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getCommandListener());
      }
    }

    private static final class StatusFlagsProvider implements javax.inject.Provider<StatusFlags> {
      private final ScreenComponent screenComponent;

      StatusFlagsProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public StatusFlags get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getImageLoader());
      }
    }

    private static final class FeatureToggleRepositoryProvider implements javax.inject.Provider<FeatureToggleRepository> {
      private final ScreenComponent screenComponent;

      FeatureToggleRepositoryProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public FeatureToggleRepository get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getDateProvider());
      }
    }

    /**
     * The only input of the individual payments view model provider.
     */
    private static final class BankAccountsApiProvider implements javax.inject.Provider<BankAccountsApi> {
      private final ScreenComponent screenComponent;

      BankAccountsApiProvider(ScreenComponent screenComponent) {
        this.screenComponent = screenComponent;
      }

      @Override
      public BankAccountsApi get() {
        return Preconditions.checkNotNullFromComponent(screenComponent.getBankAccountsApi());
      }
    }
  }
}
