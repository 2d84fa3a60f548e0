/*
 * Shows the synergy screen for one character whose Korean name arrives in the "nameKR" intent
 * extra. onCreate inflates the layout and binds the title first. It then restarts from the splash
 * screen when Characters.isReleased() is true, and finishes if the extra or the embedded fragment
 * is missing. Otherwise it titles the page and hands the looked-up character to the fragment.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.CypherSynergyFragment;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class SynergyActivity extends FragmentActivity {

    @BindView(R.id.nav_title) TextView              navTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cypher_synergy);
        ButterKnife.bind(this);

        if(Characters.isReleased()){

            Common.restartFromSplashActivity(getApplicationContext());
            return ;

        }

        String nameKR = getIntent().getStringExtra("nameKR");

        if(nameKR == null){

            finish();
            return ;

        }

        navTitle.setText(nameKR + " 시너지");

        // The fragment is declared in activity_cypher_synergy under synergy_frag, so it exists
        // only once setContentView has run.
        CypherSynergyFragment fragment = (CypherSynergyFragment) getSupportFragmentManager().findFragmentById(R.id.synergy_frag);

        if(fragment == null){

            finish();
            return ;

        }

        fragment.select(Characters.holder.find(nameKR), false);

    }

}
