package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

/** Views of layout_item_sound_set_type.xml, looked up once by bind. */
public final class LayoutItemSoundSetTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final ImageView ivCheck;

  private LayoutItemSoundSetTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTypeName, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTypeName = tvTypeName;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSoundSetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSoundSetTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_sound_set_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSoundSetTypeBinding bind(@NonNull View rootView) {
    ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
    if (ivIcon == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.iv_icon));
    }
    TextView tvTypeName = rootView.findViewById(R.id.tv_type_name);
    if (tvTypeName == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.tv_type_name));
    }
    ImageView ivCheck = rootView.findViewById(R.id.iv_check);
    if (ivCheck == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.iv_check));
    }
    return new LayoutItemSoundSetTypeBinding((LinearLayout) rootView, ivIcon, tvTypeName, ivCheck);
  }
}
