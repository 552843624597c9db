/*
 * Hosts the limit transactions screen. It reads the limit type, name, design flag and group header
 * from its arguments, inflates the layout, adds a LimitTransactionsView built from those values
 * and then sets up the toolbar. Injection runs in onPreCreate so that navigationManager is ready
 * for the toolbar back button. createArguments builds the bundle that the lazy properties read.
 */
package welrera.ru.commonapp.ui.tariffs.transactions

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as CommonApp
import welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsView
import app.injection.account.DefaultPagerContext
import resources.R

class LimitTransactionsFragment: BaseFragment() {

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Throws IllegalStateException when there are no arguments or no String under the key. On API
     * 33 and newer the typed getSerializable overload is used; older versions cast the result
     * instead.
     */
    private val limitType: String by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_LIMIT_TYPE, String::class.java)
            } else {
                it.getSerializable(ARG_LIMIT_TYPE) as? String
            }
        } ?: error("Missing limitType in arguments.")
    }

    private val limitName: String? by lazy {
        arguments?.getString(LIMIT_NAME)
    }

    /**
     * Null only when there are no arguments; a bundle without the key gives false from getBoolean.
     */
    private val isNewDesign: Boolean? by lazy {
        arguments?.getBoolean(IS_NEW_DESIGN)
    }

    private val groupHeader: String? by lazy {
        arguments?.getString(GROUP_HEADER)
    }

    override fun onPreCreate() {
        CommonApp.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_limit_transactions, container, false).also {
            addTransactionsView(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(view)
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.tb)
        // The new design shows a drawable background in place of the limit name as the title.
        if (isNewDesign == true) {
            toolbar.background = ResourcesCompat.getDrawable(resources, R.drawable.toolbar_background, null)
        } else {
            toolbar.title = limitName
        }
        toolbar.setNavigationOnClickListener { navigationManager.navigateBack(this@LimitTransactionsFragment) }
    }

    /**
     * The view is added as a child of the inflated root, which is cast to ViewGroup, and it takes
     * this fragment's mvpDelegate as its parent delegate.
     */
    private fun addTransactionsView(view: View) {
        LimitTransactionsView(
                context = view.context,
                pagerContext = DefaultPagerContext(),
                limitType = limitType,
                parentDelegate = mvpDelegate,
                isNewDesign = isNewDesign,
                limitName = limitName,
                groupHeader = groupHeader
        ).let {
            (view as ViewGroup).addView(it)
        }
    }

    companion object {

        private const val ARG_LIMIT_TYPE = "ARG_LIMIT_TYPE"
        private const val LIMIT_NAME = "LIMIT_NAME"
        private const val IS_NEW_DESIGN = "isNewDesign"
        private const val GROUP_HEADER = "GROUP_HEADER"

        /**
         * The keys must match the ones the lazy properties read; nameLimit is stored under
         * LIMIT_NAME.
         */
        fun createArguments(limitType: String, nameLimit: String, isNewDesign: Boolean, groupHeader: String?) =
            bundleOf(ARG_LIMIT_TYPE to limitType,
                LIMIT_NAME to nameLimit, IS_NEW_DESIGN to isNewDesign, GROUP_HEADER to groupHeader)
    }
}
