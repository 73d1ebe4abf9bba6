/*
 * Robolectric tests of the ad flow. They cover the help screen's rectangle banner, the sizes
 * getAds builds, and the exit path through an interstitial, including muting and restoring the
 * volume and finishing the activity. They also cover the fallbacks when no ad is loaded, and the
 * hide-ads video that turns ads off for later screens. Each test starts from a plain Activity.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.AdmobHiddenActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.ISActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdView;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The main info is static and survives between tests, so this flag is reset before each
		// one.
		PgCommonAd.getMainInfo().bInterstitialAdChangeMyAd = false;
	}

	private LinearLayout startHelp() {
		return Robolectric.buildActivity(HelpActivity.class).setup().get().findViewById(R.id.lladViewHelp);
	}

	@Test
	public void helpScreenShowsRectangleBannerAndMenuButtonCloses() {
		// The help screen reads int_VSHS from the shared preferences into PgCommon.PgInfo, as the
		// last value check below confirms.
		activity.getSharedPreferences(activity.getString(R.string.Preferences), 0).edit().putInt("int_VSHS", 3).commit();
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		LinearLayout ad = help.findViewById(R.id.lladViewHelp);
		assertEquals(1, ad.getChildCount());
		AdView banner = (AdView) ad.getChildAt(0);
		// The help screen uses MEDIUM_RECTANGLE with the release ad unit ID.
		assertSame(AdSize.MEDIUM_RECTANGLE, banner.getAdSize());
		assertEquals(help.getString(R.string.admob_id), banner.getAdUnitId());
		assertEquals(3, PgCommon.PgInfo.int_VSHS);

		help.findViewById(R.id.btn_menu).performClick();
		// On the help screen, the menu button finishes the activity.
		assertTrue(help.isFinishing());
	}

	@Test
	public void getAdsGivesLoadedBannerOfTheAskedSize() {
		AdView banner = (AdView) PgCommonAds.getAds(activity, PgCommonAds.NSDEV_ADS_SIZE_STYLE.style_BANNER);
		assertSame(AdSize.BANNER, banner.getAdSize());
		assertEquals(activity.getString(R.string.admob_id), banner.getAdUnitId());
		// The banner comes back with loading already started, and the style argument alone picks
		// its size.
		assertTrue(banner.isLoaded());
		assertSame(AdSize.MEDIUM_RECTANGLE, ((AdView) PgCommonAds.getAds(activity, PgCommonAds.NSDEV_ADS_SIZE_STYLE.style_MEDIUM_RECTANGLE)).getAdSize());
	}

	@Test
	public void leavingThroughInterstitialMutesThenRestoresAndFinishes() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		nsdev_AdCommon.NSDEV_INTERSTITIALAD_INFO holder = (nsdev_AdCommon.NSDEV_INTERSTITIALAD_INFO) PgCommonAds.getInterstitialAd(activity, activity);
		InterstitialAd ad = holder.mInterstitialAd;
		assertNotNull(ad);

		PgCommonAds.myPgEnd(activity, holder);
		// The volume is 0 while the ad shows, but the activity has not finished yet.
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		// Once the queued main-looper work runs, the volume is back at 7 and the activity
		// finishes.
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(activity.isFinishing());

		// an ad that fails to show leaves the volume as it is
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
		// The same, already-shown ad object is put back for a second attempt. Afterwards the
		// holder's reference is null.
		holder.mInterstitialAd = ad;
		PgCommonAds.myPgEnd(activity, holder);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertNull(holder.mInterstitialAd);
	}

	@Test
	public void leavingWithoutLoadedAd() {
		nsdev_AdCommon.NSDEV_INTERSTITIALAD_INFO holder = new nsdev_AdCommon.NSDEV_INTERSTITIALAD_INFO();
		// With no loaded ad and bInterstitialAdChangeMyAd true, myPgEnd starts ISActivity for a
		// result instead of finishing.
		PgCommonAd.getMainInfo().bInterstitialAdChangeMyAd = true;
		PgCommonAds.myPgEnd(activity, holder);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ISActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1000002, started.requestCode);
		assertFalse(activity.isFinishing());

		PgCommonAd.getMainInfo().bInterstitialAdChangeMyAd = false;
		// With the flag false and still no ad, myPgEnd just finishes.
		PgCommonAds.myPgEnd(activity, holder);
		assertTrue(activity.isFinishing());

		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		// A null holder also finishes the activity.
		PgCommonAds.myPgEnd(other, null);
		assertTrue(other.isFinishing());
	}

	@Test
	public void watchingTheVideoHidesAdsFromThenOn() {
		PgCommonMenu.onOptionsItemSelected(activity, activity, new RoboMenuItem(R.id.menu_AdHidden));
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(AdmobHiddenActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(PgCommonMenu.REQUEST_CODE_INFO.AD_HIDDEN_REQUEST_CODE, started.requestCode);
		// The intent carries a 1000 ms timer, and idleFor below advances exactly that long.
		assertEquals(1000, started.intent.getIntExtra("iAdvTimer_millisec", 0));

		AdmobHiddenActivity video = Robolectric.buildActivity(AdmobHiddenActivity.class, started.intent).setup().get();
		video.findViewById(jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.R.id.btn_adhidden_watch).performClick();
		// Tapping watch does not hide ads at once.
		assertFalse(nsdev_AdView.isHiddenAdv(activity).bAdHidden);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// After the 1000 ms pass, the video screen finishes with RESULT_OK and the hidden flag is
		// set.
		assertTrue(video.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
		assertTrue(nsdev_AdView.isHiddenAdv(activity).bAdHidden);

		LinearLayout ad = startHelp();
		// Once ads are hidden, the help screen's banner container stays empty and GONE, and
		// getAdsAddInfo returns null.
		assertEquals(0, ad.getChildCount());
		assertEquals(View.GONE, ad.getVisibility());
		assertNull(PgCommonAds.getAdsAddInfo(activity, activity));
	}
}
