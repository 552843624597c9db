/*
 * Gives typed access to a LinearLayout root's text views, top and bottom rows, button, progress
 * bar, and success and view-pager layouts. It also holds a nested DetailsBindingInclude for an
 * included details block. inflate builds the layout and hands its root to bind. bind looks up each
 * id in turn, delegates the details block to DetailsBindingInclude.bind, and throws at the first
 * view not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the statement screen's one-shot page (one_shot_statement_page). bind throws
 * rather than build a partial binding.
 */
public final class DetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView hint;

  /**
   * Holds a nested binding, not a view. Its views are reached through it, and its root is the view
   * found under the details id.
   */
  @NonNull
  public final DetailsBindingInclude details;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final LinearLayout viewPagerLayout;

  private DetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle, @NonNull TextView label, @NonNull TextView hint, @NonNull DetailsBindingInclude details, @NonNull LinearLayout topRow, @NonNull LinearLayout bottomRow, @NonNull Button button, @NonNull ProgressBar progress, @NonNull LinearLayout successLayout, @NonNull LinearLayout viewPagerLayout) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.label = label;
    this.hint = hint;
    this.details = details;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.button = button;
    this.progress = progress;
    this.successLayout = successLayout;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached, and the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params for
    // parent. The addView below attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.one_shot_statement_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.details;
      // The included root is looked up as a plain View because only the nested bind needs its
      // type.
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      // The nested bind runs immediately and casts the included root to LinearLayout. If valueView
      // is missing inside it, that bind's own NullPointerException naming valueView escapes here,
      // before topRow and the later views are checked.
      DetailsBindingInclude binding_details = DetailsBindingInclude.bind(details);

      id = R.id.topRow;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.bottomRow;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      LinearLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, but a root that is not a LinearLayout still
      // fails this cast with ClassCastException.
      return new DetailsBinding((LinearLayout) rootView, subtitle, label, hint, binding_details, topRow, bottomRow, button, progress, successLayout, viewPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
