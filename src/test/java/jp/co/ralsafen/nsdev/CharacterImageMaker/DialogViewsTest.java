/*
 * Robolectric tests for the dialog views. One covers nsdev_confirmation's message dialog, whose
 * checkbox sets bMsgHidden. Another covers the rows InflaterAlertListAdapter builds for checkbox,
 * color swatch and disabled entries. The last covers the input-data dialog that passes the tapped
 * saved string back.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogViewsTest {
	private Activity activity;
	/**
	 * Each listener made by recorder() writes to this one list, so callbacks from several dialogs
	 * keep their order within a test.
	 */
	private final ArrayList<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private nsdev_confirmation.ShowMsgInfo recorder() {
		return new nsdev_confirmation.ShowMsgInfo() {
			@Override
			public void onCheckedChange(boolean bCheck) {
				events.add("checked " + bCheck);
			}

			@Override
			public void onClosed() {
				events.add("closed");
			}
		};
	}

	@Test
	public void confirmationShowsTicksAndCloses() {
		nsdev_confirmation.NSDEV_CONFIRM_INFO info = new nsdev_confirmation.NSDEV_CONFIRM_INFO();
		info.context = activity;
		info.alert_msg_id = R.string.cfm_alert_option_msg;
		new nsdev_confirmation().showMsg(info, recorder());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.cfm_alert_option_msg), ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());

		((CheckBox) dialog.findViewById(R.id.cb_item)).performClick();
		// Ticking the box sets bMsgHidden on the info passed in and reports "checked true".
		assertTrue(info.bMsgHidden);
		dialog.findViewById(R.id.btn_close).performClick();
		// Closing finishes only after queued main-looper work runs, so the looper is idled before
		// checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("checked true", "closed"), events);

		ShadowAlertDialog.reset();
		new nsdev_confirmation().showMsg(info, recorder());
		// While bMsgHidden is true, no dialog appears but onClosed still fires at once, adding a
		// second "closed".
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(Arrays.asList("checked true", "closed", "closed"), events);

		// the back key closes it too
		info.bMsgHidden = false;
		events.clear();
		new nsdev_confirmation().showMsg(info, recorder());
		// The back key also ends in onClosed alone, with no checkbox event.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("closed"), events);
	}

	@Test
	public void alertListRows() {
		InflaterAlertData checked = new InflaterAlertData();
		checked.setCheckedView(true);
		checked.setChecked(true);
		InflaterAlertData swatch = new InflaterAlertData();
		swatch.setColorView(true);
		swatch.setAlpha(true);
		swatch.setColor(0x80FF0000);
		// The swatch's alpha 0x80 is replaced by setAlphaColor's 0xFF, which is why the color
		// check below expects 0xFFFF0000.
		swatch.setAlphaColor(0xFF);
		InflaterAlertData disabled = new InflaterAlertData();
		disabled.setEnabled(false);
		InflaterAlertListAdapter adapter = new InflaterAlertListAdapter(activity, new ArrayList<>(Arrays.asList(checked, swatch, disabled)));
		ListView parent = new ListView(activity);

		View row = adapter.getView(0, null, parent);
		CheckBox cb = row.findViewById(R.id.cb_item);
		assertEquals(View.VISIBLE, cb.getVisibility());
		assertTrue(cb.isChecked());
		assertEquals(View.GONE, row.findViewById(R.id.ll_color).getVisibility());

		// The first row's view is passed back as convertView, so the adapter must reset
		// visibility: the checkbox hides and the color area shows.
		row = adapter.getView(1, row, parent);
		assertEquals(View.GONE, row.findViewById(R.id.cb_item).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.ll_color).getVisibility());
		assertNotNull(row.findViewById(R.id.ll_color).getBackground());
		assertEquals(0xFFFF0000, ((ColorDrawable) row.findViewById(R.id.tv_color).getBackground()).getColor());

		row = adapter.getView(2, null, parent);
		assertFalse(adapter.isEnabled(2));
		assertFalse(row.isEnabled());
		// A disabled entry is reported by the adapter, disables the row view and greys the name to
		// rgb(170, 170, 170).
		assertEquals(Color.rgb(170, 170, 170), ((TextView) row.findViewById(R.id.tv_name)).getCurrentTextColor());
		assertTrue(adapter.isEnabled(0));
	}

	@Test
	public void inputDataDialogHandsTheTappedRowOn() {
		// A fresh PgInfoC makes the saved-string list hold only these two entries.
		PgCommon.PgInfo = new PgCommon.PgInfoC();
		PgCommon.PgInfo.arrayList_InputString.addAll(Arrays.asList("first", "second"));
		final PgCommonMenu.MenuDialogDataInfo[] picked = new PgCommonMenu.MenuDialogDataInfo[1];
		View view = PgCommonMenu.getInputDataDialogView(activity, activity, "Saved", info -> picked[0] = info);
		assertEquals("Saved", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
		ListView list = view.findViewById(R.id.lv_data);
		assertEquals(2, list.getAdapter().getCount());

		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.tv_name).performClick();
		assertEquals("second", picked[0].sName);
		// The callback receives the tapped row's name and zero-based index. The tap lands on
		// tv_name, not on the row itself.
		assertEquals(1, picked[0].index);
	}
}
