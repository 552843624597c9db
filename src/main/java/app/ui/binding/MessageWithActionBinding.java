/*
 * Wraps an inflated item_message_with_action row and exposes its header, message and date text
 * views and its two buttons. The single inflate method creates the row and passes it to bind. bind
 * looks up the five children in order and returns a binding only when all exist. There is no
 * parentless overload, so callers must pass a parent or null explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.R;

/**
 * Holds the views of a chat message row with an action: header, text, date and the action and
 * reply buttons.
 */
public final class MessageWithActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerTextView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button replyButton;

    private MessageWithActionBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTextView,
            @NonNull TextView messageTextView, @NonNull TextView dateTextView,
            @NonNull Button actionButton, @NonNull Button replyButton) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
        this.messageTextView = messageTextView;
        this.dateTextView = dateTextView;
        this.actionButton = actionButton;
        this.replyButton = replyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageWithActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so the row gets layout params for that
        // parent. addView below attaches it only on request, and then needs parent non-null.
        View root = inflater.inflate(R.layout.item_message_with_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageWithActionBinding bind(@NonNull View rootView) {
        // Set before each lookup so the failure message names the exact missing child.
        int id;
        missingId: {
            id = R.id.headerTextView;
            TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            // If actionButton is absent, the three text views were found, id is R.id.actionButton
            // at the break, and replyButton is never checked.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.replyButton;
            Button replyButton = ViewBindings.findChildViewById(rootView, id);
            if (replyButton == null) {
                break missingId;
            }

            // The cast requires the root of the row to be a LinearLayout; otherwise
            // ClassCastException is thrown instead of the missing-view error.
            return new MessageWithActionBinding((LinearLayout) rootView, headerTextView,
                    messageTextView, dateTextView, actionButton, replyButton);
        }
        // Reached only through a break, so id always belongs to a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
