/*
 * Robolectric tests of the options screen that MainActivity opens. openOptions passes
 * MainActivity's option item, takes the intent it started for result and builds the library's
 * settings activity from it. rows and settingRows then read the view holders of its RecyclerView.
 * The tests click or edit those rows and check the effects on PgCommon.PgInfo, the preferences,
 * the vibrator and the interstitial count. Rows are rebound after a change, so holders are fetched
 * again after every redraw.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.VibratorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList;
import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingListRecyclerViewAdapter.ItemViewHolder;
import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList_Activity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.AdmobHiddenMsgActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdView;

/**
 * The h2000dp qualifier gives a screen tall enough for every row to be laid out;
 * findViewHolderForAdapterPosition returns null for rows that are not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OptionsTest {
	private MainActivity main;
	private SharedPreferences pref;

	@Before
	public void setUp() {
		PgCommon.PgInfo = new PgCommon.PgInfoC();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// prefShared is set while MainActivity starts, so main must be built before it is read
		// here.
		pref = PgCommon.prefShared;
	}

	/** the options screen as MainActivity's option item opens it */
	static ActivityController<nsdev_SettingList_Activity> openOptions(MainActivity main) {
		// Calls the activity's context-item handler directly with a fake item, skipping the menu
		// dialog.
		main.onContextItemSelected(new RoboMenuItem(R.id.menu_option));
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		ActivityController<nsdev_SettingList_Activity> controller = Robolectric.buildActivity(nsdev_SettingList_Activity.class, intent).setup();
		// Runs the posted work so the list is laid out before any row is read.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static ArrayList<RecyclerView.ViewHolder> rows(Activity options) {
		// Includes every adapter position, the ad row too; a row that was not laid out appears as
		// null.
		RecyclerView list = options.findViewById(jp.co.ralsafen.nsdev.nsdevSettingListLibrary.R.id.nsdev_settinglist);
		ArrayList<RecyclerView.ViewHolder> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			rows.add(list.findViewHolderForAdapterPosition(i));
		}
		return rows;
	}

	/** the rows of the library's own layout, in order, the ad row left out */
	static ArrayList<ItemViewHolder> settingRows(Activity options) {
		ArrayList<ItemViewHolder> rows = new ArrayList<>();
		for (RecyclerView.ViewHolder row : rows(options)) {
			// Only the library's ItemViewHolder rows are kept, so the indices below are 0 for
			// font, 1 for vertical rotation and 2 for the thickness message.
			if (row instanceof ItemViewHolder) {
				rows.add((ItemViewHolder) row);
			}
		}
		return rows;
	}

	/** lets the list lay itself out again after a redraw */
	static void redraw() {
		// Advances the main looper by 100 ms so the rebinding that a row change posts can finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static int imageOf(ImageView view) {
		// Gives the resource id the image was created from, which is compared with
		// nsdev_SettingList.getDrawableId.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static EditText field(ItemViewHolder row, int i) {
		// i indexes the sub-views of a row, for example 0 to 4 in the vertical-rotation row.
		return row.item_sub_ViewList().get(i).view.findViewById(R.id.et_item);
	}

	private static TextView duplicateMessage(ItemViewHolder row, int i) {
		return row.item_sub_ViewList().get(i).view.findViewById(R.id.tv_item_msg);
	}

	@Test
	public void optionsScreenShowsTitleBannerAndRows() {
		nsdev_SettingList_Activity options = openOptions(main).get();
		assertEquals(main.getString(R.string.menu_option), options.getTitle().toString());
		assertTrue((options.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		// The options screen puts a banner AdView as the first child of lladView1.
		assertTrue(((LinearLayout) options.findViewById(R.id.lladView1)).getChildAt(0) instanceof AdView);

		ArrayList<RecyclerView.ViewHolder> all = rows(options);
		// With ads shown there are four holders: the three setting rows and a fourth that is not a
		// PgCommonAds.AdViewHolder.
		assertEquals(4, all.size());
		assertFalse(all.get(3) instanceof PgCommonAds.AdViewHolder);
		ArrayList<ItemViewHolder> rows = settingRows(options);
		assertEquals(main.getString(R.string.setfont_menu_font_setting), rows.get(0).item_name().getText().toString());
		assertEquals("0", rows.get(0).item_value_right().getText().toString());
		assertEquals(main.getString(R.string.menu_vertical_rotate), rows.get(1).item_name().getText().toString());
		assertEquals(5, rows.get(1).item_sub_ViewList().size());
		// The vertical-rotation row has five sub-fields. While rotation is off, its right image is
		// drawable 4.
		assertEquals(nsdev_SettingList.getDrawableId(4), imageOf(rows.get(1).item_Image_right()));
		assertEquals(main.getString(R.string.cfm_alert_option_msg), rows.get(2).item_name().getText().toString());

		nsdev_AdView.setHiddenAdv(main);
		main.finish();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// After ads are hidden, a new MainActivity opens an options list with only three rows.
		assertEquals(3, rows(openOptions(main).get()).size());
	}

	@Test
	public void onOffImagesFlipAndSave() {
		nsdev_SettingList_Activity options = openOptions(main).get();
		ItemViewHolder vertical = settingRows(options).get(1);
		// The fields stay disabled while vertical rotation is off.
		assertFalse(field(vertical, 0).isEnabled());
		vertical.item_Image_right().performClick();
		redraw();
		assertTrue(PgCommon.PgInfo.bVerticalRotation);
		// The row is fetched again after the redraw, because the old holder may no longer be bound
		// to it.
		vertical = settingRows(options).get(1);
		assertEquals(nsdev_SettingList.getDrawableId(5), imageOf(vertical.item_Image_right()));
		// Turning rotation on switches the image to drawable 5 and enables the fields.
		assertTrue(field(vertical, 4).isEnabled());

		settingRows(options).get(2).item_Image_right().performClick();
		redraw();
		// The thickness-message toggle writes bMsg_Thickness to the preferences at once, not only
		// on pause.
		assertTrue(pref.getBoolean("bMsg_Thickness", false));
		assertEquals(nsdev_SettingList.getDrawableId(5), imageOf(settingRows(options).get(2).item_Image_right()));
	}

	@Test
	public void editingFieldsShowsDuplicatesFillsDefaultsAndSavesOnPause() {
		pref.edit().putBoolean("bVerticalRotation", true).commit();
		// Rotation is turned on before opening, so the fields can be edited.
		PgCommon.load_preferences();
		ActivityController<nsdev_SettingList_Activity> controller = openOptions(main);
		ItemViewHolder vertical = settingRows(controller.get()).get(1);
		field(vertical, 1).setText("「(");
		// Typing into field 1 updates PgInfo at once.
		assertEquals("「(", PgCommon.PgInfo.V_RightRotation90_Right);
		assertEquals(View.VISIBLE, duplicateMessage(vertical, 0).getVisibility());
		// Fields 0 and 1 both show a duplicate message that ends with the shared "(", while field
		// 3 shows none.
		assertTrue(duplicateMessage(vertical, 0).getText().toString().endsWith(" ("));
		assertTrue(duplicateMessage(vertical, 1).getText().toString().endsWith(" ("));
		assertEquals(View.GONE, duplicateMessage(vertical, 3).getVisibility());

		field(vertical, 4).setText("");
		// A long press on the title of the emptied field 4 refills it with its default "。、" and
		// vibrates for 100 ms.
		vertical.item_sub_ViewList().get(4).view.findViewById(R.id.tv_item_title).performLongClick();
		assertEquals("。、", field(vertical, 4).getText().toString());
		VibratorManager vibrators = (VibratorManager) main.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
		assertEquals(100, shadowOf(vibrators.getDefaultVibrator()).getMilliseconds());

		field(vertical, 3).setText("=");
		// Pausing saves the fields. After a reload, each saved string comes back split into
		// one-character entries, for example "「(" becomes ["「", "("].
		controller.pause();
		PgCommon.PgInfo = new PgCommon.PgInfoC();
		PgCommon.load_preferences();
		assertEquals(Arrays.asList("「", "("), PgCommon.PgInfo.arrayList_V_RightRotation90_Right);
		assertEquals(Arrays.asList("="), PgCommon.PgInfo.arrayList_V_RightRotation90_Inversion);
		assertEquals(Arrays.asList("。", "、"), PgCommon.PgInfo.arrayList_V_MoveUpperRight);
	}

	@Test
	public void fontRowOpensTheFontList() {
		nsdev_SettingList_Activity options = openOptions(main).get();
		settingRows(options).get(0).itemView.performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(options).getNextStartedActivityForResult();
		assertEquals(NSDEV_FontList_Activity.class.getName(), started.intent.getComponent().getClassName());
		// The font row starts the font list for result with FONTSETTING_REQUEST and passes the
		// app-name string id.
		assertEquals(PgCommonMenu.REQUEST_CODE_INFO.FONTSETTING_REQUEST, started.requestCode);
		assertEquals(R.string.app_name, started.intent.getIntExtra("appName_string_ID", 0));
	}

	@Test
	public void backCountsExitsResumeReloadsDestroySaves() {
		ActivityController<nsdev_SettingList_Activity> controller = openOptions(main);
		controller.get().onBackPressed();
		// The first back press counts one interstitial and finishes without starting another
		// screen.
		assertEquals(1, nsdev_AdView.getInterstitialADCount(main));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(controller.get().isFinishing());

		controller = openOptions(main);
		pref.edit().putInt("int_VSHS", 3).commit();
		// Resuming reloads the preferences, so the value 3 written directly is picked up.
		controller.pause().resume();
		assertEquals(3, PgCommon.PgInfo.int_VSHS);
		controller.get().onBackPressed();
		assertEquals(2, nsdev_AdView.getInterstitialADCount(main));
		// On the second back press the count reaches 2, and AdmobHiddenMsgActivity is started
		// before the screen finishes.
		assertEquals(AdmobHiddenMsgActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(controller.get().isFinishing());

		PgCommon.PgInfo.V_MoveUpperRight = "、";
		// Destroying the screen saves PgInfo, so the value set just before reaches the
		// preferences.
		controller.destroy();
		assertEquals("、", pref.getString("V_MoveUpperRight", null));
		PgCommonMenu.nsdVibration.VibPlay(9);
		VibratorManager vibrators = (VibratorManager) main.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
		// After destroy, the shared vibration object no longer vibrates: a request of 9 leaves 0
		// ms.
		assertEquals(0, shadowOf(vibrators.getDefaultVibrator()).getMilliseconds());
	}

	@Test
	public void withoutAdsBackJustFinishes() {
		// Opened with both flags false, the options screen's back press only finishes and counts
		// no interstitial.
		PgCommonMenu.setMenu_Option(main, main, null, false, false);
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		nsdev_SettingList_Activity options = Robolectric.buildActivity(nsdev_SettingList_Activity.class, intent).setup().get();
		options.onBackPressed();
		assertTrue(options.isFinishing());
		assertEquals(0, nsdev_AdView.getInterstitialADCount(main));
	}
}
