/*
 * Wraps the header_layout tree: two TextViews and a RecyclerView found under a LinearLayout root.
 * Both inflate overloads end in bind. bind looks up the three ids in order and either returns a
 * complete binding or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the header_layout layout. bind throws rather than build a partial binding.
 */
public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transactionsEmptyListLabel;

  @NonNull
  public final TextView transactionsEmptyListMessage;

  /**
   * Bound as a RecyclerView only; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView transactionsEmptyList;

  /**
   * Private so that the only way in is bind, after all three lookups have succeeded.
   */
  private HeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView transactionsEmptyListLabel, @NonNull TextView transactionsEmptyListMessage, @NonNull RecyclerView transactionsEmptyList) {
    this.rootView = rootView;
    this.transactionsEmptyListLabel = transactionsEmptyListLabel;
    this.transactionsEmptyListMessage = transactionsEmptyListMessage;
    this.transactionsEmptyList = transactionsEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding root itself. The addView that follows does
    // it instead, and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If transactionsEmptyListMessage is missing, the break fires with id =
    // R.id.transactionsEmptyListMessage, and transactionsEmptyList is never searched.
    missingId: {
      id = R.id.transactionsEmptyListLabel;
      TextView transactionsEmptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionsEmptyListLabel == null) {
        break missingId;
      }

      id = R.id.transactionsEmptyListMessage;
      TextView transactionsEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (transactionsEmptyListMessage == null) {
        break missingId;
      }

      id = R.id.transactionsEmptyList;
      RecyclerView transactionsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (transactionsEmptyList == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new HeaderLayoutBinding((LinearLayout) rootView, transactionsEmptyListLabel, transactionsEmptyListMessage, transactionsEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
