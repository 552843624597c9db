/*
 * Binds the zenme_tra_widget view tree and exposes its root LinearLayout, two TextViews, an
 * ImageView and a FrameLayout. inflate creates the tree and forwards its root to bind. bind finds
 * the four children in a fixed order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the zenme_tra_widget layout. bind throws rather than build a partial binding.
 */
public final class ZenmeTraWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Held as a FrameLayout; a view of another class under this id fails the cast when bind assigns
   * it.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  private ZenmeTraWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle, @NonNull ImageView ivPicture, @NonNull FrameLayout frame, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.ivPicture = ivPicture;
    this.frame = frame;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenmeTraWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenmeTraWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenme_tra_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenmeTraWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing: subtitle first,
    // then ivPicture, frame and title.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ZenmeTraWidgetBinding((LinearLayout) rootView, subtitle, ivPicture, frame, title);
    }
    // getResourceName maps the last id tried back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
