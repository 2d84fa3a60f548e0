/*
 * Lists contributors in a RecyclerView, showing each one's category, name, explanation and a
 * circular profile image fetched by Glide from the profile URL. Tapping a row opens the
 * contributor's link through Common.openInternet with this activity. The list is kept by
 * reference, so changes to it show only after the adapter is notified.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Contributer;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class ContributerAdapter extends RecyclerView.Adapter<ContributerAdapter.ViewHolder> {

    private List<Contributer>   contributers;
    private FragmentActivity    activity;

    public ContributerAdapter(List<Contributer> _contributers, FragmentActivity _activity){

        this.contributers   = _contributers;
        this.activity       = _activity;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_contributer, parent, false);
        ViewHolder viewHolder = new ViewHolder(layout);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Contributer contributer = contributers.get(position);

        // The listener is reset on each bind, so a recycled row always opens the current
        // contributor's link. A null link makes the tap do nothing.
        holder.wrapper.setOnClickListener(view -> {
            if(contributer.link != null)
                Common.openInternet(contributer.link, activity);
        });

        // category fills the title view; name and explain fill their own views.
        holder.titleView.setText(contributer.category);
        holder.nameView.setText(contributer.name);
        holder.explainView.setText(contributer.explain);

        // Glide's request is tied to the activity's lifecycle and loads into the circular view
        // when the layout supplies one.
        if(holder.profileView != null && !holder.profileView.equals(""))
            Glide.with(activity).asBitmap().load(contributer.profile).into(holder.profileView);

    }

    @Override
    public int getItemCount() {
        return contributers.size();
    }

    /**
     * Views are looked up once per inflated row and reused on every rebind of that holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ViewGroup           wrapper;
        TextView            titleView;
        CircularImageView   profileView;
        TextView            nameView;
        TextView            explainView;

        ViewHolder(View _view){

            super(_view);

            wrapper     = _view.findViewById(R.id.contributerList_wrapper);
            titleView   = _view.findViewById(R.id.contributerList_title);
            profileView = _view.findViewById(R.id.contributerList_profile);
            nameView    = _view.findViewById(R.id.contributerList_name);
            explainView = _view.findViewById(R.id.contributerList_explain);

        }

    }


}
