/*
 * Builds the object graph for four SBP refill fragments and injects their fields. The builder
 * collects two modules and a RefillBySbpDependencies parent. The component wires its providers
 * once in initPresenters, and each inject method copies provider or parent values into a fragment.
 * Values from the parent are fetched through small Provider classes that ask the parent on every
 * get(). routerProvider and sbpBanksPresenterProvider are memoized by DoubleCheck.
 */
package app.quavaria;

import app.comet.OperationSource;
import app.payments.deeplinks.DeepLinkFilter;
import sbp.favourite.FavouriteBankStorage;
import javax.inject.Provider;
import mapper.BankServicesBusinessRepository_Factory;
import welrera.ru.refill_by_sbp_c2b.model.repository.SbpMembersRepository;
import welrera.ru.refill_by_sbp_c2b.refill.ui.Me2MeRefillFragment;
import welrera.ru.refill_by_sbp_c2b.refill.ui.Me2MeRefillFragment_MembersInjector;
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.ChoosePaymentPurposeFragment;
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.ChoosePaymentPurposeFragment_MembersInjector;
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.RefillBySbpFragment;
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.RefillBySbpFragment_MembersInjector;
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.Me2MeRefillPresenter;
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.Me2MeRefillPresenter_Factory;
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.RefillBySbpPresenter;
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksFragment;
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksFragment_MembersInjector;
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksPresenter;
import payment.model.Me2MeApi;
import app.providers.FeatureToggleRepository;
import app.evmeren.SbpPaymentApi;
import app.analytics6.CommandListener;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class QuavaRiaComponentFactory {
  /**
   * setPresenterModule and setParent must both be called before build().
   */
  public static QuavaRiaComponentBuilder builder() {
    return new QuavaRiaComponentBuilder();
  }

  public static final class QuavaRiaComponentBuilder {
    /**
     * The builder has no setter for this module, so build() always creates a default
     * RefillBySbpPresenterModule.
     */
    private RefillBySbpPresenterModule module;

    private FavouriteBankStorageModule presenterModule;

    private RefillBySbpDependencies parent;

    private QuavaRiaComponentBuilder() {
    }

    public RefillBySbpInjector build() {
      if (module == null) {
        this.module = new RefillBySbpPresenterModule();
      }
      // presenterModule and parent have no defaults. checkBuilderRequirement throws
      // IllegalStateException for whichever was never set.
      Preconditions.checkBuilderRequirement(presenterModule, FavouriteBankStorageModule.class);
      Preconditions.checkBuilderRequirement(parent, RefillBySbpDependencies.class);
      return new QuavaRiaComponentImpl(module, presenterModule, parent);
    }

    public QuavaRiaComponentBuilder setParent(RefillBySbpDependencies parent) {
      // A null argument fails here with NullPointerException. Never calling the setter at all
      // fails later, in build().
      this.parent = Preconditions.checkNotNull(parent);
      return this;
    }

    public QuavaRiaComponentBuilder setPresenterModule(FavouriteBankStorageModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }

  private static final class QuavaRiaComponentImpl implements RefillBySbpInjector {
    private final QuavaRiaComponentImpl self = this;

    private Provider<SbpMembersRepository> repositoryProvider;

    private Provider<SbpPaymentApi> sbpRepoProvider;

    private Provider<DeepLinkFilter> sbpDependencyProvider;

    private Provider<OperationSource> detailsProvider;

    private Provider<CommandListener> sbpApiProvider;

    private Provider<FavouriteBankStorage> routerProvider;

    private Provider<SbpBanksPresenter> sbpBanksPresenterProvider;

    private Provider<RefillBySbpPresenter> refillPresenterProvider;

    private Provider<Me2MeApi> refillStatusProvider;

    private Provider<FeatureToggleRepository> me2MeProvider;

    private Provider<Me2MeRefillPresenter> me2MePresenterProvider;

    /**
     * Read directly by the inject methods at injection time, separately from the provider fields.
     */
    private final RefillBySbpDependencies dependencies;

    private QuavaRiaComponentImpl(RefillBySbpPresenterModule moduleParam,
        FavouriteBankStorageModule presenterModuleParam, RefillBySbpDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      initPresenters(moduleParam, presenterModuleParam, dependenciesParam);
    }

    private void initPresenters(final RefillBySbpPresenterModule moduleParam,
        final FavouriteBankStorageModule presenterModuleParam,
        final RefillBySbpDependencies dependenciesParam) {
      // None of these parent-backed providers caches anything, so each get() asks the parent again
      // and null-checks the answer.
      this.repositoryProvider = new RepositoryProvider(dependenciesParam);
      this.sbpRepoProvider = new SbpApiProvider(dependenciesParam);
      this.sbpDependencyProvider = new SbpDependencyProvider(dependenciesParam);
      this.detailsProvider = new SbpDetailsProvider(dependenciesParam);
      this.sbpApiProvider = new SbpRouterProvider(dependenciesParam);
      // DoubleCheck memoizes, so createFavouriteBankStorage runs at most once per component and
      // every consumer gets that one FavouriteBankStorage.
      this.routerProvider = DoubleCheck.provider(SbpPresenterFactory.create(presenterModuleParam));
      // Must come after the six providers it takes are assigned, because create captures the
      // current field values. Moving this line earlier would pass null providers.
      this.sbpBanksPresenterProvider = DoubleCheck.provider(SbpBanksPresenterFactory.create(moduleParam, repositoryProvider, sbpRepoProvider, sbpDependencyProvider, detailsProvider, sbpApiProvider, routerProvider));
      // Not wrapped in DoubleCheck.provider, unlike sbpBanksPresenterProvider.
      // BankServicesBusinessRepository_Factory.create() supplies its third input.
      this.refillPresenterProvider = RefillBySbpPresenterFactory.create(moduleParam, sbpRepoProvider, BankServicesBusinessRepository_Factory.create(), detailsProvider);
      this.refillStatusProvider = new QuavaRiaStatusProvider(dependenciesParam);
      this.me2MeProvider = new Me2MeRefillProvider(dependenciesParam);
      // refillStatusProvider and me2MeProvider are assigned just above because this create call
      // captures them. It is not wrapped in DoubleCheck, so any reuse of the presenter depends on
      // that factory alone.
      this.me2MePresenterProvider = Me2MeRefillPresenter_Factory.create(refillStatusProvider, detailsProvider, me2MeProvider);
    }

    /**
     * Sets only the formatter, from getSbpRequestSettings. This fragment receives no presenter.
     */
    private ChoosePaymentPurposeFragment injectChoosePurposeFragment(
        ChoosePaymentPurposeFragment instance) {
      ChoosePaymentPurposeFragment_MembersInjector.injectFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getSbpRequestSettings()));
      return instance;
    }

    private Me2MeRefillFragment injectMe2MeRefillFragment2(Me2MeRefillFragment instance) {
      // Hands over the presenter Provider itself, not an already built presenter.
      Me2MeRefillFragment_MembersInjector.injectPresenter(instance, me2MePresenterProvider);
      // Each parent value is null-checked at injection time. A null throws NullPointerException on
      // its own line, while the fields assigned on earlier lines stay set.
      Me2MeRefillFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(dependencies.getSbpBanksSettings()));
      Me2MeRefillFragment_MembersInjector.injectAccounts(instance, Preconditions.checkNotNullFromComponent(dependencies.getSbpBanksRequestSettings()));
      Me2MeRefillFragment_MembersInjector.injectFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getSbpRequestSettings()));
      Me2MeRefillFragment_MembersInjector.injectCallbacks(instance, Preconditions.checkNotNullFromComponent(dependencies.getCoreSettings()));
      return instance;
    }

    private RefillBySbpFragment injectRefillBySbpFragment2(RefillBySbpFragment instance) {
      RefillBySbpFragment_MembersInjector.injectPresenter(instance, refillPresenterProvider);
      // RefillBySbpFragment gets the same parent values as Me2MeRefillFragment, except the
      // accounts value from getSbpBanksRequestSettings.
      RefillBySbpFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(dependencies.getSbpBanksSettings()));
      RefillBySbpFragment_MembersInjector.injectFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getSbpRequestSettings()));
      RefillBySbpFragment_MembersInjector.injectCallbacks(instance, Preconditions.checkNotNullFromComponent(dependencies.getCoreSettings()));
      return instance;
    }

    private SbpBanksFragment injectSbpBanksFragment2(SbpBanksFragment instance) {
      // Every SbpBanksFragment of this component receives the same memoized provider, so all of
      // them see one SbpBanksPresenter.
      SbpBanksFragment_MembersInjector.injectPresenter(instance, sbpBanksPresenterProvider);
      SbpBanksFragment_MembersInjector.injectDependency(instance, Preconditions.checkNotNullFromComponent(dependencies.getSbpRequestSettings()));
      return instance;
    }

    @Override
    public void injectSbpBanksFragment(SbpBanksFragment sbpBanksFragment) {
      // The public inject methods only delegate to the private helpers and discard the returned
      // instance.
      injectSbpBanksFragment2(sbpBanksFragment);
    }

    @Override
    public void injectChoosePaymentPurposeFragment(ChoosePaymentPurposeFragment fragment) {
      injectChoosePurposeFragment(fragment);
    }

    @Override
    public void injectMe2MeRefillFragment(Me2MeRefillFragment fragment) {
      injectMe2MeRefillFragment2(fragment);
    }

    @Override
    public void injectRefillBySbpFragment(RefillBySbpFragment fragment) {
      injectRefillBySbpFragment2(fragment);
    }

    private static final class RepositoryProvider implements Provider<SbpMembersRepository> {
      private final RefillBySbpDependencies dependencies;

      RepositoryProvider(RefillBySbpDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SbpMembersRepository get() {
        // A missing binding in the parent surfaces here as NullPointerException at first use, not
        // when the component is created.
        return Preconditions.checkNotNullFromComponent(dependencies.getSbpBanksRepository());
      }
    }

    private static final class SbpApiProvider implements Provider<SbpPaymentApi> {
      private final RefillBySbpDependencies dependencies;

      SbpApiProvider(RefillBySbpDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SbpPaymentApi get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSbpRepository());
      }
    }

    private static final class SbpDependencyProvider implements Provider<DeepLinkFilter> {
      private final RefillBySbpDependencies dependencies;

      SbpDependencyProvider(RefillBySbpDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DeepLinkFilter get() {
        // The DeepLinkFilter comes from the parent's getPackageManagerUtils.
        return Preconditions.checkNotNullFromComponent(dependencies.getPackageManagerUtils());
      }
    }

    private static final class SbpDetailsProvider implements Provider<OperationSource> {
      private final RefillBySbpDependencies dependencies;

      SbpDetailsProvider(RefillBySbpDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public OperationSource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCometService());
      }
    }

    private static final class SbpRouterProvider implements Provider<CommandListener> {
      private final RefillBySbpDependencies dependencies;

      SbpRouterProvider(RefillBySbpDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CommandListener get() {
        // The CommandListener comes from the parent's getAnalyticsTracker.
        return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker());
      }
    }

    private static final class QuavaRiaStatusProvider implements Provider<Me2MeApi> {
      private final RefillBySbpDependencies dependencies;

      QuavaRiaStatusProvider(RefillBySbpDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Me2MeApi get() {
        // The Me2MeApi binding comes from the parent's getSbpCoreRepository.
        return Preconditions.checkNotNullFromComponent(dependencies.getSbpCoreRepository());
      }
    }

    private static final class Me2MeRefillProvider implements Provider<FeatureToggleRepository> {
      private final RefillBySbpDependencies dependencies;

      Me2MeRefillProvider(RefillBySbpDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FeatureToggleRepository get() {
        // Uses the same parent getter, getSbpBanksRequestSettings, that supplies
        // Me2MeRefillFragment's accounts field.
        return Preconditions.checkNotNullFromComponent(dependencies.getSbpBanksRequestSettings());
      }
    }
  }
}
