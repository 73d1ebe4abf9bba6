/*
 * Tests PgCommon's static helpers directly. They cover saving and loading PgInfo by group flags,
 * the first-load conversion of a stored character string, number parsing from text, when vibration
 * is allowed, and how orientation styles map to requested orientations. setUp points prefShared at
 * the app's preferences file and replaces PgInfo, because save_preferences and load_preferences
 * work on those two static fields.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Vibrator;
import android.os.VibratorManager;


import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PgCommonTest {
	private Context context;
	private SharedPreferences pref;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		pref = context.getSharedPreferences(context.getString(R.string.Preferences), 0);
		PgCommon.prefShared = pref;
		PgCommon.PgInfo = new PgCommon.PgInfoC();
	}

	@Test
	public void savedGroupsComeBackOnLoad() {
		PgCommon.PgInfo.str_inputedtext = "abc";
		PgCommon.PgInfo.int_mode = 1;
		PgCommon.PgInfo.int_VSHS = 3;
		PgCommon.PgInfo.fBorder_width_01 = 2.5f;
		// Only the groups in the bit mask are written: int_VSHS and the border width belong to
		// other groups, so their keys stay absent.
		PgCommon.save_preferences(PgCommon.iUse_inputedtext | PgCommon.iUse_Mode);
		assertTrue(pref.contains("str_inputedtext"));
		assertFalse(pref.contains("int_VSHS"));
		assertFalse(pref.contains("fBorder_width_01"));

		PgCommon.PgInfo = new PgCommon.PgInfoC();
		PgCommon.load_preferences();
		assertEquals("abc", PgCommon.PgInfo.str_inputedtext);
		assertEquals(1, PgCommon.PgInfo.int_mode);
		// int_VSHS was not saved, so the load leaves it at the new PgInfoC's value of 1.
		assertEquals(1, PgCommon.PgInfo.int_VSHS);

		PgCommon.PgInfo.int_VSHS = 3;
		PgCommon.PgInfo.fBorder_width_01 = 2.5f;
		// iUse_VOStyle and iUse_Input_font_size are the groups that cover int_VSHS and
		// fBorder_width_01.
		PgCommon.save_preferences(PgCommon.iUse_VOStyle | PgCommon.iUse_Input_font_size);
		PgCommon.PgInfo = new PgCommon.PgInfoC();
		PgCommon.load_preferences();
		assertEquals(3, PgCommon.PgInfo.int_VSHS);
		assertEquals(2.5f, PgCommon.PgInfo.fBorder_width_01, 0f);
	}

	@Test
	public void firstLoadTakesRightAndLeftCharactersOutOnce() {
		pref.edit().putString("V_RightRotation90", "(「)』").commit();
		// On the first load "「" and "』" are removed from "(「)』". The stored string becomes "()"
		// and iV_RightRotation90_ConvertNo is set to 1.
		PgCommon.load_preferences();
		assertEquals(Arrays.asList("(", ")"), PgCommon.PgInfo.arrayList_V_RightRotation90);
		assertEquals(1, pref.getInt("iV_RightRotation90_ConvertNo", 0));
		assertEquals("()", pref.getString("V_RightRotation90", null));

		pref.edit().putString("V_RightRotation90", "(「)").commit();
		PgCommon.PgInfo = new PgCommon.PgInfoC();
		// With the counter already at 1, "「" is kept, so the removal happens once.
		PgCommon.load_preferences();
		assertEquals(Arrays.asList("(", "「", ")"), PgCommon.PgInfo.arrayList_V_RightRotation90);
	}

	@Test
	public void numbersFromText() {
		// getFloat trims spaces and returns 0 for empty or unparsable text. getInteger returns 0
		// for a decimal or null. getAddString puts the separator between the parts and leaves it
		// out when the first part is empty.
		assertEquals(1.5f, PgCommon.getFloat(" 1.5 "), 0f);
		assertEquals(0f, PgCommon.getFloat(""), 0f);
		assertEquals(0f, PgCommon.getFloat("x1"), 0f);
		assertEquals(12, PgCommon.getInteger("12"));
		assertEquals(0, PgCommon.getInteger("1.5"));
		assertEquals(0, PgCommon.getInteger(null));
		assertEquals("a,b", PgCommon.getAddString("a", "b", ","));
		assertEquals("b", PgCommon.getAddString("", "b", ","));
	}

	@Test
	public void vibratesOnlyWhileAllowedAndNotAfterRelease() {
		Vibrator vibrator = ((VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
		PgCommon.NSDVibration vibration = new PgCommon.NSDVibration(context);
		// VibPlay(3) vibrates for 300 ms. The shadow reports the last duration, so an unchanged
		// 300 below means no new vibration started.
		vibration.VibPlay(3);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
		vibration.setVibration(false);
		vibration.VibPlay(5);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
		vibration.setVibration(true);
		// After release, nothing vibrates even with vibration allowed again.
		vibration.release();
		vibration.VibPlay(7);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void orientationStyles() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Styles 2 and 7 both request landscape, 1 requests sensor portrait, and 0 requests
		// unspecified.
		PgCommon.setOrientationStyle(activity, 2);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		PgCommon.setOrientationStyle(activity, 7);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		PgCommon.setOrientationStyle(activity, 1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
		PgCommon.setOrientationStyle(activity, 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
	}
}
