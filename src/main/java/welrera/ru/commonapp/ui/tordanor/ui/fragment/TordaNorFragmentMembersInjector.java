package welrera.ru.commonapp.ui.tordanor.ui.fragment;

import download.storage.FileStorage;

import inject.PresenterProvider;

import app.dispatch.IntentHelper;

import messaging.ChainFactory;

import welrera.ru.commonapp.ui.tordanor.ui.presentation.SignDocumentPresenter;

import u2.b_2;

/**
 * Writes straight into the fragment's fields, so those fields must stay non-private and the
 * fragment must stay in this package. Each call overwrites whatever the field already held.
 */
public final class TordaNorFragmentMembersInjector implements b_2<TordaNorFragment> {
  public static void injectPresenterProvider(TordaNorFragment instance,
      PresenterProvider<SignDocumentPresenter> presenterProvider) {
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
