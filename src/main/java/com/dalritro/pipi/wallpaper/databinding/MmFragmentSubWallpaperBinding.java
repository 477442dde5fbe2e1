/*
 * Binds the sub-wallpaper fragment layout and exposes a MinAbleTabLayout and a ViewPager2 as typed
 * fields. inflate creates the tree and passes it to bind. bind finds tbHome and then vpHome, and
 * builds the binding only if both are present. A missing view leads to a NullPointerException
 * whose message ends with that id's resource name, and the root must be a ConstraintLayout for the
 * final cast to succeed.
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
 * Binding for mm_fragment_sub_wallpaper. Here the imported R is com.valmenix.mmbz.R, so the layout is
 * named by its fully qualified app R.
 */
public final class MmFragmentSubWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MinAbleTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private MmFragmentSubWallpaperBinding(@NonNull ConstraintLayout rootView,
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
  public static MmFragmentSubWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmFragmentSubWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only for layout params, and the false argument leaves attaching
    // to the check below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.mm_fragment_sub_wallpaper, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmFragmentSubWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // If tbHome is missing, vpHome is never looked up, so the message names only the tab layout.
    missingId: {
      // tbHome and vpHome resolve through com.valmenix.mmbz.R, and the layout must use those ids.
      id = R.id.tbHome;
      MinAbleTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpHome;
      // A view with this id that is not a ViewPager2 fails the inferred cast before the null check
      // runs.
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The tab layout and pager are stored as found. Linking them to each other, or giving the
      // pager an adapter, is left to callers.
      return new MmFragmentSubWallpaperBinding((ConstraintLayout) rootView, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id held when the block is exited is the one resolved into the message, for example
    // vpHome when only the pager is missing.
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==") + missingId);
  }
}
