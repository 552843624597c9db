/*
 * Sends every fragment it is given to the chat deep link.
 */
package app.chat3

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.host.FragmentListener

class ChatNavigator : FragmentListener{
    override fun onFragment(fragment: Fragment) {
        val uri = Uri.Builder().scheme("exampleapp").authority("chat").build()
        // This throws unless the fragment sits in a NavHost whose graph matches the URI.
        fragment.findNavController().navigate(uri)
    }
}
