package app.talsavex.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import providers.PresenterProvider;
import v2.Factory;
import v2.Preconditions;

public final class ViewModelFactoryModule implements Factory<ViewModelProvider.Factory> {
    /**
     * Builds a new factory on every call. A null from createViewModelFactory throws here.
     */
    public static ViewModelProvider.Factory provideFactory(Map<Class<? extends ViewModel>, PresenterProvider<ViewModel>> map) {
        return Preconditions.checkNotNullFromProvides(TalsaVexModule.Companion.createViewModelFactory(map));
    }
}
