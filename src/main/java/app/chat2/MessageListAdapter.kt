package app.chat2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.chat.model.MessageControls
import app.resources.ResIdsPrimary
import welrera.ru.baseRecyclerView.BaseListAdapter

class MessageListAdapter(onClickListener: (MessageControls) -> Unit) :
    BaseListAdapter<MessageControls, MessageViewHolder>(onClickListener) {

    /**
     * The callback reports contents as always different, so every item that keeps its id is
     * rebound on each update.
     */
    protected override fun createDiffCallback(
        oldList: List<MessageControls>,
        newList: List<MessageControls>,
    ): DiffUtil.Callback {
        return MessageItemDiffCallback(oldList, newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // attachToRoot is false: parent supplies only layout params, because RecyclerView attaches
        // the view itself.
        val rootView: View = LayoutInflater.from(parent.context)
            .inflate(ResIdsPrimary.VhList, parent, false)
        return MessageViewHolder(rootView)
    }
}
