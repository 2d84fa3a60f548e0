package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.databinding.ActivityMainBinding;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.RemoteConfig;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.MenuFragment;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.NavFragment;
import kr.co.jalnolor.whenever.cyphersapp.ui.fragment.PlayerSearcherFragment;

/**
 * Home screen: player search and the menu, added in that order to main_contentWrapper;
 * shows pushed alerts while it exists.
 */
public class MainActivity extends FragmentActivity {

    private ActivityMainBinding binding;

    private final BroadcastReceiver alertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DialogMaker dialogMaker = new DialogMaker();
            dialogMaker.setValue(intent.getStringExtra("msg"), "닫기", null, null, null);
            // Showing fails once the state is saved (app in background); the alert is then dropped.
            try {
                dialogMaker.show(getSupportFragmentManager(), "alert_data");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Restored fragments come back by themselves, so they are added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_contentWrapper, new PlayerSearcherFragment())
                    .add(R.id.main_contentWrapper, new MenuFragment())
                    .commit();
        }

        binding.mainBugReport.setOnClickListener(v -> {
            Intent intent = new Intent(this, BugReportActivity.class);
            intent.putExtra("ref", "메인");
            startActivity(intent);
        });
        binding.mainSetting.setOnClickListener(v -> startActivityForResult(new Intent(this, SettingsActivity.class), 1001));
        binding.mainShare.setOnClickListener(v -> NavFragment.shareApp(this));

        LocalBroadcastManager.getInstance(this).registerReceiver(alertReceiver, new IntentFilter("alert_data"));

        // Service check first, then the minimum version; the notice shows only when both pass.
        RemoteConfig.Companion.useRemoteConfig(config -> runOnUiThread(() -> {
            if (config == null) return;
            if (config.checkServiceAvailable(this) && config.checkAvailableVersion(this)) {
                config.showNotice(this);
            }
        }), false);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(alertReceiver);
        super.onDestroy();
    }
}
