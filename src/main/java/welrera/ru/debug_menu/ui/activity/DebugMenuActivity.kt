/*
 * Hosts the debug menu: on first creation it places the menu fragment in the content view, and the
 * two action callbacks swap in the account generator or API test fragment on the back stack, so
 * Back returns to the menu. While resumed it listens for a non-exported shake broadcast and
 * finishes itself when one arrives. The receiver is registered in onResume and unregistered in
 * onPause, so the two calls must stay paired.
 */
package welrera.ru.debug_menu.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import listeners2.ActionListener
import welrera.ru.baseComponent.BaseActivity
import welrera.ru.debug_menu.ui.fragment.DebugAccountGeneratorFragment
import welrera.ru.debug_menu.ui.fragment.DebugMenuFragment
import welrera.ru.debug_menu.ui.fragment.TestApiFragment
import security.PinRequirement

class DebugMenuActivity : BaseActivity(), ActionListener, PinRequirement {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    private val intentFilter = IntentFilter("ACTION_SHAKE_EVENT").apply {
        addCategory("CATEGORY_SHAKE_EVENT")
    }

    override fun onActionOne() {
        showFragment(DebugAccountGeneratorFragment.newInstance(), true)
    }

    override fun onActionTwo() {
        showFragment(TestApiFragment.newInstance(), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored state already holds the menu fragment, so adding it again would stack a
        // duplicate.
        if (savedInstanceState == null)
            showFragment(DebugMenuFragment.newInstance(), false)
    }

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            // The class name is used both as the fragment tag and as the back stack entry name.
            val tag = fragment::class.java.name
            replace(android.R.id.content, fragment, tag)
            if (addToBackStack) addToBackStack(tag)
        }.commit()
    }

    override fun onPause() {
        super.onPause()
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so this relies on onResume having run first.
        unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
