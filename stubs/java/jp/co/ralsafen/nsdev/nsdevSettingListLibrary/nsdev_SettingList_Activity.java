// Stand-in for the maker's settings-list library (nsdevSettingListLibrary); the settings-list issue
// fills it in.
package jp.co.ralsafen.nsdev.nsdevSettingListLibrary;

import android.app.Activity;

public class nsdev_SettingList_Activity extends Activity {
	public void savePosition() {
		throw new UnsupportedOperationException("written by the settings-list issue");
	}
}
