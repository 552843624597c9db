/*
 * A Dagger members injector for TordaNorFragment. It holds four providers, supplied through create
 * or the constructor. injectMembers writes into the fragment's fields through the static inject
 * methods. The presenter arrives as a provider, while the other three values are resolved once, at
 * injection time.
 */
package welrera.ru.commonapp.ui.tordanor.ui.fragment;

import download.storage.FileStorage;

import javax.inject.Provider;

import app.dispatch.IntentHelper;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.tordanor.ui.presentation.SignDocumentPresenter;

import dagger.MembersInjector;

public final class TordaNorFragmentMembersInjector implements MembersInjector<TordaNorFragment> {
    /**
     * This provider is passed on unresolved, so the fragment decides when, and how often, a
     * SignDocumentPresenter is obtained.
     */
    private final Provider<SignDocumentPresenter> presenterProviderProvider;

    private final Provider<ChainFactory> chainFactoryProvider;

    private final Provider<FileStorage> fileStorageProvider;

    private final Provider<IntentHelper> intentHelperProvider;

    public TordaNorFragmentMembersInjector(Provider<SignDocumentPresenter> presenterProviderProvider, Provider<ChainFactory> chainFactoryProvider, Provider<FileStorage> fileStorageProvider, Provider<IntentHelper> intentHelperProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.chainFactoryProvider = chainFactoryProvider;
        this.fileStorageProvider = fileStorageProvider;
        this.intentHelperProvider = intentHelperProvider;
    }

    public static MembersInjector<TordaNorFragment> create(Provider<SignDocumentPresenter> presenterProviderProvider, Provider<ChainFactory> chainFactoryProvider, Provider<FileStorage> fileStorageProvider, Provider<IntentHelper> intentHelperProvider) {
        return new TordaNorFragmentMembersInjector(presenterProviderProvider, chainFactoryProvider, fileStorageProvider, intentHelperProvider);
    }

    @Override
    public void injectMembers(TordaNorFragment instance) {
        // The order of the four calls only decides which field is written first; none of them
        // reads a field set by another.
        injectPresenterProvider(instance, presenterProviderProvider);
        // Each get() runs during injection, so the fragment holds these instances rather than
        // their providers.
        injectChainFactory(instance, chainFactoryProvider.get());
        injectFileStorage(instance, fileStorageProvider.get());
        injectIntentHelper(instance, intentHelperProvider.get());
    }

  /**
   * These methods are static and public, so one field can be set without an injector instance; the
   * direct assignment needs the field to be visible from this package.
   */
  public static void injectPresenterProvider(TordaNorFragment instance,
      Provider<SignDocumentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectChainFactory(TordaNorFragment instance,
      ChainFactory chainFactory) {
    // The ChainFactory is stored in the fragment's errorResolver field.
    instance.errorResolver = chainFactory;
  }

  public static void injectFileStorage(TordaNorFragment instance, FileStorage fileStorage) {
    instance.externalStorage = fileStorage;
  }

  public static void injectIntentHelper(TordaNorFragment instance, IntentHelper intentHelper) {
    instance.intentStarter = intentHelper;
  }
}
