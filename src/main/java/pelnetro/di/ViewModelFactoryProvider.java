/*
 * Dagger factory that turns a map from ViewModel classes to their providers into a
 * ViewModelProvider.Factory via PelneTroModule.
 */
package pelnetro.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final PelneTroModule module;

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

    public ViewModelFactoryProvider(PelneTroModule module,
                                    Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
        this.module = module;
        this.viewModelMapProvider = viewModelMapProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Reads the map provider again on each call and delegates to the static create, which
        // PelneTroComponent calls directly with its own map.
        return create(module, viewModelMapProvider.get());
    }

    public static ViewModelProvider.Factory create(PelneTroModule module,
                                                   Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
        // Throws NullPointerException if provideViewModelFactory returns null.
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModelMap));
    }
}
