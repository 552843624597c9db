/*
 * Binds a layout rooted in a LinearLayout that holds an ImageView, five LinearLayouts and four
 * TextViews, exposing each as a non-null public field. inflate creates the layout without
 * attaching it, optionally adds it to parent, and hands the new root to bind. bind looks up the
 * ten required children in order and throws a NullPointerException with the resource name of the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class StatusRowBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final ImageView icon;

  @NonNull public final LinearLayout firstRow;

  @NonNull public final TextView firstLabel;

  @NonNull public final LinearLayout secondRow;

  @NonNull public final TextView secondLabel;

  @NonNull public final LinearLayout thirdRow;

  @NonNull public final TextView thirdLabel;

  @NonNull public final LinearLayout fourthRow;

  @NonNull public final TextView fourthLabel;

  @NonNull public final LinearLayout fifthRow;

  private StatusRowBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout firstRow, @NonNull TextView firstLabel,
      @NonNull LinearLayout secondRow, @NonNull TextView secondLabel,
      @NonNull LinearLayout thirdRow, @NonNull TextView thirdLabel,
      @NonNull LinearLayout fourthRow, @NonNull TextView fourthLabel,
      @NonNull LinearLayout fifthRow) {
    this.root = root;
    this.icon = icon;
    this.firstRow = firstRow;
    this.firstLabel = firstLabel;
    this.secondRow = secondRow;
    this.secondLabel = secondLabel;
    this.thirdRow = thirdRow;
    this.thirdLabel = thirdLabel;
    this.fourthRow = fourthRow;
    this.fourthLabel = fourthLabel;
    this.fifthRow = fifthRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the layout, while a given parent still supplies
    // layout params for the root. The root is added by hand below only when attachToParent is
    // true, and bind always runs on the new root rather than on parent.
    View root = inflater.inflate(R.layout.S5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusRowBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so the failure message can report it.
    // Example: with icon and firstRow present but no view for R.id.SD, the block breaks with id
    // equal to R.id.SD and the message names that resource.
    int id;
    missingId: {
      id = R.id.In;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.RD;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.SD;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.LE;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.ME;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.NE;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.OE;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.VI;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.WI;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.LQ;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all ten lookups. A root of another type
      // therefore passes every lookup and then fails with ClassCastException.
      return new StatusRowBinding((LinearLayout) rootView, icon, firstRow, firstLabel, secondRow,
          secondLabel, thirdRow, thirdLabel, fourthRow, fourthLabel, fifthRow);
    }
    // This is reached only by a break, never by falling through, because the block's last
    // statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
