/*
 * Binds a one-text layout: bind finds the required text view under a given root, and inflate adds
 * the layout to a parent and then binds that parent.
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

public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView text;

  private TextItemBinding(@NonNull View rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    missingId: {
      id = ViewIds.itemText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TextItemBinding(rootView, text);
    }
    // id is always ViewIds.itemText here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. bind then searches parent, so the
    // binding's getRoot returns parent rather than the inflated view itself.
    inflater.inflate(LayoutIds.textItem, parent);
    return bind(parent);
  }
}
