// Stand-in for the maker's std ad library (nsdevStdAdLibrary2), written from its callers: the base
// activity of the app's screens.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;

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
}
