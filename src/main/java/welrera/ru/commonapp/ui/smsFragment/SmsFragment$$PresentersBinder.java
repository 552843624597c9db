/*
 * Supplies Moxy with the only presenter field of SmsFragment. getPresenterFields returns one
 * SmsPresenterField, whose providePresenter creates the SmsPresenter and whose bind writes it into
 * the fragment's public presenter field.
 */
package welrera.ru.commonapp.ui.smsFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SmsFragment$$PresentersBinder extends PresenterBinder<SmsFragment> {
    public SmsFragment$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<? super SmsFragment>> getPresenterFields() {
        ArrayList list = new ArrayList(1);
        list.add(new SmsFragment$$PresentersBinder.SmsPresenterField());
        return ((List)list);
    }

    public class SmsPresenterField extends PresenterField<SmsFragment> {
        public SmsPresenterField() {
            super("presenter", null, SmsPresenter.class);
        }

        @Override
        public void bind(SmsFragment target, MvpPresenter presenter) {
            // The presenter is written straight to the field, so SmsFragment.presenter must stay
            // visible to this package and typed SmsPresenter, or the cast fails.
            target.presenter = ((SmsPresenter)presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(SmsFragment fragment) {
            return new SmsPresenter();
        }
    }

}
