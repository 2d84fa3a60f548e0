/*
 * Lets the user choose the ability tier that recommended items are based on. One static instance
 * is reused, and getInstance replaces its activity and callback on every call. open() inflates
 * dialog_item_tier, binds its clicks through ButterKnife and shows it in a DialogMaker. Each tier
 * handler writes a tier string through SharedPreferenceUtils, shows a toast and calls
 * closeDialog(). closeDialog() dismisses the popup, unbinds the views, drops the activity and then
 * runs the callback.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.utils.SharedPreferenceUtils;

/**
 * 추천아이템의 기준이 될 어빌리티티어를 선택하는 다이얼로그
 */
public class RcmdItemFlagChangeDialog {
    private DialogMaker dialogMaker;
    private FragmentActivity activity;
    private Callback callback;
    /**
     * Set by createView on each open() and released in closeDialog().
     */
    private Unbinder unbinder;

    /**
     * Static, so the instance and the activity it holds outlive a single screen until
     * closeDialog() clears activity.
     */
    private static RcmdItemFlagChangeDialog inst;
    private RcmdItemFlagChangeDialog() {}

    /**
     * Returns the same object after the first call. Calling it again overwrites the activity and
     * callback even while a popup is open.
     */
    public static RcmdItemFlagChangeDialog getInstance(FragmentActivity activity, Callback callback) {
        if(inst == null) {
            inst = new RcmdItemFlagChangeDialog();
        }
        //팝업을 띄우기 위해 activity객체가 필요하다. callback은 팝업이 tier선택후를 대응하기 위한 기능
        inst.activity = activity;
        inst.callback = callback;
        return inst;
    }

    /**
     * Needs an activity from getInstance. closeDialog() sets activity to null, so getInstance must
     * run again before the next open().
     */
    public void open() {
        dialogMaker = new DialogMaker();
        dialogMaker.setValue(createView());
        dialogMaker.show(activity.getSupportFragmentManager(), "");
        Toast.makeText(activity, "추천 아이템의 기준이 될 티어를 선택하세요", Toast.LENGTH_SHORT).show();
    }

    private View createView() {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_item_tier, null);
        // Connects the @OnClick handlers below to both the button and the text view of each tier.
        // The returned Unbinder is kept for closeDialog().
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void closeDialog() {
        // The null check, together with resetting dialogMaker, means the closing steps and the
        // callback run at most once per open().
        if(dialogMaker != null) {
            dialogMaker.dismiss();
            dialogMaker = null;
            // Unbinding removes the click listeners, so the dismissed views can no longer reach
            // the handlers.
            unbinder.unbind();
            activity = null;

            if(this.callback != null) {
                callback.call();
            }
        }
    }

    //각 등급별 버튼의 이벤트 개별처리
    //BRONZE등급 이벤트
    @OnClick({R.id.changeFlag_bronze, R.id.changeFlag_bronzeText})
    void selectBronze() {
        // Each handler uses activity for the preference and the toast before closeDialog() clears
        // it. The order write, toast, close must be kept.
        SharedPreferenceUtils.getInstance(activity).setFlagTier("BRONZE");
        Toast.makeText(activity, "추천 아이템의 기준이 브론즈로 설정되었습니다", Toast.LENGTH_SHORT).show();
        closeDialog();
    }

    //SILVER등급 이벤트
    @OnClick({R.id.changeFlag_silver, R.id.changeFlag_silverText})
    void selectSilver() {
        SharedPreferenceUtils.getInstance(activity).setFlagTier("SILVER");
        Toast.makeText(activity, "추천 아이템의 기준이 실버로 설정되었습니다", Toast.LENGTH_SHORT).show();
        closeDialog();
    }

    //GOLD등급 이벤트
    @OnClick({R.id.changeFlag_gold, R.id.changeFlag_goldText})
    void selectGold() {
        SharedPreferenceUtils.getInstance(activity).setFlagTier("GOLD");
        Toast.makeText(activity, "추천 아이템의 기준이 골드로 설정되었습니다", Toast.LENGTH_SHORT).show();
        closeDialog();
    }

    //JOKER등급 이벤트
    @OnClick({R.id.changeFlag_joker, R.id.changeFlag_jokerText})
    void selectJoker() {
        SharedPreferenceUtils.getInstance(activity).setFlagTier("JOKER");
        Toast.makeText(activity, "추천 아이템의 기준이 조커로 설정되었습니다", Toast.LENGTH_SHORT).show();
        closeDialog();
    }

    //ACE등급 이벤트
    @OnClick({R.id.changeFlag_ace, R.id.changeFlag_aceText})
    void selectAce() {
        SharedPreferenceUtils.getInstance(activity).setFlagTier("ACE");
        Toast.makeText(activity, "추천 아이템의 기준이 에이스로 설정되었습니다", Toast.LENGTH_SHORT).show();
        closeDialog();
    }

    //ALL등급 이벤트
    @OnClick({R.id.changeFlag_all, R.id.changeFlag_allText})
    void selectAllTier() {
        // The all-tiers choice stores "GRADE_ALL", not a tier name.
        SharedPreferenceUtils.getInstance(activity).setFlagTier("GRADE_ALL");
        Toast.makeText(activity, "추천 아이템의 기준이 전체등급으로 설정되었습니다", Toast.LENGTH_SHORT).show();
        closeDialog();
    }

    /**
     * Runs after a tier has been stored and the popup dismissed, so the caller can refresh with
     * the new setting.
     */
    public interface Callback {
        void call();
    }
}
