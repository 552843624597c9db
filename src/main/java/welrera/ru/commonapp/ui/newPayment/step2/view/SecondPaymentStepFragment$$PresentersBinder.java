/*
 * Tells the Moxy presenter machinery how to fill SecondPaymentStepFragment's presenter field.
 * getPresenterFields returns a single binding with the tag "presenter". That binding creates its
 * presenter through the fragment's providePresenter and assigns the instance into the field in
 * bind.
 */
package welrera.ru.commonapp.ui.newPayment.step2.view;

import java.util.ArrayList;
import java.util.List;

import welrera.ru.commonapp.ui.newPayment.step2.presenter.SecondPaymentStepPresenter;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SecondPaymentStepFragment$$PresentersBinder extends PresenterBinder<SecondPaymentStepFragment> {
    public List<PresenterField<? super SecondPaymentStepFragment>> getPresenterFields() {
        List<PresenterField<? super SecondPaymentStepFragment>> list = new ArrayList<>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends PresenterField<SecondPaymentStepFragment> {
        public PresenterFieldBinding() {
            super("presenter", null, SecondPaymentStepPresenter.class);
        }

        public void bind(SecondPaymentStepFragment target, MvpPresenter presenter) {
            // The cast assumes the instance came from providePresenter, which returns a
            // SecondPaymentStepPresenter.
            target.presenter = (SecondPaymentStepPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(SecondPaymentStepFragment target) {
            return target.providePresenter();
        }
    }
}
