/*
 * Robolectric tests that start MainActivity through the package's launch intent and drive it from
 * its menu button. They check which preferences are loaded, what the menu lists, which screen each
 * menu item starts, the startup dialog, and the restart path. The helpers chain together: start
 * builds the activity, pick presses the menu button and clicks items in the latest dialog's list,
 * and picked returns the intent started next. PgCommon.PgInfo is static state that the activity
 * reads and writes, so setUp replaces it before every test.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList_Activity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.AdmobHiddenActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Page expected both as the data of the store-related view intents and as the text the share
	 * item sends.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=jp.co.ralsafen.nsdev.CharacterImageMaker";
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// A fresh PgInfoC keeps values set by an earlier test out of this one.
		PgCommon.PgInfo = new PgCommon.PgInfoC();
	}

	private MainActivity start() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails early if the launcher entry stops resolving to MainActivity, so every test starts
		// the activity the way the system would.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs the activity through creation and resume, so the startup dialog and menu
		// button exist when this returns.
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private static ListView menuList() {
		// The menu is shown as an AlertDialog whose list adapter holds MenuItems. After a submenu
		// item is clicked, the latest dialog is the submenu, so calling this again reads the inner
		// list.
		return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
	}

	/**
	 * Searches the adapter for the item with the given id and clicks its position. It throws
	 * AssertionError rather than returning null, so a missing item fails the test at once.
	 */
	private static MenuItem click(ListView list, int id) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			MenuItem item = (MenuItem) list.getAdapter().getItem(i);
			if (item.getItemId() == id) {
				list.performItemClick(null, i, i);
				return item;
			}
		}
		throw new AssertionError("no menu item " + id);
	}

	/** opens the menu with its button and picks the item, from the help submenu when asked */
	private static void pick(MainActivity activity, boolean bHelp, int id) {
		activity.findViewById(R.id.btn_menu).performClick();
		if (bHelp) {
			// Clicking the help entry opens a second dialog, which the following menuList() call
			// then reads.
			click(menuList(), R.id.menu_main_help);
		}
		click(menuList(), id);
	}

	@Test
	public void startLoadsPreferencesOrientationAndNames() {
		// Stored before start so that onCreate reads it: style 2 must become
		// PgInfo.iOrientationStyle and request landscape.
		app.getSharedPreferences(app.getString(R.string.Preferences), 0).edit().putInt("iOrientationStyle", 2).commit();
		MainActivity activity = start();
		assertEquals(2, PgCommon.PgInfo.iOrientationStyle);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		// These name and value arrays are filled by the start itself, since PgInfo was freshly
		// created in setUp.
		assertEquals(3, PgCommon.PgInfo.sMenu_string_state_vertical.length);
		assertArrayEquals(new int[]{0, 10, 20, 30}, PgCommon.PgInfo.iMenu_string_hollowout_value);
	}

	@Test
	public void menuButtonOpensTheMenuWithSavedValues() {
		PgCommon.prefShared = app.getSharedPreferences(app.getString(R.string.Preferences), 0);
		PgCommon.PgInfo.int_VSHS = 2;
		PgCommon.PgInfo.fBorder_width_01 = 2.7f;
		// Saved under the iUse_Other group and then PgInfo is replaced, so the values can only
		// come back through the activity's load at start.
		PgCommon.save_preferences(PgCommon.iUse_Other);
		PgCommon.PgInfo = new PgCommon.PgInfoC();
		MainActivity activity = start();
		activity.findViewById(R.id.btn_menu).performClick();
		ListView list = menuList();
		MenuItem help = (MenuItem) list.getAdapter().getItem(0);
		assertEquals(R.id.menu_main_help, help.getItemId());
		// The help entry is first in the menu and carries an 11-item submenu that starts with
		// menu_help.
		assertEquals(11, help.getSubMenu().size());
		assertEquals(R.id.menu_help, help.getSubMenu().getItem(0).getItemId());
		String titles = "";
		// Titles are joined with a newline after each, so the contains checks below match a
		// title's ending rather than a prefix of a longer one.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles += ((MenuItem) list.getAdapter().getItem(i)).getTitle() + "\n";
		}
		assertTrue(titles, titles.contains(app.getString(R.string.menu_string_state_horizontal) + " (right)\n"));
		// The stored width of 2.7 shows as "(2)", not "(3)", so the title shows the whole part of
		// the value, not a rounded one.
		assertTrue(titles, titles.contains(app.getString(R.string.menu_bordersize1_selectno) + " (2)\n"));
	}

	/**
	 * Builds a new activity for every call, so no menu or dialog state carries over from the
	 * previous pick.
	 */
	private Intent picked(boolean bHelp, int id) {
		MainActivity activity = start();
		pick(activity, bHelp, id);
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertView(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(url), intent.getData());
	}

	@Test
	public void standardItems() {
		// Items from the help submenu are picked with true; the hide-ads and option items sit at
		// the top level and use false.
		assertEquals(HelpActivity.class.getName(), picked(true, R.id.menu_help).getComponent().getClassName());
		assertView(app.getString(R.string.Help_Movie), picked(true, R.id.menu_video_explanatory));
		Intent appInfo = picked(true, R.id.menu_appinfo);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appInfo.getAction());
		// The app-info item opens the system details page for this package through a package: URI.
		assertEquals("package:" + app.getPackageName(), appInfo.getDataString());
		assertView(STORE, picked(true, R.id.menu_review));
		assertView(STORE, picked(true, R.id.menu_update));
		assertView(STORE, picked(true, R.id.menu_apps_googleplay));
		Intent share = picked(true, R.id.menu_friends);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
		assertView("https://www.example.com/report", picked(true, R.id.menu_report));
		assertView("https://www.example.com/privacy", picked(true, R.id.menu_privacy_policy));
		assertView("https://www.example.com/apps", picked(true, R.id.menu_all_apps));
		assertEquals(AdmobHiddenActivity.class.getName(), picked(false, R.id.menu_AdHidden).getComponent().getClassName());
		assertEquals(nsdev_SettingList_Activity.class.getName(), picked(false, R.id.menu_option).getComponent().getClassName());

		// The version item shows a dialog instead of starting a screen, so it is checked through
		// the latest dialog.
		MainActivity activity = start();
		pick(activity, true, R.id.menu_verinfo);
		ShadowAlertDialog version = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
		assertEquals(app.getString(R.string.app_name), version.getTitle().toString());
		assertTrue(version.getMessage().toString().contains("1.5.2"));

		pick(activity, false, R.id.menu_end);
		// The end item's effect is checked only after the main looper runs its queued work.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startupMessageHidesAdsOrStaysAway() {
		MainActivity activity = start();
		// On first start the ad library's startup message is showing. Its positive button reads
		// "Hide ads", the negative one is visible and the neutral one is gone.
		AlertDialog msg = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(msg.isShowing());
		TextView title = msg.findViewById(jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.R.id.tv_startup_title);
		assertEquals(app.getColor(R.color.white), title.getCurrentTextColor());
		assertEquals(app.getColor(R.color.gray), ((GradientDrawable) title.getBackground()).getColor().getDefaultColor());
		assertEquals("Hide ads", msg.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(View.VISIBLE, msg.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertEquals(View.GONE, msg.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		msg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Pressing "Hide ads" leads to AdmobHiddenActivity.
		assertEquals(AdmobHiddenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Clearing the recorded dialogs makes the next getLatestDialog read only what the new
		// start shows.
		ShadowDialog.reset();
		start();
		msg = (AlertDialog) ShadowDialog.getLatestDialog();
		((CheckBox) msg.findViewById(jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.R.id.cb_startup_check)).performClick();
		// Ticking the check box and closing with the negative button stops the message: after
		// another reset, a new start shows no dialog at all.
		msg.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.reset();
		start();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void restartRelaunchesTheLauncherAsNewTask() {
		Intent restart = RestartActivity.createIntent(app);
		// Building RestartActivity from its own intent is enough to start MainActivity in a new
		// task, finish itself and kill the process id passed in EXTRA_MAIN_PID.
		RestartActivity activity = Robolectric.buildActivity(RestartActivity.class, restart).setup().get();
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(restart.getIntExtra(RestartActivity.EXTRA_MAIN_PID, -1)));
	}

	@Test
	public void hidingAdsRestartsAndHiddenAdsLeavePlainly() {
		MainActivity activity = start();
		pick(activity, false, R.id.menu_AdHidden);
		Intent hide = shadowOf(activity).getNextStartedActivity();
		// A cancelled result from the hide-ads screen starts nothing, while RESULT_OK starts
		// RestartActivity.
		shadowOf(activity).receiveResult(hide, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(activity).receiveResult(hide, Activity.RESULT_OK, null);
		assertEquals(RestartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// With ads marked hidden, leaving the options screen must not prompt about ads or count
		// interstitials.
		nsdev_AdView.setHiddenAdv(app);
		activity = start();
		// Repeated twice, so a second exit does not show a prompt either.
		for (int i = 0; i < 2; i++) {
			ActivityController<nsdev_SettingList_Activity> options = OptionsTest.openOptions(activity);
			options.get().onBackPressed();
			assertTrue(options.get().isFinishing());
			// the last screen started is still the options screen itself: no hide-ads prompt
			assertEquals(nsdev_SettingList_Activity.class.getName(), shadowOf(options.get()).getNextStartedActivity().getComponent().getClassName());
		}
		// Neither exit counted an interstitial while ads were hidden.
		assertEquals(0, nsdev_AdView.getInterstitialADCount(activity));
		pick(activity, false, R.id.menu_end);
		assertTrue(activity.isFinishing());
	}
}
