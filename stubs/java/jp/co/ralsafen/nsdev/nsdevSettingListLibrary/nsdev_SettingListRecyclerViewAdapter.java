// Stand-in for the maker's settings-list library (nsdevSettingListLibrary), written from its
// callers: the settings list's adapter and row holder. ViewType 0 rows use the library's row
// layout, ViewType 1 rows their own layoutId; each row's SettingListInfo makes its holder and binds it.
package jp.co.ralsafen.nsdev.nsdevSettingListLibrary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class nsdev_SettingListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final nsdev_SettingList.NSDEV_SETTING_INFO settingInfo;

	public nsdev_SettingListRecyclerViewAdapter(nsdev_SettingList.NSDEV_SETTING_INFO settingInfo) {
		this.settingInfo = settingInfo;
	}

	public static class ItemSubView {
		public int index;
		public int iLayoutID;
		public View view;
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		private final ArrayList<ItemSubView> subViews;

		public ItemViewHolder(View itemView) {
			this(itemView, new ArrayList<ItemSubView>());
		}

		/** each sub view's layout is inflated into the row's value area */
		public ItemViewHolder(View itemView, ArrayList<ItemSubView> subViews) {
			super(itemView);
			this.subViews = subViews;
			LinearLayout value = ll_item_value();
			for (ItemSubView subView : subViews) {
				subView.view = LayoutInflater.from(itemView.getContext()).inflate(subView.iLayoutID, value, false);
				value.addView(subView.view);
			}
		}

		public ImageView item_image_left() {
			return itemView.findViewById(R.id.nsdev_item_image_left);
		}

		public TextView item_name() {
			return itemView.findViewById(R.id.nsdev_item_name);
		}

		public TextView item_value_right() {
			return itemView.findViewById(R.id.nsdev_item_value_right);
		}

		public ImageView item_Image_right() {
			return itemView.findViewById(R.id.nsdev_item_image_right);
		}

		public LinearLayout ll_item_value() {
			return itemView.findViewById(R.id.nsdev_ll_item_value);
		}

		public ArrayList<ItemSubView> item_sub_ViewList() {
			return subViews;
		}
	}

	@Override
	public int getItemCount() {
		return settingInfo.viewInfoArrayList.size();
	}

	/** one view type a row, so a holder is only ever bound to the row that made it */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		nsdev_SettingList.NSDEV_SETTINGLIST_VIEW_INFO viewInfo = settingInfo.viewInfoArrayList.get(viewType);
		int layoutId = (viewInfo.ViewType == 0) ? R.layout.nsdev_settinglist_item : viewInfo.layoutId;
		View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		return viewInfo.listInfo.getViewHolder(parent, view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		nsdev_SettingList.NSDEV_SETTINGLIST_VIEW_INFO viewInfo = settingInfo.viewInfoArrayList.get(position);
		viewInfo.listInfo.onBindViewHolder_before(holder, position, viewInfo);
		nsdev_SettingList.NSDEV_ADAPTER_INFO adapterInfo = new nsdev_SettingList.NSDEV_ADAPTER_INFO();
		adapterInfo.context = holder.itemView.getContext();
		adapterInfo.itemViewHolder = (holder instanceof ItemViewHolder) ? (ItemViewHolder) holder : null;
		if (viewInfo.iViewClickStyle == 1 && adapterInfo.itemViewHolder != null) {
			ImageView onOff = adapterInfo.itemViewHolder.item_Image_right();
			onOff.setVisibility(View.VISIBLE);
			onOff.setImageResource(nsdev_SettingList.getDrawableId(viewInfo.bCheckOnOff ? 5 : 4));
			onOff.setColorFilter(viewInfo.bCheckOnOff ? settingInfo.iSubMenuListCommandColor_On_enabledOn : settingInfo.iSubMenuListCommandColor_Off_enabledOn);
		}
		viewInfo.listInfo.onBindViewHolder(holder, position, adapterInfo);
	}
}
