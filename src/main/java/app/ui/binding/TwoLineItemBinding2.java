/*
 * Binds a two-line item whose views are inflated straight into a parent given by the caller, and
 * that parent then serves as the binding's root. inflateInto inflates the layout into the parent
 * and binds the parent, so the two text views are looked up among all of the parent's children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TwoLineItemBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private TwoLineItemBinding2(@NonNull final View rootView, @NonNull final TextView primaryText,
      @NonNull final TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineItemBinding2 inflateInto(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The NonNull annotation does not stop a null at run time, so the parent is checked by hand
    // and a null is rejected with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is given
    // the parent rather than the return value.
    inflater.inflate(LayoutIds.twoLineItem, parent);
    return bind(parent);
  }

  @NonNull
  public static TwoLineItemBinding2 bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = android.R.id.text1;
      final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.twoLineSecondaryText;
      final TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // getRoot returns the parent that bind received; if the parent already held another view
      // with the text1 id, the first matching child is the one bound.
      return new TwoLineItemBinding2(rootView, primaryText, secondaryText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
