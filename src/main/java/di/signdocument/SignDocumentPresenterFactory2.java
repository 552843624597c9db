/*
 * Supplies a SignDocumentPresenter to the Dagger graph by feeding five dependencies to
 * SignDocumentPresenterFactory.createPresenter: an Android Context, a TordaNorServiceFactory, an
 * UploadStateProvider, a FileUtil and an AccountState. The constructor and create() only store the
 * factory and five providers. Each get() resolves all five and passes them to the static
 * provideSignDocumentPresenter, which throws a NullPointerException if createPresenter returns
 * null.
 */
package di.signdocument;

import android.content.Context;

import app.files.FileUtil;
import app.files.UploadStateProvider;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.tordanor.ui.presentation.SignDocumentPresenter;
import tordanor.api.TordaNorServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignDocumentPresenterFactory2 implements Factory<SignDocumentPresenter> {
    private final SignDocumentPresenterFactory module;
    private final Provider<Context> contextProvider;
    /**
     * Field names do not match what they hold: documentsProvider yields a TordaNorServiceFactory,
     * userProvider an UploadStateProvider, signatureProvider a FileUtil and bankProvider an
     * AccountState.
     */
    private final Provider<TordaNorServiceFactory> documentsProvider;
    private final Provider<UploadStateProvider> userProvider;
    private final Provider<FileUtil> signatureProvider;
    private final Provider<AccountState> bankProvider;

    public SignDocumentPresenterFactory2(SignDocumentPresenterFactory signDocumentPresenterFactory, Provider<Context> presenterProvider, Provider<TordaNorServiceFactory> presenterProvider2, Provider<UploadStateProvider> presenterProvider3, Provider<FileUtil> presenterProvider4, Provider<AccountState> presenterProvider5) {
        this.module = signDocumentPresenterFactory;
        this.contextProvider = presenterProvider;
        this.documentsProvider = presenterProvider2;
        this.userProvider = presenterProvider3;
        this.signatureProvider = presenterProvider4;
        this.bankProvider = presenterProvider5;
    }

    public static SignDocumentPresenterFactory2 create(SignDocumentPresenterFactory signDocumentPresenterFactory, Provider<Context> presenterProvider, Provider<TordaNorServiceFactory> presenterProvider2, Provider<UploadStateProvider> presenterProvider3, Provider<FileUtil> presenterProvider4, Provider<AccountState> presenterProvider5) {
        return new SignDocumentPresenterFactory2(signDocumentPresenterFactory, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4, presenterProvider5);
    }

    /**
     * Callable directly when the five values are already at hand; the argument order here is the
     * order createPresenter receives them.
     */
    public static SignDocumentPresenter provideSignDocumentPresenter(SignDocumentPresenterFactory signDocumentPresenterFactory, Context context, TordaNorServiceFactory tordaNorServiceFactory, UploadStateProvider uploadStateProvider, FileUtil fileUtil, AccountState accountState) {
        return Preconditions.checkNotNullFromProvides(signDocumentPresenterFactory.createPresenter(context, tordaNorServiceFactory, uploadStateProvider, fileUtil, accountState));
    }

    @Override
    public SignDocumentPresenter get() {
        // Java evaluates the arguments left to right, so Context is fetched first. If any provider
        // throws, the providers after it are not called and no presenter is built.
        return provideSignDocumentPresenter(this.module, this.contextProvider.get(), this.documentsProvider.get(), this.userProvider.get(), this.signatureProvider.get(), this.bankProvider.get());
    }
}
