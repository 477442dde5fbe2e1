/*
 * Binds the home fragment layout, whose only required child is a RecyclerView. inflate builds the
 * view from mm_fragment_home and passes the root to bind. bind checks for rv_list, casts the root
 * to ConstraintLayout, and returns the binding. It throws NullPointerException naming rv_list if
 * that view is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class MmFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  private MmFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is always the inflated layout, never parent, because attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.mm_fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure can only ever report rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // A root element other than ConstraintLayout causes a ClassCastException here, not the
      // NullPointerException below.
      return new MmFragmentHomeBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the missing resource name to form the exception message.
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==") + missingId);
  }
}
