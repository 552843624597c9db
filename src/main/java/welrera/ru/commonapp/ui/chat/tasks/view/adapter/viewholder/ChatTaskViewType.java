package welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder;

/**
 * Kinds of rows in the chats list. The type number is the RecyclerView view type, so every kind
 * has its own.
 */
public enum ChatTaskViewType {
    Task(0),
    Events(1),
    EventsClosed(2),
    EventsMassTransferClosed(3),
    TaskArchiveReturnDialog(4),
    ActiveClosedDialoguesHeader(5),
    ListIndentationMassArchive(6),
    LoadingPage(7),
    SearchResultHeader(8),
    SearchResultTask(9),
    SearchResultTaskInArchive(10),
    SearchResultMessage(11),
    SearchResultMessageInArchive(12);

    private final int type;

    ChatTaskViewType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The kind for a RecyclerView view type; null for a number no kind has. */
    public static ChatTaskViewType fromType(int type) {
        for (ChatTaskViewType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
