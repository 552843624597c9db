/*
 * Binds the fragment's single presenter field for the Moxy MVP library. getPresenterFields reports
 * one PresenterField. Its providePresenter asks the fragment for a presenter, and its bind writes
 * the resulting instance into the fragment's mRefillFromOwnCardPresenter field.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RefillFromOwnCardFragment$$PresentersBinder extends PresenterBinder<RefillFromOwnCardFragment> {
    
    public class PresenterFieldBinding extends PresenterField<RefillFromOwnCardFragment> {
        public PresenterFieldBinding() {
            // The class given here must match the cast in bind, or binding fails with a
            // ClassCastException.
            super("mRefillFromOwnCardPresenter", null, RefillFromOwnCardPresenter.class);
        }

        @Override
        public void bind(RefillFromOwnCardFragment target, MvpPresenter presenter) {
            target.mRefillFromOwnCardPresenter = (RefillFromOwnCardPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RefillFromOwnCardFragment target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super RefillFromOwnCardFragment>> getPresenterFields() {
        List<PresenterField<? super RefillFromOwnCardFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }
}
