/*
 * Placeholder row using the LoadingPage view type and the base identity rules.
 */
package chat.items

import ui.documents.ItemViewType

class LoadingPageItem : ChatItem(viewType = ItemViewType.LoadingPage)
