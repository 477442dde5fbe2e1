/*
 * Binds the theme fragment layout and exposes a MinAbleTabLayout and a ViewPager2 as fields.
 * inflate builds the view tree and hands the root to bind. bind resolves tbTheme and then vpTheme,
 * and returns a binding only when both are found. Otherwise it throws NullPointerException naming
 * the first missing id, and a root that is not a ConstraintLayout fails the cast.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valmenix.mmbz.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

/**
 * Binding for mm_fragment_theme. View ids come from com.valmenix.mmbz.R, while the layout id comes
 * from the app R.
 */
public final class MmFragmentThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MinAbleTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private MmFragmentThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MinAbleTabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmFragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmFragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root the layout itself, whatever parent is
    // given.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.mm_fragment_theme, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmFragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    // All exits from this block except the return carry the id of the failed lookup to the code
    // after it.
    missingId: {
      id = R.id.tbTheme;
      MinAbleTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // vpTheme is checked only after tbTheme has been found, so a layout missing both reports
      // tbTheme.
      id = R.id.vpTheme;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new MmFragmentThemeBinding((ConstraintLayout) rootView, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName reports the failed id under the package that owns it.
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==") + missingId);
  }
}
