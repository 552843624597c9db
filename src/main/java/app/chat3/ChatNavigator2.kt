/*
 * Sends any attached fragment to the chat screen by building a deep-link URI and handing it to
 * that fragment's Navigation controller.
 */
package app.chat3

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.di6.FragmentAttachListener
import app.resources.ResourceIds2
import app.ui.host.FragmentListener

class ChatNavigator : FragmentAttachListener, FragmentListener {
    override fun onFragment(fragment: Fragment) = onFragmentAttached(fragment)

    override fun onFragmentAttached(fragment: Fragment) {
        // "chat" is appended directly, so the resource value must already end with whatever
        // separator the route needs.
        val uri = Uri.parse(fragment.getString(ResourceIds2.deepLinkBase) + "chat")
        fragment.findNavController().navigate(uri)
    }
}
