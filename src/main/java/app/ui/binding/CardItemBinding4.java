/*
 * Wraps a layout whose root is itself a CardView. inflate builds the tree and hands its root to
 * bind, which casts it once and stores that one object as both root and content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.resources.AppResources;

public final class CardItemBinding4 implements ViewBinding {
    @NonNull private final CardView root;
    @NonNull public final CardView content;

    private CardItemBinding4(@NonNull CardView root, @NonNull CardView content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding4 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.c5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding4 bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so this check gives a null argument a
        // NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here, and a root of any other class fails with
        // ClassCastException.
        CardView content = (CardView) rootView;

        return new CardItemBinding4((CardView) rootView, content);
    }
}
