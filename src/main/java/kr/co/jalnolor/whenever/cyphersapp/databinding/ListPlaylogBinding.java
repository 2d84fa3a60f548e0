/*
 * Binds the list_playlog layout, exposing thirteen typed children plus the LinearLayout root,
 * which doubles as ploglistWrapper. inflate creates the tree and delegates to bind. bind resolves
 * the children one by one in a fixed order and constructs the binding only when every lookup
 * succeeded. The children include three RecyclerViews, a native ad template, a flexbox container
 * for party players, rounded and plain images, several text fields and a plain visualizer view.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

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

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.flexbox.FlexboxLayout;

import kr.co.jalnolor.whenever.cyphersapp.R;

/**
 * ploglistWrapper is the root object itself, not a child, so it and getRoot() return the same
 * LinearLayout.
 */
public final class ListPlaylogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only locates the three RecyclerView children. It sets no adapter or layout manager, which
   * a RecyclerView needs before it shows any items.
   */
  @NonNull
  public final RecyclerView ploglistAboveItemList;

  /**
   * TemplateView comes from the Google native ad templates library. This binding only finds the
   * view; it loads no ad.
   */
  @NonNull
  public final TemplateView ploglistAd;

  @NonNull
  public final RecyclerView ploglistBottomItemList;

  @NonNull
  public final TextView ploglistCNameAndLevel;

  @NonNull
  public final TextView ploglistCarry;

  /**
   * RoundedImageView and FlexboxLayout come from external libraries. The layout must declare these
   * classes, or subclasses of them, for the typed lookups in bind to succeed.
   */
  @NonNull
  public final RoundedImageView ploglistCharacter;

  @NonNull
  public final FlexboxLayout ploglistPartyPlayerWrapper;

  @NonNull
  public final RecyclerView ploglistPositionAttrs;

  @NonNull
  public final ImageView ploglistPositionIcon;

  @NonNull
  public final TextView ploglistReportLeft;

  @NonNull
  public final TextView ploglistReportingKey;

  @NonNull
  public final TextView ploglistReportingValue;

  @NonNull
  public final TextView ploglistTitle;

  /**
   * Typed as plain View, so any widget carrying ploglist_visualizer passes the lookup.
   */
  @NonNull
  public final View ploglistVisualizer;

  @NonNull
  public final LinearLayout ploglistWrapper;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private ListPlaylogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ploglistAboveItemList, @NonNull TemplateView ploglistAd,
      @NonNull RecyclerView ploglistBottomItemList, @NonNull TextView ploglistCNameAndLevel,
      @NonNull TextView ploglistCarry, @NonNull RoundedImageView ploglistCharacter,
      @NonNull FlexboxLayout ploglistPartyPlayerWrapper,
      @NonNull RecyclerView ploglistPositionAttrs, @NonNull ImageView ploglistPositionIcon,
      @NonNull TextView ploglistReportLeft, @NonNull TextView ploglistReportingKey,
      @NonNull TextView ploglistReportingValue, @NonNull TextView ploglistTitle,
      @NonNull View ploglistVisualizer, @NonNull LinearLayout ploglistWrapper) {
    this.rootView = rootView;
    this.ploglistAboveItemList = ploglistAboveItemList;
    this.ploglistAd = ploglistAd;
    this.ploglistBottomItemList = ploglistBottomItemList;
    this.ploglistCNameAndLevel = ploglistCNameAndLevel;
    this.ploglistCarry = ploglistCarry;
    this.ploglistCharacter = ploglistCharacter;
    this.ploglistPartyPlayerWrapper = ploglistPartyPlayerWrapper;
    this.ploglistPositionAttrs = ploglistPositionAttrs;
    this.ploglistPositionIcon = ploglistPositionIcon;
    this.ploglistReportLeft = ploglistReportLeft;
    this.ploglistReportingKey = ploglistReportingKey;
    this.ploglistReportingValue = ploglistReportingValue;
    this.ploglistTitle = ploglistTitle;
    this.ploglistVisualizer = ploglistVisualizer;
    this.ploglistWrapper = ploglistWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPlaylogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPlaylogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the root is attached by hand below. If attachToParent
    // is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.list_playlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPlaylogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. A layout missing several ids
      // reports only the first of them: if both ploglist_carry and ploglist_title are absent, the
      // exception names ploglist_carry.
      id = R.id.ploglist_aboveItemList;
      RecyclerView ploglistAboveItemList = rootView.findViewById(id);
      if (ploglistAboveItemList == null) {
        break missingId;
      }

      id = R.id.ploglist_ad;
      TemplateView ploglistAd = rootView.findViewById(id);
      if (ploglistAd == null) {
        break missingId;
      }

      id = R.id.ploglist_bottomItemList;
      RecyclerView ploglistBottomItemList = rootView.findViewById(id);
      if (ploglistBottomItemList == null) {
        break missingId;
      }

      id = R.id.ploglist_cNameAndLevel;
      TextView ploglistCNameAndLevel = rootView.findViewById(id);
      if (ploglistCNameAndLevel == null) {
        break missingId;
      }

      id = R.id.ploglist_carry;
      TextView ploglistCarry = rootView.findViewById(id);
      if (ploglistCarry == null) {
        break missingId;
      }

      id = R.id.ploglist_character;
      RoundedImageView ploglistCharacter = rootView.findViewById(id);
      if (ploglistCharacter == null) {
        break missingId;
      }

      id = R.id.ploglist_partyPlayerWrapper;
      FlexboxLayout ploglistPartyPlayerWrapper = rootView.findViewById(id);
      if (ploglistPartyPlayerWrapper == null) {
        break missingId;
      }

      id = R.id.ploglist_positionAttrs;
      RecyclerView ploglistPositionAttrs = rootView.findViewById(id);
      if (ploglistPositionAttrs == null) {
        break missingId;
      }

      id = R.id.ploglist_positionIcon;
      ImageView ploglistPositionIcon = rootView.findViewById(id);
      if (ploglistPositionIcon == null) {
        break missingId;
      }

      id = R.id.ploglist_reportLeft;
      TextView ploglistReportLeft = rootView.findViewById(id);
      if (ploglistReportLeft == null) {
        break missingId;
      }

      id = R.id.ploglist_reportingKey;
      TextView ploglistReportingKey = rootView.findViewById(id);
      if (ploglistReportingKey == null) {
        break missingId;
      }

      id = R.id.ploglist_reportingValue;
      TextView ploglistReportingValue = rootView.findViewById(id);
      if (ploglistReportingValue == null) {
        break missingId;
      }

      id = R.id.ploglist_title;
      TextView ploglistTitle = rootView.findViewById(id);
      if (ploglistTitle == null) {
        break missingId;
      }

      id = R.id.ploglist_visualizer;
      View ploglistVisualizer = rootView.findViewById(id);
      if (ploglistVisualizer == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException.
      LinearLayout ploglistWrapper = (LinearLayout) rootView;

      return new ListPlaylogBinding((LinearLayout) rootView, ploglistAboveItemList, ploglistAd,
          ploglistBottomItemList, ploglistCNameAndLevel, ploglistCarry, ploglistCharacter,
          ploglistPartyPlayerWrapper, ploglistPositionAttrs, ploglistPositionIcon,
          ploglistReportLeft, ploglistReportingKey, ploglistReportingValue, ploglistTitle,
          ploglistVisualizer, ploglistWrapper);
    }
    // The thrown NullPointerException is unchecked, so callers are not forced to handle it. The
    // message carries the resource name of the id that failed, for example one ending in
    // id/ploglist_ad if only the template view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
