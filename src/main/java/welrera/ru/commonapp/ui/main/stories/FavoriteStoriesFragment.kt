/*
 * Shows the favourite stories grid and its editing mode. The editing flag lives in
 * FavoriteStoriesPresenter: a title click or a long press on a cell goes through
 * presenter.setEditing, which reaches this fragment's setEditing through the view state and then
 * updates the grid, title text and delete controls. Deletions of one story or of all stories first
 * pass through a confirmation dialog and may close the screen through navigationManager, which is
 * injected in onPreCreate. The grid must be set up before the listeners are bound, because the
 * grid forwards those callbacks to a cell binder that setUpList creates.
 */
package welrera.ru.commonapp.ui.main.stories

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentFavoriteStoriesBinding
import navigation.NavigationManager
import app.dialogs.ModalDialog
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2

class FavoriteStoriesFragment : BaseFragment(ResIdsPrimary.fragment_favorite_stories), FavoriteStoriesView {

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: FavoriteStoriesPresenter

    /**
     * The binding is only usable between onViewCreated and view destruction, so every method
     * reading it runs from view callbacks or listeners.
     */
    private val binding by viewBinding(FragmentFavoriteStoriesBinding::bind)

    private fun initStoriesList() {
        binding.list.setUpList()
    }

    private fun bindListeners() {
        binding.apply {
            toolbar.setNavigationOnClickListener(::onBackClick)

            // The Int passed here is the position that FavoriteStoryListItem.setId wired to the
            // delete button.
            list.setOnDeleteCallback { id ->
                showConfirmDialog {
                    list.removeFavorite(id)
                    // childCount is read right after removal, so a value of 1 or less is taken to
                    // mean the removed story was the last one, and the screen closes.
                    if (list.childCount <= 1) {
                        navigationManager.backWithFinishFlow(this@FavoriteStoriesFragment)
                    }
                }
            }
            // Long press enters editing through the presenter, so the state is kept by the view
            // state rather than only in the views.
            list.setOnLongClickCallback {
                presenter.setEditing(true)
            }

            deleteButton.setOnClickListener { onDeleteClick(this, it) }
            title.setOnClickListener(::onFavoriteToggleClick)
        }

    }

    private fun onBackClick(view: View) {
        navigationManager.backWithFinishFlow(this)
    }

    /**
     * Clearing removes every favourite, so the screen is closed at once after confirmation.
     */
    private fun onDeleteClick(binding: FragmentFavoriteStoriesBinding, it: View) {
        showConfirmDialog {
            binding.list.clearFavorites()
            navigationManager.backWithFinishFlow(this)
        }
    }

    private fun onFavoriteToggleClick(view: View) {
        // Toggles the flag stored in the presenter, for example false becomes true and the delete
        // controls appear.
        presenter.setEditing(!presenter.getEditing())
    }

    /**
     * Called by the Moxy view state when the presenter changes the flag, and directly from
     * onViewCreated to restore it.
     */
    override fun setEditing(editing: Boolean) {
        binding.list.setEditing(editing)
        if (editing) {
            binding.title.text = getString(ResourceIds2.favorite_stories_finish_editing)
            binding.deleteButton.show()
            binding.buttonShadow.show()
        } else {
            binding.title.text = getString(ResourceIds2.favorite_stories_start_editing)
            binding.deleteButton.hide()
            binding.buttonShadow.hide()
        }
    }

    /**
     * The secondary button confirms and runs positiveAction, the primary button only dismisses,
     * the negative button does nothing, and back or an outside tap may cancel.
     */
    private fun showConfirmDialog(positiveAction: () -> Unit) {
        ModalDialog.Builder(requireContext())
            .setHeaderGravity(Gravity.START)
            .setMainText(" ")
            .setNegativeButton(" ") { _, _ -> onNeutralClick() }
            .setHeaderRes(ResourceIds2.favorite_stories_delete_title)
            .setSecondaryButtonRes(ResourceIds2.favorite_stories_delete_confirm) { dialog, _ ->
                onPositiveClick(positiveAction, dialog)
            }
            .setPrimaryButtonRes(ResourceIds2.favorite_stories_delete_cancel) { dialog, _ ->
                onNegativeClick(dialog)
            }
            .setCancelable2(true)
            .build()
            .show()
    }

    private fun onNeutralClick() {}
    /**
     * The action runs before dismissal, so navigation it triggers happens while the dialog is
     * still shown.
     */
    private fun onPositiveClick(positiveAction: () -> Unit, dialog: DialogInterface) {
        positiveAction()
        dialog.dismiss()
    }
    private fun onNegativeClick(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onPreCreate() {
        // Injection must precede any use of navigationManager, which is lateinit and would throw
        // if read before.
        WelreraApplication.getComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStoriesList()
        bindListeners()
        // The presenter outlives the view, so its stored flag is applied to the freshly created
        // views.
        setEditing(presenter.getEditing())
    }

}
