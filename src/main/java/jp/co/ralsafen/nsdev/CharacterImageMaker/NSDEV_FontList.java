package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

// The fonts issue fills this in.
public class NSDEV_FontList {
	public ArrayList<NSDev_FONT_FILE_INFO> fontFileInfoArrayList = new ArrayList<>();

	public static class NSDev_FONT_FILE_INFO {
		public String sFontName = "";
		public String sFileName = "";
		public String sOrgFileName = "";
		public String sPathName = "";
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

	public void load_preferences_fontInfo() {
		throw new UnsupportedOperationException("written by the fonts issue");
	}

	public void save_preferences_fontInfo() {
		throw new UnsupportedOperationException("written by the fonts issue");
	}

	public int load_preferences_getfontCount() {
		throw new UnsupportedOperationException("written by the fonts issue");
	}

	public String createFontDownloadFolder() {
		throw new UnsupportedOperationException("written by the fonts issue");
	}
}
