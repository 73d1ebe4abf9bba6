/*
 * Keeps the list of imported font files and the index of the chosen font in a preferences file
 * named from the app-name string plus "_fontList". The list is stored as one JSON array string
 * under "fontFileInfo", with four string fields per entry, and the index is stored under
 * "iSelectIndex". Loading replaces the in-memory list and index, and saving writes both back, so
 * callers edit the public fields and then call save.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

//*************************************************************************************************
//						フォントリスト
//			取り込んだフォントファイルの一覧 (SharedPreferences に保存)
//*************************************************************************************************
public class NSDEV_FontList {
	public ArrayList<NSDev_FONT_FILE_INFO> fontFileInfoArrayList = new ArrayList<>();
	/**
	 * It is saved and loaded as it is, without being checked against the list size.
	 */
	public int iSelectIndex = -1;								// 選択中のフォント -1:なし

	public static class NSDev_FONT_FILE_INFO {
		public String sFontName = "";						// フォント名 (拡張子なし)
		public String sFileName = "";						// ファイル名
		public String sOrgFileName = "";					// 元のファイル名
		public String sPathName = "";						// 保存フォルダ
	}

	public static class NSDevFontParaInfo {
		public nsdev_gallery nsdevGallery;
		public Activity activity;
		public Context context;
	}

	private final Context context;
	private final int appNameId;

	public NSDEV_FontList(Context context, int appNameId) {
		this.context = context;
		this.appNameId = appNameId;
	}

	private SharedPreferences getPreferences() {
		// Instances built with the same appNameId share one preferences file, and a different id
		// gives a separate list.
		return context.getSharedPreferences(context.getString(appNameId) + "_fontList", Context.MODE_PRIVATE);
	}

	public void load_preferences_fontInfo() {
		fontFileInfoArrayList.clear();
		iSelectIndex = getPreferences().getInt("iSelectIndex", -1);
		try {
			// A missing key reads as "[]", which gives an empty list.
			JSONArray array = new JSONArray(getPreferences().getString("fontFileInfo", "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				NSDev_FONT_FILE_INFO info = new NSDev_FONT_FILE_INFO();
				info.sFontName = obj.getString("sFontName");
				info.sFileName = obj.getString("sFileName");
				info.sOrgFileName = obj.getString("sOrgFileName");
				info.sPathName = obj.getString("sPathName");
				fontFileInfoArrayList.add(info);
			}
		} catch (JSONException e) {
			// Bad JSON, or any entry missing one of the four keys, empties the whole list, not
			// just that entry. iSelectIndex keeps the value already read.
			fontFileInfoArrayList.clear();
		}
	}

	public void save_preferences_fontInfo() {
		JSONArray array = new JSONArray();
		try {
			for (NSDev_FONT_FILE_INFO info : fontFileInfoArrayList) {
				array.put(new JSONObject().put("sFontName", info.sFontName).put("sFileName", info.sFileName)
						.put("sOrgFileName", info.sOrgFileName).put("sPathName", info.sPathName));
			}
		} catch (JSONException e) {
			// If building the array fails, nothing is written, because the exception escapes
			// before edit().
			throw new IllegalStateException(e);
		}
		// commit writes synchronously, so a load right after this call sees the new list and
		// index.
		getPreferences().edit().putString("fontFileInfo", array.toString()).putInt("iSelectIndex", iSelectIndex).commit();
	}

	public int load_preferences_getfontCount() {
		// The list is reloaded first, so unsaved changes to fontFileInfoArrayList are dropped
		// before counting.
		load_preferences_fontInfo();
		return fontFileInfoArrayList.size();
	}

	// フォントの保存フォルダを作成してパスを返す.
	public String createFontDownloadFolder() {
		File folder = new File(context.getFilesDir(), "fonts");
		// The folder sits under the app's files directory. It is created if absent, and an
		// existing folder is reused.
		folder.mkdirs();
		return folder.getAbsolutePath();
	}
}
