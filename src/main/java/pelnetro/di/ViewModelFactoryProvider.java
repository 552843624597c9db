package pelnetro.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import inject.PresenterProvider;
import injection.Factory;
import injection.Preconditions;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    /**
     * Each call asks the module again and nothing is kept between calls, so the caller decides how
     * often a factory is built.
     */
    public static ViewModelProvider.Factory create(PelneTroModule module,
                                                   Map<Class<? extends ViewModel>, PresenterProvider<ViewModel>> viewModelMap) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModelMap));
    }
}
