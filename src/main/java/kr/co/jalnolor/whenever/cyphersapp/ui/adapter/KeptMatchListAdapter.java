/*
 * Lists saved matches in a RecyclerView, one row per entry, showing its label and the time it was
 * saved. Tapping a row opens the match's log by its id, and a long press asks whether to delete
 * it. A confirmed deletion goes through KeptMatch.remove and then has the owning activity rebuild
 * the list through initMatchList. The adapter never edits the list it was given.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.entity.KeptMatch;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.KeptMatchListActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.MatchLogActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.DialogMaker;

public class KeptMatchListAdapter extends RecyclerView.Adapter<KeptMatchListAdapter.ViewHolder>{

    private KeptMatchListActivity activity;
    private List<KeptMatch> data; //표시할 데이터
    /**
     * The list is kept by reference, so the activity must supply a fresh adapter or list for
     * removals to show.
     */
    public KeptMatchListAdapter(List<KeptMatch> list, KeptMatchListActivity activity) {
        this.data = list;
        this.activity = activity;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //각 아이템에 사용될 View 들을 초기화함. XML 을 읽어서, Java 클래스화 함
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cypher_comment, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Binds the comment, date and wrapper views of the list_cypher_comment row layout, which this
     * adapter reuses for saved matches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public TextView dateView;
        public ViewGroup wrapper;

        public ViewHolder(View itemView) {
            super(itemView);
            //각 인스턴스 바인딩
            labelView = itemView.findViewById(R.id.charCommentList_comment);
            dateView = itemView.findViewById(R.id.charCommentList_date);
            wrapper = itemView.findViewById(R.id.charCommentList_wrapper);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final KeptMatch match = data.get(position);
        holder.labelView.setText(match.label);

        // The timestamp is treated as epoch milliseconds and shown in the device's default time
        // zone.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(match.timestamp);
        // A 24-hour clock to the minute, for example "2-digit hour:minute" after a dashed
        // year-month-day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sdf.format(c.getTime());
        holder.dateView.setText("저장된 시간: " + date);

        //클릭 -> 해당 로그 뷰로 이동
        holder.wrapper.setOnClickListener(v -> {
            // The match is identified to MatchLogActivity only by the "matchId" extra.
            Intent toLogView = new Intent(activity, MatchLogActivity.class);
            toLogView.putExtra("matchId", match.matchId);
            activity.startActivity(toLogView);
        });

        holder.wrapper.setOnLongClickListener(v -> {
            DialogMaker maker = new DialogMaker();
            // "예" deletes and "닫기" passes a null action, so closing only dismisses the dialog.
            maker.setValue(String.format("선택한 경기 정보(%s)를 삭제하시겠습니까?", match.label), "예", "닫기", () -> {
                KeptMatch.remove(activity, match);
                maker.dismiss();
                // The rows must be rebuilt because this adapter's own list still holds the removed
                // entry.
                activity.initMatchList();
            }, null);
            maker.show(activity.getSupportFragmentManager(), "remove keptMatch");
            // The long press is consumed, so lifting the finger doesn't also open the match.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position){
        // The item id is simply the row position, so ids shift whenever entries are removed.
        return position;
    }

}
