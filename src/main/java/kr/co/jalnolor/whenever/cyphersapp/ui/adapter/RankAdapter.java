/*
 * Feeds a RecyclerView with a ranking table whose first row is a fixed header and whose other rows
 * come from a list of ranked players. Row positions are shifted by one against the list, so
 * getItemCount adds one and onBindViewHolder reads index position - 1. Tapping a player row opens
 * PlayerLogActivity with that player's nickname and rank as extras, while the header row carries
 * no click action.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_Ranks;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {

    /**
     * The constructor replaces a null list with an empty one, so a table with no players still
     * shows the header row.
     */
    private ArrayList<Open_Ranks.Player> data;
    private Context context;

    public RankAdapter(Context context, ArrayList<Open_Ranks.Player> data) {
        this.context = context;
        if(data == null){
            this.data = new ArrayList<>();
        }else this.data = data;
    }

    /**
     * Replaces the list reference rather than copying it, then asks for a full rebind because any
     * row may have changed.
     */
    public void updateData(ArrayList<Open_Ranks.Player> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_rank, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView rank = holder.rank;
        TextView nickname = holder.nickname;
        TextView level = holder.level;
        TextView rp = holder.rp;

        if(position != 0) {
            // Position 0 is the header, so position 1 reads index 0 and position 3 reads index 2.
            Open_Ranks.Player item = data.get(position - 1);
            rank.setText(String.valueOf(item.rank));
            nickname.setText(item.nickname);
            level.setText(String.valueOf(item.grade));
            rp.setText(String.valueOf(item.ratingPoint));

            // The listener is set again on every bind, so a recycled holder opens the player it
            // now shows rather than the one it held before.
            holder.wrapper.setOnClickListener(v -> {
                Intent intent = new Intent(context, PlayerLogActivity.class);
                intent.putExtra("nickname", item.nickname);
                intent.putExtra("rank", item.rank);
                context.startActivity(intent);
            });
        }else{
            // The header opens nothing, though a recycled holder had a listener.
            holder.wrapper.setOnClickListener(null);
            rank.setText("순위");
            nickname.setText("닉네임");
            level.setText("급");
            rp.setText("RP");
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so 20 players give 21 rows.
        return data.size() + 1;
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets text and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public ViewGroup wrapper;
        public TextView rank;
        public TextView nickname;
        public TextView level;
        public TextView rp;

        public ViewHolder(View view){
            super(view);
            wrapper = view.findViewById(R.id.ranklist_wrapper);
            rank = view.findViewById(R.id.ranklist_rank);
            nickname = view.findViewById(R.id.ranklist_nickname);
            level = view.findViewById(R.id.ranklist_level);
            rp = view.findViewById(R.id.ranklist_rp);
        }
    }
}
