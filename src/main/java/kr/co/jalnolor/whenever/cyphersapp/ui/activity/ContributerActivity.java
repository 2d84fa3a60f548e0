/*
 * Shows the contributor list fetched from the server. init sets the title, opens a progress dialog
 * and fetches the list on a background thread. A 200 reply fills the RecyclerView through
 * initContributerList; any other code or an I/O error is shown as a toast.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Contributer;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.ContributerWrapper;
import kr.co.jalnolor.whenever.cyphersapp.ui.adapter.ContributerAdapter;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;

import retrofit2.Response;

public class ContributerActivity extends FragmentActivity {

    @BindView(R.id.nav_title) TextView navTitle;
    @BindView(R.id.contributer_list) RecyclerView contributerListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contributers);
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        navTitle.setText("개발자 정보");
        ProgressDialog pd = DialogMaker.showProgressDialog(this, "정보 로딩 중 입니다", "잠시만 기다려주세요");
        new Thread(() -> {

            try {

                // This is a blocking call, hence the separate thread; every UI change below is
                // posted back with runOnUiThread.
                Response<ContributerWrapper> response = RetrofitConfig.INSTANCE.cpsp().getContributers().execute();
                runOnUiThread(() -> {
                    // Example: a 404 reply shows a toast containing code 404 and leaves the list
                    // empty.
                    if (response.code() != 200) {
                        Toast.makeText(this, String.format("개발자 정보를 받아올 수 없습니다\n오류코드: %d", response.code()), Toast.LENGTH_SHORT).show();
                    } else {
                        initContributerList(response.body().contributers);
                    }
                });
            } catch (IOException e) {
                runOnUiThread(() -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show());
                e.printStackTrace();
            } finally {
                // The dialog is dismissed on every path, whether success, an error code or an
                // exception, because finally always runs.
                runOnUiThread(pd::dismiss);
            }
        }).start();
    }

    private void initContributerList(List<Contributer> contributers) {

        // A RecyclerView shows no rows without a layout manager, so one is attached alongside the
        // adapter.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        contributerListView.setLayoutManager(llm);
        contributerListView.setAdapter(new ContributerAdapter(contributers, this));
    }
}
