/*
 * Gives typed access to the six child views of the fragment_enter_text_value layout, whose root
 * must be a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by ID in field order, stops at the first one that is absent and names it in
 * a NullPointerException. The constructor is private and called only from bind, so every public
 * field is non-null in any instance a caller receives.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.EditText;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_enter_text_value layout. bind throws rather than build a partial binding.
 */
public final class FragmentEnterTextValueBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the View passed to bind; a root of any other class fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ProgressBar progressBarLoadingAddress;

  @NonNull
  public final EditText text;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance exists only after bind has checked all six views; arguments come in
   * the same order bind looks them up.
   */
  private FragmentEnterTextValueBinding(@NonNull LinearLayout rootView, @NonNull TextView hint, @NonNull ProgressBar progressBarLoadingAddress, @NonNull EditText text, @NonNull Button submitButton, @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.hint = hint;
    this.progressBarLoadingAddress = progressBarLoadingAddress;
    this.text = text;
    this.submitButton = submitButton;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterTextValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterTextValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root rather than the parent;
    // the parent only supplies layout params, and attaching is done by hand below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_enter_text_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterTextValueBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the missing
    // view's ID. Example: hint is found but progressBarLoadingAddress is not, so id is
    // R.id.progressBarLoadingAddress when control reaches the throw.
    missingId: {
      id = R.id.hint;
      // Returns null when no child view below rootView has this ID; the type comes from the
      // variable, so a view of another class fails here with ClassCastException.
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingAddress;
      ProgressBar progressBarLoadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingAddress == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEnterTextValueBinding((LinearLayout) rootView, hint, progressBarLoadingAddress, text, submitButton, list, toolbar);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
