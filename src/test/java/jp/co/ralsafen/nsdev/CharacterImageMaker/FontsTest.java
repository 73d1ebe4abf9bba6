/*
 * Robolectric tests of font importing and choosing, the font list screen, the menu dropping an
 * unreadable background picture, and the nsdev_gallery helpers. Before each test, PgCommon.PgInfo
 * is reset and a MainActivity is started, which also sets PgCommon.prefShared for the menu test.
 * Files are written under a JUnit temporary folder. pick() stands in for the system picker: it
 * taps the add button and delivers a file URI as the picker's result.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList;
import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList_Activity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FontsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Application app;
	private MainActivity main;

	/** a document provider that names every document Gothic.otf */
	public static class NamedDocuments extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
			cursor.addRow(new Object[]{"Gothic.otf"});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() {
		// Invalid image data is refused, so readImageFileSize returns null for non-image bytes
		// such as notes.txt.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		PgCommon.PgInfo = new PgCommon.PgInfoC();
		app = RuntimeEnvironment.getApplication();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private File file(String path, byte[] bytes) throws IOException {
		File file = new File(tmp.getRoot(), path);
		// Subfolders such as "other/" are created as needed.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), bytes);
		return file;
	}

	private File picture() throws IOException {
		try (InputStream in = app.getResources().openRawResource(R.drawable.unnamed)) {
			// The bundled 8x8 drawable is copied out as a real PNG file, which the size checks
			// use.
			return file("pic.png", in.readAllBytes());
		}
	}

	/** the add action, answered by the system picker with this file */
	private static void pick(Activity fonts, File file) {
		fonts.findViewById(R.id.btn_font_add).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(fonts).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
		assertEquals(PgCommonMenu.REQUEST_CODE_INFO.FONTSETTING_REQUEST_READ_FILE, picker.requestCode);
		shadowOf(fonts).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	@Test
	public void importingAFontFromTheFontListScreen() throws IOException {
		// Opens the options screen and taps the first setting row. The intent that row starts
		// launches NSDEV_FontList_Activity, and the options screen stays paused until the end.
		ActivityController<nsdev_SettingList_Activity> options = OptionsTest.openOptions(main);
		OptionsTest.settingRows(options.get()).get(0).itemView.performClick();
		Intent intent = shadowOf(options.get()).getNextStartedActivityForResult().intent;
		options.pause();
		Activity fonts = Robolectric.buildActivity(NSDEV_FontList_Activity.class, intent).setup().get();

		((nsdev_SettingList.NSDEV_SETTING_INFO) nsdev_SettingList.argumentList.get(0)).stateInfo.onActivityResult(PgCommonMenu.REQUEST_CODE_INFO.FONTSETTING_REQUEST_READ_FILE, Activity.RESULT_CANCELED, null);
		assertEquals(0, new NSDEV_FontList(app, R.string.app_name).load_preferences_getfontCount());
		pick(fonts, file("Mincho.TTF", new byte[]{1, 2, 3}));
		// After a successful import, the file is copied into files/fonts under its own name.
		assertEquals(app.getString(R.string.setfont_msg_font_add), ShadowToast.getTextOfLatestToast());
		File folder = new File(app.getFilesDir(), "fonts");
		assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(folder, "Mincho.TTF").toPath()));
		NSDEV_FontList saved = new NSDEV_FontList(app, R.string.app_name);
		saved.load_preferences_fontInfo();
		assertEquals(1, saved.fontFileInfoArrayList.size());
		// The stored font name drops the extension: "Mincho.TTF" gives "Mincho".
		assertEquals("Mincho", saved.fontFileInfoArrayList.get(0).sFontName);
		assertEquals("Mincho.TTF", saved.fontFileInfoArrayList.get(0).sFileName);
		assertEquals(folder.getAbsolutePath(), saved.fontFileInfoArrayList.get(0).sPathName);
		// The font screen rebuilt its rows, so the new font appears without reopening it.
		assertEquals(1, ((ListView) fonts.findViewById(R.id.lv_font)).getAdapter().getCount());

		pick(fonts, file("other/Mincho.TTF", new byte[]{9}));
		// A second file with the same name from another folder is refused, and the saved copy
		// keeps its first bytes.
		assertEquals(app.getString(R.string.setfont_msg_font_notadd), ShadowToast.getTextOfLatestToast());
		pick(fonts, file("notes.txt", new byte[]{4}));
		// A file without a font extension is refused with its own message, and the count stays at
		// 1.
		assertEquals(app.getString(R.string.setfont_msg_font_notexname), ShadowToast.getTextOfLatestToast());
		assertEquals(1, new NSDEV_FontList(app, R.string.app_name).load_preferences_getfontCount());
		assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(folder, "Mincho.TTF").toPath()));

		options.resume();
		OptionsTest.redraw();
		// After resuming and redrawing, the first setting row shows the saved font count.
		assertEquals("1", OptionsTest.settingRows(options.get()).get(0).item_value_right().getText().toString());
	}

	@Test
	public void fontListShowsAndSavesTheChoice() {
		NSDEV_FontList list = new NSDEV_FontList(app, R.string.app_name);
		for (String name : new String[]{"Mincho", "Gothic"}) {
			NSDEV_FontList.NSDev_FONT_FILE_INFO info = new NSDEV_FontList.NSDev_FONT_FILE_INFO();
			info.sFontName = name;
			info.sFileName = name + ".ttf";
			list.fontFileInfoArrayList.add(info);
		}
		list.iSelectIndex = 1;
		// Two fonts are stored with Gothic, at index 1, chosen before the screen opens.
		list.save_preferences_fontInfo();

		ListView listView = Robolectric.buildActivity(NSDEV_FontList_Activity.class).setup().get().findViewById(R.id.lv_font);
		final int[] changes = {0};
		listView.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		View first = listView.getAdapter().getView(0, null, listView);
		View second = listView.getAdapter().getView(1, null, listView);
		// Building the row views does not notify observers.
		assertEquals(0, changes[0]);
		assertEquals("Mincho", ((RadioButton) first.findViewById(R.id.rb_item)).getText().toString());
		assertEquals("Mincho.ttf", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
		assertFalse(((RadioButton) first.findViewById(R.id.rb_item)).isChecked());
		assertTrue(((RadioButton) second.findViewById(R.id.rb_item)).isChecked());

		first.performClick();
		// One tap fires exactly one data-set change, moves the check to item 0 and saves index 0
		// to preferences.
		assertEquals(1, changes[0]);
		assertTrue(((InflaterFontAlertData) listView.getAdapter().getItem(0)).getCheck());
		assertFalse(((InflaterFontAlertData) listView.getAdapter().getItem(1)).getCheck());
		list.load_preferences_fontInfo();
		assertEquals(0, list.iSelectIndex);
	}

	private String backgroundTitle() {
		// Opens the menu through btn_menu and searches the newest dialog's list for the
		// background-select item.
		main.findViewById(R.id.btn_menu).performClick();
		ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			MenuItem item = (MenuItem) menu.getAdapter().getItem(i);
			if (item.getItemId() == R.id.menu_select_background_select) {
				return item.getTitle().toString();
			}
		}
		throw new AssertionError("no background item");
	}

	@Test
	public void menuDropsABackgroundPictureThatCannotBeRead() throws IOException {
		PgCommon.prefShared.edit().putInt("int_BackgroundStyle", 1).putString("sBackgroundBackupPictureFilePath", picture().getPath()).commit();
		// A readable picture with background style 1 gives the "present" suffix and leaves the
		// style at 1.
		assertTrue(backgroundTitle().endsWith("(" + app.getString(R.string.menu_select_background_select_present) + ")"));
		assertEquals(1, PgCommon.prefShared.getInt("int_BackgroundStyle", 0));

		PgCommon.prefShared.edit().putString("sBackgroundBackupPictureFilePath", file("gone.txt", new byte[]{1}).getPath()).commit();
		assertTrue(backgroundTitle().endsWith("(" + app.getString(R.string.menu_select_background_select_nothing) + ")"));
		// A path to non-image bytes gives the "nothing" suffix and resets the stored style to 0,
		// so building the menu also writes preferences.
		assertEquals(0, PgCommon.prefShared.getInt("int_BackgroundStyle", 1));
	}

	@Test
	public void galleryHelpers() throws IOException {
		nsdev_gallery gallery = new nsdev_gallery();
		Robolectric.setupContentProvider(NamedDocuments.class, "test.documents");
		assertEquals("Gothic.otf", gallery.getFileNameFromUri(app, Uri.parse("content://test.documents/document/7")));
		// A file URI has no provider to ask, so the last path segment is used.
		assertEquals("Mincho.TTF", gallery.getFileNameFromUri(app, Uri.fromFile(new File("/fonts/Mincho.TTF"))));

		File picture = picture();
		BitmapFactory.Options size = gallery.readImageFileSize(picture.getPath());
		assertEquals(8, size.outWidth);
		assertEquals(8, size.outHeight);
		assertEquals(8, gallery.readImageFileSize(app, Uri.fromFile(picture)).outHeight);
		// A missing file and a non-image file both give null.
		assertNull(gallery.readImageFileSize(new File(tmp.getRoot(), "missing.png").getPath()));
		assertNull(gallery.readImageFileSize(app, Uri.fromFile(file("notes.txt", new byte[]{1, 2}))));

		assertEquals("content://media/external/images/media/12", gallery.getUriToId("12").toString());
		// Style 1 builds its URI on the external_primary volume.
		assertEquals("content://media/external_primary/images/media/12", gallery.getUriToId("12", 1).toString());
		assertNull(gallery.getUriToId("x"));
		// Both a non-numeric ID and an empty ID give null instead of throwing.
		assertNull(gallery.getUriToId(""));
	}
}
