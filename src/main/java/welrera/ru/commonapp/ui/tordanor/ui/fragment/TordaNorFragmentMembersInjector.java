package welrera.ru.commonapp.ui.tordanor.ui.fragment;

import download.storage.FileStorage;

import javax.inject.Provider;

import app.dispatch.IntentHelper;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.tordanor.ui.presentation.SignDocumentPresenter;

import dagger.MembersInjector;

/**
 * Writes straight into the fragment's fields, so those fields must stay non-private and the
 * fragment must stay in this package. Each call overwrites whatever the field already held.
 */
public final class TordaNorFragmentMembersInjector implements MembersInjector<TordaNorFragment> {
  public static void injectPresenterProvider(TordaNorFragment instance,
      Provider<SignDocumentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectChainFactory(TordaNorFragment instance,
      ChainFactory chainFactory) {
    instance.chainFactory = chainFactory;
  }

  public static void injectFileStorage(TordaNorFragment instance, FileStorage fileStorage) {
    instance.fileStorage = fileStorage;
  }

  public static void injectIntentHelper(TordaNorFragment instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }
}
