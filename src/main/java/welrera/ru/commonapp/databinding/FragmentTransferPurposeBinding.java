/*
 * Exposes six child views of a LinearLayout-rooted layout: a TextInputLayout, a Button, a
 * TextView, a RecyclerView, a FrameLayout and a Toolbar. The inflate overloads end in bind. bind
 * looks each child up by ID in the order the fields are declared and builds the binding only when
 * all six are found; otherwise it throws with the first missing ID's name.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_transfer_purpose layout. bind throws rather than build a partial binding.
 */
public final class FragmentTransferPurposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtitleView;

  /**
   * Only the reference is held; the binding sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView tpRecycler;

  @NonNull
  public final FrameLayout tpOtherContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes the views in the same order it finds
   * them.
   */
  private FragmentTransferPurposeBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull Button actionButton, @NonNull TextView subtitleView, @NonNull RecyclerView tpRecycler, @NonNull FrameLayout tpOtherContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
    this.tpRecycler = tpRecycler;
    this.tpOtherContainer = tpOtherContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without a container's layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. Attaching is the next step, which dereferences parent,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferPurposeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding that lookup's ID. Example: if inputLayout,
    // actionButton and subtitleView are found but tpRecycler is missing, id is R.id.tpRecycler,
    // and tpOtherContainer and toolbar are never searched.
    missingId: {
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tpRecycler;
      RecyclerView tpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tpRecycler == null) {
        break missingId;
      }

      id = R.id.tpOtherContainer;
      FrameLayout tpOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpOtherContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new FragmentTransferPurposeBinding((LinearLayout) rootView, inputLayout, actionButton, subtitleView, tpRecycler, tpOtherContainer, toolbar);
    }
    // Turns the int ID into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
