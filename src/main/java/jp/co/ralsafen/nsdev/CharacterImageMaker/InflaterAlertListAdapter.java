/*
 * Fills the rows of a dialog list from a list of InflaterAlertData, using the line_alertdialog
 * layout. Each row can show a checkbox, a bitmap, a color swatch and a name, and each part is
 * shown or hidden according to its item's flags. The caller's list is stored by reference, so
 * getCount, getItem and getView always read its current contents. Row views are reused through a
 * ViewHolder kept in the view's tag, so getView first hides every part and then shows only what
 * the current item asks for.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;

public class InflaterAlertListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater = null;
    private ArrayList<InflaterAlertData> listInflaterData = null;
    private Context context = null;

    public InflaterAlertListAdapter(Context context, ArrayList<InflaterAlertData> listInflaterData) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listInflaterData = listInflaterData;
        this.context = context;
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
        // The row id is simply the position.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // A false value makes the list treat the row as not selectable or clickable.
        return this.listInflaterData.get(position).getEnabled();
    }

    private static class ViewHolder {
        CheckBox cb_item;
        ImageView iv_item;
        LinearLayout ll_check;
        LinearLayout ll_color;
        TextView tv_color;
        TextView tv_name;

        private ViewHolder() {
            this.iv_item = null;
            this.ll_color = null;
            this.tv_color = null;
            this.tv_name = null;
            this.cb_item = null;
            this.ll_check = null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means layout params from the XML root are not applied.
            convertView = this.layoutInflater.inflate(R.layout.line_alertdialog, null);
            holder = new ViewHolder();
            holder.iv_item = convertView.findViewById(R.id.iv_item);
            holder.ll_color = convertView.findViewById(R.id.ll_color);
            holder.tv_color = convertView.findViewById(R.id.tv_color);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.ll_check = convertView.findViewById(R.id.ll_check);
            holder.cb_item = convertView.findViewById(R.id.cb_item);
            // The holder is kept in the tag so reused rows can skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        boolean bEnabled = this.listInflaterData.get(position).getEnabled();
        // Recycled rows keep the last row's state, so each part is hidden first and shown again
        // only when this item asks for it.
        holder.ll_check.setVisibility(View.GONE);
        holder.cb_item.setVisibility(View.GONE);
        if (this.listInflaterData.get(position).getCheckedView()) {
            holder.cb_item.setVisibility(View.VISIBLE);
            holder.cb_item.setChecked(this.listInflaterData.get(position).getChecked());
            holder.ll_check.setVisibility(View.VISIBLE);
        }
        // Set on every bind, even when the checkbox is hidden, so a reused row always takes this
        // item's setting.
        holder.cb_item.setClickable(this.listInflaterData.get(position).getChecked_Clickable());
        Bitmap bmp = this.listInflaterData.get(position).getBmp();
        if (bmp != null) {
            holder.iv_item.setImageBitmap(bmp);
        }
        // Visibility follows bBmpView alone, whether or not a bitmap was set above.
        holder.iv_item.setVisibility(View.GONE);
        if (this.listInflaterData.get(position).getBmpView()) {
            holder.iv_item.setVisibility(View.VISIBLE);
        }
        boolean bICon = this.listInflaterData.get(position).getIconSetting();
        String sICon = this.listInflaterData.get(position).getsICon();
        // In other cases the content description is left as it was.
        if (bICon && !Nsdev_stdCommon.NSDStr.isNull(sICon)) {
            holder.iv_item.setContentDescription(sICon);
        }
        holder.ll_color.setVisibility(View.GONE);
        // The background is cleared so a reused row does not keep the drawable that alpha items
        // set.
        holder.ll_color.setBackground(null);
        if (this.listInflaterData.get(position).getColorView()) {
            int iColor = this.listInflaterData.get(position).getColor();
            // Example: color 0xFF112233 with alpha 128 becomes 0x80112233.
            if (this.listInflaterData.get(position).getAlpha()) {
                // replace the alpha byte of the color with the item's alpha value
                iColor = iColor & 0xffffff | (this.listInflaterData.get(position).getAlphaColor() << 24);
                // ll_color gets this drawable only for alpha items; for other items it stays null
                // from the reset above.
                holder.ll_color.setBackground(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.unnamed, null));
            }
            holder.tv_color.setBackgroundColor(iColor);
            holder.tv_color.setVisibility(View.VISIBLE);
            holder.ll_color.setVisibility(View.VISIBLE);
        }
        String sName = this.listInflaterData.get(position).getName();
        holder.tv_name.setText(sName);
        // Enabled names are black, and disabled ones are grey (170, 170, 170), which matches the
        // enabled state set on the row below.
        if (bEnabled) {
            holder.tv_name.setTextColor(Color.rgb(0, 0, 0));
        } else {
            holder.tv_name.setTextColor(Color.rgb(170, 170, 170));
        }
        convertView.setEnabled(bEnabled);
        return convertView;
    }
}
