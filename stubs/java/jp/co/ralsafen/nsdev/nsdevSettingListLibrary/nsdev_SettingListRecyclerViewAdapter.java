// Stand-in for the maker's settings-list library (nsdevSettingListLibrary), written from its
// callers: the settings list's adapter and row holder.
package jp.co.ralsafen.nsdev.nsdevSettingListLibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class nsdev_SettingListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static class ItemSubView {
		public int index;
		public int iLayoutID;
		public View view;
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		public ItemViewHolder(View itemView) {
			this(itemView, new ArrayList<ItemSubView>());
		}

		public ItemViewHolder(View itemView, ArrayList<ItemSubView> subViews) {
			super(itemView);
			throw new UnsupportedOperationException("written by the settings-list issue");
		}

		public ImageView item_image_left() {
			throw new UnsupportedOperationException("written by the settings-list issue");
		}

		public TextView item_name() {
			throw new UnsupportedOperationException("written by the settings-list issue");
		}

		public TextView item_value_right() {
			throw new UnsupportedOperationException("written by the settings-list issue");
		}

		public ImageView item_Image_right() {
			throw new UnsupportedOperationException("written by the settings-list issue");
		}

		public LinearLayout ll_item_value() {
			throw new UnsupportedOperationException("written by the settings-list issue");
		}

		public ArrayList<ItemSubView> item_sub_ViewList() {
			throw new UnsupportedOperationException("written by the settings-list issue");
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		throw new UnsupportedOperationException("written by the settings-list issue");
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		throw new UnsupportedOperationException("written by the settings-list issue");
	}

	@Override
	public int getItemCount() {
		throw new UnsupportedOperationException("written by the settings-list issue");
	}
}
