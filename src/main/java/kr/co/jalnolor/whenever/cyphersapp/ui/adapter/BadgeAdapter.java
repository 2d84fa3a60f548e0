/*
 * Supplies an AdapterView with text badges, each optionally carrying a click action. getView
 * reuses the recycled row or inflates list_badge. It then writes the badge text and wires the
 * badge's Runnable as the row's click listener.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class BadgeAdapter extends BaseAdapter {

    private ArrayList<Badge>    badgeList;
    private FragmentActivity    activity;

    public BadgeAdapter(ArrayList<Badge> _badgeList, FragmentActivity _activity){

        this.badgeList  = _badgeList;
        this.activity   = _activity;

    }

    @Override
    public int getCount() {
        return badgeList.size();
    }

    @Override
    public Object getItem(int i) {
        return badgeList.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if(view == null)
            view = activity.getLayoutInflater().inflate(R.layout.list_badge, viewGroup, false);

        TextView text = view.findViewById(R.id.badge_text);

        Badge badge = badgeList.get(i);

        text.setText(badge.text);

        // A badge without an action clears the listener a recycled row may still hold.
        view.setOnClickListener(badge.onClick == null ? null : v -> badge.onClick.run());

        return view;

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Badge is a non-static inner class, so it can only be created through an adapter instance,
     * e.g. adapter.new Badge(text, action).
     */
    public class Badge {

        public String   text;
        public Runnable onClick;

        public Badge(String _text, Runnable onClick){

            this.text       = _text;
            this.onClick    = onClick;

        }

    }

}
