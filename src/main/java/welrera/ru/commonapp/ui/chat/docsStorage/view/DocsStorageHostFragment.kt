/*
 * Hosts a stack of document-storage screens in a child fragment container, driven by navigation
 * events from DocsStorageViewModel. In onCreate it injects dependencies through the application
 * component and then builds the view model from the injected factory. In onViewCreated it shows
 * the first screen, but only on a fresh start, and then observes the view model's events.
 * handleEvent turns each event into either a replace transaction or a pop of the child back stack.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.view

import app.ui.binding.FragmentHostBinding
import app.resources.ResourceIds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import navigation.NavigationManager

import javax.inject.Inject

import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.docsStorage.viewModel.NavigationManager as DocsNavigationEvent
import welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageViewModel

class DocsStorageHostFragment: Fragment() {

    private var binding: FragmentHostBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: DocsStorageViewModel

    @Inject lateinit var injector: NavigationManager

    companion object {
        /**
         * Keys shared by createArgs, which writes them, and openInitialFragment, which reads them
         * back.
         */
        private const val ARGS_TASK_ID = "ARGS_TASK_ID"
        private const val IS_ARCHIVE = "IS_ARCHIVE"
        fun createArgs(
            taskId: String = "",
            isArchive: Boolean = false
        ): Bundle {
            return bundleOf(
                ARGS_TASK_ID to taskId,
                IS_ARCHIVE to isArchive
            )
        }
    }

    private fun handleEvent(event: DocsNavigationEvent) {
        // AllDocuments, Back and Close all pop one entry from the child back stack.
        when (event) {
            is DocsNavigationEvent.DocumentsCategory -> {
                replaceFragment(DocsStorageFragment(), true)
            }
            is DocsNavigationEvent.SelectTaskToForwardDocument -> {
                // Passes the file's id, name, source task and source message to the forward
                // screen, which is pushed onto the back stack.
                replaceFragment(event.file.let { ForwardFileFragment.newInstance(it.fileId, it.fileName, it.fromTaskId, it.fromMessageId) }, true)
            }
            is DocsNavigationEvent.AllDocuments,
            is DocsNavigationEvent.Back,
            is DocsNavigationEvent.Close -> {
                childFragmentManager.popBackStack()
            }
        }
    }

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        childFragmentManager.beginTransaction().bindFragment(
            fragment = fragment,
            addToBackStack = addToBackStack,
        )
    }

    private fun FragmentTransaction.bindFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
    ) {
        // The fragment's class name serves as both the tag and the back-stack name, so two
        // instances of the same class share them.
        replace(ResourceIds.fragmentContainer, fragment, fragment.javaClass.name)
        if (addToBackStack) addToBackStack(fragment.javaClass.name)
        // commit schedules the transaction instead of running it immediately.
        commit()
    }

    private fun openInitialFragment(savedInstanceState: Bundle?) {
        val taskId = arguments?.getString(ARGS_TASK_ID) ?: ""
        val isArchive = arguments?.getBoolean(IS_ARCHIVE) ?: false
        // Runs only when savedInstanceState is null; on recreation the FragmentManager restores
        // the child fragments itself. The first screen is not added to the back stack, so it
        // remains as the root.
        savedInstanceState ?: replaceFragment(DocsStorageFragment2.newInstance(taskId, isArchive), addToBackStack = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the lookup below, because reading the lateinit
        // viewModelFactory before it is set throws.
        WelreraApplication.getComponent().docsStorageComponentFactory()
            .activity(requireActivity())
            .injectHostFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(DocsStorageViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHostBinding.inflate(inflater, container, false)
        // binding is non-null only from here until onDestroyView clears it, so the destroyed view
        // isn't kept alive.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openInitialFragment(savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery after onDestroyView and registers a
        // fresh observer each time the view is recreated.
        viewModel.getEvents().observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }
}
