/*
 * Adapts a list of TodayCyphers to a ListView: each row is one text view built from the item's
 * type and title, recycled through view binding, with a click handler that passes the item's link
 * to Common.openInternet.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import kr.co.jalnolor.whenever.cyphersapp.databinding.ListOnlytextBinding;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.TodayCyphers;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

/**
 * Today's fan posts as "[type] title" rows; a tap opens the post's link. A null list shows nothing.
 */
public class TodayCyphersAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private ArrayList<TodayCyphers> data;

	public TodayCyphersAdapter(Context context, ArrayList<TodayCyphers> todayCyphers) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		// An empty list in place of null keeps getCount and getView free of null checks; a
		// non-null list is kept as given, so later changes to it show once the adapter is
		// notified.
		this.data = todayCyphers == null ? new ArrayList<>() : todayCyphers;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public String getItem(int position) {
		return data.get(position).title;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListOnlytextBinding binding = convertView == null
				? ListOnlytextBinding.inflate(inflater, parent, false)
				: ListOnlytextBinding.bind(convertView);
		TodayCyphers item = data.get(position);
		binding.text.setText("[" + item.type + "] " + item.title);
		// The listener is set again on every bind, so a recycled row opens its current item's
		// link, not that of the item it was first built for.
		binding.text.setOnClickListener(v -> Common.openInternet(item.link, context));
		return binding.getRoot();
	}
}
