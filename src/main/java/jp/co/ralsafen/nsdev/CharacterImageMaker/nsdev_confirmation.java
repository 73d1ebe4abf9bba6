/*
 * Shows a one-button notice dialog with a check box, unless the caller has flagged it hidden, in
 * which case onClosed fires at once. Ticking the box writes straight back into the caller's
 * NSDEV_CONFIRM_INFO.bMsgHidden and reports it through onCheckedChange, so the caller can store
 * the choice and skip the dialog next time. Closing by button or by cancel reports onClosed once.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class nsdev_confirmation {
	private Button btn_close;
	private CheckBox cb_item;
    private View v_line2;
    private View v_line1;
    private TextView tv_msg;
    private LinearLayout ll_aleart;
	private AlertDialog _alertDialog;
	/**
	 * Listener for the current showMsg call; replaced on each call and may be null, which every
	 * use checks.
	 */
	private ShowMsgInfo _msgInfo;

	public static class NSDEV_CONFIRM_INFO {
		public Context context;
		public int alert_Title_id = 0;
		public int alert_msg_id;
		public int alert_msg_check_id;
		public boolean bMsgHidden;
		// オプション --- ない場合は、０.
		public int option_msg_id;
	}
	public interface ShowMsgInfo	{
		void onCheckedChange(boolean bCheck);
		void onClosed();
	}
	public void showMsg(final NSDEV_CONFIRM_INFO confirmInfo, ShowMsgInfo msgInfo) {
		_alertDialog = null;
		_msgInfo = msgInfo;
		if (!confirmInfo.bMsgHidden)
		{
			LayoutInflater inflater = LayoutInflater.from(confirmInfo.context);
			View view = inflater.inflate(R.layout.alertdialog_confirm, null);
			ll_aleart = view.findViewById(R.id.ll_aleart);
			tv_msg = ll_aleart.findViewById(R.id.tv_msg);
			v_line1 = ll_aleart.findViewById(R.id.v_line1);
			cb_item = ll_aleart.findViewById(R.id.cb_item);
			v_line2 = ll_aleart.findViewById(R.id.v_line2);
			btn_close = ll_aleart.findViewById(R.id.btn_close);
			// A zero id keeps whatever text the layout defines.
			if (confirmInfo.alert_msg_id != 0) {
				tv_msg.setText(confirmInfo.alert_msg_id);
			}
			if (confirmInfo.alert_msg_check_id != 0) {
				cb_item.setText(confirmInfo.alert_msg_check_id);
			}
			cb_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean bCheck) {
					// Mutates the object the caller passed in, so its flag follows the box even
					// before the dialog closes.
					confirmInfo.bMsgHidden = bCheck;
					if (_msgInfo != null) {
						_msgInfo.onCheckedChange(bCheck);
					}
				}
			});
			btn_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (_msgInfo != null) {
						_msgInfo.onClosed();
					}
					if (_alertDialog != null) {
						// The caller is already told, so the cancel below must not tell it again.
						_alertDialog.setOnCancelListener(null);
						_alertDialog.dismiss();
						_alertDialog.cancel();
					}
				}
			});
			AlertDialog.Builder dlg = new AlertDialog.Builder(confirmInfo.context);
			// The title is optional; 0 means no title.
			if (confirmInfo.alert_Title_id != 0) {
				dlg.setTitle(confirmInfo.alert_Title_id);
			}
			dlg.setView(view);
			// The back key and a tap outside close it as the button does.
			dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialogInterface) {
					if (_msgInfo != null) {
						_msgInfo.onClosed();
					}
				}
			});
			_alertDialog = dlg.create();
			_alertDialog.show();
		}
		else {
			// The hidden path still reports onClosed, synchronously, so the caller follows the
			// same close path either way.
			if (_msgInfo != null) {
				_msgInfo.onClosed();
			}
		}
	}
}
