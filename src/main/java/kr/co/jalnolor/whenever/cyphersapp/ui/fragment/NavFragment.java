/*
 * A top bar fragment with a title and bug-report, share, settings and back buttons, wired through
 * ButterKnife in onCreateView. setTitle and setViewElevation touch the inflated views, so they
 * work only between onCreateView and onDestroyView. The Unbinder kept from binding is released and
 * nulled in onDestroyView.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.BugReportActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.SettingsActivity;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class NavFragment extends Fragment  {
    /**
     * Nulled after use because the binding throws if unbind is called a second time.
     */
    private Unbinder unbinder;

    @BindView(R.id.nav_title)
    TextView titleView;

    public NavFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.frag_nav, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    public void setViewElevation(float elevation) {
        getView().setElevation(elevation);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @OnClick(R.id.nav_bugReport)
    void bugReport() {
        Intent intent = new Intent(getContext(), BugReportActivity.class);
        // The bar's current title text is passed as the ref extra.
        intent.putExtra("ref", titleView.getText().toString());

        startActivity(intent);
    }

    @OnClick(R.id.nav_share)
    void share() {
        shareApp(getContext());
    }

    /** The share chooser with the app's store link; the home screen's share button uses it too. */
    public static void shareApp(Context context) {
        Common.share(context, "친구에게 앱 공유하기",
                "https://play.google.com/store/apps/details?id=kr.co.jalnolor.whenever.cyphersapp",
                "제목", "사이퍼즈 전적검색/가이드/홈페이지 소식을 한번에 받아보세요!");
    }

    @OnClick(R.id.nav_setting)
    void setting() { startActivityForResult(new Intent(getContext(), SettingsActivity.class), 1001); }

    @OnClick(R.id.nav_backBtn)
    void back() { getActivity().finish(); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
