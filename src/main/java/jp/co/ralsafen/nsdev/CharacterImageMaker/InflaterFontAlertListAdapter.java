/*
 * Shows a single-choice list of fonts: each row has a radio button labelled with the font name and
 * a text view with the file name. The checked state lives in the InflaterFontAlertData items, not
 * in the views. A tap on the button, or anywhere on the row, clears every item's check, checks the
 * tapped item, calls its callback and redraws the list, so that exactly one item is checked and
 * reused rows show the right state.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public class InflaterFontAlertListAdapter extends BaseAdapter {
    private Context _context;
    private LayoutInflater layoutInflater = null;
    private ArrayList<InflaterFontAlertData> listInflaterData = null;

    public InflaterFontAlertListAdapter(Context context, ArrayList<InflaterFontAlertData> listInflaterData) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listInflaterData = listInflaterData;
        this._context = context;
    }

    @Override
    public int getCount() {
        return this.listInflaterData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.listInflaterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // There is no view holder: both child views are looked up again on each bind.
        if (convertView == null) {
            convertView = this.layoutInflater.inflate(R.layout.line_font_item, null);
        }
        final InflaterFontAlertData inflaterAlertData = this.listInflaterData.get(position);
        NSDEV_FontList.NSDev_FONT_FILE_INFO nsDevFontFileInfo = inflaterAlertData.getFontFileInfo();
        TextView textView = convertView.findViewById(R.id.tv_name);
        final RadioButton rb_item = convertView.findViewById(R.id.rb_item);
        rb_item.setText(nsDevFontFileInfo.sFontName);
        textView.setText(nsDevFontFileInfo.sFileName);
        // Set from the data on every bind, because a reused row would otherwise keep the last
        // item's check.
        rb_item.setChecked(inflaterAlertData.getCheck());
        rb_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio buttons sit in separate rows and are not grouped, so the other checks
                // are cleared here by hand.
                for (int i = 0; i < listInflaterData.size(); i++) {
                    listInflaterData.get(i).setCheck(false);
                }
                inflaterAlertData.setCheck(true);
                if (inflaterAlertData.methodInfo != null) {
                    // The callback gets getIndex(), which can differ from the row position.
                    inflaterAlertData.methodInfo.ItemClick(inflaterAlertData.getIndex());
                }
                // Redrawing makes the other visible rows pick up their cleared check.
                notifyDataSetChanged();
            }
        });
        rb_item.setTag(inflaterAlertData);
        convertView.setClickable(true);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row goes to the radio button, so both paths run the same
                // selection code.
                rb_item.performClick();
            }
        });
        return convertView;
    }
}
