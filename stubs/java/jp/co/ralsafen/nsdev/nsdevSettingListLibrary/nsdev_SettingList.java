// Stand-in for the maker's settings-list library (nsdevSettingListLibrary), written from its
// callers: the holders of a settings screen and a few helpers.
package jp.co.ralsafen.nsdev.nsdevSettingListLibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class nsdev_SettingList {
	/** the settings screens' infos; nsdev_SettingList_Activity shows the one at its "index" extra */
	public static ArrayList<Object> argumentList = new ArrayList<>();

	public static class NSDObject {
		public static boolean isNull(Object obj) {
			return obj == null;
		}
	}

	/** 4: the off image, 5: the on image */
	public static int getDrawableId(int iStyle) {
		return (iStyle == 5) ? R.drawable.nsdev_setting_on : R.drawable.nsdev_setting_off;
	}

	public static void setCardViweClick(nsdev_SettingListRecyclerViewAdapter.ItemViewHolder holder, View.OnClickListener listener) {
		holder.itemView.setOnClickListener(listener);
	}

	public static class NSDEV_MENU_SUB_ITEM_INFO {
	}

	public static class NSDEV_ADAPTER_INFO {
		public Context context;
		public nsdev_SettingListRecyclerViewAdapter.ItemViewHolder itemViewHolder;
	}

	public static class NSDEV_SETTINGLIST_VIEW_INFO {
		public interface SettingListInfo {
			RecyclerView.ViewHolder getViewHolder(ViewGroup parent, View view);

			void onBindViewHolder_before(RecyclerView.ViewHolder holder, int position, NSDEV_SETTINGLIST_VIEW_INFO viewInfo);

			void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NSDEV_ADAPTER_INFO adapterInfo);

			void onMenuDialogClick(NSDEV_SETTINGLIST_VIEW_INFO viewInfo, Object obj);

			void onMenuCancelClick(NSDEV_SETTINGLIST_VIEW_INFO viewInfo);
		}

		public int ViewType;
		public int layoutId;
		public int index;
		public int iTitleID;
		public int layoutStyle;
		public int iViewClickStyle;
		public boolean bCheckOnOff;
		public NSDEV_MENU_SUB_ITEM_INFO[] menuSubItemInfo;
		public int iRangeSelectRadioButtonMinimumHeight;
		public SettingListInfo listInfo;
	}

	public static class NSDEV_SETTING_INFO {
		public interface StateInfo {
			void onCreate(Activity activity, Context context);

			void setAdsView(Activity activity, NSDEV_SETTING_INFO settingInfo);

			void setInterstitialAd(Activity activity, Context context);

			void finishActivity(Activity activity);

			void onActivityResult(int requestCode, int resultCode, Intent data);

			void onResume();

			void onPause();

			void onDestroy();
		}

		public ArrayList<NSDEV_SETTINGLIST_VIEW_INFO> viewInfoArrayList = new ArrayList<>();
		public Activity activity;
		public Context context;
		public boolean bAds;
		public Object obj_AdsView;
		public Object obj_InterstitialAd;
		public StateInfo stateInfo;
		public LinearLayout lladView1;
		public nsdev_SettingListRecyclerViewAdapter settingListRecyclerViewAdapter;
		/** the tints of the on and off images */
		public int iSubMenuListCommandColor_On_enabledOn = 0xFF43A047;
		public int iSubMenuListCommandColor_Off_enabledOn = 0xFF9E9E9E;
		public int int_OrientationStyle;
		public String _sTitle;
		public boolean _bTitle_backButton;

		/** marks the tapped row */
		public void setChangeItemSelectViewBackColor(View view) {
			view.setBackgroundColor(0xFF505050);
		}
	}
}
