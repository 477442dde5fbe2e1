package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalritro.pipi.wallpaper.R;

/**
 * Binding for mm_layout_tab_item_nature: a tab title (read as tabText or tvTabName) with its two indicators.
 */
public final class MmLayoutTabItemNatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final View unselectedIndicator;

  /** The same two views under the names the widget page uses. */
  @NonNull
  public final View selectedView;

  @NonNull
  public final View unselectedView;

  private MmLayoutTabItemNatureBinding(@NonNull FrameLayout rootView, @NonNull TextView tabText, @NonNull TextView tvTabName, @NonNull View selectedIndicator, @NonNull View unselectedIndicator) {
    this.rootView = rootView;
    this.tabText = tabText;
    this.tvTabName = tvTabName;
    this.selectedIndicator = selectedIndicator;
    this.unselectedIndicator = unselectedIndicator;
    this.selectedView = selectedIndicator;
    this.unselectedView = unselectedIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmLayoutTabItemNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmLayoutTabItemNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mm_layout_tab_item_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmLayoutTabItemNatureBinding bind(@NonNull View rootView) {
    TextView tabText = rootView.findViewById(R.id.tab_text);
    View selectedIndicator = rootView.findViewById(R.id.selected_indicator);
    View unselectedIndicator = rootView.findViewById(R.id.unselected_indicator);
    if (tabText == null || selectedIndicator == null || unselectedIndicator == null) {
      throw new NullPointerException("Missing required view in mm_layout_tab_item_nature");
    }
    return new MmLayoutTabItemNatureBinding((FrameLayout) rootView, tabText, tabText, selectedIndicator, unselectedIndicator);
  }
}
