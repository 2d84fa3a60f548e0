/*
 * Opens the matchup view for the character whose name comes in the "nameKR" extra. It selects that
 * name in the CypherMatchupFragment declared in the layout and puts the name in the title.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.CypherMatchupFragment;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class MatchupActivity extends FragmentActivity {
    //매치업 정보보기

    @BindView(R.id.nav_title) TextView navTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cypher_matchup);
        ButterKnife.bind(this);

        // Each guard returns at once, so later steps never run: a released Characters restarts
        // from the splash screen, and a missing name or fragment closes the activity.
        if(Characters.isReleased()){
            Common.restartFromSplashActivity(getApplicationContext());
            return;
        }
        String nameKR = getIntent().getStringExtra("nameKR");
        if(nameKR == null){
            finish();
            return;
        }
        final CypherMatchupFragment cmf = (CypherMatchupFragment)getSupportFragmentManager().findFragmentById(R.id.matchup_fragment);
        if(cmf == null){
            finish();
            return;
        }


        //select
        cmf.select(nameKR, false);
        navTitle.setText(nameKR + " 매치업");

    }

}
