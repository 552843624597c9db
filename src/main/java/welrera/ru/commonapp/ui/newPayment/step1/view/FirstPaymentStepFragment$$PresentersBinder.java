/*
 * Moxy presenter binder for FirstPaymentStepFragment. It declares one presenter field, tagged
 * "presenter" with the FirstPaymentStepPresenter class. Moxy gets the instance through the
 * fragment's providePaymentPresenter and then writes it into the fragment's presenter field
 * through bind.
 */
package welrera.ru.commonapp.ui.newPayment.step1.view;

import java.util.ArrayList;
import java.util.List;

import welrera.ru.commonapp.ui.newPayment.step1.presenter.FirstPaymentStepPresenter;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FirstPaymentStepFragment$$PresentersBinder extends PresenterBinder<FirstPaymentStepFragment> {

    public class PresenterFieldBinder extends PresenterField<FirstPaymentStepFragment> {
        public PresenterFieldBinder() {
            super("presenter", null, FirstPaymentStepPresenter.class);
        }

        @Override
        public void bind(FirstPaymentStepFragment firstPaymentStepFragment, MvpPresenter mvpPresenter) {
            // The cast holds because providePresenter below returns the fragment's own
            // FirstPaymentStepPresenter field.
            firstPaymentStepFragment.presenter = (FirstPaymentStepPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FirstPaymentStepFragment firstPaymentStepFragment) {
            return firstPaymentStepFragment.providePaymentPresenter();
        }
    }

    @Override
    public List<PresenterField<? super FirstPaymentStepFragment>> getPresenterFields() {
        // The list has exactly one entry, because the fragment has a single presenter field.
        List list = new ArrayList<>(1);
        list.add(new PresenterFieldBinder());
        return list;
    }
}
