/*
 * Builds a child graph that injects three two-factor fragments, taking its data objects from an
 * already built TwoFactorComponent. The builder requires the parent component and two navigation
 * objects, then creates the implementation. Its initialize step wires one cached
 * ViewModelProvider.Factory from four values read through the parent. Each inject method writes
 * that factory into the given fragment, and the change-phone fragment also receives both
 * navigation objects.
 */
package app.twofactor.di;

import androidx.lifecycle.ViewModelProvider;

import auth2.AuthTypeInfoSource;
import auth2.AuthTypeRepository;
import auth2.PinStorage;
import javax.inject.Provider;
import welrera.ru.baseComponent.mvvm.ViewModelMembersInjector;
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream;
import welrera.ru.two_factor_authentication.impl.ui.change_phone_token.ChangePhoneTokenFragment;
import welrera.ru.two_factor_authentication.impl.ui.settings.PortalAuthSettingsFragment;
import welrera.ru.two_factor_authentication.impl.ui.settings.PortalAuthSettingsFragmentMembersInjector;
import welrera.ru.two_factor_authentication.impl.ui.token.TwoFactorTokenFragment;
import welrera.ru.two_factor_authentication.impl.ui.token.TwoFactorTokenFragmentMembersInjector;
import navigation.NavigationHolder;
import navigation.NavigationManager;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

@SuppressWarnings("ALL")
public final class DaggerViewModelComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two navigation objects and the providers for one injector instance; nothing is
   * shared between separately built injectors.
   */
  private static final class ViewModelComponentImpl implements TwoFactorFragmentInjector {
    private final ViewModelComponentImpl selfRef = this;

    private final NavigationManager parentDependencies;

    private final NavigationHolder fragmentDependencies;

    private Provider<OtpStream> interactorProvider;

    private Provider<AuthTypeRepository> repositoryProvider;

    private Provider<PinStorage> storageProvider;

    private Provider<AuthTypeInfoSource> encryptionProvider;

    private Provider<ViewModelProvider.Factory> factoryProvider;

    /**
     * The navigation objects are stored as fields because only the change-phone injection uses
     * them directly, outside the provider graph.
     */
    private ViewModelComponentImpl(ViewModelFactoryProvider viewModelFactoryProviderParam,
        TwoFactorComponent parentComponentParam,
        NavigationManager parentDependenciesParam, NavigationHolder fragmentDependenciesParam) {
      this.parentDependencies = parentDependenciesParam;
      this.fragmentDependencies = fragmentDependenciesParam;
      initialize(viewModelFactoryProviderParam, parentComponentParam, parentDependenciesParam, fragmentDependenciesParam);
    }

    /**
     * Asks the parent for its interactor on each call; since the parent caches it, the same
     * OtpStream comes back each time.
     */
    private static final class InteractorProvider implements Provider<OtpStream> {
      private final TwoFactorComponent parentComponent;

      InteractorProvider(TwoFactorComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public OtpStream get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getInteractor());
      }
    }

    private static final class RepositoryProvider implements Provider<AuthTypeRepository> {
      private final TwoFactorComponent parentComponent;

      RepositoryProvider(TwoFactorComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AuthTypeRepository get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getRepository());
      }
    }

    /**
     * Delegates to the parent's storage(), which is cached there, so fragments and the parent's
     * other consumers share one PinStorage.
     */
    private static final class StorageProvider implements Provider<PinStorage> {
      private final TwoFactorComponent parentComponent;

      StorageProvider(TwoFactorComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public PinStorage get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.storage());
      }
    }

    /**
     * The parent's encryption() is not cached, so each get() here reads the dependencies again.
     */
    private static final class EncryptionProvider implements Provider<AuthTypeInfoSource> {
      private final TwoFactorComponent parentComponent;

      EncryptionProvider(TwoFactorComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AuthTypeInfoSource get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.encryption());
      }
    }

    /**
     * The four parent-backed providers must be set before the factory line, because create copies
     * their references at that moment.
     */
    private void initialize(final ViewModelFactoryProvider viewModelFactoryProviderParam,
        final TwoFactorComponent parentComponentParam,
        final NavigationManager parentDependenciesParam,
        final NavigationHolder fragmentDependenciesParam) {
      this.interactorProvider = new InteractorProvider(parentComponentParam);
      this.repositoryProvider = new RepositoryProvider(parentComponentParam);
      this.storageProvider = new StorageProvider(parentComponentParam);
      this.encryptionProvider = new EncryptionProvider(parentComponentParam);
      // Cached with DoubleCheck, so the first injection builds the ViewModelProvider.Factory and
      // every later injection by this injector reuses it, reading the parent's values only once.
      this.factoryProvider = DoubleCheck.provider(ViewModelFactoryProvider2.create(viewModelFactoryProviderParam, interactorProvider, repositoryProvider, storageProvider, encryptionProvider));
    }

    /**
     * Public entry points forward to private helpers, which return the fragment.
     */
    @Override
    public void injectPortalAuthSettings(PortalAuthSettingsFragment fragment) {
      injectPortalAuthSettings2(fragment);
    }

    @Override
    public void injectTwoFactorToken(TwoFactorTokenFragment fragment) {
      injectTwoFactorToken2(fragment);
    }

    @Override
    public void injectChangePhoneToken(ChangePhoneTokenFragment fragment) {
      injectChangePhoneToken2(fragment);
    }

    private PortalAuthSettingsFragment injectPortalAuthSettings2(
        PortalAuthSettingsFragment instance) {
      // The settings fragment only receives the factory, not the navigation objects.
      PortalAuthSettingsFragmentMembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    private TwoFactorTokenFragment injectTwoFactorToken2(TwoFactorTokenFragment instance) {
      TwoFactorTokenFragmentMembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * Sets the two navigation objects and then the factory, all through the shared
     * ViewModelMembersInjector rather than a fragment-specific injector.
     */
    private ChangePhoneTokenFragment injectChangePhoneToken2(ChangePhoneTokenFragment instance) {
      ViewModelMembersInjector.injectDiDependency(instance, parentDependencies);
      ViewModelMembersInjector.injectDiComponent(instance, fragmentDependencies);
      ViewModelMembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }
  }

  /**
   * No setter exists for viewModelFactoryProvider, so build() always makes a new one; the other
   * three values are required.
   */
  public static final class Builder {
    private ViewModelFactoryProvider viewModelFactoryProvider;

    private TwoFactorComponent parentComponent;

    private NavigationManager viewModelDependencies;

    private NavigationHolder fragmentDependencies;

    private Builder() {
    }

    public Builder parentComponent(TwoFactorComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public Builder viewModelDependencies(NavigationManager viewModelDependencies) {
      this.viewModelDependencies = Preconditions.checkNotNull(viewModelDependencies);
      return this;
    }

    public Builder fragmentDependencies(NavigationHolder fragmentDependencies) {
      this.fragmentDependencies = Preconditions.checkNotNull(fragmentDependencies);
      return this;
    }

    /**
     * Any of the three required values left unset causes an IllegalStateException naming its type.
     */
    public TwoFactorFragmentInjector build() {
      if(viewModelFactoryProvider == null) {
        this.viewModelFactoryProvider = new ViewModelFactoryProvider();
      }
      Preconditions.checkBuilderRequirement(parentComponent, TwoFactorComponent.class);
      Preconditions.checkBuilderRequirement(viewModelDependencies, NavigationManager.class);
      Preconditions.checkBuilderRequirement(fragmentDependencies, NavigationHolder.class);
      return new ViewModelComponentImpl(viewModelFactoryProvider, parentComponent, viewModelDependencies, fragmentDependencies);
    }
  }
}
