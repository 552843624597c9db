package app.talsavex.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ViewModelFactoryModule {
    /**
     * Builds a new factory on every call. A null from provideViewModelFactory throws here.
     */
    public static ViewModelProvider.Factory provideFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return Preconditions.checkNotNullFromProvides(TalsaVexModule.Companion.provideViewModelFactory(map));
    }
}
