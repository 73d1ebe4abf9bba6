// Stand-in for the maker's std ad library (nsdevStdAdLibrary2), written from its callers: the
// holders the app fills and the banner set-up.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public class nsdev_AdCommon {

	public static class NSDEV_ACTIVITY_INFO {
		public Activity activity;
		public Context context;
		public int iActivityStyle;
		public boolean bfinish;
	}

	public static class NSDEV_INTERSTITIALAD_INFO {
		public InterstitialAd mInterstitialAd;
	}

	/** a menu item whose submenu is filled from a menu file */
	public static class NSDEV_EQUAL_MENU_IFNO {
		public int _menuXmlFile_ID;
		public int _menuItem_ID;
	}

	/** a menu item that opens an address; style 3: _google_site_AddUrl is the whole address */
	public static class NSDEV_GOOGLE_SITE {
		public int _iSiteStyle;
		public int _menu_ID;
		public String _google_site_AddUrl;
	}

	public static class NSDEV_STARTUP_MESSAGE_DISP_INFO {
		public boolean bSetBackColor;
		public int iBackColor;
		public boolean bSetTextColor;
		public int iTextColor;
		public int iFrameSize;
	}

	public static class NSDEV_STARTUP_MESSAGE_BUTTON_INFO {
		public interface Interface_State {
			void click(NSDEV_STARTUP_MESSAGE_BUTTON_INFO buttonInfo);
		}

		public Interface_State Interface_State;
		public boolean bVisibled = true;
	}

	public static class NSDEV_STARTUP_MESSAGE_INFO {
		public final int button_PositiveNo = 0;
		public final int button_NegativeNo = 1;
		public final int button_NeutralNo = 2;
		public NSDEV_STARTUP_MESSAGE_BUTTON_INFO[] button = {
				new NSDEV_STARTUP_MESSAGE_BUTTON_INFO(), new NSDEV_STARTUP_MESSAGE_BUTTON_INFO(), new NSDEV_STARTUP_MESSAGE_BUTTON_INFO()
		};
		public NSDEV_STARTUP_MESSAGE_DISP_INFO startupMessageDispInfo_Title = new NSDEV_STARTUP_MESSAGE_DISP_INFO();
		public NSDEV_STARTUP_MESSAGE_DISP_INFO startupMessageDispInfo_Message = new NSDEV_STARTUP_MESSAGE_DISP_INFO();
		public NSDEV_STARTUP_MESSAGE_DISP_INFO startupMessageDispInfo_CheckboxFrame = new NSDEV_STARTUP_MESSAGE_DISP_INFO();
		public NSDEV_STARTUP_MESSAGE_DISP_INFO startupMessageDispInfo_Checkbox = new NSDEV_STARTUP_MESSAGE_DISP_INFO();

		/** set up once a button has an action */
		boolean isSetUp() {
			for (NSDEV_STARTUP_MESSAGE_BUTTON_INFO b : button) {
				if (b.Interface_State != null) {
					return true;
				}
			}
			return false;
		}
	}

	public static class NSDEV_BANNERAD_INFO {
		public boolean _bBannerAdShow;
		public int _iBannerAdShowHeight;
		public AdSize _BannerAd_AdSize = AdSize.BANNER;
		/** 0: the banner is kept in _adView_banner, 1: in _adManagerAdView_banner */
		public int _iBannerViewStyle;
		public boolean _bChangeMyAd;
		public String _BannerAd_ID;
		public AdView _adView_banner;
		public AdView _adManagerAdView_banner;
	}

	public static class NSDEV_INTERSTITIALAD_SETTING {
		public boolean _bChangeMyAd;
	}

	public static class NSDEV_STD_INFO {
		public int _btn_menu_ID;
		public int _menu_help_ID;
		public int _menu_all_apps_ID;
		public int _menu_apps_googleplay_ID;
		public int _menu_friends_ID;
		public int _menu_update_ID;
		public int _menu_review_ID;
		public int _menu_reports_ID;
		public int _menu_PrivacyPolicy_ID;
		public int _menu_AppInfo_ID;
		public int _menu_verinfo_ID;
		public int _menu_end_ID;
		public int _menu_ret_ID;
		/** true: the app builds the context menu itself */
		public boolean _bSkipContextMenu;
		public ArrayList<NSDEV_EQUAL_MENU_IFNO> equalMenuIfnoArrayList = new ArrayList<>();
		public ArrayList<NSDEV_GOOGLE_SITE> googleSiteArrayList = new ArrayList<>();
		public NSDEV_STARTUP_MESSAGE_INFO startupMessageInfo = new NSDEV_STARTUP_MESSAGE_INFO();
		public LinearLayout _lladView1;
		public NSDEV_ACTIVITY_INFO nsdevActivityInfo;
		public AdView _adView1;
		public NSDEV_BANNERAD_INFO _banneradInfo = new NSDEV_BANNERAD_INFO();
		public NSDEV_INTERSTITIALAD_SETTING _interstitialad = new NSDEV_INTERSTITIALAD_SETTING();
	}

	/**
	 * When the banner shows: a banner of the set size and id, loaded and added to _lladView1, kept in
	 * _adView1 and in the view of its style. Returns it, or null when no banner shows.
	 */
	public static AdView onCreate_AdManager_loadAd(NSDEV_ACTIVITY_INFO activityInfo, NSDEV_STD_INFO stdInfo) {
		NSDEV_BANNERAD_INFO banner = stdInfo._banneradInfo;
		if (!banner._bBannerAdShow || stdInfo._lladView1 == null) {
			return null;
		}
		AdView adView = new AdView(activityInfo.context);
		adView.setAdSize(banner._BannerAd_AdSize);
		adView.setAdUnitId(banner._BannerAd_ID);
		adView.loadAd(new AdRequest.Builder().build());
		stdInfo._lladView1.addView(adView);
		stdInfo._adView1 = adView;
		if (banner._iBannerViewStyle == 0) {
			banner._adView_banner = adView;
		} else {
			banner._adManagerAdView_banner = adView;
		}
		return adView;
	}

	/** the container takes the banner's height, and is gone when no banner shows */
	public static void setAd_LinearLayoutViewSize(NSDEV_STD_INFO stdInfo) {
		LinearLayout container = stdInfo._lladView1;
		if (container == null) {
			return;
		}
		if (stdInfo._adView1 == null || !stdInfo._banneradInfo._bBannerAdShow) {
			container.setVisibility(View.GONE);
			return;
		}
		ViewGroup.LayoutParams lp = container.getLayoutParams();
		if (lp != null) {
			lp.height = stdInfo._banneradInfo._BannerAd_AdSize.getHeightInPixels(container.getContext());
			container.setLayoutParams(lp);
		}
		container.setVisibility(View.VISIBLE);
	}
}
