/*
 * Backs a list widget with two-column rows. Each row has a title and a value from a SimpleRow and
 * may carry a tap action. getView reuses the converted view when one is given and rebinds both
 * texts and the click listener every time.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class SimpleTableAdapter extends BaseAdapter {

    private int layout = R.layout.list_table;
    private LayoutInflater inflater;
    private Context context;

    private List<SimpleTableAdapter.SimpleRow> data;

    public SimpleTableAdapter(Context context, List<SimpleTableAdapter.SimpleRow> data) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public String getItem(int position) {
        // Returns only the row title, not the SimpleRow itself.
        return data.get(position).title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        if (convertView == null) {
            // Inflating against the parent with attachToRoot false takes the parent's layout
            // params, and the list attaches the view itself.
            view = inflater.inflate(layout, parent, false);
        } else {
            view = convertView;
        }
        SimpleTableAdapter.SimpleRow row = data.get(position);

        view.<TextView>findViewById(R.id.table_title).setText(row.title);
        view.<TextView>findViewById(R.id.table_element).setText(row.element);

        // Rows without an action clear the listener a recycled view may still hold.
        view.setOnClickListener(row.onClick == null ? null : v->row.onClick.run());
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row model that is built with a title and an element and can then be given a click action
     * through setOnClick. A row with no action gets no click listener in getView.
     */
    public static class SimpleRow{
        public String title;
        public String element;
        public Runnable onClick;
        public SimpleRow(String title, String element){
            this.title = title;
            this.element = element;
        }

        /**
         * Returns this, so a row can be built and given its action in one expression.
         */
        public SimpleRow setOnClick(Runnable onClick){
            this.onClick = onClick;
            return this;
        }
    }
}
