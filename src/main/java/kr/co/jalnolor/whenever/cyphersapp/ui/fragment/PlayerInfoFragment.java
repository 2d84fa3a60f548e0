/*
 * Shows a player's profile (nickname, level, clan, rated and normal records and a tier icon) plus
 * a summary of the search period. The host calls setPlayerInfo and setCurrentState once data is
 * loaded. Both write to views bound in onCreateView, so they must come after it. setPlayerInfo
 * first checks the returned player against the nickname in the host activity's intent and closes
 * the activity on a mismatch.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.Tier;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PlayerInfo;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_SearchDateRange;

public class PlayerInfoFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.pLog_searchRankBtn)
    TextView searchRankBtn;
    @BindView(R.id.pLog_nickname)
    TextView nicknameText;
    @BindView(R.id.pLog_normalStatistics)
    TextView normalStatistics;
    @BindView(R.id.pLog_rankStatistics)
    TextView rankStatistics;
    @BindView(R.id.pLog_mostState)
    TextView currentStateText;
    @BindView(R.id.pLog_rankTier)
    ImageView rankTier;
    @BindView(R.id.pLog_level)
    TextView levelText;
    @BindView(R.id.pLog_clan)
    TextView clanText;

    public PlayerInfoFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.frag_player_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    public void setPlayerInfo(Open_PlayerInfo playerInfo) {
        // The nickname comes from the host's intent, not from playerInfo; a missing extra shows a
        // toast and leaves every view unchanged.
        String nickname = getActivity().getIntent().getStringExtra("nickname");

        if (nickname == null) {
            Toast.makeText(getContext(), "닉네임이 전달되지 않았습니다", Toast.LENGTH_SHORT).show();
            return;
        }

        nickname = nickname.trim();

        // Trimmed and compared ignoring case, e.g. an extra of " Abc " matches "abc"; any other
        // player name ends the screen.
        if (!playerInfo.nickname.toLowerCase().equals(nickname.toLowerCase())) {
            Toast.makeText(getActivity(), "존재하지 않는 유저입니다", Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return;
        }
        // The button uses the searched name as given, while the title uses the server's spelling.
        searchRankBtn.setText(nickname + " 님의 공식전 랭킹 검색");
        nicknameText.setText(playerInfo.nickname);
        levelText.setText(String.format("%d급", playerInfo.grade));

        // A null or empty clan hides the clan view instead of showing a blank line.
        if (playerInfo.clanName == null || playerInfo.clanName.equals("")) {
            clanText.setVisibility(View.GONE);
        } else {
            clanText.setText(playerInfo.clanName);
        }

        if (playerInfo.getRecord("rating") != null) {
            String rankText = "Unranked";

            // With a tier name the text reads name (current/max), e.g. points 1520 and 1610 give
            // (1520/1610) after the name; a rating record without a tier stays Unranked.
            if (playerInfo.tierName != null && !playerInfo.tierName.equals("")) {
                rankText = String.format("%s (%d/%d)",
                        playerInfo.tierName, playerInfo.ratingPoint, playerInfo.maxRatingPoint);
            }

            // getTierColor yields a color resource id that is resolved here; it receives tierName
            // even when that is null or empty.
            rankStatistics.setTextColor(getResources().getColor(Tier.getInstance().getTierColor(playerInfo.tierName)));
            rankStatistics.setText(rankText + "\n\n"
                    + playerInfo.getRecord("rating").getOverview() + "\n"
                    + playerInfo.getRecord("rating").getWinRate() + "%");

            Glide.with(PlayerInfoFragment.this).asBitmap()
                    .load(ImageLink.getTierIcon(playerInfo.tierName))
                    .into(rankTier);
        } else {
            // With no rating record, a zero record is shown and ImageLink is asked for the icon
            // with a null tier.
            rankStatistics.setText("Unranked\n\n0승 0패 0중단\n-%");
            Glide.with(PlayerInfoFragment.this).asBitmap()
                    .load(ImageLink.getTierIcon(null))
                    .into(rankTier);
        }

        if (playerInfo.getRecord("normal") != null) {
            // The two leading newlines stand where the rating text has its tier line and blank
            // line, so both texts have the same line count; without a normal record the view keeps
            // its layout text.
            normalStatistics.setText("\n\n"
                    + playerInfo.getRecord("normal").getOverview() + "\n"
                    + playerInfo.getRecord("normal").getWinRate()+"%");
        }

    }

    public void setCurrentState(Open_SearchDateRange dateRange, int totalPlay) {
        // Three lines: the search period, the play count and a note, e.g. totalPlay 35 puts 35
        // into the second line.
        String range = "검색기간: " + dateRange.toString() + "\n";
        String total = String.format("%d회의 플레이에 대한 요약 정보입니다\n", totalPlay);
        String caution = "(이전 시즌 전적은 표시되지 않습니다)";

        currentStateText.setText(range + total + caution);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding drops the view references, so the setters above must not run after this.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
