/*
 * Exposes the positive_review layout's footer LinearLayout plus rateButton and laterButton, under
 * a LinearLayout root. inflate produces the tree and passes its root to bind. bind looks up
 * footer, rateButton and laterButton in that order and returns an instance only when all three
 * exist. Otherwise it throws for the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the positive_review layout. bind throws rather than build a partial binding.
 */
public final class PositiveReviewBinding implements ViewBinding {
  /**
   * Handed back by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks only that the buttons are somewhere under the root, not that they sit inside this
   * footer.
   */
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final Button laterButton;

  private PositiveReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footer, @NonNull Button rateButton, @NonNull Button laterButton) {
    this.rootView = rootView;
    this.footer = footer;
    this.rateButton = rateButton;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositiveReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False means the layout root comes back here, and the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.positive_review, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositiveReviewBinding bind(@NonNull View rootView) {
    int id;
    // If rateButton is absent, the found footer is discarded, id stays R.id.rateButton, and
    // laterButton is never searched.
    missingId: {
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rateButton;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.laterButton;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a LinearLayout.
      return new PositiveReviewBinding((LinearLayout) rootView, footer, rateButton, laterButton);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
