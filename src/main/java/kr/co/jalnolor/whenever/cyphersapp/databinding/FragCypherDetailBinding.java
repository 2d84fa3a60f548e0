/*
 * Holds typed references to the 31 views that bind looks up by ID in the frag_cypher_detail
 * layout, so callers need no repeated findViewById calls. Either inflate overload builds the view
 * tree and hands its root to bind. bind resolves each ID under that root in a fixed order and
 * builds the binding through the private constructor. If any lookup returns null, bind stops at
 * that ID and throws a NullPointerException naming it, so no binding is created with a view
 * missing. Callers reach the tree itself through getRoot.
 */
package kr.co.jalnolor.whenever.cyphersapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import kr.co.jalnolor.whenever.cyphersapp.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once there, so the binding's references never change after creation, though the views they point
 * to remain mutable.
 */
public final class FragCypherDetailBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind casts the passed root to FrameLayout, so a layout whose
   * root is another type fails there with ClassCastException before this field is ever set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is named from its ID by dropping the underscore and upper-casing the next letter,
   * so charInfo_ad1 becomes charInfoAd1. Each field is non-null because bind refuses to build a
   * binding otherwise.
   */
  @NonNull
  public final TemplateView charInfoAd1;

  @NonNull
  public final TemplateView charInfoAd2;

  @NonNull
  public final TextView charInfoAttrAnalyzedDate;

  @NonNull
  public final ProgressBar charInfoAttrLoading;

  @NonNull
  public final TextView charInfoBalanceHistory;

  @NonNull
  public final ImageView charInfoChangeItemFlag;

  /**
   * The declared type matters: findViewById's generic result is cast to RecyclerView when bind
   * assigns it, so a view of another class under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerView charInfoCharPosition;

  @NonNull
  public final ImageView charInfoCharPoster;

  @NonNull
  public final RelativeLayout charInfoContents;

  @NonNull
  public final ImageView charInfoCreateComment;

  @NonNull
  public final MaterialRippleLayout charInfoFavorBtn;

  @NonNull
  public final ImageView charInfoFavorIcon;

  @NonNull
  public final ImageView charInfoHelpAnalyze;

  @NonNull
  public final RecyclerView charInfoItemList1;

  @NonNull
  public final RecyclerView charInfoItemList2;

  @NonNull
  public final ProgressBar charInfoItemLoading;

  @NonNull
  public final RelativeLayout charInfoLoader;

  @NonNull
  public final TextView charInfoLoadingMsg;

  @NonNull
  public final ImageView charInfoMoreComment;

  @NonNull
  public final ImageView charInfoMoreMatchup;

  @NonNull
  public final ImageView charInfoMoreStatistics;

  @NonNull
  public final ImageView charInfoMoreSynergy;

  @NonNull
  public final TextView charInfoPlayVideoYoutube;

  @NonNull
  public final ProgressBar charInfoPosterLoading;

  @NonNull
  public final TextView charInfoRcmdItemLabel;

  @NonNull
  public final LinearLayout charInfoRightContent;

  @NonNull
  public final TextView charInfoSearchWiki;

  @NonNull
  public final RecyclerView charInfoSkillList;

  @NonNull
  public final ProgressBar charInfoSkillLoading;

  @NonNull
  public final TextView charInfoSkillMsg;

  @NonNull
  public final TextView charIntoFavorText;

  /**
   * Parameters follow the field order. bind is the only caller, and it passes each view only after
   * checking it is non-null.
   */
  private FragCypherDetailBinding(@NonNull FrameLayout rootView, @NonNull TemplateView charInfoAd1,
      @NonNull TemplateView charInfoAd2, @NonNull TextView charInfoAttrAnalyzedDate,
      @NonNull ProgressBar charInfoAttrLoading, @NonNull TextView charInfoBalanceHistory,
      @NonNull ImageView charInfoChangeItemFlag, @NonNull RecyclerView charInfoCharPosition,
      @NonNull ImageView charInfoCharPoster, @NonNull RelativeLayout charInfoContents,
      @NonNull ImageView charInfoCreateComment, @NonNull MaterialRippleLayout charInfoFavorBtn,
      @NonNull ImageView charInfoFavorIcon, @NonNull ImageView charInfoHelpAnalyze,
      @NonNull RecyclerView charInfoItemList1, @NonNull RecyclerView charInfoItemList2,
      @NonNull ProgressBar charInfoItemLoading, @NonNull RelativeLayout charInfoLoader,
      @NonNull TextView charInfoLoadingMsg, @NonNull ImageView charInfoMoreComment,
      @NonNull ImageView charInfoMoreMatchup, @NonNull ImageView charInfoMoreStatistics,
      @NonNull ImageView charInfoMoreSynergy, @NonNull TextView charInfoPlayVideoYoutube,
      @NonNull ProgressBar charInfoPosterLoading, @NonNull TextView charInfoRcmdItemLabel,
      @NonNull LinearLayout charInfoRightContent, @NonNull TextView charInfoSearchWiki,
      @NonNull RecyclerView charInfoSkillList, @NonNull ProgressBar charInfoSkillLoading,
      @NonNull TextView charInfoSkillMsg, @NonNull TextView charIntoFavorText) {
    // Only references are stored here; the views remain children of the tree under rootView.
    this.rootView = rootView;
    this.charInfoAd1 = charInfoAd1;
    this.charInfoAd2 = charInfoAd2;
    this.charInfoAttrAnalyzedDate = charInfoAttrAnalyzedDate;
    this.charInfoAttrLoading = charInfoAttrLoading;
    this.charInfoBalanceHistory = charInfoBalanceHistory;
    this.charInfoChangeItemFlag = charInfoChangeItemFlag;
    this.charInfoCharPosition = charInfoCharPosition;
    this.charInfoCharPoster = charInfoCharPoster;
    this.charInfoContents = charInfoContents;
    this.charInfoCreateComment = charInfoCreateComment;
    this.charInfoFavorBtn = charInfoFavorBtn;
    this.charInfoFavorIcon = charInfoFavorIcon;
    this.charInfoHelpAnalyze = charInfoHelpAnalyze;
    this.charInfoItemList1 = charInfoItemList1;
    this.charInfoItemList2 = charInfoItemList2;
    this.charInfoItemLoading = charInfoItemLoading;
    this.charInfoLoader = charInfoLoader;
    this.charInfoLoadingMsg = charInfoLoadingMsg;
    this.charInfoMoreComment = charInfoMoreComment;
    this.charInfoMoreMatchup = charInfoMoreMatchup;
    this.charInfoMoreStatistics = charInfoMoreStatistics;
    this.charInfoMoreSynergy = charInfoMoreSynergy;
    this.charInfoPlayVideoYoutube = charInfoPlayVideoYoutube;
    this.charInfoPosterLoading = charInfoPosterLoading;
    this.charInfoRcmdItemLabel = charInfoRcmdItemLabel;
    this.charInfoRightContent = charInfoRightContent;
    this.charInfoSearchWiki = charInfoSearchWiki;
    this.charInfoSkillList = charInfoSkillList;
    this.charInfoSkillLoading = charInfoSkillLoading;
    this.charInfoSkillMsg = charInfoSkillMsg;
    this.charIntoFavorText = charIntoFavorText;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to FrameLayout, so callers can use FrameLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment. The root's layout_
   * attributes therefore produce no LayoutParams, and the caller must add the view to a container
   * itself.
   */
  @NonNull
  public static FragCypherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced below without a
   * check.
   */
  @NonNull
  public static FragCypherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given. The parent still lets the
    // root's layout_ attributes become LayoutParams, and the call returns the inflated root rather
    // than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.frag_cypher_detail, parent, false);
    // Attaching here rather than inside inflate keeps root pointing at the layout's own top view.
    // addView places it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether the tree was attached or not, bind checks and wraps it.
    return bind(root);
  }

  /**
   * Resolves each required ID beneath rootView and returns a new binding, or throws if one is
   * absent. It works just as well on a tree that was inflated somewhere else.
   */
  @NonNull
  public static FragCypherDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump to the error code below with a single break
    // instead of nesting every check. Control leaves the block normally only through a break,
    // because its last statement returns.
    missingId: {
      // findViewById checks rootView itself and then its descendants, so the ID may sit anywhere
      // in the tree. The order of these lookups decides which ID is reported when several are
      // missing.
      id = R.id.charInfo_ad1;
      TemplateView charInfoAd1 = rootView.findViewById(id);
      if (charInfoAd1 == null) {
        break missingId;
      }

      id = R.id.charInfo_ad2;
      TemplateView charInfoAd2 = rootView.findViewById(id);
      if (charInfoAd2 == null) {
        break missingId;
      }

      id = R.id.charInfo_attrAnalyzedDate;
      TextView charInfoAttrAnalyzedDate = rootView.findViewById(id);
      if (charInfoAttrAnalyzedDate == null) {
        break missingId;
      }

      id = R.id.charInfo_attrLoading;
      ProgressBar charInfoAttrLoading = rootView.findViewById(id);
      if (charInfoAttrLoading == null) {
        break missingId;
      }

      id = R.id.charInfo_balanceHistory;
      TextView charInfoBalanceHistory = rootView.findViewById(id);
      if (charInfoBalanceHistory == null) {
        break missingId;
      }

      id = R.id.charInfo_changeItemFlag;
      ImageView charInfoChangeItemFlag = rootView.findViewById(id);
      if (charInfoChangeItemFlag == null) {
        break missingId;
      }

      id = R.id.charInfo_charPosition;
      RecyclerView charInfoCharPosition = rootView.findViewById(id);
      if (charInfoCharPosition == null) {
        break missingId;
      }

      id = R.id.charInfo_charPoster;
      ImageView charInfoCharPoster = rootView.findViewById(id);
      if (charInfoCharPoster == null) {
        break missingId;
      }

      id = R.id.charInfo_contents;
      RelativeLayout charInfoContents = rootView.findViewById(id);
      if (charInfoContents == null) {
        break missingId;
      }

      id = R.id.charInfo_createComment;
      ImageView charInfoCreateComment = rootView.findViewById(id);
      if (charInfoCreateComment == null) {
        break missingId;
      }

      id = R.id.charInfo_favorBtn;
      // MaterialRippleLayout comes from the material ripple library, so the layout must declare
      // this ID on that class or a subclass, or the assignment throws ClassCastException.
      MaterialRippleLayout charInfoFavorBtn = rootView.findViewById(id);
      if (charInfoFavorBtn == null) {
        break missingId;
      }

      id = R.id.charInfo_favorIcon;
      ImageView charInfoFavorIcon = rootView.findViewById(id);
      if (charInfoFavorIcon == null) {
        break missingId;
      }

      id = R.id.charInfo_helpAnalyze;
      ImageView charInfoHelpAnalyze = rootView.findViewById(id);
      if (charInfoHelpAnalyze == null) {
        break missingId;
      }

      id = R.id.charInfo_itemList1;
      RecyclerView charInfoItemList1 = rootView.findViewById(id);
      if (charInfoItemList1 == null) {
        break missingId;
      }

      id = R.id.charInfo_itemList2;
      RecyclerView charInfoItemList2 = rootView.findViewById(id);
      if (charInfoItemList2 == null) {
        break missingId;
      }

      id = R.id.charInfo_itemLoading;
      ProgressBar charInfoItemLoading = rootView.findViewById(id);
      if (charInfoItemLoading == null) {
        break missingId;
      }

      id = R.id.charInfo_loader;
      RelativeLayout charInfoLoader = rootView.findViewById(id);
      if (charInfoLoader == null) {
        break missingId;
      }

      id = R.id.charInfo_loadingMsg;
      TextView charInfoLoadingMsg = rootView.findViewById(id);
      if (charInfoLoadingMsg == null) {
        break missingId;
      }

      id = R.id.charInfo_moreComment;
      ImageView charInfoMoreComment = rootView.findViewById(id);
      if (charInfoMoreComment == null) {
        break missingId;
      }

      id = R.id.charInfo_moreMatchup;
      ImageView charInfoMoreMatchup = rootView.findViewById(id);
      if (charInfoMoreMatchup == null) {
        break missingId;
      }

      id = R.id.charInfo_moreStatistics;
      ImageView charInfoMoreStatistics = rootView.findViewById(id);
      if (charInfoMoreStatistics == null) {
        break missingId;
      }

      id = R.id.charInfo_moreSynergy;
      ImageView charInfoMoreSynergy = rootView.findViewById(id);
      if (charInfoMoreSynergy == null) {
        break missingId;
      }

      id = R.id.charInfo_playVideoYoutube;
      TextView charInfoPlayVideoYoutube = rootView.findViewById(id);
      if (charInfoPlayVideoYoutube == null) {
        break missingId;
      }

      id = R.id.charInfo_posterLoading;
      ProgressBar charInfoPosterLoading = rootView.findViewById(id);
      if (charInfoPosterLoading == null) {
        break missingId;
      }

      id = R.id.charInfo_rcmdItemLabel;
      TextView charInfoRcmdItemLabel = rootView.findViewById(id);
      if (charInfoRcmdItemLabel == null) {
        break missingId;
      }

      id = R.id.charInfo_rightContent;
      LinearLayout charInfoRightContent = rootView.findViewById(id);
      if (charInfoRightContent == null) {
        break missingId;
      }

      id = R.id.charInfo_searchWiki;
      TextView charInfoSearchWiki = rootView.findViewById(id);
      if (charInfoSearchWiki == null) {
        break missingId;
      }

      id = R.id.charInfo_skillList;
      RecyclerView charInfoSkillList = rootView.findViewById(id);
      if (charInfoSkillList == null) {
        break missingId;
      }

      id = R.id.charInfo_skillLoading;
      ProgressBar charInfoSkillLoading = rootView.findViewById(id);
      if (charInfoSkillLoading == null) {
        break missingId;
      }

      id = R.id.charInfo_skillMsg;
      TextView charInfoSkillMsg = rootView.findViewById(id);
      if (charInfoSkillMsg == null) {
        break missingId;
      }

      // This ID is spelled charInto_favorText, and the field name follows that spelling. The
      // layout must use exactly this name for bind to succeed.
      id = R.id.charInto_favorText;
      TextView charIntoFavorText = rootView.findViewById(id);
      if (charIntoFavorText == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The arguments must follow the constructor's
      // parameter order. The compiler checks them only by type, so two views of the same type
      // swapped here would compile and land in the wrong fields.
      return new FragCypherDetailBinding((FrameLayout) rootView, charInfoAd1, charInfoAd2,
          charInfoAttrAnalyzedDate, charInfoAttrLoading, charInfoBalanceHistory,
          charInfoChangeItemFlag, charInfoCharPosition, charInfoCharPoster, charInfoContents,
          charInfoCreateComment, charInfoFavorBtn, charInfoFavorIcon, charInfoHelpAnalyze,
          charInfoItemList1, charInfoItemList2, charInfoItemLoading, charInfoLoader,
          charInfoLoadingMsg, charInfoMoreComment, charInfoMoreMatchup, charInfoMoreStatistics,
          charInfoMoreSynergy, charInfoPlayVideoYoutube, charInfoPosterLoading, charInfoRcmdItemLabel,
          charInfoRightContent, charInfoSearchWiki, charInfoSkillList, charInfoSkillLoading,
          charInfoSkillMsg, charIntoFavorText);
    }
    // getResourceName gives the full name in the form package:type/entry, which makes the message
    // readable. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException at bind time, rather than surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
