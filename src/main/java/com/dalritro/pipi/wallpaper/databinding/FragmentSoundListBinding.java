package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drake.brv.PageRefreshLayout;

import com.dalritro.pipi.wallpaper.R;

/** Views of fragment_sound_list.xml, looked up once by bind. */
public final class FragmentSoundListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSoundListBinding(@NonNull FrameLayout rootView, @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundListBinding bind(@NonNull View rootView) {
    PageRefreshLayout pageRefresh = rootView.findViewById(R.id.page_refresh);
    if (pageRefresh == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.page_refresh));
    }
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(R.id.recycler_view));
    }
    return new FragmentSoundListBinding((FrameLayout) rootView, pageRefresh, recyclerView);
  }
}
