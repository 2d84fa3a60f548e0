/*
 * Subscribes to the shared ReactiveSearchHistory instance when the view is created, draws its
 * current state at once, and redraws the chip group on each published state until the view is
 * destroyed. Each chip's click goes through the replaceable listener, whose default adds the
 * nickname to the history again and opens PlayerLogActivity. A long press opens
 * SearchHistoryHandleDialog on the same history object, so its changes come back through the
 * subscription.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.databinding.FragSearchHistoryBinding;
import kr.co.jalnolor.whenever.cyphersapp.reactive.Reactive;
import kr.co.jalnolor.whenever.cyphersapp.reactive.ReactiveSearchHistory;
import kr.co.jalnolor.whenever.cyphersapp.reactive.beans.SearchHistory;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.SearchHistoryHandleDialog;

/**
 * One chip per searched nickname (fixed ones first), redrawn on every history change; a tap goes to
 * the listener, a long press opens the fix/remove dialog.
 */
public class SearchHistoryFragment extends Fragment {

    public interface SearchHistoryFragmentListener {
        void onSelect(SearchHistory item);
    }

    private FragSearchHistoryBinding binding;
    private ReactiveSearchHistory searchHistory;
    private SearchHistoryFragmentListener listener;
    /**
     * Kept as one field so unsubscribe receives the very instance subscribe registered; a fresh
     * method reference would not match it.
     */
    private final Reactive.Subscriber<List<SearchHistory>> subscriber = this::renderChips;

    public SearchHistoryFragment() {
        // Default action: search the nickname again, as PlayerSearcherFragment does.
        listener = (item) -> {
            ReactiveSearchHistory.getInstance(getContext()).addHistory(new SearchHistory(item.nickname));
            Intent intent = new Intent(getActivity(), PlayerLogActivity.class);
            intent.putExtra("nickname", item.nickname);
            getActivity().startActivity(intent);
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragSearchHistoryBinding.inflate(inflater, container, false);
        searchHistory = ReactiveSearchHistory.getInstance(getContext());
        searchHistory.subscribe(subscriber);
        // The current state is drawn here so chips appear before any further change is published.
        renderChips(searchHistory.getState());
        return binding.getRoot();
    }

    public void setListener(SearchHistoryFragmentListener listener) {
        this.listener = listener;
    }

    private void renderChips(List<SearchHistory> histories) {
        // Clearing first makes each call a full redraw, so removed or reordered entries leave no
        // stale chips.
        binding.searchHistoryChipGroup.removeAllViews();
        for (SearchHistory item : histories) {
            Chip chip = new Chip(getContext());
            chip.setText(item.nickname);
            if (item.isFixed) chip.setChipBackgroundColorResource(R.color._colorAccent);
            // The listener field is read at click time, so a setListener call after drawing still
            // takes effect.
            chip.setOnClickListener(v -> listener.onSelect(item));
            chip.setOnLongClickListener(v -> {
                new SearchHistoryHandleDialog(getActivity(), item, searchHistory).show(null);
                return true;
            });
            binding.searchHistoryChipGroup.addView(chip);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing with the view keeps renderChips from running against a destroyed view's
        // binding.
        searchHistory.unsubscribe(subscriber);
    }
}
