/*
 * Wraps a DialogMaker around a filter layout and ties it to the CypherListFragment found by id in
 * the activity. show hands the caller's listener to that fragment, then opens the dialog. The
 * dialog has a clear-filter button that runs deleteAll and closes, and a close button that only
 * dismisses.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.CypherListFragment;

public class CypherFilterDialog {

    private FragmentActivity activity;
    private DialogMaker dialogMaker;
    private CypherListFragment fragment;

    public CypherFilterDialog(FragmentActivity activity){
        this.dialogMaker = new DialogMaker();
        this.activity = activity;

        View dialog = activity.getLayoutInflater().inflate(R.layout.dialog_cypher_filter, null);
        this.fragment =  (CypherListFragment) activity
                .getSupportFragmentManager()
                .findFragmentById(R.id.cypherList_fragment);
        dialogMaker.setValue(dialog);
    }

    public void show(CypherListFragment.Listener listener, Runnable deleteAll){
        close();
        // The listener is set before showing, so the fragment reports filter changes to the
        // current caller.
        fragment.setListener(listener);

        dialogMaker.setValue("캐릭터 필터링", "필터 해제", "닫기",
                ()->{
                    deleteAll.run();
                    close();
                },
                ()->{
                    dialogMaker.dismiss();
                }
        ).show(activity.getSupportFragmentManager(), "cypherList dialog");
    }

    public void close(){
        dialogMaker.dismiss();
    }

}
