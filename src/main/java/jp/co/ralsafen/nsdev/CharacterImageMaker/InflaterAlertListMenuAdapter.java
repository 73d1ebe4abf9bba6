/*
 * Fills the rows of a menu dialog from a list of InflaterAlertMenuData, each row being one
 * TextView with the item's menu name in the line_menualertdialog layout. Tapping the text reads
 * the MenuDialogDataInfo stored in its tag and passes it to that info's state.onClick handler. The
 * list is stored by reference, and every row always reports itself as enabled.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class InflaterAlertListMenuAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<InflaterAlertMenuData> listInflaterMenuData;
    private LayoutInflater layoutInflater = null;

    public InflaterAlertListMenuAdapter(Context context, ArrayList<InflaterAlertMenuData> listInflaterMenuData) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listInflaterMenuData = listInflaterMenuData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.listInflaterMenuData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.listInflaterMenuData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is enabled, whatever the item holds.
        return true;
    }

    private static class ViewHolder {
        TextView tv_name;

        private ViewHolder() {
            this.tv_name = null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.layoutInflater.inflate(R.layout.line_menualertdialog, null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PgCommonMenu.MenuDialogDataInfo menuDialogDataInfo = this.listInflaterMenuData.get(position).getMenuDialogDataInfo();
        String sMenu = menuDialogDataInfo.sName;
        // The info is stored in the tag, so the listener acts on the item currently bound to this
        // row rather than on a captured one; a reused row gets a new tag on each bind.
        holder.tv_name.setTag(menuDialogDataInfo);
        holder.tv_name.setText(sMenu);
        holder.tv_name.setClickable(true);
        // A new listener is set on each bind and replaces the one from the row's last use.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PgCommonMenu.MenuDialogDataInfo clickedInfo = (PgCommonMenu.MenuDialogDataInfo) v.getTag();
                // An entry with a null state does nothing when tapped.
                if (clickedInfo.state != null) {
                    clickedInfo.state.onClick(clickedInfo);
                }
            }
        });
        return convertView;
    }
}
