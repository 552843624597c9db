package app.ui.list2

import android.view.View
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.R
import app.ui.binding.TwoTextBinding
import names.NameFormatter
import lorririo.Agent
import java.util.Locale

class AgentItem(
    val agent: Agent
) : AbstractItem<AgentItem, AgentItem.AgentViewHolder>() {

    override fun getLayoutRes() = R.layout.two_text_32

    /**
     * Agents with equal hashCode get the same id, and the Int is widened to Long.
     */
    override fun getIdentifier() = agent.hashCode().toLong()

    override fun getType() = R.id.item_agent_m

    override fun getViewHolder(v: View) = AgentViewHolder(v)

    class AgentViewHolder(itemView: View) : FastAdapter.ViewHolder<AgentItem>(itemView) {
        private val binding = TwoTextBinding.bind(itemView)

        val root = binding.root
        private val initialsBubble = binding.initialsBubble
        private val name = binding.name

        // Takes the first letters of the first two space-separated words, so "anna maria smith"
        // gives "AM". ROOT keeps the case change independent of the device locale. Empty words,
        // from an empty name or a doubled space, are skipped.
        private fun initials(name: String) = name.split(" ").filter { it.isNotEmpty() }.take(2).map { it.first() }.joinToString("").uppercase(Locale.ROOT)

        override fun bindView(item: AgentItem, payloads: MutableList<Any>) {
            initialsBubble.text = initials(item.agent.name)
            name.text = NameFormatter.format(item.agent.name)
            // Both branches set the background because holders are reused.
            if (item.agent.isActive)
                initialsBubble.background = ContextCompat.getDrawable(root.context, R.drawable.bubble_green_16)
            else initialsBubble.background = ContextCompat.getDrawable(itemView.context, R.drawable.bubble_red_16)
        }

        override fun unbindView(item: AgentItem) {
            // The background is not cleared here because the next bind always sets it.
            initialsBubble.text=""
            name.text=""
        }

    }

}
