package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

// The fonts issue fills this in.
public class nsdev_gallery {
	public static class NSD_ImageInfo {
		public Context context;
		public Uri[] uri;
	}

	public String getFileNameFromUri(Context context, Uri uri) {
		throw new UnsupportedOperationException("written by the fonts issue");
	}

	public void copyFile(NSD_ImageInfo imageInfo, String sPath) {
		throw new UnsupportedOperationException("written by the fonts issue");
	}

	public BitmapFactory.Options readImageFileSize(String sPath) {
		throw new UnsupportedOperationException("written by the fonts issue");
	}

	public BitmapFactory.Options readImageFileSize(Context context, Uri uri) {
		throw new UnsupportedOperationException("written by the fonts issue");
	}

	public Uri getUriToId(String sId) {
		throw new UnsupportedOperationException("written by the fonts issue");
	}

	public Uri getUriToId(String sId, int iStyle) {
		throw new UnsupportedOperationException("written by the fonts issue");
	}
}
