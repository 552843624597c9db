/*
 * Supplies OverdraftPresenter instances by pairing a module object with a provider of
 * OverdraftRepository; get() resolves the repository and newInstance delegates construction to the
 * module.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OverdraftPresenterFactory2 implements dagger.internal.Factory<OverdraftPresenter> {

    private final OverdraftPresenterFactory module;
    private final Provider<OverdraftRepository> interactor;

    public OverdraftPresenterFactory2(OverdraftPresenterFactory module, Provider<OverdraftRepository> interactor) {
        this.module = module;
        this.interactor = interactor;
    }

    @Override
    public OverdraftPresenter get() {
        // Each call resolves the repository provider again and asks the module for a presenter; no
        // result is cached in this factory.
        return newInstance(module, interactor.get());
    }

    public static OverdraftPresenterFactory2 create(OverdraftPresenterFactory module, Provider<OverdraftRepository> interactor) {
        return new OverdraftPresenterFactory2(module, interactor);
    }

    /**
     * Static, so a presenter can be built from a ready repository without a factory instance.
     */
    public static OverdraftPresenter newInstance(OverdraftPresenterFactory instance, OverdraftRepository interactor) {
        // Construction belongs to the module's createPresenter; its result passes through Preconditions.checkNotNullFromProvides
        // before being returned.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor));
    }
}
