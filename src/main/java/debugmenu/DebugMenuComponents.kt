package debugmenu

import app.core.ComponentHolder
import app.di2.ComponentRegistry

/** Where the debug menu's screens find their components. */
object DebugMenuComponents {

    /** The registry the app sets on ComponentHolder; throws if it was never set. */
    fun holder(): ComponentRegistry = ComponentHolder.componentStorage
}
