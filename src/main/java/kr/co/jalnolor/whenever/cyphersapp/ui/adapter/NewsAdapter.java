/*
 * Feeds a plain list view with at most four news headlines, each shown as "[type] title" in the
 * single-text row layout. Tapping the text opens the item's link through Common.openInternet.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.News;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class NewsAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Context context;
	private ArrayList<News> data;
	private int layout;
	
	public NewsAdapter(Context context, ArrayList<News> news) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		// A null list becomes an empty one, so getCount and getView never read from null.
		if(news == null){
			this.data = new ArrayList<>();
		}else{
			this.data = news;
		}
		layout = R.layout.list_onlytext;
	}

	@Override
	public int getCount() {
		// Caps the shown rows at four. A list of 10 news items yields 4 rows and a list of 3
		// yields 3, so items past the fourth are never bound.
		if(data.size() > 4)
			return 4;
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
		if(convertView == null){
			convertView = inflater.inflate(layout, parent, false);
		}
		
		TextView title = convertView.findViewById(R.id.text);
		title.setText("[" + data.get(position).type + "] " + data.get(position).title);
		
		// The listener is replaced on every bind, so a recycled row opens the link of the position
		// it now shows.
		title.setOnClickListener(v -> {
			Common.openInternet(data.get(position).link, context);
		});
		
		return convertView;
	}

}
