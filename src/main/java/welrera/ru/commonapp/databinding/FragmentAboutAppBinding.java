/*
 * Gives a screen typed handles to the seven child views of fragment_about_app plus its
 * LinearLayout root. The three-argument inflate creates the tree from the layout resource,
 * optionally adds it to a parent, and forwards the root to bind. bind queries each id in turn and
 * builds the object only when every lookup has succeeded. Afterwards the fields never change, so
 * the binding stays tied to that one view tree.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_about_app layout. bind throws rather than build a partial binding.
 */
public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView privatePolicyFullText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateOFUpdateTextView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  /**
   * Three TextView and three ImageView parameters sit side by side, so order matters. It follows
   * field declaration order and the order of lookups in bind.
   */
  private FragmentAboutAppBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView privatePolicyFullText, @NonNull TextView titleText, @NonNull TextView dateOFUpdateTextView, @NonNull ImageView closeIcon, @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.privatePolicyFullText = privatePolicyFullText;
    this.titleText = titleText;
    this.dateOFUpdateTextView = dateOFUpdateTextView;
    this.closeIcon = closeIcon;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent until some
    // container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from toolbar to trailingIcon, and when several views are absent, the first in
    // this sequence is the one named in the exception. For example, a layout lacking both
    // closeIcon and trailingIcon reports closeIcon.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.privatePolicyFullText;
      TextView privatePolicyFullText = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicyFullText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dateOFUpdateTextView;
      TextView dateOFUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOFUpdateTextView == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      return new FragmentAboutAppBinding((LinearLayout) rootView, toolbar, privatePolicyFullText, titleText, dateOFUpdateTextView, closeIcon, leadingIcon, trailingIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
