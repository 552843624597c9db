/*
 * Binds the fragment_purpose_recommendation tree to six typed fields, two of which are separate
 * RecyclerView instances under different ids. inflate builds the tree and passes it to bind, which
 * looks up each id in turn and only then calls the private constructor. The first missing id ends
 * the lookups and is reported by its resource name, so a returned binding never has a null field.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_purpose_recommendation layout. bind throws rather than build a partial binding.
 */
public final class FragmentPurposeRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rightPurposeExampleRecyclerView;

  @NonNull
  public final RecyclerView wrongPurposeExampleRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView subtitleText;

  /**
   * Called only from bind once all six views are found. The two RecyclerView parameters share a
   * type, so swapping them would compile and yet bind each list to the other field.
   */
  private FragmentPurposeRecommendationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView rightPurposeExampleRecyclerView, @NonNull RecyclerView wrongPurposeExampleRecyclerView, @NonNull TextView titleText, @NonNull ProgressBar loader, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rightPurposeExampleRecyclerView = rightPurposeExampleRecyclerView;
    this.wrongPurposeExampleRecyclerView = wrongPurposeExampleRecyclerView;
    this.titleText = titleText;
    this.loader = loader;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurposeRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurposeRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView afterwards, so
    // bind gets the inflated root; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purpose_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurposeRecommendationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The two lists are found by their own ids, so each field is tied to one specific view even
      // though both views have the same class.
      id = R.id.rightPurposeExampleRecyclerView;
      RecyclerView rightPurposeExampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightPurposeExampleRecyclerView == null) {
        break missingId;
      }

      id = R.id.wrongPurposeExampleRecyclerView;
      RecyclerView wrongPurposeExampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wrongPurposeExampleRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a missing child is
      // reported before a wrong root type.
      return new FragmentPurposeRecommendationBinding((LinearLayout) rootView, toolbar, rightPurposeExampleRecyclerView, wrongPurposeExampleRecyclerView, titleText, loader, subtitleText);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
