/*
 * Provides file and media helpers: the display name of a URI, copying a URI's content to a path,
 * reading an image's size without decoding its pixels, and building MediaStore image URIs from ID
 * strings. Most failures come back as null or a log line rather than as an exception.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//*************************************************************************************************
//						ギャラリー・ファイル関連
//*************************************************************************************************
public class nsdev_gallery {
	public static class NSD_ImageInfo {
		public Context context;
		public Uri[] uri;
	}

	// URIの表示名 (content) またはパスの最後 (file).
	public String getFileNameFromUri(Context context, Uri uri) {
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					return cursor.getString(0);
				}
			}
		}
		return uri.getLastPathSegment();
	}

	// uri[0] の内容を sPath にコピーする.
	public void copyFile(NSD_ImageInfo imageInfo, String sPath) {
		try (InputStream in = imageInfo.context.getContentResolver().openInputStream(imageInfo.uri[0]);
			 OutputStream out = new FileOutputStream(sPath)) {
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at the end of the stream, so the loop stops there, and it also stops
			// on a zero-byte read.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			// Errors are only logged, so the caller cannot tell that the copy failed, and a
			// partial file may be left behind.
			PgCommon.setLog("copyFile " + e, 0);
		}
	}

	// 画像サイズだけを読む. 読めない場合は null.
	public BitmapFactory.Options readImageFileSize(String sPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decoding only fills outWidth and outHeight, and no bitmap
		// is kept.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(sPath, options);
		// A missing file or non-image data leaves the sizes not positive, so the result is null.
		return (options.outWidth > 0 && options.outHeight > 0) ? options : null;
	}

	public BitmapFactory.Options readImageFileSize(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException | RuntimeException e) {
			return null;
		}
		return (options.outWidth > 0 && options.outHeight > 0) ? options : null;
	}

	// IDの画像URI. 不正なIDは null.
	public Uri getUriToId(String sId) {
		return getUriToId(sId, 0);
	}

	// iStyle 0: 外部ストレージ全体	1: 主外部ストレージ
	public Uri getUriToId(String sId, int iStyle) {
		long id;
		try {
			id = Long.parseLong(sId);
		} catch (NumberFormatException | NullPointerException e) {
			return null;
		}
		Uri base = (iStyle == 1) ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		return ContentUris.withAppendedId(base, id);
	}
}
