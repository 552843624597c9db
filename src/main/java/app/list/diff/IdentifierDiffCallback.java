/*
 * Default DiffCallback for Identifiable items. Two items count as the same when their identifiers
 * compare equal with ==, contents match by equals, and no change payload is produced.
 */
package app.list.diff;

import adapter.Identifiable;

import androidx.annotation.Nullable;

public class IdentifierDiffCallback<Item extends Identifiable> implements DiffCallback<Item> {

    @Override
    public boolean areItemsTheSame(Item oldItem, Item newItem) {
        return oldItem.getIdentifier() == newItem.getIdentifier();
    }

    @Override
    public boolean areContentsTheSame(Item oldItem, Item newItem) {
        return oldItem.equals(newItem);
    }

    @Nullable
    @Override
    public Object getChangePayload(Item oldItem, int oldItemPosition, Item newItem, int newItemPosition) {
        return null;
    }

}
