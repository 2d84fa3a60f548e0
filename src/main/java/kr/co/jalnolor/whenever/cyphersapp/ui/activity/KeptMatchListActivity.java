package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.databinding.ActivityMatchKeptBinding;
import kr.co.jalnolor.whenever.cyphersapp.entity.KeptMatch;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.KeptMatchListAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.NavFragment;

/**
 * Saved matches, newest first; a row opens the match, a long press deletes it.
 */
public class KeptMatchListActivity extends FragmentActivity {

    private ActivityMatchKeptBinding binding;

    /**
     * Read from the file once; KeptMatch.remove edits this same list, so a delete shows at once
     * without re-reading a file that may still be being written.
     */
    private List<KeptMatch> matches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMatchKeptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        NavFragment nav = (NavFragment) getSupportFragmentManager().findFragmentById(R.id.keptmatches_nav);
        if (nav != null) nav.setTitle("보관된 경기");

        binding.keptmatchesList.setLayoutManager(new LinearLayoutManager(this));
        matches = KeptMatch.getMatchLogs(this);
        initMatchList();
    }

    /**
     * Called by KeptMatchListAdapter after a delete.
     */
    public void initMatchList() {
        binding.keptmatchesList.setAdapter(new KeptMatchListAdapter(matches, this));
    }
}
