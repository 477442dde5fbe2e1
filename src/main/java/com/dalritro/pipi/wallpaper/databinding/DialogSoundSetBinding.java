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

/** Views of dialog_sound_set.xml, looked up once by bind. */
public final class DialogSoundSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView btnSet;

  private DialogSoundSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb, @NonNull TextView tvName, @NonNull TextView tvDes, @NonNull ImageView btnPlay, @NonNull RecyclerView typeList, @NonNull TextView btnSet) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
    this.tvDes = tvDes;
    this.btnPlay = btnPlay;
    this.typeList = typeList;
    this.btnSet = btnSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sound_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundSetBinding bind(@NonNull View rootView) {
    ImageView ivThumb = rootView.findViewById(R.id.iv_thumb);
    if (ivThumb == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.iv_thumb));
    }
    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.tv_name));
    }
    TextView tvDes = rootView.findViewById(R.id.tv_des);
    if (tvDes == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.tv_des));
    }
    ImageView btnPlay = rootView.findViewById(R.id.btn_play);
    if (btnPlay == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.btn_play));
    }
    RecyclerView typeList = rootView.findViewById(R.id.type_list);
    if (typeList == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.type_list));
    }
    TextView btnSet = rootView.findViewById(R.id.btn_set);
    if (btnSet == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.btn_set));
    }
    return new DialogSoundSetBinding((LinearLayout) rootView, ivThumb, tvName, tvDes, btnPlay, typeList, btnSet);
  }
}
