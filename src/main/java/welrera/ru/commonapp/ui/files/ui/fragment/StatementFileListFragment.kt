/*
 * Shows the statement file list and the actions for each file. As the FilesOneTimeView of
 * StatementFileListPresenter, the fragment receives load results through showProgress, showFiles
 * and showError, and delete results through showMessageOnce and showErrorOnce. Tapping an item
 * opens a bottom sheet with open, share and delete actions. Open and share pass a FileProvider
 * content URI to IntentHelper, while delete goes back to the presenter. Fields are injected in
 * onCreate, the presenter comes from createPresenter through the Moxy binder, and the view binding
 * exists only between onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.files.ui.fragment

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.IntentHelper
import app.resources.ResIdsPrimary
import app.resources.ResIdsSecondary
import app.resources.ResourceIds
import app.statement.files.StatementFileListPresenterFactory
import app.ui.bank.BankRecyclerView
import app.ui.binding.PlaceholderListBinding2
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.BottomSheetConfig
import download.storage.FileStorage
import files.item.FileItem
import files.view.FilesOneTimeView
import java.io.File
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ui.adapter.list.ListAdapter2

class StatementFileListFragment : BaseFragment(), FilesOneTimeView {

    private var _binding: PlaceholderListBinding2? = null
    /**
     * Non-null accessor over _binding. Reading it outside the window between onCreateView and
     * onDestroyView throws a NullPointerException.
     */
    private val binding: PlaceholderListBinding2 get() = _binding!!

    /**
     * The adapter is created with the fragment, so it outlives each view and is attached again to
     * the new RecyclerView in setupRecyclerView.
     */
    private val fileAdapter = ListAdapter2<FileItem>()

    lateinit var intentStarter: IntentHelper
    lateinit var exportHelper: FileStorage


    /**
     * The Boolean returned by IntentHelper.openFile is used only to decide whether the Open action
     * is visible.
     */
    private fun canOpenFile(file: File): Boolean {
        return intentStarter.openFile(requireActivity(), file)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = fileAdapter
        binding.recyclerView.addItemDecoration(BankRecyclerView(requireContext()))
        // Every item click opens the action sheet for that item's file and returns true.
        fileAdapter.withOnClickListener { _, _, item, _ ->
            showActionsSheet(item.file)
            true
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun showActionsSheet(file: File) {
        val configBottomSheet = BottomSheetConfig(ResIdsPrimary.fileActions, file.name)
        val fileActionBottomSheet = BaseBottomSheetFragment.newInstance(
                configBottomSheet
        )
        // showNow commits the sheet synchronously, so its view can be looked up right below. With
        // an asynchronous show, view would still be null and no action would get a listener.
        fileActionBottomSheet.showNow(
                requireFragmentManager(),
                BaseBottomSheetFragment::class.java.name
        )

        // If the sheet has no view, none of the three actions is wired.
        fileActionBottomSheet.view?.let { view ->
            val sheetOpenFile: View = view.findViewById(ResourceIds.actionOpen)
            if (canOpenFile(file)) {
                show(sheetOpenFile)

                sheetOpenFile.setOnClickListener {
                    // The package name serves as the FileProvider authority, so it must match the
                    // provider declared in the manifest. A file outside the provider's configured
                    // paths makes getUriForFile throw IllegalArgumentException, which this catch
                    // does not cover.
                    try {
                        intentStarter.openUri(
                                requireContext(),
                                FileProvider.getUriForFile(
                                        requireContext().applicationContext,
                                        requireContext().packageName,
                                        file

                                )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Reached only for ActivityNotFoundException. The sheet is still dismissed
                        // afterwards.
                        Toast.makeText(
                                requireContext(),
                                getString(ResIdsSecondary.noAppToOpenFile),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                    fileActionBottomSheet.dismiss()
                }

            } else {
                hide(sheetOpenFile)
            }

            // Unlike Open, Share is wired without any check and builds the same FileProvider URI.
            view.findViewById<View>(ResourceIds.actionShare).setOnClickListener {
                intentStarter.shareUri(
                        requireContext(),
                        FileProvider.getUriForFile(
                                requireContext().applicationContext,
                                requireContext().packageName,
                                file
                        )
                )
                fileActionBottomSheet.dismiss()
            }

            // Delete only asks the presenter. Success or failure comes back as a toast through
            // showMessageOnce or showErrorOnce.
            view.findViewById<View>(ResourceIds.actionDelete).setOnClickListener {
                presenter.deleteFile2(file)
                fileActionBottomSheet.dismiss()
            }
        }
    }

    override fun showProgress() {
        binding.progressBar.show()
    }

    /**
     * A load error shows the same placeholder as an empty list, and the throwable itself is not
     * displayed.
     */
    override fun showError(throwable: Throwable) {
        binding.progressBar.hide()
        binding.placeholder.show()

    }

    override fun showFiles(fileList: List<File>) {
        binding.progressBar.hide()
        // The adapter is cleared first so a reload replaces the items instead of appending.
        // notifyAdapterDataSetChanged then runs for both the empty and the non-empty case.
        fileAdapter.clearItems()
        if (fileList.isEmpty()) {
            binding.placeholder.show()
        } else {
            binding.placeholder.hide()
            fileAdapter
                    .addItems(
                            fileList.map { FileItem(it) }
                    )
        }
        fileAdapter.notifyAdapterDataSetChanged()
    }

    override fun showMessageOnce() {
        Toast.makeText(requireContext(), getString(ResIdsSecondary.fileDeleted), Toast.LENGTH_SHORT).show()
    }

    override fun showErrorOnce(throwable: Throwable) {
        // Falls back to toString when the throwable has no localized message, so the toast text is
        // never null.
        Toast.makeText(requireContext(), throwable.localizedMessage ?: throwable.toString(), Toast.LENGTH_SHORT).show()
    }


    @InjectPresenter
    lateinit var presenter: StatementFileListPresenter

    /**
     * Moxy calls this through StatementFileListFragment$$PresentersBinder to create the presenter
     * from a subcomponent built with StatementFileListPresenterFactory.
     */
    @ProvidePresenter
    fun createPresenter(): StatementFileListPresenter {
        return WelreraApplication.component
                .plus(StatementFileListPresenterFactory())
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds a separate subcomponent from the one in createPresenter and uses it to inject
        // this fragment's fields.
        WelreraApplication.component
                .plus(StatementFileListPresenterFactory())
                .inject(this)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = PlaceholderListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding before super releases the destroyed views while the fragment
        // instance may stay alive, for example on the back stack.
        _binding = null
        super.onDestroyView()
    }


    /**
     * The list and toolbar are wired here because the binding has been set by this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupToolbar()
    }

}
