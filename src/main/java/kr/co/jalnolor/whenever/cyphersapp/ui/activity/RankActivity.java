package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.RankFragment;

public class RankActivity extends FragmentActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rank);

    // The nickname is passed after commit via runOnCommit, so setNickname runs once the fragment
    // has been added. It replaces a fragment restored from saved state, so only one shows.
    RankFragment rank = new RankFragment();

    getSupportFragmentManager().beginTransaction()
        .replace(R.id.rank_fragmentWrapper, rank)
        .runOnCommit(() -> rank.setNickname(getIntent().getStringExtra("nickname")))
        .commit()
    ;

  }
}
