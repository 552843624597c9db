package app.list.diff;

import androidx.annotation.Nullable;

/**
 * Item-typed form of DiffUtil.Callback, which ItemDiffUtil adapts by position. getChangePayload
 * also receives both positions, and returning null falls back to DiffUtil's default payload.
 */
public interface DiffCallback<Item> {

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     *
     * @return True if both items represent the same object.
     */
    boolean areItemsTheSame(Item oldItem, Item newItem);

    /**
     * Called by the DiffUtil when the areItemsTheSame(Object, Object) returns true for two items and checks whether
     * two items have the same data.
     *
     * @return True if the contents of the items are the same or false if they are different.
     */
    boolean areContentsTheSame(Item oldItem, Item newItem);

    /**
     * When areItemsTheSame(X, Y) returns true for two items and areContentsTheSame(X, Y) returns false, this function is called.
     *
     * @return A payload object that represents the change between the two items.
     */
    @Nullable
    Object getChangePayload(Item oldItem, int oldItemPosition, Item newItem, int newItemPosition);
}
