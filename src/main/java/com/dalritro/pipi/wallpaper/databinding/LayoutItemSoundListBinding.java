package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

/** Views of layout_item_sound_list.xml, looked up once by bind. */
public final class LayoutItemSoundListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final ImageView ivPlayState;

  private LayoutItemSoundListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvDes, @NonNull RecyclerView rvTypes, @NonNull ImageView ivPlayState) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvDes = tvDes;
    this.rvTypes = rvTypes;
    this.ivPlayState = ivPlayState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSoundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSoundListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_sound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSoundListBinding bind(@NonNull View rootView) {
    ImageView ivCover = rootView.findViewById(R.id.iv_cover);
    if (ivCover == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.iv_cover));
    }
    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.tv_name));
    }
    TextView tvDes = rootView.findViewById(R.id.tv_des);
    if (tvDes == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.tv_des));
    }
    RecyclerView rvTypes = rootView.findViewById(R.id.rv_types);
    if (rvTypes == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.rv_types));
    }
    ImageView ivPlayState = rootView.findViewById(R.id.iv_play_state);
    if (ivPlayState == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.iv_play_state));
    }
    return new LayoutItemSoundListBinding((LinearLayout) rootView, ivCover, tvName, tvDes, rvTypes, ivPlayState);
  }
}
