package welrera.ru.commonapp.ui.redesignrequisites.overdraft;

import v2.d;

/**
 * Builds a new OverdraftPresenter on every get(), using the repository its provider hands out at
 * that moment.
 */
public final class OverdraftPresenterFactory2 implements d<OverdraftPresenter> {

    private final OverdraftPresenterFactory module;
    private final M2.a_2<OverdraftRepository> interactor;

    public OverdraftPresenterFactory2(OverdraftPresenterFactory module, M2.a_2<OverdraftRepository> interactor) {
        this.module = module;
        this.interactor = interactor;
    }

    @Override
    public OverdraftPresenter get() {
        return newInstance(module, interactor.get());
    }

    public static OverdraftPresenterFactory2 create(OverdraftPresenterFactory module, M2.a_2<OverdraftRepository> interactor) {
        return new OverdraftPresenterFactory2(module, interactor);
    }

    public static OverdraftPresenter newInstance(OverdraftPresenterFactory instance, OverdraftRepository interactor) {
        // Construction belongs to the module's createPresenter; its result passes through v2.h_2.e
        // before being returned.
        return v2.h_2.e(instance.createPresenter(interactor));
    }
}
