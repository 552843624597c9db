/*
 * Fragment that shows the document type list and gives its presenter access to the fragment's
 * resources, so that type descriptions can be turned into text.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.documentType

import android.os.Bundle
import android.view.View
import resources.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.FragmentChooser

class DocumentTypeChooser(): FragmentChooser() {

    override fun createPresenter(): ChooserPresenter {
        return WelreraApplication.component.documentTypeChooserPresenter().apply {
            // The resolver must be set before the presenter first reads its enum-based items,
            // because their titles are formatted only once.
            setStringResolver {
                getString(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultText(null)
        showContent()
        binding.title.text = getString(R.string.payment_document_type)
    }
}
