// Stand-in for the maker's settings-list library (nsdevSettingListLibrary), written from its
// callers: the settings screen. It shows nsdev_SettingList.argumentList at its "index" extra and
// hands its life cycle, results and back to that setting info's StateInfo.
package jp.co.ralsafen.nsdev.nsdevSettingListLibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class nsdev_SettingList_Activity extends Activity {
	private nsdev_SettingList.NSDEV_SETTING_INFO settingInfo;
	private LinearLayoutManager layoutManager;
	private int iSavedPosition = RecyclerView.NO_POSITION;
	private int iSavedOffset = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingInfo = (nsdev_SettingList.NSDEV_SETTING_INFO) nsdev_SettingList.argumentList.get(getIntent().getIntExtra("index", 0));
		setContentView(R.layout.nsdev_settinglist);
		setTitle(settingInfo._sTitle);
		if (settingInfo._bTitle_backButton && getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		switch (settingInfo.int_OrientationStyle) {
			case Configuration.ORIENTATION_PORTRAIT:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			default:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				break;
		}
		settingInfo.activity = this;
		settingInfo.context = this;
		settingInfo.lladView1 = findViewById(R.id.lladView1);
		settingInfo.settingListRecyclerViewAdapter = new nsdev_SettingListRecyclerViewAdapter(settingInfo);
		RecyclerView recyclerView = findViewById(R.id.nsdev_settinglist);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(settingInfo.settingListRecyclerViewAdapter);

		settingInfo.stateInfo.onCreate(this, this);
		settingInfo.stateInfo.setAdsView(this, settingInfo);
		settingInfo.stateInfo.setInterstitialAd(this, this);
	}

	/** keeps the scroll position; the next resume goes back to it */
	public void savePosition() {
		iSavedPosition = layoutManager.findFirstVisibleItemPosition();
		View first = layoutManager.findViewByPosition(iSavedPosition);
		iSavedOffset = (first == null) ? 0 : first.getTop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		settingInfo.stateInfo.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		settingInfo.stateInfo.onResume();
		settingInfo.settingListRecyclerViewAdapter.notifyDataSetChanged();
		if (iSavedPosition != RecyclerView.NO_POSITION) {
			layoutManager.scrollToPositionWithOffset(iSavedPosition, iSavedOffset);
			iSavedPosition = RecyclerView.NO_POSITION;
		}
	}

	@Override
	protected void onPause() {
		settingInfo.stateInfo.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		settingInfo.stateInfo.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		settingInfo.stateInfo.finishActivity(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			settingInfo.stateInfo.finishActivity(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
