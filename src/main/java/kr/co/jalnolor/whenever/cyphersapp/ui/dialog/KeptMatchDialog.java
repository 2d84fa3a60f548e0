/*
 * Shows a popup that saves a match as a kept match under an editable label. The label is prefilled
 * from the match log: rating games are marked 공식, all others 일반, followed by the match date.
 * Pressing save stores a KeptMatch built from the match id and the current label text, runs
 * onSaved, then closes the popup.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.KeptMatch;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_MatchLog;

public class KeptMatchDialog {
    private DialogMaker dialogMaker;
    private FragmentActivity activity;
    private String matchId;
    private Open_MatchLog matchLog;
    private Runnable onSaved;

    public KeptMatchDialog(FragmentActivity activity, String matchId, Open_MatchLog matchLog, Runnable onSaved) {
        this.activity = activity;
        this.matchLog = matchLog;
        this.matchId = matchId;
        this.onSaved = onSaved;
    }

    /**
     * Closes any popup this instance opened earlier before building a new one, so only one is open
     * per instance.
     */
    public void show() {
        close();

        dialogMaker = new DialogMaker();

        //레이아웃 만들기
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_match_kept_create,null);
        EditText editText = view.findViewById(R.id.keptmatches_dialog_label);
        // Example: gameTypeId "rating" with date D gives "[공식] D에 진행된 경기"; any other type gives
        // "[일반] D에 진행된 경기".
        editText.setText(String.format("[%s] %s에 진행된 경기", matchLog.gameTypeId.equals("rating") ? "공식" : "일반", matchLog.date));

        view.findViewById(R.id.keptmatches_dialog_save).setOnClickListener(v -> {
            String label = editText.getText().toString();
            //경기 즐겨찾기 세이브
            KeptMatch.save(activity, new KeptMatch(matchId, label));

            // onSaved runs before close(), so the caller reacts while the popup is still showing.
            onSaved.run();
            close();
        });

        dialogMaker.setValue(view);
        dialogMaker.show(activity.getSupportFragmentManager(), "create character comment");
    }

    public void close() {
        if(dialogMaker != null) {
            dialogMaker.dismiss();
        }
        dialogMaker = null;
    }
}
