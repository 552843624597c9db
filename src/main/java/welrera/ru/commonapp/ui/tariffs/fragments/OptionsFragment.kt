/*
 * Hosts the tariff options screen. onPreCreate injects the fields, and onViewCreated then binds
 * the embedded options view to this fragment's mvpDelegate and sets up the toolbar. The binding is
 * built from requireView(), so it can be read only while the fragment has a view, as it does from
 * onViewCreated.
 */
package welrera.ru.commonapp.ui.tariffs.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentOptionsBinding
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import res.R
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class OptionsFragment : BaseFragment(R.layout.fragment_options) {

    override fun onPreCreate() {
        // This fills the @Inject fields from the application component; if navigationManager is
        // read before this runs, the lateinit access throws.
        AppInjector.component.inject(this)
    }

    @Inject
    lateinit var navigationManager: NavigationManager

    private val binding: FragmentOptionsBinding by viewBinding(
        { fragment: Fragment -> FragmentOptionsBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initOptionsView()
        setupToolbar()
    }

    private fun initOptionsView() {
        binding.optionsView.bindMvpDelegate(this.mvpDelegate)
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.title = getString(R.string.options_title)
        // The toolbar's navigation icon is handed to navigationManager.back with this fragment as
        // the argument.
        toolbar.setNavigationOnClickListener {
            navigationManager.back(this)
        }
    }
}
