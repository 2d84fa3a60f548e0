/*
 * Lists position attributes with an icon, a name and the first line of each explanation. Tapping a
 * row opens PositionAttributeDialog for that attribute's code. Glide loads the icon from the same
 * code the dialog receives.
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
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PositionAttribute;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.PositionAttributeDialog;

public class PositionAttributeListAdapter extends RecyclerView.Adapter<PositionAttributeListAdapter.ViewHolder> {
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView icon;
		public TextView name, explain;
		public ViewGroup wrapper;
		
		public ViewHolder(View v){
			super(v);
			icon = v.findViewById(R.id.listAttr_icon);
			name = v.findViewById(R.id.listAttr_name);
			explain = v.findViewById(R.id.listAttr_explain);
			wrapper = v.findViewById(R.id.listAttr_Wrapper);
		}
	}
	
	private FragmentActivity activity;
	private List<PositionAttribute.Attribute> data;
	
	public PositionAttributeListAdapter(List<PositionAttribute.Attribute> data, FragmentActivity activitiy) {
		this.activity = activitiy;
		// An empty input list is swapped for a new empty one, so later additions to the caller's
		// empty list are not seen by this adapter.
		if(data.size() == 0) this.data = new ArrayList<>();
		else this.data = data;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_position_detail, parent, false);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		PositionAttribute.Attribute item = data.get(position);
		
		Glide.with(activity)
				.asBitmap()
				.load(ImageLink.getPositionAttributeIcon(item.code))
				.into(holder.icon);
		
		holder.name.setText(item.name);
		// Only the text before the first newline is shown. "Boosts speed\nLasts 3s" becomes
		// "Boosts speed", and text without a newline is shown whole.
		holder.explain.setText(item.explain.contains("\n") ? item.explain.split("\n")[0] : item.explain);
		
		holder.wrapper.setOnClickListener(v -> openDetailAttrInfo(item.code));
	}
	
	/**
	 * Public, so code holding the adapter can open the same detail dialog for any attribute code,
	 * not only for a tapped row.
	 */
	public void openDetailAttrInfo(String identifier) {
		PositionAttributeDialog positionAttributeDialog = new PositionAttributeDialog(activity, identifier);
		positionAttributeDialog.show();
	}

	@Override
	public int getItemCount() {
		return data.size();
	}
	
	@Override
	public long getItemId(int position){
		// Ids equal positions, so they shift when rows are inserted or removed.
		return position;
	}
}
