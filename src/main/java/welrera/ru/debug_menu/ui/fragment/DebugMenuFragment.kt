/*
 * A debug screen with a toolbar and three buttons, two of which forward to the hosting activity's
 * ActionListener while the third stops the app's navigator and restarts the app. The listener is
 * taken from the context in onAttach, only when that context implements ActionListener, and is
 * cleared in onDetach, so clicks do nothing while no such host is attached. The restart path finds
 * the DebugMenuComponent through the component registry by class name and then relaunches the main
 * activity in a new task.
 */
package welrera.ru.debug_menu.ui.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.ToolbarButtonsBinding
import app.core.ComponentHolder
import component.ComponentFactory
import listeners2.ActionListener
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.debug_menu.di.DebugMenuComponent

internal class DebugMenuFragment : BaseFragment() {

    private lateinit var binding: ToolbarButtonsBinding
    private var listener: ActionListener? = null

    companion object {
        fun newInstance(): DebugMenuFragment {
            return DebugMenuFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarButtonsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        // button3 calls onActionTwo and button2 calls onActionOne.
        binding.button3.setOnClickListener(::onConfirmClick)
        binding.button2.setOnClickListener(::onCancelClick)
        binding.button1.setOnClickListener(::onLogoutClick)
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requireActivity().onBackPressed()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onActionTwo()
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onActionOne()
    }

    private fun onLogoutClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Components are registered by class name; the factory must exist before the component is obtained
        val registry = ComponentHolder.componentStorage
        val factory = registry.factories[DebugMenuComponent::class.java.name] as ComponentFactory?
            ?: throw IllegalStateException("Factory for " + DebugMenuComponent::class.java.name + " not registered")
        // onAppStop runs on the navigator before the restart, so it finishes before the activities
        // are finished.
        val component = registry.getComponent(factory) as DebugMenuComponent
        component.getNavigator().onAppStop()
        restartApp()
    }

    private fun restartApp() {
        val packageName = "welrera.ru.app"
        val launcherActivity = "welrera.ru.commonapp.ui.main.MainActivity"
        val intent = Intent().apply {
            // The main activity is addressed by explicit package and class names, so the intent
            // does not depend on the current activity.
            component = ComponentName(packageName, launcherActivity)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // finishAffinity finishes this activity and those below it in the task that share its
        // affinity, and FLAG_ACTIVITY_NEW_TASK lets the main activity start in a new task.
        requireActivity().finishAffinity()
        startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ActionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
