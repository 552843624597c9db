/*
 * Provides typed, final references to ten child views of the fragment_lorririo_points layout and
 * to its LinearLayout root. Both inflate overloads end in bind. bind looks up each id in declared
 * order and then either builds the instance with every view present or throws, naming the first
 * view that is absent.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_lorririo_points layout. bind throws rather than build a partial binding.
 */
public final class FragmentLorririoPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View loadingStub;

  /**
   * Within this class the simple name android refers to this field, because Java prefers a
   * variable over a package of the same name; a fully qualified android.widget type written in the
   * class body would not compile, so such types must come through the imports.
   */
  @NonNull
  public final View android;

  @NonNull
  public final View retryStub;

  /**
   * A ConstraintLayout Group is a helper whose visibility is applied to the views it references,
   * so toggling createPoint shows or hides that whole set at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group createPoint;

  /**
   * Only stores references; the call in bind must keep this argument order, because loadingStub,
   * android and retryStub are all plain View and could be swapped without a compile error.
   */
  private FragmentLorririoPointsBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImage, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull Button actionButton, @NonNull Button secondaryButton, @NonNull TextView titleText, @NonNull View loadingStub, @NonNull View android, @NonNull View retryStub, @NonNull androidx.constraintlayout.widget.Group createPoint) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.loadingStub = loadingStub;
    this.android = android;
    this.retryStub = retryStub;
    this.createPoint = createPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLorririoPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLorririoPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lorririo_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLorririoPointsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block the code after
    // it knows which view was missing.
    missingId: {
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.android;
      // This local variable also hides the android package for the rest of the block, so no fully
      // qualified android type can be written after it.
      View android = ViewBindings.findChildViewById(rootView, id);
      if (android == null) {
        break missingId;
      }

      id = R.id.retryStub;
      View retryStub = ViewBindings.findChildViewById(rootView, id);
      if (retryStub == null) {
        break missingId;
      }

      id = R.id.createPoint;
      // The generic lookup casts to Group at this assignment, so a view with this id but of
      // another class throws ClassCastException rather than the missing-view error.
      androidx.constraintlayout.widget.Group createPoint = ViewBindings.findChildViewById(rootView, id);
      if (createPoint == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the LinearLayout cast of rootView is the last
      // check.
      return new FragmentLorririoPointsBinding((LinearLayout) rootView, badgeImage, recyclerView, toolbar, actionButton, secondaryButton, titleText, loadingStub, android, retryStub, createPoint);
    }
    // getResourceName gives the id as package:id/name for the message, and a NullPointerException
    // is thrown instead of returning a binding with gaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
