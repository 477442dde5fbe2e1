/*
 * Wraps the inflated activity shell layout so callers get typed references to its fragment
 * container and back button without repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required view by id in a fixed order and stops at
 * the first one that is absent. On success the root is cast to ConstraintLayout, so the layout's
 * top element must be one; otherwise bind throws NullPointerException with the resource name of
 * the missing id appended.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class MmActivityShellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView backButton;

  private MmActivityShellBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmActivityShellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached, and any layout params the parent would
    // have supplied are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmActivityShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the method always returns the inflated
    // root, because inflate with true would return parent instead.
    View root = inflater.inflate(R.layout.mm_activity_shell, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmActivityShellBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path, and id still holds the
    // value that failed.
    missingId: {
      id = R.id.fcv;
      FragmentContainerView fragmentContainerView = rootView.findViewById(id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // This id comes from the com.valmenix.mmbz R class, not the app's own R, so the view must carry
      // that id.
      id = com.valmenix.mmbz.R.id.iv_btn_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      return new MmActivityShellBinding((ConstraintLayout) rootView, fragmentContainerView,
          backButton);
    }
    // Because id is reassigned before each lookup, the name resolved here is the view that was not
    // found, such as fcv when the container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==") + missingId);
  }
}
