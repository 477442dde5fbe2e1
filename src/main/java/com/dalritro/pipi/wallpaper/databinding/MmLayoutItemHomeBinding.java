package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalritro.pipi.wallpaper.R;

/**
 * Binding for mm_layout_item_home: one tab row of the home list, its icon, the more button and the sub-list.
 */
public final class MmLayoutItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBtnMore;

  @NonNull
  public final RecyclerView subList;

  private MmLayoutItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull ImageView ivBtnMore, @NonNull RecyclerView subList) {
    this.rootView = rootView;
    this.image = image;
    this.ivBtnMore = ivBtnMore;
    this.subList = subList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmLayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmLayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mm_layout_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmLayoutItemHomeBinding bind(@NonNull View rootView) {
    ImageView image = rootView.findViewById(R.id.image);
    ImageView ivBtnMore = rootView.findViewById(R.id.iv_btn_more);
    RecyclerView subList = rootView.findViewById(R.id.sub_list);
    if (image == null || ivBtnMore == null || subList == null) {
      throw new NullPointerException("Missing required view in mm_layout_item_home");
    }
    return new MmLayoutItemHomeBinding((ConstraintLayout) rootView, image, ivBtnMore, subList);
  }
}
