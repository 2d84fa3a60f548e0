/*
 * Shows character comments in a RecyclerView as comment text plus creation date. An empty input
 * list is replaced by a single placeholder comment whose date is an empty string. Binding hides
 * the date view for any comment whose date is empty, which is how the placeholder shows without a
 * date.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.beans.CharacterComment;

public class CypherCommentAdapter extends RecyclerView.Adapter<CypherCommentAdapter.ViewHolder>{

    private List<CharacterComment>      data;
    private FragmentActivity            activity;

    public CypherCommentAdapter(List<CharacterComment> _data, FragmentActivity _activity){

        // The placeholder's message says no comment has been registered yet. Its empty date is
        // what onBindViewHolder checks to hide the date view.
        if(_data.size() == 0){

            this.data = new ArrayList<>();
            this.data.add(new CharacterComment("아직 등록된 코멘트가 없습니다", ""));

        } else {

            // A non-empty list is kept by reference, not copied.
            this.data = _data;

        }

        this.activity   = _activity;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cypher_comment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int _position) {

        CharacterComment comment = data.get(_position);

        holder.commentView.setText(comment.comment);
        holder.dateView.setText(comment.createDate);

        // An empty date marks a row with no date; a null createDate would throw here.
        if(comment.createDate.equals("")){

            holder.dateView.setVisibility(View.GONE);

        }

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

        public TextView commentView;
        public TextView dateView;

        public ViewHolder(View _view) {

            super(_view);

            commentView = _view.findViewById(R.id.charCommentList_comment);
            dateView    = _view.findViewById(R.id.charCommentList_date);

        }
    }

}
