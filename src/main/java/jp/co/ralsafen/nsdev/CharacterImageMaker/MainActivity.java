/*
 * Sets up the main screen and routes its menu choices. Before the base onCreate runs, it fills the
 * standard info with the ad container, the menu button and the help-menu settings. After that it
 * loads the shared preferences and the menu string arrays into PgCommon's static state. It then
 * applies the orientation and, unless ads are hidden, fetches an interstitial for the exit path.
 * Context-menu items go to the options screen, the help screen, the exit path or the shared
 * PgCommonMenu handler, and a successful hide-ads result restarts the app.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdView;

//*************************************************************************************************
//						メイン画面
//*************************************************************************************************
public class MainActivity extends NSDEV_adViewStdActivity {
	/**
	 * Holds whatever getInterstitialAd returned, and stays null while ads are hidden. It is passed
	 * to myPgEnd as it is, and AdsTest shows myPgEnd also finishes the activity when given null.
	 */
	private Object interstitialAd = null;											// 終了時の全画面広告

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set first, because setAdInfo looks up iLinearLayoutID through
		// activity.findViewById.
		setContentView(R.layout.main);
		setAdActivityID(PgCommonMenu.ACTIVITY_ID_INFO.MainActivity);
		PgCommonAd.argAdInfo argAdinf = new PgCommonAd.argAdInfo(this, this, this);
		// bMain makes setAdInfo store this argAdInfo as the static main info that getMainInfo
		// returns to other screens.
		argAdinf.bMain = true;
		argAdinf.bDEBUG = BuildConfig.bDEBUG;
		argAdinf.iLinearLayoutID = R.id.lladView1;
		new PgCommonAd().setAdInfo(argAdinf);
		_nsdev_std_info._btn_menu_ID = R.id.btn_menu;
		_nsdev_std_info._bSkipContextMenu = true;
		PgCommon.setMenuId(_nsdev_std_info, PgCommon.NSDevMenuIDInfo.Style_Main_End);
		PgCommon.setHelpMenu(_nsdev_std_info, PgCommon.NSDevMenuIDInfo.Style_Main_End);
		PgCommon.setHelpMenu_VideoExplanatory(_nsdev_std_info, this);
		PgCommon.setAdMessage(this, this, _nsdev_std_info, this);
		// Every _nsdev_std_info field above is assigned before the base onCreate, and the
		// preference loading below comes after it.
		super.onCreate(savedInstanceState);

		// The static prefShared is assigned before load_preferences is called. FontsTest later
		// reads and edits the same preferences through this field.
		PgCommon.prefShared = getSharedPreferences(getString(R.string.Preferences), MODE_PRIVATE);
		PgCommon.load_preferences();
		PgCommon.PgInfo.sMenu_string_value = getResources().getStringArray(R.array.menu_string_value);
		PgCommon.PgInfo.sMenu_string_state_horizontal = getResources().getStringArray(R.array.menu_string_state_horizontal);
		PgCommon.PgInfo.sMenu_string_state_vertical = getResources().getStringArray(R.array.menu_string_state_vertical);
		PgCommon.PgInfo.sMenu_string_hollowout_name = getResources().getStringArray(R.array.menu_string_hollowout_name);
		PgCommon.PgInfo.sMenu_string_hollowout_value = getResources().getStringArray(R.array.menu_string_hollowout_value);
		// This int array runs parallel to the string values: index i of both refers to the same
		// hollow-out entry, and each int is parsed from its string with PgCommon.getInteger.
		PgCommon.PgInfo.iMenu_string_hollowout_value = new int[PgCommon.PgInfo.sMenu_string_hollowout_value.length];
		for (int i = 0; i < PgCommon.PgInfo.sMenu_string_hollowout_value.length; i++) {
			PgCommon.PgInfo.iMenu_string_hollowout_value[i] = PgCommon.getInteger(PgCommon.PgInfo.sMenu_string_hollowout_value[i]);
		}
		// Uses iOrientationStyle as it stands after the preferences were loaded.
		PgCommon.setOrientationStyle(this, PgCommon.PgInfo.iOrientationStyle);
		if (!nsdev_AdView.isHiddenAdv(this).bAdHidden) {
			interstitialAd = PgCommonAds.getInterstitialAd(this, this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 広告非表示になったらアプリを再起動する.
		if (requestCode == PgCommonMenu.REQUEST_CODE_INFO.AD_HIDDEN_REQUEST_CODE && resultCode == RESULT_OK) {
			// The restart is launched only for AD_HIDDEN_REQUEST_CODE with RESULT_OK. Every other
			// result stops at the base class.
			startActivity(RestartActivity.createIntent(this));
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.main, menu);
		PgCommon.setHelpMenu_onCreateContextMenu_After(getMenuInflater(), menu, _nsdev_std_info);
		// The common entries are added after the main menu and the help items. They are given a
		// new nsdev_gallery.
		PgCommonMenu.setMenu(this, menu, new nsdev_gallery(), null);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int iID = item.getItemId();
		if (iID == R.id.menu_option) {
			// The last two arguments are the ads add-info, which AdsTest shows is null once ads
			// are hidden, and whether ads are currently shown.
			PgCommonMenu.setMenu_Option(this, this, PgCommonAds.getAdsAddInfo(this, this), true, !nsdev_AdView.isHiddenAdv(this).bAdHidden);
		} else if (iID == R.id.menu_help) {
			startActivity(new Intent(this, HelpActivity.class));
		} else if (iID == R.id.menu_end) {
			PgCommonAds.myPgEnd(this, interstitialAd);
		} else {
			PgCommonMenu.onOptionsItemSelected(this, this, item);
			// Unknown IDs go to PgCommonMenu first and then to the base class, whose result is
			// returned. The three handled IDs return true.
			return super.onContextItemSelected(item);
		}
		return true;
	}
}
