/*
 * Binds the widget fragment layout, exposing a category tab layout, two BLTextView labels, and a
 * ViewPager2. inflate builds the tree and passes it to bind. bind resolves tbCategory, tvGuide,
 * tvMyWidget, and vpCategory in that order through the library R class, and constructs the binding
 * only when all four are present. The first missing view causes a NullPointerException naming that
 * id, and the root must be a ConstraintLayout.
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
import com.noober.background.view.BLTextView;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class MmFragmentWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MinAbleTabLayout tabLayout;

  @NonNull
  public final BLTextView guideView;

  @NonNull
  public final BLTextView myWidgetView;

  @NonNull
  public final ViewPager2 pager;

  private MmFragmentWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MinAbleTabLayout tabLayout, @NonNull BLTextView guideView,
      @NonNull BLTextView myWidgetView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.guideView = guideView;
    this.myWidgetView = myWidgetView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmFragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmFragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app R, since the short R here is com.valmenix.mmbz.R.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.mm_fragment_widget, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent, so passing true with a null parent is not
      // supported.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmFragmentWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Later lookups are skipped after a failure. For example, if tvGuide is absent, tvMyWidget and
    // vpCategory are never searched, and the message names tvGuide.
    missingId: {
      id = R.id.tbCategory;
      MinAbleTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      // The BLTextView type is inferred from the target variable, so a plain TextView with this id
      // throws ClassCastException before the null check runs.
      BLTextView guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.tvMyWidget;
      BLTextView myWidgetView = rootView.findViewById(id);
      if (myWidgetView == null) {
        break missingId;
      }

      id = R.id.vpCategory;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The constructor stores the four views in the order of its parameters, with the tab layout
      // first and the pager last.
      return new MmFragmentWidgetBinding((ConstraintLayout) rootView, tabLayout, guideView,
          myWidgetView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id looked up, and its resource name completes the exception message.
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==") + missingId);
  }
}
