/*
 * Fills a small row of position attribute icons, one per attribute in the given list. Attributes
 * with level 0 show the base position icon and open PositionAttributeDialog built from the
 * attribute's own fields. The rest show a diamond icon keyed by attribute id and open the dialog
 * by that id. Each bind sets the visibility of both icons, so a recycled holder never keeps the
 * other kind's icon.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.ImageLink;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.PositionAttribute;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_InGamePosition;
import kr.co.jalnolor.whenever.cyphersapp.http.openapi.bean.Open_PositionAttr;
import kr.co.jalnolor.whenever.cyphersapp.ui.dialog.PositionAttributeDialog;

public class PositionAttributeAdapter extends RecyclerView.Adapter<PositionAttributeAdapter.ViewHolder> {
	public class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView normalIcon;
		public ViewGroup wrapper;
		public ImageView diamondIcon;

		public ViewHolder(View v){
			super(v);
			normalIcon = v.findViewById(R.id.positionAttr_normalIcon);
			wrapper = v.findViewById(R.id.positionAttr_wrapper);
			diamondIcon = v.findViewById(R.id.positionAttr_diamondIcon);
		}
	}
	
	private List<Open_InGamePosition.Attribute> positionAttrs;
	private FragmentActivity activity;
	
	/**
	 * The list is held by reference, so after changing it the caller has to notify the adapter for
	 * rows to update.
	 */
	public PositionAttributeAdapter(List<Open_InGamePosition.Attribute> positionAttrs, FragmentActivity activity) {
		this.positionAttrs = positionAttrs;
		this.activity = activity;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_position_frame, parent, false);
		PositionAttributeAdapter.ViewHolder vh = new PositionAttributeAdapter.ViewHolder(view);
		return vh;
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		Open_InGamePosition.Attribute attr = positionAttrs.get(position);
		
		// Level 0 selects the base-position case. Any other level takes the attribute branch.
		if(attr.level == 0){
			final String positionNumber = String.valueOf(PositionAttribute.getPositionNumber(attr.name));
			holder.wrapper.setOnClickListener(v -> {
				// The attribute's name fills both the second and fourth arguments. positionNumber
				// was derived from that same name through PositionAttribute.getPositionNumber.
				Open_PositionAttr openPositionAttr = new Open_PositionAttr(positionNumber, attr.name, attr.explain, attr.name);
				PositionAttributeDialog dialog = new PositionAttributeDialog(activity, openPositionAttr);
				dialog.show();
			});
			
			String url = ImageLink.getPositionIcon(positionNumber);
			Glide.with(activity)
					.asBitmap()
					.load(url)
					.into(holder.normalIcon);
			
			holder.wrapper.setBackground(null);
			holder.normalIcon.setVisibility(View.VISIBLE);
			holder.diamondIcon.setVisibility(View.GONE);
		}else {
			// identifier and attr.id read the same list entry, so the icon and the dialog refer to
			// the same attribute.
			final String identifier = positionAttrs.get(position).id;
			holder.wrapper.setOnClickListener(v -> {
				PositionAttributeDialog dialog = new PositionAttributeDialog(activity, attr.id);
				dialog.show();
			});
			
			Glide.with(activity)
					.asBitmap()
					.load(ImageLink.getPositionAttributeIcon(identifier))
					.into(holder.diamondIcon);
			// Hiding the normal icon matters when a holder last showed a level-0 entry.
			holder.normalIcon.setVisibility(View.GONE);
			holder.diamondIcon.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public int getItemCount() {
		return positionAttrs.size();
	}
}
