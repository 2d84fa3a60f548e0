/*
 * Feeds a RecyclerView with analyzed position-attribute rows. Each row shows a rank with pick
 * count and win rate, a position icon, and three attribute icons that Glide loads from ImageLink
 * URLs. Tapping any attribute icon opens a PositionAttributeDialog for that attribute's name.
 * getSelectRate gives one row's share of the total count across the whole list.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.AnalyzedPositionAttr;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.PositionAttributeDialog;

public class AnalyzedPositionAdapter extends RecyclerView.Adapter<AnalyzedPositionAdapter.ViewHolder> {

    private List<AnalyzedPositionAttr.Attr>         data;
    private FragmentActivity                        activity;

    public AnalyzedPositionAdapter(List<AnalyzedPositionAttr.Attr> data, FragmentActivity activity){

        this.activity   = activity;

        // An empty input list is swapped for a fresh one, and a non-empty list is kept by
        // reference; a null list throws here on size().
        if(data.size() == 0)
            this.data = new ArrayList<>();
        else
            this.data = data;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_position_analyzed, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int _position) {

        // The displayed rank comes only from the adapter position, so the data must already be in
        // display order.
        AnalyzedPositionAttr.Attr attr = data.get(_position);

        Glide.with(activity).asBitmap().load(ImageLink.getPositionIcon(String.valueOf(attr.getPositionNumber()))).into(holder.positionView);

        Glide.with(activity).asBitmap().load(ImageLink.getPositionAttributeIcon(attr.lv1)).into(holder.lv1);
        Glide.with(activity).asBitmap().load(ImageLink.getPositionAttributeIcon(attr.lv2)).into(holder.lv2);
        Glide.with(activity).asBitmap().load(ImageLink.getPositionAttributeIcon(attr.lv3)).into(holder.lv3);

        // Listeners are set on every bind, so a recycled holder always opens the attribute of the
        // row it currently shows.
        holder.lv1.setOnClickListener((view) -> openDetailAttrInfo(attr.lv1));
        holder.lv2.setOnClickListener((view) -> openDetailAttrInfo(attr.lv2));
        holder.lv3.setOnClickListener((view) -> openDetailAttrInfo(attr.lv3));

        // winRate is a fraction scaled to percent; e.g. position 0, count 12, winRate 0.583 gives
        // "픽률 1위: 12회" then "(승률 58.3%)". The percent sign is appended outside format so it needs
        // no escaping.
        holder.title.setText(String.format("픽률 %d위: %d회\n(승률 %.1f", (_position + 1), attr.count, attr.winRate * 100) + "%)");

    }

    public void openDetailAttrInfo(String _attrName){
        new PositionAttributeDialog(activity, _attrName).show();
    }

    /**
     * Re-sums every count on each call and returns 0 for an all-zero total instead of dividing by
     * zero; e.g. counts 3 and 1 give 0.75 for position 0.
     */
    public float getSelectRate(int _position){

        int totalCount = 0;

        for(AnalyzedPositionAttr.Attr tempAttr : data)
            totalCount += tempAttr.count;

        if(totalCount == 0)
            return 0;

        return (float) data.get(_position).count / (float) totalCount;

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView positionView;
        public ImageView lv1;
        public ImageView lv2;
        public ImageView lv3;

        public ViewHolder(View _view) {

            super(_view);

            title           = _view.findViewById(R.id.analyzedPosition_title);
            positionView    = _view.findViewById(R.id.analyzedPosition_position);
            lv1             = _view.findViewById(R.id.analyzedPosition_lv1);
            lv2             = _view.findViewById(R.id.analyzedPosition_lv2);
            lv3             = _view.findViewById(R.id.analyzedPosition_lv3);

        }
    }
}
