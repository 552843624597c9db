/*
 * Binds the check_row layout: a LinearLayout root holding a CheckBox and an included row that is
 * itself wrapped by TransactionRowBinding. bind looks up selectCheckBox, then the view with id
 * itemView, and passes that view to TransactionRowBinding.bind. The nested binding is therefore
 * built from the subtree found here rather than inflated separately.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the check_row layout. bind throws rather than build a partial binding.
 */
public final class CheckRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox selectCheckBox;

  /**
   * Exposes the nested binding rather than the raw View, so callers work through that binding's
   * members.
   */
  @NonNull
  public final TransactionRowBinding itemView;

  private CheckRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox selectCheckBox,
      @NonNull TransactionRowBinding itemView) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectCheckBox;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.itemView;
      // Looked up as a plain View because only its presence is checked here;
      // TransactionRowBinding.bind resolves its contents.
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }
      // Runs only after both lookups succeed. If this call throws, the exception leaves bind
      // before any CheckRowBinding is built.
      TransactionRowBinding binding_itemView = TransactionRowBinding.bind(itemView);

      return new CheckRowBinding((LinearLayout) rootView, selectCheckBox, binding_itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
