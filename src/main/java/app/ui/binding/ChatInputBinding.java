/*
 * Holds typed references to a chat input and message area rooted in a LinearLayout, including
 * three sub-layouts that are wrapped in their own binding classes. There is no inflate, so a
 * caller must already have the view tree and pass its root to bind. bind makes eleven lookups in a
 * fixed order, each nested inside the success of the one before. It constructs the holder only
 * after the last lookup succeeds, and otherwise throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ChatInputBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView sendButton;

    /**
     * Wraps the view found under replyContainer; the raw container view is not stored, only its
     * binding.
     */
    @NonNull
    public final ButtonTextBinding2 replyBinding;

    @NonNull
    public final ImageView micButton;

    @NonNull
    public final ImageView emojiButton;

    /**
     * Wraps the view found under actionContainer; only the binding is stored, not the container
     * view.
     */
    @NonNull
    public final TransactionsListBinding actionBinding;

    @NonNull
    public final ImageView stickerButton;

    /**
     * Wraps the view found under recordContainer; only the binding is stored, not the container
     * view.
     */
    @NonNull
    public final TwoLabelBinding recordBinding;

    @NonNull
    public final RelativeLayout inputPanel;

    @NonNull
    public final RelativeLayout messagesPanel;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final EditText messageInput;

    private ChatInputBinding(@NonNull LinearLayout root, @NonNull ImageView sendButton, @NonNull ButtonTextBinding2 replyBinding, @NonNull ImageView micButton, @NonNull ImageView emojiButton, @NonNull TransactionsListBinding actionBinding, @NonNull ImageView stickerButton, @NonNull TwoLabelBinding recordBinding, @NonNull RelativeLayout inputPanel, @NonNull RelativeLayout messagesPanel, @NonNull RecyclerView messageList, @NonNull EditText messageInput) {
        this.root = root;
        this.sendButton = sendButton;
        this.replyBinding = replyBinding;
        this.micButton = micButton;
        this.emojiButton = emojiButton;
        this.actionBinding = actionBinding;
        this.stickerButton = stickerButton;
        this.recordBinding = recordBinding;
        this.inputPanel = inputPanel;
        this.messagesPanel = messagesPanel;
        this.messageList = messageList;
        this.messageInput = messageInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // Tracks the ID of the latest lookup, so the exception at the end names whichever view was
        // missing.
        int id;
        id = AppResources.ViewIds.sendButton;
        ImageView sendButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (sendButton != null) {
            id = AppResources.ViewIds.replyContainer;
            // Kept as a plain View with no cast, because it is handed to ButtonTextBinding2.bind
            // rather than stored.
            View reply = ViewBindings.findChildViewById(rootView, id);
            if (reply != null) {
                // The nested binding is built as soon as its container is found, before any of the
                // later lookups run.
                ButtonTextBinding2 replyBinding = ButtonTextBinding2.bind(reply);
                id = AppResources.ViewIds.micButton;
                ImageView micButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (micButton != null) {
                    id = AppResources.ViewIds.emojiButton;
                    ImageView emojiButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (emojiButton != null) {
                        id = AppResources.ViewIds.actionContainer;
                        View action = ViewBindings.findChildViewById(rootView, id);
                        if (action != null) {
                            TransactionsListBinding actionBinding = TransactionsListBinding.bind(action);
                            id = AppResources.ViewIds.stickerButton;
                            ImageView stickerButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (stickerButton != null) {
                                id = AppResources.ViewIds.recordContainer;
                                View record = ViewBindings.findChildViewById(rootView, id);
                                if (record != null) {
                                    TwoLabelBinding recordBinding = TwoLabelBinding.bind(record);
                                    id = AppResources.ViewIds.inputPanel;
                                    RelativeLayout inputPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (inputPanel != null) {
                                        id = AppResources.ViewIds.messagesPanel;
                                        RelativeLayout messagesPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (messagesPanel != null) {
                                            id = AppResources.ViewIds.messageList;
                                            RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (messageList != null) {
                                                id = AppResources.ViewIds.messageInput;
                                                EditText messageInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (messageInput != null) {
                                                    // The root cast throws ClassCastException if the
                                                    // view passed in is not a LinearLayout.
                                                    return new ChatInputBinding((LinearLayout) rootView, sendButton, replyBinding, micButton, emojiButton, actionBinding, stickerButton, recordBinding, inputPanel, messagesPanel, messageList, messageInput);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of whichever check failed. For example, with sendButton, the
        // reply container and micButton found but no emoji button, id still holds emojiButton, and
        // that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
