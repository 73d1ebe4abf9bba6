/*
 * Copies banner and interstitial settings from an argAdInfo into an activity's standard ad info,
 * and remembers the main screen's argAdInfo in a static field. setAdInfo also stores the
 * application context that getBannerAdId reads, so setAdInfo must run first. getMainInfo never
 * returns null.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdSize;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon.NSDEV_STD_INFO;

//*************************************************************************************************
//						広告設定
//*************************************************************************************************
public class PgCommonAd {
	/**
	 * This static field outlives any single activity, and each setAdInfo call with bMain true
	 * replaces it.
	 */
	private static argAdInfo mainInfo = null;
	private static Context appContext = null;

	public static class argAdInfo {
		Activity activity;
		Context context;
		NSDEV_adViewStdActivity stdActivity;

		public boolean bMain = false;						// メイン画面の設定か
		public boolean bDEBUG = false;
		public boolean bDEBUG_releaseId = false;			// DEBUGでもリリースIDを使う
		public int iLinearLayoutID = 0;						// 広告を入れるLinearLayout
		public boolean bMEDIUM_RECTANGLE = false;			// true:MEDIUM_RECTANGLE	false:BANNER
		public boolean bBannerAdChangeMyAd = false;
		public boolean bInterstitialAdChangeMyAd = false;

		public argAdInfo(Activity activity, Context context, NSDEV_adViewStdActivity stdActivity) {
			this.activity = activity;
			this.context = context;
			this.stdActivity = stdActivity;
		}
	}

	// 標準Activityにバナー設定を書き込む.
	public void setAdInfo(argAdInfo info) {
		appContext = info.context.getApplicationContext();
		NSDEV_STD_INFO std = info.stdActivity._nsdev_std_info;
		std._lladView1 = info.activity.findViewById(info.iLinearLayoutID);
		std._banneradInfo._BannerAd_AdSize = info.bMEDIUM_RECTANGLE ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER;
		// The debug ID is used only when bDEBUG is true and bDEBUG_releaseId is false. For
		// example, true with true gives R.string.admob_id.
		std._banneradInfo._BannerAd_ID = getBannerAdId(info.bDEBUG && !info.bDEBUG_releaseId);
		std._banneradInfo._bChangeMyAd = info.bBannerAdChangeMyAd;
		std._interstitialad._bChangeMyAd = info.bInterstitialAdChangeMyAd;
		if (info.bMain) {
			mainInfo = info;
		}
	}

	public static argAdInfo getMainInfo() {
		if (mainInfo == null) {
			// With no main screen set up, a placeholder with null activity, context and
			// stdActivity is created and kept. Tests change its flags directly.
			mainInfo = new argAdInfo(null, null, null);
		}
		return mainInfo;
	}

	public String getBannerAdId(boolean bDEBUG) {
		// appContext is null until setAdInfo has run at least once.
		return appContext.getString(bDEBUG ? R.string.admob_id_debug : R.string.admob_id);
	}
}
