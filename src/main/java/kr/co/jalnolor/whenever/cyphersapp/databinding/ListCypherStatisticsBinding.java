/*
 * Binds the list_cypher_statistics layout: a LinearLayout root with three text views, a plain view
 * and a circular image, all required. The inflate overloads end in bind, which finds each child by
 * ID in a fixed order. bind either builds the binding or throws a NullPointerException with the
 * first absent resource name. There is no wrapper field; the root is reached only through getRoot.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.jalnolor.whenever.cyphersapp.R;

public final class ListCypherStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listStatName;

  @NonNull
  public final TextView listStatPercent;

  @NonNull
  public final TextView listStatRank;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View listStatVisualizer;

  @NonNull
  public final CircleImageView listStatimage;

  private ListCypherStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listStatName, @NonNull TextView listStatPercent,
      @NonNull TextView listStatRank, @NonNull View listStatVisualizer,
      @NonNull CircleImageView listStatimage) {
    this.rootView = rootView;
    this.listStatName = listStatName;
    this.listStatPercent = listStatPercent;
    this.listStatRank = listStatRank;
    this.listStatVisualizer = listStatVisualizer;
    this.listStatimage = listStatimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCypherStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCypherStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so bind gets the layout root. When attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_cypher_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCypherStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_statName;
      TextView listStatName = rootView.findViewById(id);
      if (listStatName == null) {
        break missingId;
      }

      id = R.id.list_statPercent;
      TextView listStatPercent = rootView.findViewById(id);
      if (listStatPercent == null) {
        break missingId;
      }

      id = R.id.list_statRank;
      TextView listStatRank = rootView.findViewById(id);
      if (listStatRank == null) {
        break missingId;
      }

      // Because the variable is a View, this lookup can fail only on absence. A layout lacking
      // list_statVisualizer but having the three text views reports list_statVisualizer and never
      // checks list_statimage.
      id = R.id.list_statVisualizer;
      View listStatVisualizer = rootView.findViewById(id);
      if (listStatVisualizer == null) {
        break missingId;
      }

      id = R.id.list_statimage;
      CircleImageView listStatimage = rootView.findViewById(id);
      if (listStatimage == null) {
        break missingId;
      }

      // The root cast happens here, after all five views are found.
      return new ListCypherStatisticsBinding((LinearLayout) rootView, listStatName, listStatPercent,
          listStatRank, listStatVisualizer, listStatimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
