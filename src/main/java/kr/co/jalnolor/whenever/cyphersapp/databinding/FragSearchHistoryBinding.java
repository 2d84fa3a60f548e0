package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import kr.co.jalnolor.whenever.cyphersapp.R;

/**
 * A view binding to get a reference to inner views.
 * <p>
 * Inflate the class with {@code FragSearchHistoryBinding.inflate(LayoutInflater)} and then get
 * {@link #getRoot()} to get a reference to the binding's root view, or do the same with two static
 * methods.
 * <p>
 * You can also get a reference to views like {@link #searchHistoryChipGroup} and modify
 * their values.
 */
public final class FragSearchHistoryBinding implements ViewBinding {
  /**
   * The root view and the chip group field are the same object, since the layout's root is the
   * ChipGroup itself.
   */
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final ChipGroup searchHistoryChipGroup;

  private FragSearchHistoryBinding(@NonNull ChipGroup rootView,
      @NonNull ChipGroup searchHistoryChipGroup) {
    this.rootView = rootView;
    this.searchHistoryChipGroup = searchHistoryChipGroup;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent gives only layout params until the attach below.
    View root = inflater.inflate(R.layout.frag_search_history, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchHistoryBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so this explicit check is the only null guard before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ChipGroup.
    ChipGroup searchHistoryChipGroup = (ChipGroup) rootView;

    return new FragSearchHistoryBinding((ChipGroup) rootView, searchHistoryChipGroup);
  }
}
