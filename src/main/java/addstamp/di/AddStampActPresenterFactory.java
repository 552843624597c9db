/*
 * Builds an AddStampActPresenter for Dagger by passing the ApiRepository from its provider to
 * AddStampActModule.provideAddStampActPresenter.
 */
package addstamp.di;

import app.network2.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActPresenter;

public final class AddStampActPresenterFactory implements Factory<AddStampActPresenter> {

    private final AddStampActModule module;
    private final Provider<ApiRepository> apiRepositoryProvider;

    public AddStampActPresenterFactory(AddStampActModule module, Provider<ApiRepository> apiRepositoryProvider) {
        this.module = module;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    public static AddStampActPresenterFactory create(AddStampActModule module, Provider<ApiRepository> apiRepositoryProvider) {
        return new AddStampActPresenterFactory(module, apiRepositoryProvider);
    }

    /**
     * Static path for callers that already hold an ApiRepository; a null from the module method
     * raises NullPointerException instead of reaching the injection site.
     */
    public static AddStampActPresenter provideAddStampActPresenter(AddStampActModule module, ApiRepository apiRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideAddStampActPresenter(apiRepository));
    }

    @Override
    public AddStampActPresenter get() {
        // The factory caches nothing, so every get() asks the provider again and calls the module
        // anew.
        return provideAddStampActPresenter(module, apiRepositoryProvider.get());
    }
}
