package ru.valrarex.polyglotfree.myadapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each element of a list as one text row. The adapter keeps the very list it is given:
 * the screens' managers refill that list in place and then call notifyDataSetChanged.
 */
public abstract class TextRowsAdapter<T> extends BaseAdapter {
    protected Context ctx;
    private ArrayList<T> list;

    public TextRowsAdapter(Context ctx, ArrayList<T> list) {
        this.ctx = ctx;
        this.list = list;
    }

    /**
     * The text of the row that shows the element.
     */
    protected abstract String rowText(T item);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(ctx);
            row.setTextSize(18);
            row.setTextColor(Color.WHITE);
            row.setPadding(16, 12, 16, 12);
        }
        row.setText(rowText(list.get(position)));
        return row;
    }
}
