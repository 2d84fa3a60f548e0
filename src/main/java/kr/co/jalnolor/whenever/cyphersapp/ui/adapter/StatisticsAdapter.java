/*
 * Lists per-character statistics as ranked rows. The rank label comes from the list position, so
 * the rank shown follows list order. Each row shows a thumbnail, the Korean name and a percentage.
 * Tapping a row looks the character up in the shared Characters holder by English name and opens
 * CypherActivity with both names.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.StatisticsData;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.StatisticsActivity;

public class StatisticsAdapter extends BaseAdapter {

    private List<StatisticsData> data;
    private StatisticsActivity activity;

    public StatisticsAdapter(List<StatisticsData> data, StatisticsActivity activity){
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position).nameEN;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView == null){
            view = activity.getLayoutInflater().inflate(R.layout.list_cypher_statistics, parent, false);
        }else view = convertView;
        // The rank is position + 1 with a suffix appended, so the first row shows rank 1.
        StatisticsData item = this.data.get(position);
        ((TextView)view.findViewById(R.id.list_statRank)).setText(String.format("%s위", position + 1));

        // The thumbnail URL is built from the English name, so each row's image follows the same
        // key used for the click lookup.
        ImageView statImage = view.findViewById(R.id.list_statimage);
        Glide.with(activity).asBitmap().load(ImageLink.getThumbnail_noText(item.nameEN)).into(statImage);
        ((TextView)view.findViewById(R.id.list_statName)).setText(item.nameKR);
        ((TextView)view.findViewById(R.id.list_statPercent)).setText(String.format("%.2f", item.percent) + "%");

        // The listener is replaced on every getView, so a reused view opens the character it now
        // shows.
        view.setOnClickListener(v->{
            // The extras come from the holder's entry for this English name, not from the
            // StatisticsData item.
            Characters.Content contents = Characters.holder.find(item.nameEN);

            Intent intent = new Intent(activity, CypherActivity.class);
            intent.putExtra("nameKR", contents.nameKR);
            intent.putExtra("nameEN", contents.nameEN);
            activity.startActivity(intent);
        });
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
