/*
 * Holds direct references to the views of the activity_positionattr layout under a FrameLayout
 * root: five RecyclerView lists, a loading section wrapped in its own IncludeLoadingBinding, and a
 * BoomMenuButton. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves each child by id in a fixed order. It then either returns a fully populated instance or
 * throws naming the first id it could not find.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nightonke.boommenu.BoomMenuButton;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ActivityPositionattrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView pAttrListAd;

  @NonNull
  public final RecyclerView pAttrListAll;

  @NonNull
  public final RecyclerView pAttrListAssassin;

  @NonNull
  public final RecyclerView pAttrListSupporter;

  @NonNull
  public final RecyclerView pAttrListTanker;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; bind builds it from
   * the included layout's root view found under pAttr_loading.
   */
  @NonNull
  public final IncludeLoadingBinding pAttrLoading;

  @NonNull
  public final BoomMenuButton pAttrToolBox;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityPositionattrBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView pAttrListAd, @NonNull RecyclerView pAttrListAll,
      @NonNull RecyclerView pAttrListAssassin, @NonNull RecyclerView pAttrListSupporter,
      @NonNull RecyclerView pAttrListTanker, @NonNull IncludeLoadingBinding pAttrLoading,
      @NonNull BoomMenuButton pAttrToolBox) {
    this.rootView = rootView;
    this.pAttrListAd = pAttrListAd;
    this.pAttrListAll = pAttrListAll;
    this.pAttrListAssassin = pAttrListAssassin;
    this.pAttrListSupporter = pAttrListSupporter;
    this.pAttrListTanker = pAttrListTanker;
    this.pAttrLoading = pAttrLoading;
    this.pAttrToolBox = pAttrToolBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionattrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionattrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params for the root; attaching,
    // when requested, happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_positionattr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionattrBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.pAttr_list_ad;
      RecyclerView pAttrListAd = rootView.findViewById(id);
      if (pAttrListAd == null) {
        break missingId;
      }

      id = R.id.pAttr_list_all;
      RecyclerView pAttrListAll = rootView.findViewById(id);
      if (pAttrListAll == null) {
        break missingId;
      }

      id = R.id.pAttr_list_assassin;
      RecyclerView pAttrListAssassin = rootView.findViewById(id);
      if (pAttrListAssassin == null) {
        break missingId;
      }

      id = R.id.pAttr_list_supporter;
      RecyclerView pAttrListSupporter = rootView.findViewById(id);
      if (pAttrListSupporter == null) {
        break missingId;
      }

      id = R.id.pAttr_list_tanker;
      RecyclerView pAttrListTanker = rootView.findViewById(id);
      if (pAttrListTanker == null) {
        break missingId;
      }

      id = R.id.pAttr_loading;
      View pAttrLoading = rootView.findViewById(id);
      if (pAttrLoading == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as it is found, before pAttr_toolBox is looked up.
      IncludeLoadingBinding binding_pAttrLoading = IncludeLoadingBinding.bind(pAttrLoading);

      id = R.id.pAttr_toolBox;
      BoomMenuButton pAttrToolBox = rootView.findViewById(id);
      if (pAttrToolBox == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails with
      // ClassCastException, and only after all seven lookups have succeeded.
      return new ActivityPositionattrBinding((FrameLayout) rootView, pAttrListAd, pAttrListAll,
          pAttrListAssassin, pAttrListSupporter, pAttrListTanker, binding_pAttrLoading,
          pAttrToolBox);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
