package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

/** Views of layout_tab_item_sound.xml, looked up once by bind. */
public final class LayoutTabItemSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final View indicator;

  private LayoutTabItemSoundBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab, @NonNull View indicator) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemSoundBinding bind(@NonNull View rootView) {
    TextView tvTab = rootView.findViewById(R.id.tv_tab);
    if (tvTab == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.tv_tab));
    }
    View indicator = rootView.findViewById(R.id.indicator);
    if (indicator == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.indicator));
    }
    return new LayoutTabItemSoundBinding((LinearLayout) rootView, tvTab, indicator);
  }
}
