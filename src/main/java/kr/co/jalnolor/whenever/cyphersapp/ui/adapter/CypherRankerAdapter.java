/*
 * Lists the rankers of a character in a BaseAdapter-backed view, one row each with rank, nickname
 * and a win/loss line with a win rate. Tapping a row starts PlayerLogActivity with the ranker's
 * nickname as the "nickname" extra. A null list is treated as empty.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_CharacterRank;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PlayerLogActivity;

public class CypherRankerAdapter extends BaseAdapter {

    /**
     * Inflater fetched once from the context's system service and reused for every row.
     */
    private LayoutInflater inflater;
    private Context context;

    private List<Open_CharacterRank.Ranker> data;

    private int layout;

    public CypherRankerAdapter(Context _context, List<Open_CharacterRank.Ranker> data){

        inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = _context;

        if(data == null)
            this.data = new ArrayList<>();
        else
            this.data = data;

        layout = R.layout.list_cypher_ranker;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * getItem yields the nickname string, not the Ranker object.
     */
    @Override
    public String getItem(int i) {
        return data.get(i).nickname;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            convertView = inflater.inflate(layout, parent, false);
        }

        Open_CharacterRank.Ranker ranker = data.get(position);

        // Child views are looked up on every getView call, since no holder is cached on the row.
        TextView rankView       = convertView.findViewById(R.id.cRankerList_rank);
        TextView nicknameView   = convertView.findViewById(R.id.cRankerList_nickname);
        TextView infoView       = convertView.findViewById(R.id.cRankerList_info);

        rankView.setText(ranker.rank + "위");
        nicknameView.setText(ranker.nickname);
        // Renders e.g. "30승 10패 (승률: …)" with the rate text from getWinRate. %d needs integral
        // counts, or format throws IllegalFormatConversionException.
        infoView.setText(String.format("%d승 %d패 (승률: %s)", ranker.winCount, ranker.loseCount, ranker.getWinRate()));

        // The lambda captures this row's ranker, so a recycled row opens the player it currently
        // shows.
        convertView.setOnClickListener(v -> {

            Intent intent = new Intent(context, PlayerLogActivity.class);
            intent.putExtra("nickname", ranker.nickname);
            context.startActivity(intent);

        });

        return convertView;

    }

}
