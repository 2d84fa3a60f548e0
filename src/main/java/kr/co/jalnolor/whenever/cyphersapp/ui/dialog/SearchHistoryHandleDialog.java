/*
 * Shows a two-button popup for one nickname search-history entry. The first button pins or unpins
 * the entry. The second removes it through ReactiveSearchHistory, or runs an action supplied by
 * the caller instead. Both buttons close the popup afterwards.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.reactive.ReactiveSearchHistory;
import kr.co.jalnolor.whenever.cyphersapp.reactive.beans.SearchHistory;

/**
 * 닉네임 검색 기록 조작 다이얼로그
 */
public class SearchHistoryHandleDialog {
    private DialogMaker dialogMaker;
    private FragmentActivity activity;
    private SearchHistory searchHistory;
    private ReactiveSearchHistory reactiveSearchHistory;

    public SearchHistoryHandleDialog(FragmentActivity activity, SearchHistory searchHistory, ReactiveSearchHistory reactiveSearchHistory) {
        this.activity = activity;
        this.searchHistory = searchHistory;
        this.reactiveSearchHistory = reactiveSearchHistory;
    }

    /**
     * Closes any popup this instance opened earlier. The first button's label is fixed by isFixed
     * at the time show() is called.
     */
    public void show(Runnable onWithdraw) {
        close();

        dialogMaker = new DialogMaker();

        dialogMaker.setValue(String.format("%s", searchHistory.nickname), searchHistory.isFixed ? "고정 해제" : "고정", "삭제", () -> {
            if(searchHistory.isFixed) {
                reactiveSearchHistory.setFix(searchHistory.nickname, false);
            } else {
                reactiveSearchHistory.setFix(searchHistory.nickname, true);
            }
            close();
        }, () -> {
            // A null onWithdraw means the entry is removed from the history; a non-null one
            // replaces that removal entirely.
            if(onWithdraw == null) {
                reactiveSearchHistory.removeHistory(searchHistory);
            } else {
                onWithdraw.run();
            }
            close();
        });

        dialogMaker.show(activity.getSupportFragmentManager(), "handle searchHistory");
    }

    /**
     * Calling this when no popup is open only resets the field.
     */
    public void close() {
        if(dialogMaker != null) {
            dialogMaker.dismiss();
        }
        dialogMaker = null;
    }
}
