// Stand-in for the maker's std ad library (nsdevStdAdLibrary2), written from its callers: whether
// ads are hidden, the banner settings that follow from it, the startup message's "don't show again"
// box and the interstitial count, all kept in SharedPreferences.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class nsdev_AdView {
	private static final String PREFERENCES = "nsdev_AdView";

	public static class NSDEV_AD_HIDDEN_INFO {
		public boolean bAdHidden;
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static NSDEV_AD_HIDDEN_INFO isHiddenAdv(Activity activity) {
		NSDEV_AD_HIDDEN_INFO info = new NSDEV_AD_HIDDEN_INFO();
		info.bAdHidden = getPreferences(activity).getBoolean("bAdHidden", false);
		return info;
	}

	/** records that ads are hidden from now on */
	public static void setHiddenAdv(Context context) {
		getPreferences(context).edit().putBoolean("bAdHidden", true).commit();
	}

	/** the startup message's "don't show again" box */
	static boolean isStartupMsgHidden(Context context) {
		return getPreferences(context).getBoolean("bStartupMsgHidden", false);
	}

	static void setStartupMsgHidden(Context context, boolean bHidden) {
		getPreferences(context).edit().putBoolean("bStartupMsgHidden", bHidden).commit();
	}

	/** the banner shows while ads are not hidden */
	public static boolean loadBannerDispOnOff(nsdev_AdCommon.NSDEV_ACTIVITY_INFO activityInfo, nsdev_AdCommon.NSDEV_STD_INFO stdInfo) {
		return !isHiddenAdv(activityInfo.activity).bAdHidden;
	}

	/** the banner's height in pixels, 0 while ads are hidden */
	public static int loadBannerHeight(nsdev_AdCommon.NSDEV_ACTIVITY_INFO activityInfo, nsdev_AdCommon.NSDEV_STD_INFO stdInfo) {
		if (!loadBannerDispOnOff(activityInfo, stdInfo)) {
			return 0;
		}
		return stdInfo._banneradInfo._BannerAd_AdSize.getHeightInPixels(activityInfo.context);
	}

	public static int getInterstitialADCount(Activity activity) {
		return getPreferences(activity).getInt("iInterstitialADCount", 0);
	}

	public static void setInterstitialADNo(Activity activity, int iCount) {
		getPreferences(activity).edit().putInt("iInterstitialADCount", iCount).commit();
	}
}
