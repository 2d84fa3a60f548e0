/*
 * Receives MatchLogLoader's result for MatchLogActivity and updates it. On success it builds the
 * report, saves the log to a file and hides loading; on failure it shows an error toast with the
 * message and closes the activity.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.activity;

import android.widget.Toast;

import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_MatchLog;

class MatchLogLoadCallback implements Loader.UICallback<Open_MatchLog> {

    final MatchLogActivity activity;
    final String matchId;

    MatchLogLoadCallback(MatchLogActivity activity, String matchId){
        this.activity = activity;
        this.matchId = matchId;
    }

    /**
     * Does nothing, so the loading overlay stays visible; emptyData below behaves the same way.
     */
    @Override
    public void invalidUser() {
    }

    @Override
    public void fail(String message) {
        Toast.makeText(activity.getApplicationContext(),
                "데이터를 가져올 수 없습니다." +
                "\n\n네트워크 상태가 좋지 않거나 홈페이지 점검중일 수 있습니다." +
                "\n이 문제가 반복되는 경우, 앱을 지우고 다시 설치하세요." +
                "\n\n오류정보: "+message, Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    @Override
    public void success(Open_MatchLog data) {
        //SET THAT DATA
        activity.matchLog = data;
        // matchLog is set before the report is built so that the save dialog can receive it.
        activity.initMatchReport(data);
        data.saveMatchLogToFile(this.activity, matchId);

        Toast.makeText(activity.getApplicationContext(), "유저 터치시 전적을 볼 수 있습니다", Toast.LENGTH_SHORT).show();
        activity.offLoading();
    }

    @Override
    public void emptyData() {

    }
}
