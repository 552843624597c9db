/*
 * Binds a LinearLayout root to two child LinearLayouts and exposes the root a second time as
 * container. inflate creates LayoutIds.twoRowLayout, optionally attaches it to parent, and hands
 * the root to bind. bind looks up the two children in order and throws naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TwoRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout firstChildLayout;

  @NonNull
  public final LinearLayout secondChildLayout;

  private TwoRowLayoutBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout container, @NonNull final LinearLayout firstChildLayout,
      @NonNull final LinearLayout secondChildLayout) {
    this.root = root;
    this.container = container;
    this.firstChildLayout = firstChildLayout;
    this.secondChildLayout = secondChildLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * A non-null parent is needed when attachToParent is true, because attaching is done by
   * parent.addView after inflating with attachToRoot false, which makes inflate return the layout
   * root for bind.
   */
  @NonNull
  public static TwoRowLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.twoRowLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoRowLayoutBinding bind(@NonNull final View rootView) {
    // Cast before any lookup, so a root of the wrong type throws ClassCastException before a
    // missing child can be reported; container and root end up as the same object.
    final LinearLayout container = (LinearLayout) rootView;

    // id follows the current lookup; if firstChildLayout exists but secondChildLayout does not,
    // the message names ViewIds.secondChildLayout.
    int id = ViewIds.firstChildLayout;
    final LinearLayout firstChildLayout = ViewBindings.findChildViewById(rootView, id);
    if (firstChildLayout != null) {
      id = ViewIds.secondChildLayout;
      final LinearLayout secondChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondChildLayout != null) {
        return new TwoRowLayoutBinding((LinearLayout) rootView, container, firstChildLayout, secondChildLayout);
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
