/*
 * Declares to Moxy the one presenter field of MediaChooserFragment, tagged "MediaChooserPresenter"
 * with a null presenter ID, created by the fragment and assigned by the holder.
 */
package welrera.ru.commonapp.ui.mediaChooser

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Connects the fragment's presenter field to Moxy.
 */
open class `MediaChooserFragment$$PresentersBinder` : PresenterBinder<MediaChooserFragment>() {

    /**
     * The list's type is inferred from its one element.
     */
    override fun getPresenterFields() = listOf(
        MediaChooserPresenterField()
    )

    open inner class MediaChooserPresenterField : PresenterField<MediaChooserFragment>(
        "MediaChooserPresenter",
        null,
        MediaChooserPresenter::class.java
    ) {
        // Creation is left to the fragment.
        override fun providePresenter(delegate: MediaChooserFragment) =
            delegate.providePresenter()

        override fun bind(delegate: MediaChooserFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException for a presenter that is not a MediaChooserPresenter.
            delegate.presenter = presenter as MediaChooserPresenter
        }
    }
}
