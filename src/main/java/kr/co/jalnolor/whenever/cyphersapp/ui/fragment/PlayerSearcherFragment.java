/*
 * Takes a player nickname typed into a text field and hands it to a listener, either from the
 * search button or when the user presses Enter. By default the listener records the name in the
 * reactive search history, empties the field and opens PlayerLogActivity with the name as the
 * "nickname" extra. A host can replace it with its own listener. Once the view exists, a child
 * search-history fragment can also be given a listener.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.reactive.ReactiveSearchHistory;
import kr.co.jalnolor.whenever.cyphersapp.reactive.beans.SearchHistory;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;

public class PlayerSearcherFragment extends Fragment {

    public interface PlayerSearcherFragmentListener {
        void onSelect(String nickname);
    }

    private PlayerSearcherFragmentListener listener;

    @BindView(R.id.dSearch_inputNickname) EditText inputText;

    public PlayerSearcherFragment() {
        // The default listener calls getContext and getActivity only when it runs, so the fragment
        // must be attached at that moment.
        listener = (nickname) -> {
            ReactiveSearchHistory.getInstance(getContext()).addHistory(new SearchHistory(nickname));
            flushInputText();
            Intent intent = new Intent(getActivity(), PlayerLogActivity.class);
            intent.putExtra("nickname", nickname);
            getActivity().startActivity(intent);
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.frag_player_searcher, container, false);
        ButterKnife.bind(this, root);

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains("\n")) {
                    inputText.setText(inputText.getText().toString().replace("\n", ""));
                    search();
                }
            }
        });


        return root;
    }

    public void flushInputText() {
        inputText.setText("");
    }

    public void setPlayerSearcherListener(PlayerSearcherFragmentListener listener) {
        this.listener = listener;
    }

    public void setSearchHistoryListener(SearchHistoryFragment.SearchHistoryFragmentListener listener) {
        // The child fragment exists only after the view is inflated. Before that the lookup
        // returns null and the listener is dropped without error.
        SearchHistoryFragment historyFrag = (SearchHistoryFragment) getChildFragmentManager().findFragmentById(R.id.dSearch_searchHistory);
        if(historyFrag != null) {
            historyFrag.setListener(listener);
        }
    }

    @OnClick(R.id.dSearch_search)
    public void search() {
        // For example, " kim\n " becomes "kim". Text made only of spaces becomes empty and shows
        // the toast instead.
        String nickname = inputText.getText().toString().replace("\n", "").trim();
        if(nickname.isEmpty()) {
            Toast.makeText(getActivity(), "닉네임을 입력하세요", Toast.LENGTH_SHORT).show();
        } else {
            listener.onSelect(nickname);
            ReactiveSearchHistory.getInstance(getContext()).addHistory(new SearchHistory(nickname));
        }
    }
}
