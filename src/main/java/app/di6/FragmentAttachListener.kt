/*
 * Callback that receives each Fragment reported as attached.
 */
package app.di6

import androidx.fragment.app.Fragment

interface FragmentAttachListener {
    fun onFragmentAttached(fragment: Fragment)
}
