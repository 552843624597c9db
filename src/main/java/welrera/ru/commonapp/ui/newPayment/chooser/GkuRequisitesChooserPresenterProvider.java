/*
 * Dagger factory with no dependencies: every get() constructs a new GkuRequisitesChooserPresenter
 * through its no-argument constructor.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;


public final class GkuRequisitesChooserPresenterProvider implements dagger.internal.Factory<GkuRequisitesChooserPresenter> {
    public static GkuRequisitesChooserPresenter providePresenter() {
        return new GkuRequisitesChooserPresenter();
    }

    @Override
    public GkuRequisitesChooserPresenter get() {
        return providePresenter();
    }
}
