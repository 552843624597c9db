/*
 * Maps fragment_participants onto fields: a list, a confirm button, a progress bar, a content
 * group, a toolbar, a search field and two included layouts. inflate creates the tree and calls
 * bind, which looks up eight ids in a fixed order and throws on the first one not found. The two
 * included layouts, errorLayout and emptyLayout, are each passed to their own binding's bind.
 * Callers therefore reach their inner views through ErrorLayoutBinding and EmptyLayoutBinding
 * rather than through a bare View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_participants layout. bind throws rather than build a partial binding.
 */
public final class FragmentParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView participantsRecyclerView;

  @NonNull
  public final Button confirmButton;

  /**
   * Holds the nested binding for the included error layout, not the included view itself.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the nested binding for the included empty layout.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText searchField;

  /**
   * Reached only from bind, after all eight lookups have returned views.
   */
  private FragmentParticipantsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView participantsRecyclerView, @NonNull Button confirmButton, @NonNull ErrorLayoutBinding errorLayout, @NonNull ProgressBar progress, @NonNull EmptyLayoutBinding emptyLayout, @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.participantsRecyclerView = participantsRecyclerView;
    this.confirmButton = confirmButton;
    this.errorLayout = errorLayout;
    this.progress = progress;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipantsBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress so the throw below can report it. For example, if the layout
    // lacks searchField, seven lookups and both nested binds run first, and the exception names
    // searchField.
    missingId: {
      id = R.id.participantsRecyclerView;
      RecyclerView participantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (participantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      // Found as a plain View; ErrorLayoutBinding.bind resolves the included layout's children.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested bind runs in sequence, before progress is looked up, so a problem inside the
      // included layout is raised ahead of any later missing ids.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_emptyLayout = EmptyLayoutBinding.bind(emptyLayout);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentParticipantsBinding((LinearLayout) rootView, participantsRecyclerView, confirmButton, binding_errorLayout, progress, binding_emptyLayout, contentLayout, toolbar, searchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
