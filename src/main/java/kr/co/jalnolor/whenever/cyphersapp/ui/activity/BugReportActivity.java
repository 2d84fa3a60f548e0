/*
 * Screen for submitting a support inquiry with an optional email and an optional photo. The photo
 * is picked from the gallery and its file path kept in path; BitmapUtil converts it to base64 only
 * at submit time, and tapping the preview offers to drop it. Submit validates the input, sends the
 * report on a background thread, posts the result back to the UI thread and closes the screen on a
 * 204 reply. Pressing back asks for confirmation whenever anything has been entered.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;
import kr.co.jalnolor.whenever.cyphersapp.utils.BitmapUtil;
import kr.co.jalnolor.whenever.cyphersapp.utils.PermissionUtil;

import org.apache.commons.validator.routines.EmailValidator;

import retrofit2.Response;

public class BugReportActivity extends FragmentActivity {

    @BindView(R.id.nav_title) TextView navTitle;
    @BindView(R.id.bugReport_email) TextView emailView;
    @BindView(R.id.bugReport_input) TextView inputView;
    @BindView(R.id.bugReport_attached) ImageView attachedView;

    /**
     * Request code used to match the gallery result in onActivityResult.
     */
    private final int open_gallery = 1024;
    /**
     * File path of the attached image; null means there is no attachment.
     */
    private String path = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bugreport);
        ButterKnife.bind(this);

        navTitle.setText("문의 등록");
    }

    @OnClick(R.id.bugReport_submit)
    void submit() {

        // ref comes from the launching intent and is sent unchanged; it is null if the caller set
        // none.
        String ref = getIntent().getStringExtra("ref");
        String content = inputView.getText().toString();
        String email = emailView.getText().toString();
        // The image is encoded before validation, so this work is done even when the checks below
        // reject the input.
        String b64path = path != null ? BitmapUtil.bitmapToBase64(path, true) : "";

        // Example: "abcd" (4 chars) is rejected and "abcde" passes.
        if (content.length() < 5) {
            Toast.makeText(this, "문의 내용은 5자 이상으로 입력해주세요", Toast.LENGTH_SHORT).show();
            return;
        }

        // Email is optional: an empty field skips validation, and a non-empty one must be
        // well-formed.
        if (email.length() > 0 && !EmailValidator.getInstance().isValid(email)) {
            Toast.makeText(this, "입력하신 이메일은 형식에 맞지 않습니다", Toast.LENGTH_SHORT).show();
            return;
        }

        ProgressDialog pd = DialogMaker.showProgressDialog(this, "문의 접수 중입니다", "잠시만 기다려주새요");
        // The call blocks, so it runs off the main thread; UI updates go through runOnUiThread.
        new Thread(() -> {

            try {

                Response<?> response = RetrofitConfig.INSTANCE.cpsp().createReport(email, b64path, content, ref).execute();
                runOnUiThread(() -> {

                    // The activity may have been closed while the request ran; if so, its views
                    // and dialog are not touched.
                    if (isDestroyed()) {
                        return;
                    }

                    pd.dismiss();
                    // Only 204 counts as success; any other code, including 200, is shown as an
                    // error.
                    if (response.code() != 204) {
                        Toast.makeText(this, String.format("Error: %d", response.code()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "해당 내용 접수가 완료되었습니다", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            } catch (Exception e) {
                runOnUiThread(() -> {

                    if (isDestroyed()) {
                        return;
                    }

                    pd.dismiss();
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }

    @OnClick(R.id.bugReport_attacher)
    void attach() {

        // Both read and write permission are required. If either is missing, both are requested
        // and the picker is not opened, so the user must tap again after granting.
        if (!PermissionUtil.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                !PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            PermissionUtil.getInst(this).request(this, "사진 업로드를 위해 파일 읽기 권한이 필요합니다", Manifest.permission.READ_EXTERNAL_STORAGE, 0);
            PermissionUtil.getInst(this).request(this, "사진 압축을 위해 파일 쓰기 권한이 필요합니다", Manifest.permission.WRITE_EXTERNAL_STORAGE, 1);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, open_gallery);
    }

    @OnClick(R.id.bugReport_attached)
    void detach() {

        // Tapping the preview does nothing when no image is attached.
        if (path != null) {

            DialogMaker dialogMaker = new DialogMaker();
            dialogMaker.setValue("첨부된 사진을 삭제하시겠습니까?",
                    "예", "아니오", () -> {
                        path = null;
                        attachedView.setImageDrawable(null);
                        dialogMaker.dismiss();
                    }, null);

            dialogMaker.show(getSupportFragmentManager(), "detach profile?");
        }
    }

    @Override
    public void onBackPressed() {

        String content = inputView.getText().toString();
        String email = emailView.getText().toString();
        String b64path = path != null ? BitmapUtil.bitmapToBase64(path, true) : "";

        // With no attachment b64path is "", so only typed text or a picked image triggers the
        // confirmation dialog.
        if (content.isEmpty() && email.isEmpty() && b64path != null && b64path.isEmpty()) {
            super.onBackPressed();
            return;
        }

        DialogMaker dialogMaker = new DialogMaker();
        dialogMaker.setValue("작성중인 내용이 사라집니다\n계속하시겠습니까?",
                "예", "아니오", () -> {
                    dialogMaker.dismiss();
                    super.onBackPressed();
                }, null);

        dialogMaker.show(getSupportFragmentManager(), "really close");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a missing intent leaves the current attachment unchanged.
        if (requestCode == open_gallery && data != null && resultCode == Activity.RESULT_OK) {

            Uri selectedImageUri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};

            // Resolves the picked content URI to a file path through the DATA column so the image
            // can be encoded later.
            Cursor cursor = getContentResolver().query(selectedImageUri, proj, null, null, null);
            if (cursor != null && cursor.getCount() >= 1) {

                cursor.moveToFirst();
                int col = cursor.getColumnIndex(proj[0]);
                if (col < 0) {
                    cursor.close();
                    return;
                }

                path = cursor.getString(col);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                attachedView.setImageBitmap(bitmap);
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        }
    }
}
