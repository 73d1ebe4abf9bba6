/*
 * Shows the saved fonts as rows with the chosen one checked, and lets the user add a font file.
 * The add button opens the system document picker. A successful result is passed to the state
 * handler of the first entry in nsdev_SettingList.argumentList, which does the import, and then
 * the rows are rebuilt from preferences. Tapping a row saves its index as the selection at once.
 * The orientation and the preferences name come from the intent extras, falling back to PgCommon's
 * style and R.string.app_name.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;

//*************************************************************************************************
//						フォントリスト画面
//			保存したフォントの一覧と選択、フォントファイルの追加
//*************************************************************************************************
public class NSDEV_FontList_Activity extends NSDEV_adViewStdActivity {
	private NSDEV_FontList nsdevFontList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.font_list);
		setAdActivityID(PgCommonMenu.ACTIVITY_ID_INFO.NSDEV_FontList_Activity);
		super.onCreate(savedInstanceState);
		setTitle(R.string.setfont_menu_font_setting);
		PgCommon.setOrientationStyle(this, getIntent().getIntExtra("orientationStyle", PgCommon.PgInfo.iOrientationStyle));
		// The string ID picks which "_fontList" preferences file is read, so it must be the same
		// one the import writes to.
		nsdevFontList = new NSDEV_FontList(this, getIntent().getIntExtra("appName_string_ID", R.string.app_name));

		findViewById(R.id.btn_font_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// フォントファイルを選ぶ
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				// Any MIME type is offered. FontsTest shows the import then refusing a .txt file.
				intent.setType("*/*");
				startActivityForResult(intent, PgCommonMenu.REQUEST_CODE_INFO.FONTSETTING_REQUEST_READ_FILE);
			}
		});
		setFontList();
	}

	// 保存したフォントを一覧にする.
	private void setFontList() {
		// The rows are rebuilt from storage on every call, so they reflect whatever the import
		// just saved.
		nsdevFontList.load_preferences_fontInfo();
		ArrayList<InflaterFontAlertData> listData = new ArrayList<>();
		for (int i = 0; i < nsdevFontList.fontFileInfoArrayList.size(); i++) {
			InflaterFontAlertData data = new InflaterFontAlertData();
			data.setFontFileInfo(nsdevFontList.fontFileInfoArrayList.get(i));
			data.setIndex(i);
			// Only the row at iSelectIndex starts checked. A value of -1, or one past the end,
			// leaves every row unchecked.
			data.setCheck(i == nsdevFontList.iSelectIndex);
			data.methodInfo = new InflaterFontAlertData.MethodInfo() {
				@Override
				public void ItemClick(int index) {
					nsdevFontList.iSelectIndex = index;
					// Saving writes the whole list together with the new index.
					nsdevFontList.save_preferences_fontInfo();
				}
			};
			listData.add(data);
		}
		((ListView) findViewById(R.id.lv_font)).setAdapter(new InflaterFontAlertListAdapter(this, listData));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 取り込みはオプション画面の処理 (setMenu_Option) で行う.
		if (requestCode == PgCommonMenu.REQUEST_CODE_INFO.FONTSETTING_REQUEST_READ_FILE && resultCode == RESULT_OK && data != null
				&& !nsdev_SettingList.argumentList.isEmpty()) {
			// The import relies on argumentList still holding the options screen's setting info.
			// When that list is empty, the result is ignored and the rows are not rebuilt.
			nsdev_SettingList.NSDEV_SETTING_INFO settingInfo = (nsdev_SettingList.NSDEV_SETTING_INFO) nsdev_SettingList.argumentList.get(0);
			settingInfo.stateInfo.onActivityResult(requestCode, resultCode, data);
			setFontList();
		}
	}
}
