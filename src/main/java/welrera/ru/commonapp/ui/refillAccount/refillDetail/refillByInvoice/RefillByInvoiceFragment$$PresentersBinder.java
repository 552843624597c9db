/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a single
 * descriptor: its providePresenter asks the fragment for a new instance, and its bind writes the
 * instance Moxy hands back into refillByInvoicePresenter.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RefillByInvoiceFragment$$PresentersBinder extends PresenterBinder<RefillByInvoiceFragment> {

    public class RefillByInvoicePresenterBinder extends PresenterField<RefillByInvoiceFragment> {
        public RefillByInvoicePresenterBinder() {
            super("refillByInvoicePresenter", null, RefillByInvoicePresenter.class);
        }

        @Override
        public void bind(RefillByInvoiceFragment target, MvpPresenter presenter) {
            target.refillByInvoicePresenter = (RefillByInvoicePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RefillByInvoiceFragment target) {
            // This goes to the fragment's @ProvidePresenter method, which reads the injected
            // Provider, so presenterProvider must be set before Moxy asks here.
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super RefillByInvoiceFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super RefillByInvoiceFragment>> list = new ArrayList<>(1);
        list.add(new RefillByInvoicePresenterBinder());
        return list;
    }

}
