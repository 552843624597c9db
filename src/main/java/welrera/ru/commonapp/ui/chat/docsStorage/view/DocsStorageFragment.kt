/*
 * Shows a panel of document filters and lets the user edit a draft before applying it. The applied
 * filter lives in DocsStorageViewModel, which is scoped to the parent host fragment. Each time
 * that filter emits, it is copied into DocsFilterViewModel, scoped to this fragment, whose
 * filterState drives the checkmarks and buttons. Row clicks change only the draft; the apply
 * button pushes the draft to the storage view model and calls openAllDocuments, while back and the
 * bottom icon call openAllDocuments without applying. Both view models are obtained in
 * onCreateView, before onViewCreated observes them.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.MainScreenBinding
import documents.AttachmentType
import documents.AuthorType
import javax.inject.Inject
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsFilterViewModel
import welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageFilterViewState
import welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageViewModel
import visibility.toVisibility

/**
 * Фрагмент с панелью фильтров
 */
class DocsStorageFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView and is null outside that
     * window.
     */
    private var _binding: MainScreenBinding? = null

    /**
     * Filled by the injection in onCreate, which has to run before onCreateView builds the view
     * models with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var storageViewModel: DocsStorageViewModel
    private lateinit var filterViewModel: DocsFilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WelreraApplication.getComponent().docsStorageBuilder()
            .activity(requireActivity())
            .injectStorageHelper(this)
    }

    // BackPress
    private fun registerBackCallback() {
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                // Because this is registered against viewLifecycleOwner, it takes every back press
                // while the view exists and is removed with the view; the draft is not applied.
                storageViewModel.openAllDocuments()
            }
    }

    /**
     * Throws if read while _binding is null, so use it only while the view exists.
     */
    private val binding: MainScreenBinding
        get() = _binding!!

    // Создание UI
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = MainScreenBinding.inflate(inflater, container, false)

        (parentFragment as DocsStorageHostFragment).run {
            // Scoping to the parent shares one DocsStorageViewModel with the host; this fragment
            // must sit inside DocsStorageHostFragment or the cast fails.
            storageViewModel = ViewModelProvider(this, viewModelFactory)[DocsStorageViewModel::class.java]
        }

        // Scoped to this fragment, so the draft belongs to this panel only.
        filterViewModel = ViewModelProvider(this, viewModelFactory)[DocsFilterViewModel::class.java]

        return binding.root
    }

    // Убираем указатель на вью во избежание ошибок после разрушения вью
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        registerBackCallback()

        binding.run {
            bottomIcon.setOnClickListener(::onBackClick)
            secondButton.setOnClickListener(::onClearFilterClick)

            bindClickListeners()
        }

        // Every emission of the applied filter overwrites the draft, so the panel shows what is
        // currently applied until the user toggles something.
        storageViewModel
            .getFilterData()
            .observe(viewLifecycleOwner) { filterViewModel.setFilter(it) }

        filterViewModel
            .filterState
            .observe(viewLifecycleOwner, ::handleState)
    }

    // Биндинг кликов по фильтрам
    private fun bindClickListeners() = with(binding) {
        row1.setOnClickListener(::onClientFilterClick)
        row2.setOnClickListener(::onAgentFilterClick)
        row3.setOnClickListener(::onImageFilterClick)
        row5.setOnClickListener(::onPdfFilterClick)
        row6.setOnClickListener(::onTableFilterClick)
        row7.setOnClickListener(::onTextFilterClick)
        row4.setOnClickListener(::onOtherFilterClick)
    }

    // Отображение стейта фильтров
    private fun handleState(state: DocsStorageFilterViewState) {
        // Set again for each state so that a click applies the filter from the latest state rather
        // than from an earlier one.
        binding.firstButton.setOnClickListener { onApplyStateClick(state, it) }
        binding.secondButton.visibility = state.isDisplayResetButton.toVisibility()
        binding.firstButton.isEnabled = state.isApplyButtonEnabled
        val authorFilter = state.filter.authors
        binding.run {
            icon1.visibility = authorFilter.contains(AuthorType.CLIENT).toVisibility()
            icon2.visibility = authorFilter.contains(AuthorType.AGENT).toVisibility()
        }
        val typeFilter = state.filter.types
        binding.run {
            icon3.visibility = typeFilter.contains(AttachmentType.IMAGE).toVisibility()
            icon5.visibility = typeFilter.contains(AttachmentType.PDF).toVisibility()
            icon6.visibility = typeFilter.contains(AttachmentType.TABLE).toVisibility()
            icon7.visibility = typeFilter.contains(AttachmentType.TEXT).toVisibility()
            // Only OTHER decides this checkmark, even though its row also toggles PRESENTATION and
            // ARCHIVE. For types {PDF, OTHER}, icon5 and icon4 get the visibility for true and
            // icon3, icon6 and icon7 get the one for false.
            icon4.visibility = typeFilter.contains(AttachmentType.OTHER).toVisibility()
        }
    }

    private fun onApplyStateClick(state: DocsStorageFilterViewState, it: View) {
        storageViewModel.applyFilter(state.filter)
        storageViewModel.openAllDocuments()
    }

    private fun onBackClick(it: View) {
        storageViewModel.openAllDocuments()
    }

    private fun onClearFilterClick(it: View) {
        filterViewModel.reset()
    }

    private fun onImageFilterClick(it: View) {
        filterViewModel.toggleType(AttachmentType.IMAGE)
    }

    private fun onAgentFilterClick(it: View) {
        filterViewModel.toggleAuthor(AuthorType.AGENT)
    }

    private fun onClientFilterClick(it: View) {
        filterViewModel.toggleAuthor(AuthorType.CLIENT)
    }

    private fun onPdfFilterClick(it: View) {
        filterViewModel.toggleType(AttachmentType.PDF)
    }

    private fun onTableFilterClick(it: View) {
        filterViewModel.toggleType(AttachmentType.TABLE)
    }

    private fun onTextFilterClick(it: View) {
        filterViewModel.toggleType(AttachmentType.TEXT)
    }

    private fun onOtherFilterClick(it: View) {
        // One row covers three types, which are passed together to toggleTypes.
        filterViewModel.toggleTypes(AttachmentType.OTHER, AttachmentType.PRESENTATION, AttachmentType.ARCHIVE)
    }
}
