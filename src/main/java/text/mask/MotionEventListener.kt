/*
 * Declares a single callback that receives a touch MotionEvent.
 */
package text.mask

import android.view.MotionEvent

interface MotionEventListener {

    fun onMotionEvent(event: MotionEvent)

}
