/*
 * Serves as the base for RecyclerView list items. It holds the item's identifier, its enabled,
 * selected and draggable flags and links to a parent and a sub-item list, and it creates its
 * ViewHolder by inflating getLayoutRes() and passing the view to the subclass's getViewHolder.
 * equals and hashCode rely only on class and identifier. The with-methods change the item in place
 * and return it.
 */
package app.recycler.item;

import app.recycler.api.Identifiable;
import app.recycler.api.Selectable;

import app.recycler.list.ItemList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbstractAdapterItem<Item extends Identifiable & Selectable, VH extends RecyclerView.ViewHolder>
        implements Identifiable<Item, VH>, Selectable<Item> {

    @SuppressWarnings("rawtypes")
    protected ItemList<Item> subItems;

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected ItemList<Item> parent;

    /**
     * Stays -1 until withIdentifier is called, so two items of the same class with no identifier
     * set compare equal.
     */
    protected long identifier = -1;

    protected boolean enabled = true;

    protected boolean selected = false;

    protected boolean draggable = true;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        // getClass() is compared rather than instanceof, so items of different subclasses are
        // never equal, even when their identifiers match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final AbstractAdapterItem<?, ?> that = (AbstractAdapterItem<?, ?>) o;

        return getIdentifier() == that.getIdentifier();
    }

    @Override
    public int hashCode() {
        // Hashes the same long that equals compares, keeping the two consistent; identifier 42
        // hashes to 42.
        return Long.valueOf(getIdentifier()).hashCode();
    }

    @Override
    public ItemList<Item> getParent() {
        return parent;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isDraggable() {
        return draggable;
    }

    @NonNull
    public abstract VH getViewHolder(View v);

    @CallSuper
    @Override
    public void bindView(@NonNull VH holder, @NonNull List<Object> payloads) {
        holder.itemView.setSelected(isSelected());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final VH holder) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final VH holder) {
    }

    @Override
    public boolean failedToRecycle(@NonNull final VH holder) {
        return false;
    }

    @Override
    public void unbindView(@NonNull final VH holder) {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public ItemList<Item> getSubItems() {
        return subItems;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public VH createViewHolder(final ViewGroup parent) {
        // Inflates with the parent's context and hands the new view to the subclass's
        // getViewHolder.
        return getViewHolder(inflateView(parent.getContext(), parent));
    }

    public View inflateView(final Context ctx, final @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent supplies only layout params and the RecyclerView adds
        // the view itself; a null parent is accepted.
        return LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false);
    }

    @Override
    public Item withIdentifier(final long identifier) {
        // Because equals and hashCode use this value, changing it while the item is held in a
        // hash-based collection stops lookups from finding it.
        this.identifier = identifier;
        //noinspection unchecked
        return (Item) this;
    }

    @Override
    public Item withSelected(final boolean selected) {
        this.selected = selected;
        //noinspection unchecked
        return (Item) this;
    }

}
