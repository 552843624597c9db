/*
 * Exposes thirteen child views of a LinearLayout-rooted layout: three buttons, two nested
 * LinearLayouts and eight text views. The inflate overloads build the tree and pass it to bind.
 * bind searches for each child by ID in declaration order and calls the private constructor only
 * when all are found; otherwise it throws with the first missing ID's resource name. The numbered
 * names do not follow the lookup order, which begins with thirdButton and ends with firstButton.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_web_entry layout. bind throws rather than build a partial binding.
 */
public final class FragmentWebEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; set in bind by casting the view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared first and looked up first, so when several views are missing and thirdButton is among
   * them, thirdButton is the one the exception names.
   */
  @NonNull
  public final Button thirdButton;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView secondTitleView;

  @NonNull
  public final TextView thirdTitleView;

  @NonNull
  public final TextView firstTitleView;

  @NonNull
  public final TextView fifthTitleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView sixthTitleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView seventhTitleView;

  /**
   * Declared and looked up last, so it is reported missing only when all twelve views before it
   * were found.
   */
  @NonNull
  public final Button firstButton;

  /**
   * Private, so every instance comes from bind with all thirteen views present. Parameters follow
   * the field order, not the numbers in the names.
   */
  private FragmentWebEntryBinding(@NonNull LinearLayout rootView, @NonNull Button thirdButton, @NonNull LinearLayout firstLayout, @NonNull Button secondButton, @NonNull LinearLayout containerLayout, @NonNull TextView secondTitleView, @NonNull TextView thirdTitleView, @NonNull TextView firstTitleView, @NonNull TextView fifthTitleView, @NonNull TextView captionView, @NonNull TextView sixthTitleView, @NonNull TextView descriptionView, @NonNull TextView seventhTitleView, @NonNull Button firstButton) {
    this.rootView = rootView;
    this.thirdButton = thirdButton;
    this.firstLayout = firstLayout;
    this.secondButton = secondButton;
    this.containerLayout = containerLayout;
    this.secondTitleView = secondTitleView;
    this.thirdTitleView = thirdTitleView;
    this.firstTitleView = firstTitleView;
    this.fifthTitleView = fifthTitleView;
    this.captionView = captionView;
    this.sixthTitleView = sixthTitleView;
    this.descriptionView = descriptionView;
    this.seventhTitleView = seventhTitleView;
    this.firstButton = firstButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done next and dereferences parent,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebEntryBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id holding its ID, skipping the rest. Example: if
    // thirdButton through captionView are found and sixthTitleView is not, id is
    // R.id.sixthTitleView and the last three lookups never run.
    missingId: {
      id = R.id.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.secondTitleView;
      TextView secondTitleView = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleView == null) {
        break missingId;
      }

      id = R.id.thirdTitleView;
      TextView thirdTitleView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleView == null) {
        break missingId;
      }

      id = R.id.firstTitleView;
      TextView firstTitleView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleView == null) {
        break missingId;
      }

      id = R.id.fifthTitleView;
      TextView fifthTitleView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTitleView == null) {
        break missingId;
      }

      id = R.id.captionView;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.sixthTitleView;
      TextView sixthTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTitleView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.seventhTitleView;
      TextView seventhTitleView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTitleView == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root that is not a LinearLayout fails
      // the cast here.
      return new FragmentWebEntryBinding((LinearLayout) rootView, thirdButton, firstLayout, secondButton, containerLayout, secondTitleView, thirdTitleView, firstTitleView, fifthTitleView, captionView, sixthTitleView, descriptionView, seventhTitleView, firstButton);
    }
    // Turns the int ID into its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
