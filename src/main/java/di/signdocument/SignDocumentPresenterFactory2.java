package di.signdocument;

import android.content.Context;

import app.files.FileUtil;
import app.files.UploadStateProvider;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.tordanor.ui.presentation.SignDocumentPresenter;
import tordanor.api.TordaNorServiceFactory;

/**
 * Builds a SignDocumentPresenter from the module and five providers.
 */
public final class SignDocumentPresenterFactory2 implements v2.d<SignDocumentPresenter> {
    private final SignDocumentPresenterFactory module;
    private final M2.a_2<Context> contextProvider;
    private final M2.a_2<TordaNorServiceFactory> documentsProvider;
    private final M2.a_2<UploadStateProvider> userProvider;
    private final M2.a_2<FileUtil> signatureProvider;
    private final M2.a_2<AccountState> bankProvider;

    /**
     * The field names do not follow the types they hold: userProvider stores the
     * UploadStateProvider, signatureProvider the FileUtil and bankProvider the AccountState.
     */
    public SignDocumentPresenterFactory2(SignDocumentPresenterFactory signDocumentPresenterFactory, M2.a_2<Context> presenterProvider, M2.a_2<TordaNorServiceFactory> presenterProvider2, M2.a_2<UploadStateProvider> presenterProvider3, M2.a_2<FileUtil> presenterProvider4, M2.a_2<AccountState> presenterProvider5) {
        this.module = signDocumentPresenterFactory;
        this.contextProvider = presenterProvider;
        this.documentsProvider = presenterProvider2;
        this.userProvider = presenterProvider3;
        this.signatureProvider = presenterProvider4;
        this.bankProvider = presenterProvider5;
    }

    public static SignDocumentPresenterFactory2 create(SignDocumentPresenterFactory signDocumentPresenterFactory, M2.a_2<Context> presenterProvider, M2.a_2<TordaNorServiceFactory> presenterProvider2, M2.a_2<UploadStateProvider> presenterProvider3, M2.a_2<FileUtil> presenterProvider4, M2.a_2<AccountState> presenterProvider5) {
        return new SignDocumentPresenterFactory2(signDocumentPresenterFactory, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4, presenterProvider5);
    }

    public static SignDocumentPresenter provideSignDocumentPresenter(SignDocumentPresenterFactory signDocumentPresenterFactory, Context context, TordaNorServiceFactory tordaNorServiceFactory, UploadStateProvider uploadStateProvider, FileUtil fileUtil, AccountState accountState) {
        return v2.h_2.e(signDocumentPresenterFactory.createPresenter(context, tordaNorServiceFactory, uploadStateProvider, fileUtil, accountState));
    }

    @Override
    public SignDocumentPresenter get() {
        // Argument order must match createPresenter's parameters by type: context, service
        // factory, upload state, file util, account state. Each call fetches every provider again.
        return provideSignDocumentPresenter(this.module, this.contextProvider.get(), this.documentsProvider.get(), this.userProvider.get(), this.signatureProvider.get(), this.bankProvider.get());
    }
}
