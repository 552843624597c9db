/*
 * Callback contract through which an implementer receives a Fragment instance.
 */
package app.ui.host

import androidx.fragment.app.Fragment

interface FragmentListener {

    fun onFragment(fragment: Fragment)
}
