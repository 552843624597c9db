/*
 * Tells Moxy that QRPayRefundFragment has one presenter field, named "presenter", with no tag and
 * of type QrPayRefundPresenter. Moxy gets the presenter through providePresenter, which defers to
 * the fragment's providePresenterForView. It stores the presenter with bind, which casts it and
 * assigns it to the fragment's lateinit field.
 */
package welrera.ru.commonapp.ui.sbp.refund

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `QRPayRefundFragment$$PresentersBinder` : PresenterBinder<QRPayRefundFragment>() {
  inner class PresenterFieldBinder :
    PresenterField<QRPayRefundFragment>("presenter", null,
        QrPayRefundPresenter::class.java) {

    override fun bind(target: QRPayRefundFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as QrPayRefundPresenter
    }

    override fun providePresenter(delegateTarget: QRPayRefundFragment):
        MvpPresenter<*> = delegateTarget.providePresenterForView()
  }

  override fun getPresenterFields():
      MutableList<PresenterField<in QRPayRefundFragment>> {
    val presenterFields =
      ArrayList<PresenterField<in QRPayRefundFragment>>(1)
    presenterFields.add(PresenterFieldBinder())
    return presenterFields
  }
}
