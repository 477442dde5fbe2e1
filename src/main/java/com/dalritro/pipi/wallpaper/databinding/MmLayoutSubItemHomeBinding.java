package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dalritro.pipi.wallpaper.R;

/**
 * Binding for mm_layout_sub_item_home: one entry of a home row.
 */
public final class MmLayoutSubItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslSubItem;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private MmLayoutSubItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cslSubItem, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.cslSubItem = cslSubItem;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmLayoutSubItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmLayoutSubItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mm_layout_sub_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmLayoutSubItemHomeBinding bind(@NonNull View rootView) {
    ConstraintLayout cslSubItem = rootView.findViewById(R.id.csl_sub_item);
    ImageView image = rootView.findViewById(R.id.image);
    TextView title = rootView.findViewById(R.id.title);
    if (cslSubItem == null || image == null || title == null) {
      throw new NullPointerException("Missing required view in mm_layout_sub_item_home");
    }
    return new MmLayoutSubItemHomeBinding((ConstraintLayout) rootView, cslSubItem, image, title);
  }
}
