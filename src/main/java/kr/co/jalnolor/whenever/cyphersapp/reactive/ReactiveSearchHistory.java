/*
 * Keeps a process-wide, persisted list of searched nicknames, some of them pinned as fixed.
 * getInstance loads the list once through FileManager and subscribes its save method, so every
 * notification writes the list back. Each mutator changes state and then notifies. The overridden
 * notifyToSubscribers first sorts fixed entries ahead of the rest.
 */
package kr.co.jalnolor.whenever.cyphersapp.reactive;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.reactive.beans.SearchHistory;
import kr.co.jalnolor.whenever.cyphersapp.utils.FileManager;

public class ReactiveSearchHistory extends Reactive<List<SearchHistory>> {

    private static ReactiveSearchHistory inst = null;

    private static final String fileName = "SearchHistory";

    private ReactiveSearchHistory(List<SearchHistory> init) {
        super(init);
    }

    /**
     * Later calls return the same instance and ignore their context; a null read starts an empty
     * history.
     */
    public static ReactiveSearchHistory getInstance(Context context) {
        if(inst == null) {
            FileManager fileManager = FileManager.getInstance(context, fileName);
            List<SearchHistory> history = (List<SearchHistory>)fileManager.read();
            if(history == null) {
                history = new ArrayList<>();
            }
            inst = new ReactiveSearchHistory(history);
            inst.subscribe((Subscriber<List<SearchHistory>>) fileManager::save);
        }

        return inst;
    }

    public SearchHistory findHistory(String nickname) {
        for(SearchHistory history : state) {
            // Matches case-insensitively, while addHistory and removeHistory compare nicknames
            // exactly.
            if(history.nickname.toLowerCase().equals(nickname.toLowerCase()))
                return history;
        }
        return null;
    }

    // fixed entries come first
    private void sortHistory() {
        // A fixed entry maps to 1 and others to -1, so rh - lh is negative when only lh is fixed.
        // Collections.sort is stable, so each group keeps its order, with the newest unfixed entry
        // first.
        Collections.sort(state, (lh, rh) -> (rh.isFixed ? 1 : -1) - (lh.isFixed ? 1 : -1));
    }

    public void addHistory(SearchHistory history) {
        for(SearchHistory history2 : state) {
            // A re-searched nickname that was pinned stays pinned.
            if(history2.nickname.equals(history.nickname) && history2.isFixed) {
                history.isFixed = true;
            }
        }
        // removeHistory also notifies, so the list is saved once without the entry before it is
        // reinserted at the front.
        this.removeHistory(history);
        state.add(0, history);
        cleanExceedHistory();

        notifyToSubscribers();
    }

    // keeps every fixed entry and at most 5 unfixed ones
    private void cleanExceedHistory() {
        sortHistory();

        List<SearchHistory> newList = new ArrayList<>();
        int startIndex = state.size();
        for(int i = 0; i< state.size(); i++) {
            if(!state.get(i).isFixed) {
                startIndex = i;
                break;
            }
            newList.add(state.get(i));
        }
        // Example: 2 fixed and 7 unfixed entries give startIndex 2 and endIndex 7, so state
        // becomes the 2 fixed entries plus the 5 newest unfixed ones.
        int endIndex = startIndex + 5;
        // Trims only when more than 5 unfixed entries follow the fixed ones; 5 or fewer are
        // left untouched.
        if(endIndex > state.size() - 1) {
            return;
        }
        newList.addAll(state.subList(startIndex, endIndex));
        // state now refers to a new list, so a list obtained earlier from getState no longer
        // tracks the history; removeAllHistory(false) does the same.
        state = newList;
    }

    public void removeHistory(SearchHistory history) {
        for(Iterator<SearchHistory> node = state.iterator(); node.hasNext();) {
            SearchHistory temp = node.next();
            if(temp.nickname.equals(history.nickname)) {
                node.remove();
                break;
            }
        }

        // Notifies and saves even when no entry matched.
        notifyToSubscribers();
    }

    /**
     * true keeps only fixed entries; false clears everything.
     */
    public void removeAllHistory(boolean savedNicknameOnly) {
        if(savedNicknameOnly) {
            for(Iterator<SearchHistory> iterator = state.iterator(); iterator.hasNext();) {
                SearchHistory history = iterator.next();
                if(!history.isFixed) {
                    iterator.remove();
                }
            }
        } else {
            state = new ArrayList<>();
        }

        notifyToSubscribers();
    }

    /**
     * Looks the nickname up case-insensitively, and notifies and saves even when it is not found.
     */
    public void setFix(String nickname, boolean isFix) {
        SearchHistory history = findHistory(nickname);
        if(history != null)
            history.isFixed = isFix;

        notifyToSubscribers();
    }

    @Override
    protected void notifyToSubscribers() {
        sortHistory();
        super.notifyToSubscribers();
    }
}
