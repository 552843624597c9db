/*
 * A card view that collects request parameters keyed by server name and holds an optional
 * three-argument callback. Children added with the single-view addView overload go into an inner
 * content container found by id, not into the card itself.
 */
package app.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.core.ViewIds
import app.debug.DebugRequestParameterDto

class RequestCardView protected constructor(context: Context) : CardView(context) {
    /**
     * A parameter whose server name is already present replaces the earlier entry, so the map
     * holds at most one parameter per server name.
     */
    private val requestParameters: MutableMap<String, DebugRequestParameterDto> = mutableMapOf()
    private var listener: ((String?, String?, List<DebugRequestParameterDto?>?) -> Unit)? = null
    fun addRequestParameter(requestParameter: DebugRequestParameterDto) {
        requestParameters[requestParameter.getServerName()] = requestParameter
    }

    /**
     * Passing null clears any callback set earlier.
     */
    fun setListener(listener: ((String?, String?, List<DebugRequestParameterDto?>?) -> Unit)?) {
        this.listener = listener
    }

    // Child views go into the inner content container, not into the card itself
    override fun addView(view: View) {
        findViewById<ViewGroup>(ViewIds.contentContainer).addView(view)
    }
}
