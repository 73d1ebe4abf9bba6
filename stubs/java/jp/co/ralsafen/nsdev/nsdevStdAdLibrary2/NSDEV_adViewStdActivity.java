// Stand-in for the maker's std ad library (nsdevStdAdLibrary2), written from its callers: the base
// activity of the app's screens. The subclass sets its layout and _nsdev_std_info before
// super.onCreate, which then puts up the banner and wires the menu button.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class NSDEV_adViewStdActivity extends Activity {
	public nsdev_AdCommon.NSDEV_STD_INFO _nsdev_std_info = new nsdev_AdCommon.NSDEV_STD_INFO();
	public nsdev_AdCommon.NSDEV_ACTIVITY_INFO _activity_info = new nsdev_AdCommon.NSDEV_ACTIVITY_INFO();
	private int iAdActivityID;
	private boolean bMenuAdClickEnd;
	private boolean bStartupMsgPositiveRight;

	public NSDEV_adViewStdActivity() {
		_activity_info.activity = this;
		_activity_info.context = this;
	}

	public void setAdActivityID(int iAdActivityID) {
		this.iAdActivityID = iAdActivityID;
	}

	/** true: the menu button ends the screen */
	public void menuAdClickEnd(boolean bEnd) {
		this.bMenuAdClickEnd = bEnd;
	}

	/** true: the startup message's positive button stands on the right */
	public void setStartupMsgPositiveRight(boolean bRight) {
		this.bStartupMsgPositiveRight = bRight;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nsdev_AdCommon.NSDEV_STD_INFO info = _nsdev_std_info;

		// バナー広告
		info.nsdevActivityInfo = _activity_info;
		info._banneradInfo._bBannerAdShow = nsdev_AdView.loadBannerDispOnOff(_activity_info, info);
		info._banneradInfo._iBannerAdShowHeight = nsdev_AdView.loadBannerHeight(_activity_info, info);
		nsdev_AdCommon.onCreate_AdManager_loadAd(_activity_info, info);
		nsdev_AdCommon.setAd_LinearLayoutViewSize(info);

		// メニューボタン
		View btnMenu = (info._btn_menu_ID != 0) ? findViewById(info._btn_menu_ID) : null;
		if (btnMenu != null) {
			btnMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (bMenuAdClickEnd) {
						finish();
					}
				}
			});
		}
	}
}
