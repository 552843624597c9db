/*
 * Tells Moxy how to fill CancelChangeTariffBottomSheet's presenter field. getPresenterFields
 * returns a one-element list, and that element both creates a CancelChangeTariffPresenter and
 * casts it into the sheet's field.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CancelChangeTariffBottomSheet$$PresentersBinder extends PresenterBinder<CancelChangeTariffBottomSheet> {

    public class PresenterFieldBinder extends PresenterField<CancelChangeTariffBottomSheet> {
        public PresenterFieldBinder() {
            // The field is registered under the tag "presenter" with a null second argument, bound
            // to CancelChangeTariffPresenter.
            super("presenter", null, CancelChangeTariffPresenter.class);
        }

        @Override
        public void bind(CancelChangeTariffBottomSheet target, MvpPresenter presenter) {
            target.presenter = (CancelChangeTariffPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CancelChangeTariffBottomSheet target) {
            // Called when Moxy needs a presenter; it uses the no-argument constructor, which
            // injects the presenter's own dependencies.
            return new CancelChangeTariffPresenter();
        }
    }

    @Override
    public List<PresenterField<? super CancelChangeTariffBottomSheet>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinder());
        return arrayList;
    }
}
