/*
 * Sets up the character list screen: titles the nav bar, fills the tool box with the built-in web
 * and share entries for the character info page, and hides the loading overlay. It then wires the
 * list fragment's selection so that a tap opens CypherActivity with the chosen character's English
 * name.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.databinding.ActivityCypherlistBinding;
import kr.co.jalnolor.whenever.cyphersapp.entity.WebSite;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.CypherListFragment;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.NavFragment;
import kr.co.jalnolor.whenever.cyphersapp.ui.util.BoomMenuUtil;

/**
 * Favourite characters above all characters (FavorCypherFragment and CypherListFragment, declared in the layout);
 * a tap on either opens CypherActivity.
 */
public class CypherListActivity extends FragmentActivity {

    private ActivityCypherlistBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCypherlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        NavFragment nav = (NavFragment) getSupportFragmentManager().findFragmentById(R.id.cypherList_nav);
        if (nav != null) nav.setTitle("캐릭터 정보");

        BoomMenuUtil.setMenu(binding.charInfoToolBox,
                BoomMenuUtil.getBuiltinMenu(this, WebSite.cypherInfo(null, null), "캐릭터 정보"));
        // The overlay is hidden before the released check, so it is gone on both the early-return
        // path and the normal one.
        binding.charInfoLoadingWrapper.getRoot().setVisibility(View.GONE);

        // The fragment has already restarted the app from the splash screen when the data is gone.
        if (Characters.isReleased()) return;

        CypherListFragment fragment = (CypherListFragment) getSupportFragmentManager().findFragmentById(R.id.cypherList_frag);
        // Without the list fragment there is nothing to wire, so the screen closes.
        if (fragment == null) {
            finish();
            return;
        }
        fragment.setListener(character -> {
            Intent intent = new Intent(this, CypherActivity.class);
            // Only the English name travels in the intent; CypherActivity receives no other
            // character data from here.
            intent.putExtra("nameEN", character.nameEN);
            startActivity(intent);
        });
    }
}
