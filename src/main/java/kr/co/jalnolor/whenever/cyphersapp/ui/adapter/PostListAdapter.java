/*
 * Shows a list of posts, each as a title line "[category] title" and a "작성일: date" line, and opens
 * PostViewActivity for a tapped post. The post index is passed as a string under the "idx" extra.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.Post;
import kr.co.jalnolor.whenever.cyphersapp.ui.activity.PostViewActivity;

public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.ViewHolder> {
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView, dateView;
		
		public ViewHolder(View v){
			super(v);
			titleView = v.findViewById(R.id.postList_title);
			dateView = v.findViewById(R.id.postList_date);
		}
	}
	
	private List<Post> data;
	private FragmentActivity activity;
	
	/**
	 * The list is kept by reference, so later changes reach the screen only after a notify call.
	 */
	public PostListAdapter(List<Post> data, FragmentActivity activity) {
		this.data = data;
		this.activity = activity;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_post, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		Post post = data.get(position);
		
		holder.titleView.setText(String.format("[%s] %s", post.getCategory(), post.getTitle()));
		holder.dateView.setText(String.format("작성일: %s", post.getCreateDate()));
		
		// The click is set on the whole row view and captures this bind's post, so a recycled row
		// opens the post it currently shows.
		holder.itemView.setOnClickListener(v -> {
			Intent intent = new Intent(activity, PostViewActivity.class);
			// The numeric index is turned into a String with String.valueOf, so the receiving
			// activity has to read it as a string extra.
			intent.putExtra("idx", String.valueOf(post.getIdx()));
			activity.startActivity(intent);
		});
	}
	
	@Override
	public int getItemCount() {
		return data.size();
	}
	
	@Override
	public long getItemId(int position){
		// Ids are positions, so they change when posts are inserted or removed above a row.
		return position;
	}
}
