/*
 * Renders ranked statistic rows, each with a rank, thumbnail, title, a percentage and a horizontal
 * bar whose width is scaled against the first entry's value. Tapping a row looks the title up in
 * Characters.holder and opens CypherActivity with the Korean and English names. It does nothing
 * when the lookup returns the unknown content. The list is held by reference and is expected to
 * hold at least one entry whenever a row is drawn.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Characters;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.CypherActivity;

public class CypherStatisticsAdapter extends BaseAdapter {

    private List<StatisticsEntry>   data;
    private FragmentActivity        activity;

    public static class StatisticsEntry {

        /**
         * title doubles as the lookup key for the character opened on tap.
         */
        public String   title;
        public String   explain;
        public String   thumbnailImageLink;
        /**
         * value is printed directly with a percent sign, so it is expected to already be a
         * percentage.
         */
        public float    value;

        public StatisticsEntry(String _title, String _explain, String _thumbnailImageLink, float _value){

            title               = _title;
            explain             = _explain;
            thumbnailImageLink  = _thumbnailImageLink;
            value               = _value;

        }

    }

    public CypherStatisticsAdapter(List<StatisticsEntry> data, FragmentActivity _activity){

        this.data       = data;
        this.activity   = _activity;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int i) {
        return data.get(i).title;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if(view == null){

            view = activity.getLayoutInflater().inflate(R.layout.list_cypher_statistics, viewGroup, false);

        }

        StatisticsEntry entry   = data.get(position);
        // The first entry serves as the full-width reference; e.g. a first value of 20.0 and a row
        // value of 5.0 make that row's bar a quarter of its width. A first value of 0 makes the
        // ratio NaN or infinite.
        float           maxValue    = data.get(0).value;

        TextView rankText = view.findViewById (R.id.list_statRank);
        // %s accepts the int, giving e.g. "1위" for position 0.
        rankText.setText (String.format ("%s위", position + 1));

        CircleImageView thumbnail = view.findViewById (R.id.list_statimage);

        // With no thumbnail link, the image a recycled row showed is cleared.
        if(entry.thumbnailImageLink != null)
            Glide.with(activity).asBitmap().load(entry.thumbnailImageLink).into(thumbnail);
        else
            Glide.with(activity).clear(thumbnail);

        TextView titleText = view.findViewById (R.id.list_statName);
        titleText.setText (entry.title);

        TextView percentText = view.findViewById (R.id.list_statPercent);
        percentText.setText (String.format ("%.2f", entry.value) + "%");

        View visualizer = view.findViewById (R.id.list_statVisualizer);
        // Posted so it runs after layout, when getWidth() reports a measured size instead of 0.
        view.post (() -> {

            ViewGroup.LayoutParams params = visualizer.getLayoutParams ();

            // The bar width is set to the full width it can take (its parent's) times the value
            // ratio, truncated to an int, so a recycled row's earlier width doesn't count.
            params.width = (int) (((View) visualizer.getParent ()).getWidth () * (entry.value / maxValue));

            visualizer.requestLayout ();

        });

        view.setOnClickListener (v -> {

            Characters.Content content = Characters.holder.find (entry.title);

            // Unknown content means the title matched no character, so the tap is ignored.
            if(!content.equals (Characters.Content.getUnknown ())){

                Intent intent = new Intent (activity, CypherActivity.class);
                intent.putExtra ("nameKR", content.nameKR);
                intent.putExtra ("nameEN", content.nameEN);

                activity.startActivity (intent);

            }

        });

        return view;

    }

}
