// Stand-in for the maker's std ad library (nsdevStdAdLibrary2), written from its callers: the base
// activity of the app's screens. The subclass sets its layout and _nsdev_std_info before
// super.onCreate, which then puts up the banner, wires the menu button and shows the startup
// message; the standard menu items are handled here by the ids in _nsdev_std_info.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nsdev_AdCommon.NSDEV_STD_INFO info = _nsdev_std_info;

		// バナー広告
		info.nsdevActivityInfo = _activity_info;
		info._banneradInfo._bBannerAdShow = nsdev_AdView.loadBannerDispOnOff(_activity_info, info);
		info._banneradInfo._iBannerAdShowHeight = nsdev_AdView.loadBannerHeight(_activity_info, info);
		nsdev_AdCommon.onCreate_AdManager_loadAd(_activity_info, info);
		nsdev_AdCommon.setAd_LinearLayoutViewSize(info);

		// メニューボタン
		View btnMenu = (info._btn_menu_ID != 0) ? findViewById(info._btn_menu_ID) : null;
		if (btnMenu != null) {
			if (!bMenuAdClickEnd) {
				registerForContextMenu(btnMenu);
			}
			btnMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (bMenuAdClickEnd) {
						finish();
					} else {
						openContextMenu(v);
					}
				}
			});
		}

		// 起動時メッセージ
		if (savedInstanceState == null && !nsdev_AdView.isHiddenAdv(this).bAdHidden) {
			showStartupMessage();
		}
	}

	private void showStartupMessage() {
		final nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_INFO msg = _nsdev_std_info.startupMessageInfo;
		if (!msg.isSetUp() || nsdev_AdView.isStartupMsgHidden(this)) {
			return;
		}
		View view = getLayoutInflater().inflate(R.layout.nsdev_startup_message, null);
		setDisp(view.findViewById(R.id.tv_startup_title), msg.startupMessageDispInfo_Title);
		setDisp(view.findViewById(R.id.tv_startup_msg), msg.startupMessageDispInfo_Message);
		setDisp(view.findViewById(R.id.ll_startup_check), msg.startupMessageDispInfo_CheckboxFrame);
		CheckBox cb = view.findViewById(R.id.cb_startup_check);
		nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_DISP_INFO check = msg.startupMessageDispInfo_Checkbox;
		if (check.bSetBackColor && check.bSetTextColor) {
			// back: the box unchecked, text: the box checked
			cb.setButtonTintList(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{check.iTextColor, check.iBackColor}));
		}
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				nsdev_AdView.setStartupMsgHidden(NSDEV_adViewStdActivity.this, isChecked);
			}
		});

		AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
		String[] texts = {getString(R.string.nsdev_startup_positive), getString(R.string.nsdev_startup_negative), getString(R.string.nsdev_startup_neutral)};
		int[] which = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
		if (!bStartupMsgPositiveRight) {
			which[msg.button_PositiveNo] = AlertDialog.BUTTON_NEGATIVE;
			which[msg.button_NegativeNo] = AlertDialog.BUTTON_POSITIVE;
		}
		for (int i = 0; i < msg.button.length; i++) {
			final nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_BUTTON_INFO buttonInfo = msg.button[i];
			if (buttonInfo.bVisibled) {
				dialog.setButton(which[i], texts[i], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int w) {
						if (buttonInfo.Interface_State != null) {
							buttonInfo.Interface_State.click(buttonInfo);
						}
					}
				});
			}
		}
		dialog.show();
	}

	private static void setDisp(View view, nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_DISP_INFO disp) {
		if (disp.bSetBackColor) {
			GradientDrawable back = new GradientDrawable();
			back.setColor(disp.iBackColor);
			back.setStroke(disp.iFrameSize, Color.GRAY);
			view.setBackground(back);
		}
		if (disp.bSetTextColor && view instanceof TextView) {
			((TextView) view).setTextColor(disp.iTextColor);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return onStdMenuItemSelected(item.getItemId()) || super.onContextItemSelected(item);
	}

	private boolean onStdMenuItemSelected(int id) {
		nsdev_AdCommon.NSDEV_STD_INFO info = _nsdev_std_info;
		String storeUrl = getString(R.string.nsdev_url_store) + getPackageName();
		if (id == 0) {
			return false;
		} else if (id == info._menu_ret_ID || id == info._menu_end_ID) {
			finish();
		} else if (id == info._menu_verinfo_ID) {
			String version = "";
			try {
				version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException ignored) {
			}
			new AlertDialog.Builder(this).setTitle(getApplicationInfo().loadLabel(getPackageManager()))
					.setMessage(getString(R.string.nsdev_version, version)).setPositiveButton(android.R.string.ok, null).show();
		} else if (id == info._menu_AppInfo_ID) {
			startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
		} else if (id == info._menu_apps_googleplay_ID || id == info._menu_update_ID || id == info._menu_review_ID) {
			openUrl(storeUrl);
		} else if (id == info._menu_friends_ID) {
			startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeUrl));
		} else if (id == info._menu_all_apps_ID) {
			openUrl(getString(R.string.nsdev_url_all_apps));
		} else if (id == info._menu_reports_ID) {
			openUrl(getString(R.string.nsdev_url_reports));
		} else if (id == info._menu_PrivacyPolicy_ID) {
			openUrl(getString(R.string.nsdev_url_privacy_policy));
		} else {
			for (nsdev_AdCommon.NSDEV_GOOGLE_SITE site : info.googleSiteArrayList) {
				if (site._menu_ID == id && site._iSiteStyle == 3) {
					openUrl(site._google_site_AddUrl);
					return true;
				}
			}
			return false;
		}
		return true;
	}

	private void openUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
