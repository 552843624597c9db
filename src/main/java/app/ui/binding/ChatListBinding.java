/*
 * Holds typed references to a chat list screen: a RecyclerView plus header, footer and toolbar
 * sections, each with its own nested binding. inflate inflates the layout straight into the given
 * parent and then binds the parent itself, so the parent, not a newly created view, becomes the
 * root. bind also accepts any existing root directly. Lookups run in a fixed order, and the first
 * missing ID is reported in the exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ChatListBinding implements ViewBinding {

    /**
     * Typed as plain View because it is whatever view bind received, which after inflate is the
     * parent ViewGroup.
     */
    @NonNull
    private final View root;

    @NonNull
    public final HeaderLayoutBinding headerBinding;

    @NonNull
    public final ButtonTextBinding2 footerBinding;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final TransactionsListBinding toolbarBinding;

    private ChatListBinding(@NonNull View root, @NonNull HeaderLayoutBinding headerBinding, @NonNull ButtonTextBinding2 footerBinding, @NonNull RecyclerView messageList, @NonNull TransactionsListBinding toolbarBinding) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.messageList = messageList;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ChatListBinding bind(@NonNull View rootView) {
        // Tracks the latest lookup's ID so the exception names the missing view, e.g. chatFooter
        // when the header is found but the footer is not.
        int id;
        id = AppResources.ViewIds.chatHeader;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);
            id = AppResources.ViewIds.chatFooter;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer != null) {
                ButtonTextBinding2 footerBinding = ButtonTextBinding2.bind(footer);
                id = AppResources.ViewIds.messageList;
                RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (messageList != null) {
                    id = AppResources.ViewIds.chatToolbar;
                    View toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        TransactionsListBinding toolbarBinding = TransactionsListBinding.bind(toolbar);
                        // rootView is stored without a cast, so any view type is accepted as the
                        // root here.
                        return new ChatListBinding(rootView, headerBinding, footerBinding, messageList, toolbarBinding);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop a null at run time, so this check fails early with the
        // argument name before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why bind runs
        // against parent and not against a returned view.
        inflater.inflate(AppResources.LayoutIds.chatList, parent);
        return ChatListBinding.bind(parent);
    }
}
