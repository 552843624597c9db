/*
 * Screen that does no work of its own: once its view exists it asks the presenter for share
 * content, and the presenter answers with share or finish. share builds a plain-text ACTION_SEND
 * intent, opens the system chooser, records the share through the presenter and then closes this
 * screen. finish only pops this destination off the navigation back stack.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.sharing

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.databinding.FragmentSharingBinding
import moxy.presenter.InjectPresenter
import res.R

class SharingFragment : BaseFragment(R.layout.fragment_sharing), SharingView {
    private val binding by viewBinding(FragmentSharingBinding::bind)

    @InjectPresenter
    lateinit var sharingPresenter: SharingPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharingPresenter.requestShare()
    }

    override fun share(sharedText: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, sharedText)
        sendIntent.type = "text/plain"
        val shareIntent = Intent.createChooser(sendIntent, "Поделиться рейтингом")
        startActivity(shareIntent)
        sharingPresenter.trackShare()
        // Popping right after startActivity removes this screen while the chooser stays on top, so
        // returning from the chooser skips it.
        finish()
    }

    override fun finish() {
        findNavController().popBackStack()
    }
}
