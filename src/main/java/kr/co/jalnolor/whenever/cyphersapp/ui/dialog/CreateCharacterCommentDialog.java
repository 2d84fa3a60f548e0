/*
 * Shows a dialog for posting a short comment on one character and sends the comment to the server
 * on a background thread. show rebuilds the dialog each time, after closing any earlier one.
 * submit checks the length, shows a progress dialog, runs the blocking Retrofit call off the main
 * thread and hands the response back to the UI thread. On success the comment is put first in the
 * shared character's comment list, the success callback runs and the dialog closes. Failures show
 * a toast.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.dialog;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.CharacterComment;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

import retrofit2.Response;

public class CreateCharacterCommentDialog{

    private FragmentActivity activity;
    private Characters.Content character;
    /**
     * Null while no dialog is shown; close resets it to null so show can build a new one.
     */
    private DialogMaker dialogMaker;
    private Runnable success;

    public CreateCharacterCommentDialog(FragmentActivity activity, Characters.Content character, Runnable success){
        this.activity = activity;
        this.character = character;
        this.success = success;
    }

    public void show(){
        // Closing first means repeated show calls leave only one input dialog open.
        close();
        dialogMaker = new DialogMaker();
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_cypher_comment_create, null);
        TextView titleView = view.findViewById(R.id.createCharComment_title);
        EditText input = view.findViewById(R.id.createCharComment_input);

        titleView.setText(character.nameKR + " 코멘트 등록");
        view.findViewById(R.id.createCharComment_submit).setOnClickListener(v->{
            submit(input.getText().toString());
        });
        dialogMaker.setValue(view);
        dialogMaker.show(activity.getSupportFragmentManager(), "create character comment");
    }

    private void submit(String comment){
        // The length is checked on the trimmed text, so padding doesn't count toward the limits.
        if(comment.trim().length() < 5 || comment.trim().length() > 100){
            Toast.makeText(activity, "코멘트는 5자 이상, 100자 이하로 가능합니다", Toast.LENGTH_SHORT).show();
            return;
        }

        final ProgressDialog progressDialog = DialogMaker.showProgressDialog(activity, "코멘트 등록 중 입니다", "잠시만 기다려주세요");

        new Thread(()->{

            try {
                // Inner line breaks become spaces, so "a\nb" is sent as "a b".
                String singleLine = comment.trim().replace("\n", " ").trim();
                // execute blocks until the response arrives, which is why this runs on its own
                // thread rather than the UI thread.
                final Response response = RetrofitConfig.INSTANCE.cpsp().createCharacterComment(character.nameEN, singleLine).execute();

                activity.runOnUiThread(()->{

                    // UI work is skipped once the activity has been destroyed while the request
                    // ran.
                    if(activity.isDestroyed()) return;
                    if(!response.isSuccessful()) {
                        // Status 429 gets its own message saying a comment was already posted
                        // today for this character. Any other unsuccessful code shows the bare
                        // number.
                        if (response.code() == 429) {
                            Toast.makeText(activity, "이미 오늘 이 캐릭터에 코멘트를 작성했습니다", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, String.format("Error: %d", response.code()), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // Putting the entry at index 0 makes the new comment first in the cached list
                    // without a refetch. The entry holds the text as typed and the current time.
                    Characters.holder.find(character.nameEN).comments.add(0, new CharacterComment(comment, Common.currentTime()));
                    Toast.makeText(activity, "등록되었습니다", Toast.LENGTH_SHORT).show();
                    success.run();
                    close();
                });
            }catch(Exception e){
                activity.runOnUiThread(()->{
                    if(activity.isDestroyed()) return;
                    close();
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            } finally{
               // Runs on both success and failure paths; once the activity is destroyed its window,
               // and the dialog's with it, is gone.
               activity.runOnUiThread(() -> {
                   if(!activity.isDestroyed()) progressDialog.dismiss();
               });
            }

        }).start();
    }

    /**
     * Can be called when nothing is shown, because the null check skips the dismiss.
     */
    public void close(){
        if(dialogMaker != null) dialogMaker.dismiss();
        dialogMaker = null;
    }
}
