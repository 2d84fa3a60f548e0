/*
 * Reads the character from the launching intent, titles the nav fragment with its Korean name, and
 * has the comment fragment load comments by the English name. The create button opens a dialog
 * whose completion callback reloads the same fragment with that same name.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.databinding.ActivityCypherCommentBinding;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.CreateCharacterCommentDialog;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.CypherCommentFragment;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.NavFragment;

/**
 * Every comment of the character passed as "character" (no limit), plus the create button.
 */
public class CypherCommentActivity extends FragmentActivity {

    private ActivityCypherCommentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCypherCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Characters.Content character = (Characters.Content) getIntent().getSerializableExtra("character");
        CypherCommentFragment fragment = (CypherCommentFragment) getSupportFragmentManager().findFragmentById(R.id.charComments_frag);
        // Both the extra and the layout-declared fragment are required; without either, the screen
        // closes before any listener is set, so nothing later can reach a null.
        if (character == null || fragment == null) {
            finish();
            return;
        }

        NavFragment nav = (NavFragment) getSupportFragmentManager().findFragmentById(R.id.charComments_nav);
        // The nav fragment is optional; a missing one only leaves the title unset.
        if (nav != null) nav.setTitle(character.nameKR + " 코멘트");

        fragment.loadComment(character.nameEN);
        // A new comment reloads the list from the server.
        binding.charCommentsCreate.setOnClickListener(v ->
                new CreateCharacterCommentDialog(this, character, () -> fragment.loadComment(character.nameEN)).show());
    }
}
