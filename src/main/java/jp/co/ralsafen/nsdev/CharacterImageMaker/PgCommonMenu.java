/*
 * Builds the app's options screen and fills in the main options menu from the shared settings in
 * PgCommon.PgInfo. setMenu_Option fills a NSDEV_SETTING_INFO with one row per MenuIndex option:
 * the font list, the vertical-rotation character sets and a message on/off switch. It also adds
 * lifecycle callbacks that the settings activity calls, keeps that info in
 * nsdev_SettingList.argumentList and starts nsdev_SettingList_Activity. The rotation rows edit
 * five strings. These are joined from per-character lists before the screen opens and split back
 * into lists on pause and destroy, and characters that appear in more than one set are flagged.
 * setMenu writes current values into menu titles and check marks. The rest start the ad-hiding
 * screens and build a list dialog from stored input strings.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import jp.co.ralsafen.nsdev.CharacterImageMaker.PgCommonConstants.OPTION_FONT_SETTING_STYLE;
import jp.co.ralsafen.nsdev.CharacterImageMaker.PgCommonConstants.OPTION_VERTICALROTATE_STYLE;
import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList;
import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList.NSDEV_ADAPTER_INFO;
import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList.NSDEV_MENU_SUB_ITEM_INFO;
import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList.NSDEV_SETTINGLIST_VIEW_INFO;
import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList.NSDEV_SETTING_INFO;
import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingListRecyclerViewAdapter;
import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList_Activity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.AdmobHiddenActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.AdmobHiddenMsgActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon.NSDEV_ACTIVITY_INFO;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon.NSDEV_INTERSTITIALAD_INFO;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon.NSDEV_STD_INFO;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdView;

/**
 * Holds only static members: ID and index constants, shared font, gallery and vibration helpers,
 * and the builders for the options rows and menus.
 */
public class PgCommonMenu {
    /**** ACTIVITY_ID_INFO ****/
    public static class ACTIVITY_ID_INFO {
        /** 本アプリのアクティビティID */
        public static final int MainActivity = 1;
        /**
         * IDs run in sequence from MainActivity, so MainActivity is 1, the font list is 2 and help
         * is 3.
         */
        public static final int NSDEV_FontList_Activity = MainActivity + 1;
        public static final int HelpActivity = NSDEV_FontList_Activity + 1;

    }

    /**** REQUEST_CODE_INFO ****/
    public static class REQUEST_CODE_INFO {
        /**
         * Each code selects one result path in onActivityResult, so two codes with the same value
         * could not be told apart. Of these, OPTION_REQUEST_CODE is sent when setMenu_Option opens
         * the options screen, and AD_HIDDEN_REQUEST_CODE is sent by show_AdHidden.
         */
        public static final int AD_HIDDEN_REQUEST_CODE = 10;
        public static final int OPTION_REQUEST_CODE = 11;

        /**
         * Codes 1 to 9 sit below the ad and option codes 10 and 11, so the two groups do not
         * overlap.
         */
        public static final int COLOR_BACK_REQUEST_CODE = 1;
        public static final int COLOR_BACK_STRING_REQUEST_CODE = 2;
        public static final int COLOR_BORDER_1_REQUEST_CODE = 3;
        public static final int COLOR_BORDER_2_REQUEST_CODE = 4;
        public static final int COLOR_BORDER_3_REQUEST_CODE = 5;
        public static final int SHARE_REQUEST_CODE = 6;

        public static final int REQUEST_PERMISSION_READ = 7;
        public static final int REQUEST_PERMISSION_WRITE = 8;
        public static final int REQUEST_READ_GALLERY = 9;
        //*** フォントリスト用　***/
        public static final int FONTSETTING_REQUEST_UNKNOWN = 100;
        /**
         * Font-list codes start at 100, away from the other groups. The font row sends
         * FONTSETTING_REQUEST when it opens the font list. The settings info's onActivityResult
         * handles FONTSETTING_REQUEST_READ_FILE, which carries a picked font file.
         */
        public static final int FONTSETTING_REQUEST_READ_FILE = 101;
        public static final int FONTSETTING_REQUEST = 102;
        public static final int FONTSETTING_REQUEST_HELP = 103;
    }

    /**** MenuViewInfo ****/
    public static class MenuViewInfo {
        EditText editText;
        AlertDialog alertDialog;
    }

    /*** MenuIndex ****/
    public static class MenuIndex {
        public static final int index_mainmenu_option = 0;
        /**
         * With one main-menu entry at index 0, count_mainmenu comes out as 1.
         */
        public static final int count_mainmenu = index_mainmenu_option + 1;

        /*** オプション設定用　***/
        public static final int index_option_font_setting = 0;
        /**
         * Option rows are numbered 0, 1 and 2, so count_option is 3. setMenu_Option loops from 0
         * up to count_option and switches on these values to pick each row's builder.
         */
        public static final int index_option_Vertical_Rotate = index_option_font_setting + 1;
        public static final int index_option_ThicknessMsgOnOff = index_option_Vertical_Rotate + 1;
        public static final int count_option = index_option_ThicknessMsgOnOff + 1;

    }

    /*** SelectInfo ***/
    public interface SelectInfo {
        /**
         * Called by setMenu_Option after every row has been added and before the settings activity
         * starts, so the caller can adjust the filled settings info.
         */
        void onSetSettingInfo(NSDEV_SETTING_INFO _nsdevSettingInfo);
    }

    /*** フォントリスト用　***/
    private static NSDEV_FontList nsdevFontList;
    /**
     * Created on the first setMenu_Option and reused after that. The font-file import uses it to
     * resolve the picked file's name and to copy the file into the font folder.
     */
    private static nsdev_gallery nsdevGallery;
    /**
     * Created once. Its gallery is set on each setMenu_Option, and its activity and context are
     * set when the settings screen runs onCreate.
     */
    private static NSDEV_FontList.NSDevFontParaInfo nsDevFontParaInfo;
    /**
     * Used by the rotation rows' long-press reset. setMenu_Option releases any earlier instance
     * before making a new one, and each use checks it for null first.
     */
    static PgCommon.NSDVibration nsdVibration = null;

    /*** オプション設定 ***/
    private static void setViewInfo_option_font_setting(final NSDEV_SETTING_INFO nsdevSettingInfo, final NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base) {
        // Sets up the font row. It shows the number of stored fonts as its value, places a support
        // note in its sub-row, and opens the font list activity when the card is tapped.
        _view_Info_base.iTitleID = R.string.setfont_menu_font_setting;
        _view_Info_base.listInfo = new NSDEV_SETTINGLIST_VIEW_INFO.SettingListInfo() {

            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, View v) {
                // Builds one sub-row entry per OPTION_FONT_SETTING_STYLE index. Only the
                // style_setting_font entry gets a layout ID here; any others keep the ItemSubView
                // defaults.
                ArrayList<nsdev_SettingListRecyclerViewAdapter.ItemSubView> arrayList_view = new ArrayList<>();
                int count = OPTION_FONT_SETTING_STYLE.count;
                for (int i = 0; i < count; i++) {
                    nsdev_SettingListRecyclerViewAdapter.ItemSubView subMenuInfo = new nsdev_SettingListRecyclerViewAdapter.ItemSubView();
                    subMenuInfo.index = i;
                    if (i == OPTION_FONT_SETTING_STYLE.style_setting_font) {
                        subMenuInfo.iLayoutID = R.layout.font_menu_item_text;

                    }

                    arrayList_view.add(subMenuInfo);
                }
                // The holder keeps this list. onBindViewHolder reads it back through
                // item_sub_ViewList() with each entry's view filled in.
                return new nsdev_SettingListRecyclerViewAdapter.ItemViewHolder(v, arrayList_view);
            }

            @Override
            public void onBindViewHolder_before(RecyclerView.ViewHolder vh, int position, NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base) {

            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position, NSDEV_ADAPTER_INFO _adapterInfo) {
                // The left-hand image is hidden because this row has no icon.
                _adapterInfo.itemViewHolder.item_image_left().setVisibility(View.GONE);
                _adapterInfo.itemViewHolder.item_name().setText(R.string.setfont_menu_font_setting);
                // The count is read from nsdevFontList on each bind, so a rebind after returning
                // from the font list shows the new total. nsdevFontList must already have been set
                // by setMenu_Option before the list is shown.
                int dataCount = nsdevFontList.load_preferences_getfontCount();
                // Pins the count to the top of the row with a 2 dp top margin, because the sub-row
                // below makes the row taller.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) _adapterInfo.itemViewHolder.item_value_right().getLayoutParams();
                lp.topMargin = Nsdev_stdCommon.NSDResource.convertDpToPx(_adapterInfo.context, 2);
                lp.gravity = Gravity.TOP;
                _adapterInfo.itemViewHolder.item_value_right().setGravity(Gravity.TOP);
                _adapterInfo.itemViewHolder.item_value_right().setText(String.valueOf(dataCount));
                // The right-hand image is hidden here, unlike the switch rows, which use it as a
                // toggle.
                _adapterInfo.itemViewHolder.item_Image_right().setVisibility(View.GONE);

                {
                    // Widens the value area to the full row width so the sub-rows can span it.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) _adapterInfo.itemViewHolder.ll_item_value().getLayoutParams();
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

                    ArrayList<nsdev_SettingListRecyclerViewAdapter.ItemSubView> arrayList_view = _adapterInfo.itemViewHolder.item_sub_ViewList();
                    for (int i = 0; i < arrayList_view.size(); i++) {
                        nsdev_SettingListRecyclerViewAdapter.ItemSubView subMenuInfo = arrayList_view.get(i);

                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) subMenuInfo.view.getLayoutParams();
                        // Each sub-row is indented 10 dp under the row title.
                        layoutParams2.leftMargin = Nsdev_stdCommon.NSDResource.convertDpToPx(subMenuInfo.view.getContext(), 10);

                        switch (i) {
                            case OPTION_FONT_SETTING_STYLE.style_setting_font:
                                // Fills the sub-row's tv_item_title with the font-support note.
                                // Any other style index gets no text here.
                                PgCommonMenu.getItemTitleTextView(_adapterInfo.context, subMenuInfo.view, R.string.setfont_menu_font_support);
                                break;
                        }
                    }

                    // On a tap, the card is highlighted and the list position is saved. The font
                    // list is then started with the app name and the stored orientation.
                    nsdev_SettingList.setCardViweClick(_adapterInfo.itemViewHolder, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nsdevSettingInfo.setChangeItemSelectViewBackColor(v);
                            Intent apIntent = new Intent(v.getContext(), NSDEV_FontList_Activity.class);
                            apIntent.putExtra("appName_string_ID", R.string.app_name);
                            apIntent.putExtra("orientationStyle", PgCommon.PgInfo.iOrientationStyle);
                            ((nsdev_SettingList_Activity) nsdevSettingInfo.activity).savePosition();
                            // Started from the settings activity rather than from the caller of
                            // setMenu_Option, so the result goes back to the settings screen under
                            // FONTSETTING_REQUEST.
                            nsdevSettingInfo.activity.startActivityForResult(apIntent, REQUEST_CODE_INFO.FONTSETTING_REQUEST);
                        }
                    });
                }

            }

            @Override
            public void onMenuDialogClick(NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base, Object window) {

            }

            @Override
            public void onMenuCancelClick(NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base) {

            }
        };
    }

    /**
     * Sets up the vertical-rotation row. A switch on the right toggles PgInfo.bVerticalRotation,
     * and one editable sub-row per OPTION_VERTICALROTATE_STYLE entry holds the characters for that
     * style. Each edit is written straight into the matching PgInfo string. Every edit re-runs the
     * duplicate check on all sub-rows, because changing one set can add or remove a clash in
     * another.
     */
    private static void setViewInfo_option_VerticalRotate(final NSDEV_SETTING_INFO nsdevSettingInfo, final NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base) {
        // Holds one entry per sub-row created in getViewHolder, which replaces the entries each
        // time it runs.
        _view_Info_base.menuSubItemInfo = new NSDEV_MENU_SUB_ITEM_INFO[OPTION_VERTICALROTATE_STYLE.Count];
        _view_Info_base.layoutStyle = 1;
        _view_Info_base.iTitleID = R.string.menu_vertical_rotate;
        _view_Info_base.iViewClickStyle = 1;
        _view_Info_base.listInfo = new NSDEV_SETTINGLIST_VIEW_INFO.SettingListInfo() {

            // getViewHolder loads these warning colours and the message prefix. Until a holder has
            // been created they keep the initial values set here, so setDuplicateStringMsg relies
            // on getViewHolder having run first.
            int iColor_yellow = 0;
            int iColor_gray = 0;
            String s_tv_item_msg = "";


            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, View v) {
                ArrayList<nsdev_SettingListRecyclerViewAdapter.ItemSubView> arrayList_view = new ArrayList<>();
                int count = OPTION_VERTICALROTATE_STYLE.Count;
                for (int i = 0; i < count; i++) {
                    nsdev_SettingListRecyclerViewAdapter.ItemSubView subMenuInfo = new nsdev_SettingListRecyclerViewAdapter.ItemSubView();
                    subMenuInfo.index = i;
                    _view_Info_base.menuSubItemInfo[i] = new NSDEV_MENU_SUB_ITEM_INFO();
                    // Every sub-row uses the edit-text layout. Binding looks up et_item,
                    // tv_item_title, tv_item_msg_check and tv_item_msg in it.
                    subMenuInfo.iLayoutID = R.layout.menu_item_edittext;
                    arrayList_view.add(subMenuInfo);
                }
                // Read once per holder for the duplicate warning: yellow while rotation is on,
                // gray while it is off.
                iColor_yellow = Nsdev_stdCommon.NSDResource.getColor(nsdevSettingInfo.context, R.color.usual_yellow);
                iColor_gray = Nsdev_stdCommon.NSDResource.getColor(nsdevSettingInfo.context, R.color.gray);
                s_tv_item_msg = nsdevSettingInfo.context.getString(R.string.menu_vertical_input_err_msg);
                return new nsdev_SettingListRecyclerViewAdapter.ItemViewHolder(v, arrayList_view);
            }

            @Override
            public void onBindViewHolder_before(RecyclerView.ViewHolder vh, int position, NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base) {
                // Copies the switch state into bCheckOnOff before each bind, so the library draws
                // the row from the current value.
                _view_Info_base.bCheckOnOff = PgCommon.PgInfo.bVerticalRotation;

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position, NSDEV_ADAPTER_INFO _adapterInfo) {
                _adapterInfo.itemViewHolder.item_image_left().setVisibility(View.GONE);
                _adapterInfo.itemViewHolder.item_name().setText(R.string.menu_vertical_rotate);

                // The value text is hidden, and the right-hand image becomes a clickable switch.
                _adapterInfo.itemViewHolder.item_value_right().setVisibility(View.GONE);
                _adapterInfo.itemViewHolder.item_Image_right().setClickable(true);
                _adapterInfo.itemViewHolder.item_Image_right().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle is saved at once with save_preferences(iUse_Input_font_size).
                        // A full redraw follows so the five sub-rows pick up the new enabled state
                        // and colours.
                        PgCommon.PgInfo.bVerticalRotation = !PgCommon.PgInfo.bVerticalRotation;
                        PgCommon.save_preferences(PgCommon.iUse_Input_font_size);

                        // Redraws the tapped image at once, before the adapter refresh rebinds the
                        // rest of the row.
                        setOnOffImage(nsdevSettingInfo, PgCommon.PgInfo.bVerticalRotation, new View[]{
                                v
                        });
                        nsdevSettingInfo.settingListRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });
                // Sets the switch image on every bind, because a reused holder may still show an
                // older state.
                setOnOffImage(nsdevSettingInfo, PgCommon.PgInfo.bVerticalRotation, new View[]{
                        _adapterInfo.itemViewHolder.item_Image_right()
                });

                {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) _adapterInfo.itemViewHolder.ll_item_value().getLayoutParams();
                    // Widens the value area to the full row so the edit sub-rows can use the whole
                    // width.
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

                    ArrayList<nsdev_SettingListRecyclerViewAdapter.ItemSubView> arrayList_view = _adapterInfo.itemViewHolder.item_sub_ViewList();
                    for (int i = 0; i < arrayList_view.size(); i++) {
                        nsdev_SettingListRecyclerViewAdapter.ItemSubView subMenuInfo = arrayList_view.get(i);
                        // Each sub-row view comes from menu_item_edittext, so et_item is found
                        // inside it.
                        EditText editText_item = subMenuInfo.view.findViewById(R.id.et_item);

                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) subMenuInfo.view.getLayoutParams();
                        // Indents each sub-row 10 dp under the row title.
                        layoutParams2.leftMargin = Nsdev_stdCommon.NSDResource.convertDpToPx(subMenuInfo.view.getContext(), 10);

                        TextView tv_item_title = null;
                        TextView tv_item_msg_check = null;
                        TextView tv_item_msg = null;
                        // Each case sets the title, wires a long-press reset, puts the stored
                        // characters into the field and prepares the warning lines.
                        // setDuplicateStringMsg further down then decides whether the warning is
                        // visible.
                        switch (i) {
                            case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90: {
                                tv_item_title = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_title, subMenuInfo.view, R.string.menu_vertical_right_90_rotate);
                                // On a long press, the handler gets the edit field from the
                                // title's tag. If the field is empty, it refills the field with
                                // the default from a fresh PgInfoC and vibrates. A field that has
                                // text is left unchanged. Returning false leaves the long press
                                // unconsumed.
                                tv_item_title.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        EditText editText_item = (EditText) v.getTag();
                                        String sTemp = editText_item.getText().toString();
                                        if (Nsdev_stdCommon.NSDStr.isNull(sTemp)) {
                                            PgCommon.PgInfoC pgInfoC = new PgCommon.PgInfoC();
                                            editText_item.setText(pgInfoC.V_RightRotation90);
                                            vibration();
                                        }
                                        return false;
                                    }
                                });
                                tv_item_msg_check = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_msg_check, subMenuInfo.view, R.string.menu_vertical_input_err_msg_check);
                                // Shows the stored characters for right rotation by 90.
                                editText_item.setText(PgCommon.PgInfo.V_RightRotation90);
                                tv_item_msg = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_msg, subMenuInfo.view, R.string.menu_vertical_input_err_msg);
                                tv_item_msg.setVisibility(View.GONE);
                                break;
                            }
                            // Same pattern as above for the right-turn set. The long-press default
                            // is PgInfoC.V_RightRotation90_Right.
                            case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90_right: {
                                tv_item_title = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_title, subMenuInfo.view, R.string.menu_vertical_right_90_rotate_right);
                                tv_item_title.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        EditText editText_item = (EditText) v.getTag();
                                        String sTemp = editText_item.getText().toString();
                                        if (Nsdev_stdCommon.NSDStr.isNull(sTemp)) {
                                            PgCommon.PgInfoC pgInfoC = new PgCommon.PgInfoC();
                                            editText_item.setText(pgInfoC.V_RightRotation90_Right);
                                            vibration();
                                        }
                                        return false;
                                    }
                                });
                                tv_item_msg_check = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_msg_check, subMenuInfo.view, R.string.menu_vertical_input_err_msg_check);
                                editText_item.setText(PgCommon.PgInfo.V_RightRotation90_Right);
                                tv_item_msg = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_msg, subMenuInfo.view, R.string.menu_vertical_input_err_msg);
                                tv_item_msg.setVisibility(View.GONE);
                                break;
                            }
                            // Same pattern as above for the left-turn set. The long-press default
                            // is PgInfoC.V_RightRotation90_Left.
                            case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90_left: {
                                tv_item_title = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_title, subMenuInfo.view, R.string.menu_vertical_right_90_rotate_left);
                                tv_item_title.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        EditText editText_item = (EditText) v.getTag();
                                        String sTemp = editText_item.getText().toString();
                                        if (Nsdev_stdCommon.NSDStr.isNull(sTemp)) {
                                            PgCommon.PgInfoC pgInfoC = new PgCommon.PgInfoC();
                                            editText_item.setText(pgInfoC.V_RightRotation90_Left);
                                            vibration();
                                        }
                                        return false;
                                    }
                                });
                                tv_item_msg_check = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_msg_check, subMenuInfo.view, R.string.menu_vertical_input_err_msg_check);
                                editText_item.setText(PgCommon.PgInfo.V_RightRotation90_Left);
                                tv_item_msg = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_msg, subMenuInfo.view, R.string.menu_vertical_input_err_msg);
                                tv_item_msg.setVisibility(View.GONE);
                                break;
                            }
                            // Same pattern as above for the inversion set. The long-press default
                            // is PgInfoC.V_RightRotation90_Inversion.
                            case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90_inversion: {
                                tv_item_title = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_title, subMenuInfo.view, R.string.menu_vertical_right_90_rotate_inversion);
                                tv_item_title.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        EditText editText_item = (EditText) v.getTag();
                                        String sTemp = editText_item.getText().toString();
                                        if (Nsdev_stdCommon.NSDStr.isNull(sTemp)) {
                                            PgCommon.PgInfoC pgInfoC = new PgCommon.PgInfoC();
                                            editText_item.setText(pgInfoC.V_RightRotation90_Inversion);
                                            vibration();
                                        }
                                        return false;
                                    }
                                });
                                tv_item_msg_check = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_msg_check, subMenuInfo.view, R.string.menu_vertical_input_err_msg_check);
                                editText_item.setText(PgCommon.PgInfo.V_RightRotation90_Inversion);
                                tv_item_msg = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_msg, subMenuInfo.view, R.string.menu_vertical_input_err_msg);
                                tv_item_msg.setVisibility(View.GONE);
                                break;
                            }
                            // Same pattern as above for the move-to-upper-right set. The
                            // long-press default is PgInfoC.V_MoveUpperRight.
                            case OPTION_VERTICALROTATE_STYLE.style_move_upper_right: {
                                tv_item_title = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_title, subMenuInfo.view, R.string.menu_vertical_move_upper_right);
                                tv_item_title.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        EditText editText_item = (EditText) v.getTag();
                                        String sTemp = editText_item.getText().toString();
                                        if (Nsdev_stdCommon.NSDStr.isNull(sTemp)) {
                                            PgCommon.PgInfoC pgInfoC = new PgCommon.PgInfoC();
                                            editText_item.setText(pgInfoC.V_MoveUpperRight);
                                            vibration();
                                        }
                                        return false;
                                    }
                                });
                                tv_item_msg_check = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_msg_check, subMenuInfo.view, R.string.menu_vertical_input_err_msg_check);
                                editText_item.setText(PgCommon.PgInfo.V_MoveUpperRight);
                                tv_item_msg = PgCommonMenu.getItemTextView(_adapterInfo.context, R.id.tv_item_msg, subMenuInfo.view, R.string.menu_vertical_input_err_msg);
                                break;
                            }
                        }
                        // The title is made clickable so it receives long presses. Its tag carries
                        // the edit field that the long-press handler fills.
                        tv_item_title.setClickable(true);
                        tv_item_title.setTag(editText_item);

                        // The field's tag holds the whole sub-row list, so its watcher can refresh
                        // the warning on every sub-row, not only its own.
                        ItemSubViewInfo itemSubViewInfo = new ItemSubViewInfo();
                        itemSubViewInfo.subViewArrayList = arrayList_view;
                        editText_item.setTag(itemSubViewInfo);
                        // Ties the watcher to style index i, which afterTextChanged uses to choose
                        // the PgInfo field to write.
                        setEditTextWatcher(editText_item, i);

                        // Colours the title and field by the switch, as done in setOnOffImage:
                        // white title and black field text when on, gray for both when off.
                        setOnOffImage(nsdevSettingInfo, PgCommon.PgInfo.bVerticalRotation, new View[]{
                                tv_item_title
                                , editText_item
                        });
                        // Shows this sub-row's clashes. For example, if set 0 is "ab" and set 4 is
                        // "bc", sub-row 0 lists "b" and sub-row 4 lists "b".
                        setDuplicateStringMsg(tv_item_msg_check, tv_item_msg, getDuplicateStringList(i));

                        // While rotation is off, all four views are disabled, so the sets cannot
                        // be edited or reset by a long press.
                        tv_item_title.setEnabled(PgCommon.PgInfo.bVerticalRotation);
                        tv_item_msg_check.setEnabled(PgCommon.PgInfo.bVerticalRotation);
                        editText_item.setEnabled(PgCommon.PgInfo.bVerticalRotation);
                        tv_item_msg.setEnabled(PgCommon.PgInfo.bVerticalRotation);
                    }

                }

            }

            // Short vibration as feedback after a long-press reset. It is skipped when no vibrator
            // has been created.
            private void vibration() {
                if (nsdVibration != null) {
                    nsdVibration.VibPlay(1);
                }
            }

            // Saves each edit into the PgInfo string for iVerticalRotateStyle, then recomputes the
            // warning for every sub-row. Edits stay in memory until onPause or onDestroy runs
            // setSaveData and save_preferences.
            private void setEditTextWatcher(final EditText editText, final int iVerticalRotateStyle) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Each style must map to the same field here, in getVerticalRotateString
                        // and in the bind switch. A mismatch would save text into the wrong
                        // setting.
                        switch (iVerticalRotateStyle) {
                            case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90:
                                PgCommon.PgInfo.V_RightRotation90 = s.toString();
                                break;
                            case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90_right:
                                PgCommon.PgInfo.V_RightRotation90_Right = s.toString();
                                break;
                            case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90_left:
                                PgCommon.PgInfo.V_RightRotation90_Left = s.toString();
                                break;
                            case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90_inversion:
                                PgCommon.PgInfo.V_RightRotation90_Inversion = s.toString();
                                break;
                            case OPTION_VERTICALROTATE_STYLE.style_move_upper_right:
                                PgCommon.PgInfo.V_MoveUpperRight = s.toString();
                                break;
                        }
                        // Reads back the sub-row list stored in the field's tag. A field with no
                        // tag skips the refresh.
                        ItemSubViewInfo itemSubViewInfo = (ItemSubViewInfo) editText.getTag();
                        if (itemSubViewInfo != null) {
                            if (itemSubViewInfo.subViewArrayList != null) {
                                // List position i is used as the style index. This matches because
                                // getViewHolder built the list in style order starting from 0.
                                for (int i = 0; i < itemSubViewInfo.subViewArrayList.size(); i++) {
                                    nsdev_SettingListRecyclerViewAdapter.ItemSubView itemSubView = itemSubViewInfo.subViewArrayList.get(i);
                                    View view = itemSubView.view;

                                    // Each sub-row view is searched for its own two warning views.
                                    TextView tv_item_msg_check = view.findViewById(R.id.tv_item_msg_check);
                                    TextView tv_item_msg = view.findViewById(R.id.tv_item_msg);


                                    ArrayList<String> stringArrayList = getDuplicateStringList(i);
                                    setDuplicateStringMsg(tv_item_msg_check, tv_item_msg, stringArrayList);
                                }
                            }

                        }
                        if(nsdevSettingInfo.settingListRecyclerViewAdapter == null) {
                            nsdevSettingInfo.settingListRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            // Lists the clashing characters after the error prefix, each preceded by a space, so
            // ["b", "c"] gives the prefix plus " b c". The colour follows the rotation switch. An
            // empty list hides both warning views.
            private void setDuplicateStringMsg(TextView tv_item_msg_check, TextView tv_item_msg, ArrayList<String> stringArrayList) {
                if (stringArrayList.size() > 0) {
                    String sTemp = "";
                    for (int i = 0; i < stringArrayList.size(); i++) {
                        sTemp += " " + stringArrayList.get(i);
                    }
                    tv_item_msg.setText(s_tv_item_msg + sTemp);
                    if (PgCommon.PgInfo.bVerticalRotation) {
                        tv_item_msg_check.setTextColor(iColor_yellow);
                        tv_item_msg.setTextColor(iColor_yellow);
                    } else {
                        tv_item_msg.setTextColor(iColor_gray);
                        tv_item_msg_check.setTextColor(iColor_gray);
                    }
                    tv_item_msg_check.setVisibility(View.VISIBLE);
                    tv_item_msg.setVisibility(View.VISIBLE);
                } else {
                    tv_item_msg_check.setVisibility(View.GONE);
                    tv_item_msg.setVisibility(View.GONE);
                }
            }

            // Collects the characters of this style's set that also appear in any other set. Each
            // string is split with substring(i, i + 1), so a character outside the Basic
            // Multilingual Plane becomes two UTF-16 halves. A match is added once per occurrence
            // in the other set, so results can repeat; for example, "a" checked against "aa" gives
            // ["a", "a"].
            private ArrayList<String> getDuplicateStringList(int iVerticalRotateStyle) {
                ArrayList<String> stringArrayList = new ArrayList<>();
                String sBuffSrc = getVerticalRotateString(iVerticalRotateStyle);
                String sTemp1;
                String sTemp2;
                // If this style's own set is empty, there is nothing to compare, and the result
                // stays empty.
                if (!Nsdev_stdCommon.NSDStr.isNull(sBuffSrc)) {
                    ArrayList<String> stringArrayList2 = new ArrayList<>();
                    for (int i = 0; i < sBuffSrc.length(); i++) {
                        sTemp1 = sBuffSrc.substring(i, i + 1);
                        if (!Nsdev_stdCommon.NSDStr.isNull(sTemp1)) {
                            stringArrayList2.add(sTemp1);
                        }
                    }
                    if (stringArrayList2.size() > 0) {
                        // Every other style is compared, as getVerticalRotateString gives them.
                        for (int iOtherStyle = 0; iOtherStyle < OPTION_VERTICALROTATE_STYLE.Count; iOtherStyle++) {
                            if (iVerticalRotateStyle == iOtherStyle) {
                                continue;
                            }
                            String sBuffSrc2 = getVerticalRotateString(iOtherStyle);
                            if (!Nsdev_stdCommon.NSDStr.isNull(sBuffSrc2)) {
                                for (int i = 0; i < sBuffSrc2.length(); i++) {
                                    sTemp1 = sBuffSrc2.substring(i, i + 1);
                                    if (!Nsdev_stdCommon.NSDStr.isNull(sTemp1)) {
                                        for (int k = 0; k < stringArrayList2.size(); k++) {
                                            sTemp2 = stringArrayList2.get(k);
                                            // Stops at the first match, so each character of the
                                            // other set is added no more than once.
                                            if (Nsdev_stdCommon.NSDStr.isEqual(sTemp2, sTemp1)) {
                                                stringArrayList.add(sTemp1);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return stringArrayList;
            }

            // Maps a style index to its PgInfo string. An index outside the five cases returns an
            // empty string, which the duplicate check then treats as having no characters.
            private String getVerticalRotateString(int iVerticalRotateStyle) {
                String sBuffSrc = "";
                switch (iVerticalRotateStyle) {
                    case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90:
                        sBuffSrc = PgCommon.PgInfo.V_RightRotation90;
                        break;
                    case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90_right:
                        sBuffSrc = PgCommon.PgInfo.V_RightRotation90_Right;
                        break;
                    case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90_left:
                        sBuffSrc = PgCommon.PgInfo.V_RightRotation90_Left;
                        break;
                    case OPTION_VERTICALROTATE_STYLE.style_rotate_right_90_inversion:
                        sBuffSrc = PgCommon.PgInfo.V_RightRotation90_Inversion;
                        break;
                    case OPTION_VERTICALROTATE_STYLE.style_move_upper_right:
                        sBuffSrc = PgCommon.PgInfo.V_MoveUpperRight;
                        break;
                }
                return sBuffSrc;
            }

            @Override
            public void onMenuDialogClick(NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base, Object window) {

            }

            @Override
            public void onMenuCancelClick(NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base) {

            }

            // Tag payload for an edit field. It holds its row's sub-row list, which
            // afterTextChanged reads back.
            class ItemSubViewInfo {
                ArrayList<nsdev_SettingListRecyclerViewAdapter.ItemSubView> subViewArrayList;
            }
        };
    }

    /**
     * Sets up the thickness-message row: a switch for PgInfo.bMsg_Thickness that is saved at once
     * and then redrawn. It has no sub-rows, so the holder is built from the view alone.
     */
    private static void setViewInfo_option_ThicknessMsgOnOff(final NSDEV_SETTING_INFO nsdevSettingInfo, final NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base) {
        _view_Info_base.iTitleID = R.string.cfm_alert_option_msg;
        _view_Info_base.iViewClickStyle = 1;
        _view_Info_base.listInfo = new NSDEV_SETTINGLIST_VIEW_INFO.SettingListInfo() {

            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, View v) {
                return new nsdev_SettingListRecyclerViewAdapter.ItemViewHolder(v);
            }

            @Override
            public void onBindViewHolder_before(RecyclerView.ViewHolder vh, int position, NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base) {
                // Copies the current message setting into bCheckOnOff before each bind, so the
                // switch is drawn from it.
                _view_Info_base.bCheckOnOff = PgCommon.PgInfo.bMsg_Thickness;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position, NSDEV_ADAPTER_INFO _adapterInfo) {
                _adapterInfo.itemViewHolder.item_image_left().setVisibility(View.GONE);
                _adapterInfo.itemViewHolder.item_name().setText(R.string.cfm_alert_option_msg);

                // The value text is hidden, and the right-hand image acts as the switch.
                _adapterInfo.itemViewHolder.item_value_right().setVisibility(View.GONE);
                _adapterInfo.itemViewHolder.item_Image_right().setClickable(true);
                _adapterInfo.itemViewHolder.item_Image_right().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the rotation switch, this handler does not redraw the image
                        // itself. The adapter refresh rebinds the row, and onBindViewHolder_before
                        // picks up the new value.
                        PgCommon.PgInfo.bMsg_Thickness = !PgCommon.PgInfo.bMsg_Thickness;
                        PgCommon.save_preferences(PgCommon.iUse_Input_font_size);
                        nsdevSettingInfo.settingListRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onMenuDialogClick(NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base, Object window) {

            }

            @Override
            public void onMenuCancelClick(NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base) {

            }
        };
    }

    /**
     * Finds a TextView by ID inside a sub-row view and sets its text; a string ID of 0 clears it.
     * The ID must exist in that view's layout, because the result is used without a null check.
     * The view is returned so callers can attach listeners or hide it.
     */
    private static TextView getItemTextView(Context context, int iViewID, View view, int iStringID) {
        TextView tv_item = view.findViewById(iViewID);
        if (iStringID == 0) {
            tv_item.setText("");
        } else {
            tv_item.setText(context.getString(iStringID));
        }
        return tv_item;
    }

    private static TextView getItemTitleTextView(Context context, View view, int iStringID) {
        // Shortcut for the tv_item_title view of a sub-row.
        return getItemTextView(context, R.id.tv_item_title, view, iStringID);
    }

    /**
     * Rebuilds each per-character list from its edited string, e.g. "abc" becomes ["a", "b", "c"].
     * A null or empty string leaves the list empty. This must run before
     * save_preferences(iUse_V_RightRotate) so the saved lists match the text fields.
     */
    private static void setSaveData() {
        // Each list is cleared before it is refilled, so characters removed from the text do not
        // remain in the saved list.
        PgCommon.PgInfo.arrayList_V_RightRotation90.clear();
        if (!Nsdev_stdCommon.NSDStr.isNull(PgCommon.PgInfo.V_RightRotation90)) {
            for (int i = 0; i < PgCommon.PgInfo.V_RightRotation90.length(); i++) {
                String sTemp = PgCommon.PgInfo.V_RightRotation90.substring(i, i + 1);
                if (!Nsdev_stdCommon.NSDStr.isNull(sTemp)) {
                    PgCommon.PgInfo.arrayList_V_RightRotation90.add(sTemp);
                }
            }
        }

        // The same split into one-character entries, applied to the right-turn set.
        PgCommon.PgInfo.arrayList_V_RightRotation90_Right.clear();
        if (!Nsdev_stdCommon.NSDStr.isNull(PgCommon.PgInfo.V_RightRotation90_Right)) {
            for (int i = 0; i < PgCommon.PgInfo.V_RightRotation90_Right.length(); i++) {
                String sTemp = PgCommon.PgInfo.V_RightRotation90_Right.substring(i, i + 1);
                if (!Nsdev_stdCommon.NSDStr.isNull(sTemp)) {
                    PgCommon.PgInfo.arrayList_V_RightRotation90_Right.add(sTemp);
                }
            }
        }

        // The same split into one-character entries, applied to the left-turn set.
        PgCommon.PgInfo.arrayList_V_RightRotation90_Left.clear();
        if (!Nsdev_stdCommon.NSDStr.isNull(PgCommon.PgInfo.V_RightRotation90_Left)) {
            for (int i = 0; i < PgCommon.PgInfo.V_RightRotation90_Left.length(); i++) {
                String sTemp = PgCommon.PgInfo.V_RightRotation90_Left.substring(i, i + 1);
                if (!Nsdev_stdCommon.NSDStr.isNull(sTemp)) {
                    PgCommon.PgInfo.arrayList_V_RightRotation90_Left.add(sTemp);
                }
            }
        }

        // The same split into one-character entries, applied to the inversion set.
        PgCommon.PgInfo.arrayList_V_RightRotation90_Inversion.clear();
        if (!Nsdev_stdCommon.NSDStr.isNull(PgCommon.PgInfo.V_RightRotation90_Inversion)) {
            for (int i = 0; i < PgCommon.PgInfo.V_RightRotation90_Inversion.length(); i++) {
                String sTemp = PgCommon.PgInfo.V_RightRotation90_Inversion.substring(i, i + 1);
                if (!Nsdev_stdCommon.NSDStr.isNull(sTemp)) {
                    PgCommon.PgInfo.arrayList_V_RightRotation90_Inversion.add(sTemp);
                }
            }
        }

        // The same split into one-character entries, applied to the move-to-upper-right set.
        PgCommon.PgInfo.arrayList_V_MoveUpperRight.clear();
        if (!Nsdev_stdCommon.NSDStr.isNull(PgCommon.PgInfo.V_MoveUpperRight)) {
            for (int i = 0; i < PgCommon.PgInfo.V_MoveUpperRight.length(); i++) {
                String sTemp = PgCommon.PgInfo.V_MoveUpperRight.substring(i, i + 1);
                if (!Nsdev_stdCommon.NSDStr.isNull(sTemp)) {
                    PgCommon.PgInfo.arrayList_V_MoveUpperRight.add(sTemp);
                }
            }
        }

    }

    /**
     * Joins the list with no separator, the reverse of setSaveData, so ["a", "b"] gives "ab". A
     * null or empty list gives an empty string.
     */
    private static String getArrayList(ArrayList<String> stringArrayList) {
        String sBreak = "";
        if (stringArrayList != null) {
            if (stringArrayList.size() > 0) {
                for (int i = 0; i < stringArrayList.size(); i++) {
                    sBreak += stringArrayList.get(i);
                }
            }
        }
        return sBreak;
    }

    /**
     * Styles each view by the switch state according to its type. An ImageView gets
     * getDrawableId(5) with the on tint or getDrawableId(4) with the off tint. An EditText gets
     * black or gray text. Any other TextView gets white or gray text. EditText must be tested
     * before TextView because EditText extends TextView; in the other order, fields would get
     * white text.
     */
    private static void setOnOffImage(NSDEV_SETTING_INFO _nsdevSettingInfo, boolean bSw, View[] arrayViewInfo) {
        for (int i = 0; i < arrayViewInfo.length; i++) {
            if (arrayViewInfo[i] instanceof ImageView) {
                if (bSw) {
                    ((ImageView) arrayViewInfo[i]).setImageResource(nsdev_SettingList.getDrawableId(5));
                } else {
                    ((ImageView) arrayViewInfo[i]).setImageResource(nsdev_SettingList.getDrawableId(4));
                }
                int color = (bSw) ? _nsdevSettingInfo.iSubMenuListCommandColor_On_enabledOn : _nsdevSettingInfo.iSubMenuListCommandColor_Off_enabledOn;
                ((ImageView) arrayViewInfo[i]).setColorFilter(color);
            } else if (arrayViewInfo[i] instanceof EditText) {
                if (bSw) {
                    ((EditText) arrayViewInfo[i]).setTextColor(Nsdev_stdCommon.NSDResource.getColor(_nsdevSettingInfo.context, R.color.black));
                } else {
                    ((EditText) arrayViewInfo[i]).setTextColor(Nsdev_stdCommon.NSDResource.getColor(_nsdevSettingInfo.context, R.color.gray));
                }
            } else if (arrayViewInfo[i] instanceof TextView) {
                if (bSw) {
                    ((TextView) arrayViewInfo[i]).setTextColor(Nsdev_stdCommon.NSDResource.getColor(_nsdevSettingInfo.context, R.color.white));
                } else {
                    ((TextView) arrayViewInfo[i]).setTextColor(Nsdev_stdCommon.NSDResource.getColor(_nsdevSettingInfo.context, R.color.gray));
                }
            }
        }
    }

    /***
     * オプション設定
     *
     */
    public static void setMenu_Option(final Activity activity, final Context context, final SelectInfo selectInfo, final boolean bAds, final boolean bOpenInterstitialAd) {
        // Prepares the options screen and starts it. The settings info at index 0 of
        // nsdev_SettingList.argumentList is reused with its rows cleared if it exists; otherwise a
        // new one is built and added at the end. The activity is started with index 0, which
        // points it at that entry.
        Intent apIntent = new Intent(context, nsdev_SettingList_Activity.class);
        apIntent.putExtra("index", 0);

        int iIndex = 0;
        boolean bArgumentNew = false;

        final NSDEV_SETTING_INFO nsdevSettingInfo;
        // size() - 1 >= 0 means the list already holds at least one entry.
        if (nsdev_SettingList.argumentList.size() - 1 >= iIndex) {
            nsdevSettingInfo = (NSDEV_SETTING_INFO) nsdev_SettingList.argumentList.get(iIndex);
            nsdevSettingInfo.viewInfoArrayList.clear();
        } else {
            bArgumentNew = true;
            nsdevSettingInfo = new NSDEV_SETTING_INFO();
        }

        // Releases the vibrator left from an earlier call, then makes a new one with the stored
        // vibration setting.
        if(nsdVibration != null) {
            nsdVibration.release();
            nsdVibration = null;
        }
        nsdVibration = new PgCommon.NSDVibration(context);
        nsdVibration.setVibration(PgCommon.PgInfo.Vibration);

        /*** フォントリスト用　***/
        if (nsdevGallery == null) {
            // The gallery and font parameters are created once. Every call re-links the gallery
            // into the parameters.
            nsdevGallery = new nsdev_gallery();
        }
        if (nsDevFontParaInfo == null) {
            nsDevFontParaInfo = new NSDEV_FontList.NSDevFontParaInfo();
        }
        nsDevFontParaInfo.nsdevGallery = nsdevGallery;
        // A new font list is made on each call; the font row reads its stored count when binding.
        nsdevFontList = new NSDEV_FontList(context, R.string.app_name);
        /*** フォントリスト用　***/

        nsdevSettingInfo.bAds = bAds;
        // The ad fields and callbacks are reset first, so a reused settings info does not keep
        // objects from an earlier call.
        nsdevSettingInfo.obj_AdsView = null;
        nsdevSettingInfo.obj_InterstitialAd = null;
        nsdevSettingInfo.stateInfo = null;
        // With ads on, a medium-rectangle banner is fetched now. An interstitial is fetched only
        // when bOpenInterstitialAd is set.
        if (nsdevSettingInfo.bAds) {
            nsdevSettingInfo.obj_AdsView = PgCommonAds.getAds(context, PgCommonAds.NSDEV_ADS_SIZE_STYLE.style_MEDIUM_RECTANGLE);
            if (bOpenInterstitialAd) {
                nsdevSettingInfo.obj_InterstitialAd = PgCommonAds.getInterstitialAd(activity, context);
            }
        }
        // Callbacks that the settings activity calls on this settings info. The fields keep
        // per-screen state: the list activity and context from onCreate, the ad info built in
        // setAdsView, and a flag that limits banner setup to once per onCreate.
        nsdevSettingInfo.stateInfo = new NSDEV_SETTING_INFO.StateInfo() {

            Activity _activity = null;
            Context _context = null;
            NSDEV_STD_INFO nsdevStdInfo = new NSDEV_STD_INFO();
            boolean _b_setAdsView = false;

            @Override
            public void onCreate(Activity listActivity, Context listContext) {
                // Stores the list activity so the row click handlers start activities from it. The
                // font parameters get the caller's activity and context, not the list's.
                _activity = listActivity;
                _context = listContext;
                _b_setAdsView = false;

                nsdevSettingInfo.activity = listActivity;
                nsDevFontParaInfo.activity = activity;
                nsDevFontParaInfo.context = context;
            }

            @Override
            public void setAdsView(final Activity activity, NSDEV_SETTING_INFO _nsdevSettingInfo) {
                // Runs only when ads are on. The flag, reset in onCreate, blocks a second setup if
                // the library calls this again.
                if (nsdevSettingInfo.bAds) {
                    if (!_b_setAdsView) {
                        _b_setAdsView = true;
                        NSDEV_ACTIVITY_INFO nsdev_activity_info = new NSDEV_ACTIVITY_INFO();
                        nsdev_activity_info.activity = _activity;
                        nsdev_activity_info.iActivityStyle = 0;
                        nsdev_activity_info.context = _context;
                        nsdev_activity_info.bfinish = false;

                        nsdevStdInfo = new NSDEV_STD_INFO();
                        nsdevStdInfo._lladView1 = _nsdevSettingInfo.lladView1;
                        nsdevStdInfo.nsdevActivityInfo = nsdev_activity_info;
                        // The stored show setting and height for the banner are loaded before the
                        // ad is created.
                        nsdevStdInfo._banneradInfo._bBannerAdShow = nsdev_AdView.loadBannerDispOnOff(nsdev_activity_info, nsdevStdInfo);
                        nsdevStdInfo._banneradInfo._iBannerAdShowHeight = nsdev_AdView.loadBannerHeight(nsdev_activity_info, nsdevStdInfo);

                        // Medium rectangle with view style 1. onResume, onPause and onDestroy use
                        // this style value to choose the ad-manager banner view.
                        nsdevStdInfo._banneradInfo._BannerAd_AdSize = AdSize.MEDIUM_RECTANGLE;
                        nsdevStdInfo._banneradInfo._iBannerViewStyle = 1;

                        PgCommonAd.argAdInfo argAdInfo = PgCommonAd.getMainInfo();
                        // Whether the banner and interstitial switch to the app's own ad is taken
                        // from PgCommonAd's main settings.
                        nsdevStdInfo._banneradInfo._bChangeMyAd = argAdInfo.bBannerAdChangeMyAd;
                        nsdevStdInfo._interstitialad._bChangeMyAd = argAdInfo.bInterstitialAdChangeMyAd;
                        PgCommonAd obj_pgCommonAd = new PgCommonAd();
                        // The ad unit ID is chosen by the build's debug flag.
                        nsdevStdInfo._banneradInfo._BannerAd_ID = obj_pgCommonAd.getBannerAdId(BuildConfig.bDEBUG);
                        _nsdevSettingInfo.obj_AdsView = nsdev_AdCommon.onCreate_AdManager_loadAd(nsdev_activity_info, nsdevStdInfo);

                        //サイズ設定
                        nsdev_AdCommon.setAd_LinearLayoutViewSize(nsdevStdInfo);
                        // The relayout runs only when both the returned ad object and _adView1
                        // exist. Setting GONE and then VISIBLE makes the layout pick up the new
                        // size.
                        if (_nsdevSettingInfo.obj_AdsView != null && nsdevStdInfo._adView1 != null) {
                            //広告表示を再描画
                            nsdevStdInfo._adView1.setVisibility(View.GONE);
                            nsdevStdInfo._adView1.setVisibility(View.VISIBLE);
                            nsdevStdInfo._lladView1.setVisibility(View.GONE);
                            nsdevStdInfo._lladView1.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void setInterstitialAd(final Activity activity, Context context) {
                // Fetches a new interstitial for the given activity when interstitials are enabled
                // for this screen.
                if (nsdevSettingInfo.bAds) {
                    if (bOpenInterstitialAd) {
                        nsdevSettingInfo.obj_InterstitialAd = PgCommonAds.getInterstitialAd(activity, context);
                    }
                }
            }

            @Override
            public void finishActivity(final Activity activity) {
                // Closing the screen counts towards interstitials when ads and bOpenInterstitialAd
                // are both on. The stored count is incremented and saved. At exactly 2, the
                // ad-hiding message screen opens and the activity finishes; otherwise myPgEnd
                // closes the screen with the interstitial. For example, a stored 1 becomes 2 and
                // shows the message, while a stored 2 becomes 3 and goes to myPgEnd.
                if(nsdVibration != null) {
                    nsdVibration.release();
                }
                if (nsdevSettingInfo.bAds) {
                    if (bOpenInterstitialAd) {
                        int iInterstitialADCount = nsdev_AdView.getInterstitialADCount(activity);
                        iInterstitialADCount++;
                        nsdev_AdView.setInterstitialADNo(activity, iInterstitialADCount);
                        if (iInterstitialADCount == 2) {
                            show_AdMsgHidden(activity, activity.getBaseContext());
                            activity.finish();
                        } else {
                            PgCommonAds.myPgEnd(activity, nsdevSettingInfo.obj_InterstitialAd);
                        }
                    } else {
                        activity.finish();
                    }
                } else {
                    activity.finish();
                }
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only the font-file pick is handled in this switch. The hidden-ad check after it
                // runs for every result code.
                switch (requestCode) {
                    case REQUEST_CODE_INFO.FONTSETTING_REQUEST_READ_FILE: {
                        // A fresh font list is loaded from preferences, so the duplicate check
                        // compares against the saved fonts.
                        NSDEV_FontList nsdevFontList = new NSDEV_FontList(_context, R.string.app_name);
                        nsdevFontList.load_preferences_fontInfo();

                        // A cancelled picker returns no file.
                        if (resultCode != Activity.RESULT_OK || data == null) {
                            break;
                        }
                        Uri uriFile = data.getData();
                        {
                            // Builds the record from the picked file: the original name from the
                            // URI, the file name as the last part of that path, and the font
                            // download folder as its path.
                            String sPathName = nsdevFontList.createFontDownloadFolder();
                            NSDEV_FontList.NSDev_FONT_FILE_INFO nsdevFontFileInfo = new NSDEV_FontList.NSDev_FONT_FILE_INFO();
                            nsdevFontFileInfo.sOrgFileName = nsdevGallery.getFileNameFromUri(_context, uriFile);
                            nsdevFontFileInfo.sFileName = new File(nsdevFontFileInfo.sOrgFileName).getName();
                            nsdevFontFileInfo.sPathName = sPathName;

                            /*** 拡張子がotf、ttfファイルだけ　***/
                            nsdevFontFileInfo.sFontName = nsdevFontFileInfo.sFileName;
                            // The extension test ignores case, so "A.TTF" passes, while "a.woff"
                            // shows the not-a-font toast and nothing is added.
                            if (!nsdevFontFileInfo.sFontName.toLowerCase().endsWith(".otf") && !nsdevFontFileInfo.sFontName.toLowerCase().endsWith(".ttf")) {
                                Nsdev_stdCommon.NSDToast.dispToastMessage(_context, R.string.setfont_msg_font_notexname, Toast.LENGTH_SHORT);
                                break;
                            }
                            String sFontName = nsdevFontFileInfo.sFontName;
                            // Removes the four-character extension, so "Sample.ttf" becomes the
                            // font name "Sample".
                            sFontName = sFontName.substring(0, sFontName.length() - 4);
                            nsdevFontFileInfo.sFontName = sFontName;
                            {
                                String sFileName = nsdevFontFileInfo.sFileName;
                                boolean bEqual = false;
                                // Duplicates are matched by file name alone. An existing entry
                                // with the same name prevents the copy and shows the not-added
                                // toast.
                                for (int i = 0; i < nsdevFontList.fontFileInfoArrayList.size(); i++) {
                                    NSDEV_FontList.NSDev_FONT_FILE_INFO fontFileInfo = nsdevFontList.fontFileInfoArrayList.get(i);
                                    if (Nsdev_stdCommon.NSDStr.isEqual(fontFileInfo.sFileName, sFileName)) {
                                        bEqual = true;
                                        break;
                                    }
                                }
                                if (!bEqual) {
                                    nsdev_gallery.NSD_ImageInfo nsdimageInfo = new nsdev_gallery.NSD_ImageInfo();
                                    nsdimageInfo.context = _context;
                                    nsdimageInfo.uri = new Uri[]{
                                            uriFile
                                    };

                                    // Copies the picked content into the font folder under its
                                    // file name, then adds the record and saves the font list.
                                    String sFilePath = nsdevFontFileInfo.sPathName + "/" + nsdevFontFileInfo.sFileName;
                                    nsdevGallery.copyFile(nsdimageInfo, sFilePath);


                                    {
                                        nsdevFontList.fontFileInfoArrayList.add(nsdevFontFileInfo);
                                        nsdevFontList.save_preferences_fontInfo();
                                        Nsdev_stdCommon.NSDToast.dispToastMessage(_context, R.string.setfont_msg_font_add, Toast.LENGTH_SHORT);
                                    }
                                } else {
                                    Nsdev_stdCommon.NSDToast.dispToastMessage(_context, R.string.setfont_msg_font_notadd, Toast.LENGTH_SHORT);
                                }
                            }
                        }

                        break;
                    }
                }

                // If isHiddenAdv reports ads as hidden, the banner is taken out of lladView1 and
                // destroyed. A newly fetched interstitial then has its inner ad cleared.
                if (nsdevSettingInfo.bAds) {
                    if (nsdev_AdView.isHiddenAdv(nsdevSettingInfo.activity).bAdHidden) {
                        if (nsdevSettingInfo.obj_AdsView != null) {
                            LinearLayout _lladView1 = nsdevSettingInfo.activity.findViewById(R.id.lladView1);
                            if (_lladView1 != null) {
                                _lladView1.removeView((AdView) nsdevSettingInfo.obj_AdsView);
                            }
                            ((AdView) nsdevSettingInfo.obj_AdsView).destroy();
                            nsdevSettingInfo.obj_AdsView = null;
                        }
                        if (nsdevSettingInfo.bAds) {
                            if (bOpenInterstitialAd) {
                                nsdevSettingInfo.obj_InterstitialAd = PgCommonAds.getInterstitialAd(activity, context);
                                if (nsdevSettingInfo.obj_InterstitialAd != null) {
                                    NSDEV_INTERSTITIALAD_INFO nsdevInterstitialInfo = (NSDEV_INTERSTITIALAD_INFO) nsdevSettingInfo.obj_InterstitialAd;
                                    if (nsdevInterstitialInfo.mInterstitialAd != null) {
                                        nsdevInterstitialInfo.mInterstitialAd = null;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onResume() {
                // Reloads settings on resume, then resumes whichever banner view style 0 or 1 set
                // up.
                PgCommon.load_preferences();
                if (nsdevSettingInfo.bAds) {
                    switch (nsdevStdInfo._banneradInfo._iBannerViewStyle) {
                        case 0: {
                            if (nsdevStdInfo._banneradInfo._adView_banner != null) {
                                nsdevStdInfo._banneradInfo._adView_banner.resume();
                            }
                            break;
                        }
                        case 1: {
                            if (nsdevStdInfo._banneradInfo._adManagerAdView_banner != null) {
                                nsdevStdInfo._banneradInfo._adManagerAdView_banner.resume();
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onPause() {
                // On pause, the edited strings are split back into lists and saved, so rotation
                // edits persist even if the screen is never destroyed.
                PgCommonMenu.setSaveData();
                PgCommon.save_preferences(PgCommon.iUse_V_RightRotate);
                if (nsdevSettingInfo.bAds) {
                    switch (nsdevStdInfo._banneradInfo._iBannerViewStyle) {
                        case 0: {
                            if (nsdevStdInfo._banneradInfo._adView_banner != null) {
                                nsdevStdInfo._banneradInfo._adView_banner.pause();
                            }
                            break;
                        }
                        case 1: {
                            if (nsdevStdInfo._banneradInfo._adManagerAdView_banner != null) {
                                nsdevStdInfo._banneradInfo._adManagerAdView_banner.pause();
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onDestroy() {
                // Saves again on destroy, then releases the vibrator and destroys the banner. The
                // banner reference is set to null so any later pause or resume skips it.
                PgCommonMenu.setSaveData();
                PgCommon.save_preferences(PgCommon.iUse_V_RightRotate);
                if(nsdVibration != null) {
                    nsdVibration.release();
                }
                if (nsdevSettingInfo.bAds) {
                    switch (nsdevStdInfo._banneradInfo._iBannerViewStyle) {
                        case 0: {
                            if (nsdevStdInfo._banneradInfo._adView_banner != null) {
                                nsdevStdInfo._banneradInfo._adView_banner.destroy();
                                nsdevStdInfo._banneradInfo._adView_banner = null;
                            }
                            break;
                        }
                        case 1: {
                            if (nsdevStdInfo._banneradInfo._adManagerAdView_banner != null) {
                                nsdevStdInfo._banneradInfo._adManagerAdView_banner.destroy();
                                nsdevStdInfo._banneradInfo._adManagerAdView_banner = null;
                            }
                            break;
                        }
                    }
                }
            }
        };

        /*** オプション設定 ***/
        switch (PgCommon.PgInfo.iOrientationStyle) {
            // Portrait and landscape are passed through unchanged. Any other stored value,
            // including ORIENTATION_UNDEFINED, maps to ORIENTATION_UNDEFINED.
            case Configuration.ORIENTATION_PORTRAIT:
                nsdevSettingInfo.int_OrientationStyle = Configuration.ORIENTATION_PORTRAIT;
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横
                nsdevSettingInfo.int_OrientationStyle = Configuration.ORIENTATION_LANDSCAPE;
                break;
            default:
                nsdevSettingInfo.int_OrientationStyle = Configuration.ORIENTATION_UNDEFINED;
                break;
        }
        // The screen title is the options menu label, and the title bar gets a back button.
        nsdevSettingInfo._sTitle = context.getString(R.string.menu_option);
        nsdevSettingInfo._bTitle_backButton = true;

        // Joins the stored per-character lists into the strings that the rotation rows edit.
        // setSaveData turns them back into lists on pause and destroy.
        PgCommon.PgInfo.V_RightRotation90 = getArrayList(PgCommon.PgInfo.arrayList_V_RightRotation90);
        PgCommon.PgInfo.V_RightRotation90_Right = getArrayList(PgCommon.PgInfo.arrayList_V_RightRotation90_Right);
        PgCommon.PgInfo.V_RightRotation90_Left = getArrayList(PgCommon.PgInfo.arrayList_V_RightRotation90_Left);
        PgCommon.PgInfo.V_RightRotation90_Inversion = getArrayList(PgCommon.PgInfo.arrayList_V_RightRotation90_Inversion);
        PgCommon.PgInfo.V_MoveUpperRight = getArrayList(PgCommon.PgInfo.arrayList_V_MoveUpperRight);

        // Rows are built in MenuIndex order, and i becomes each row's index. A new option needs
        // its own index constant and a larger count_option.
        for (int i = 0; i < MenuIndex.count_option; i++) {
            // Each row is view type 0, keeps its loop index, and has a 48 dp minimum height for
            // range and radio selections.
            NSDEV_SETTINGLIST_VIEW_INFO _view_Info_base = new NSDEV_SETTINGLIST_VIEW_INFO();
            _view_Info_base.ViewType = 0;
            _view_Info_base.index = i;
            _view_Info_base.iRangeSelectRadioButtonMinimumHeight = Nsdev_stdCommon.NSDResource.convertDpToPx(context, 48);

            switch (i) {
                case MenuIndex.index_option_font_setting: {
                    setViewInfo_option_font_setting(nsdevSettingInfo, _view_Info_base);
                    break;
                }
                case MenuIndex.index_option_Vertical_Rotate: {
                    setViewInfo_option_VerticalRotate(nsdevSettingInfo, _view_Info_base);
                    break;
                }
                case MenuIndex.index_option_ThicknessMsgOnOff: {
                    setViewInfo_option_ThicknessMsgOnOff(nsdevSettingInfo, _view_Info_base);
                    break;
                }
            }
            nsdevSettingInfo.viewInfoArrayList.add(_view_Info_base);
        }

        if (selectInfo != null) {
            selectInfo.onSetSettingInfo(nsdevSettingInfo);
        }
        // A new settings info is added only once it is filled, so the index-0 lookup finds a
        // complete entry on the next call.
        if (bArgumentNew) {
            nsdev_SettingList.argumentList.add(nsdevSettingInfo);
        }
        // Started from the caller's activity. OPTION_REQUEST_CODE identifies the result when the
        // screen closes.
        activity.startActivityForResult(apIntent, REQUEST_CODE_INFO.OPTION_REQUEST_CODE);
    }

    /**** メニュー準備 ****/
    public static void setMenu(final Context context, Menu menu,
                               final nsdev_gallery nsb,
                               MenuViewInfo menuViewInfo) {
        // Reloads settings first, so titles and check marks show the stored values. Each item is
        // looked up by ID and skipped if absent, so one method can serve menus that lack some
        // items.
        PgCommon.load_preferences();

        MenuItem menuItem;
        menuItem = menu.findItem(R.id.menu_disp_lock);
        if (menuItem != null) {
            menuItem.setChecked(PgCommon.PgInfo.bDispLock);
        }

        menuItem = menu.findItem(R.id.menu_string);
        if (menuItem != null) {
            // Appends the current value in brackets, using int_VOStyle as an index into
            // sMenu_string_value. The index must be within that array; the state menus below
            // follow the same rule.
            menuItem.setTitle(context.getString(R.string.menu_string) + " (" + PgCommon.PgInfo.sMenu_string_value[PgCommon.PgInfo.int_VOStyle] + ")");
        }

        menuItem = menu.findItem(R.id.menu_string_state_horizontal);
        if (menuItem != null) {
            menuItem.setTitle(context.getString(R.string.menu_string_state_horizontal) + " ("
                    + PgCommon.PgInfo.sMenu_string_state_horizontal[PgCommon.PgInfo.int_VSHS] + ")");
        }
        menuItem = menu.findItem(R.id.menu_string_state_vertical);
        if (menuItem != null) {
            menuItem.setTitle(context.getString(R.string.menu_string_state_vertical) + " ("
                    + PgCommon.PgInfo.sMenu_string_state_vertical[PgCommon.PgInfo.int_VSVS] + ")");
        }


        menuItem = menu.findItem(R.id.menu_fontsize2);
        if (menuItem != null) {
            // Mode 0 shows the input font size; any other mode shows the general font size.
            if (PgCommon.PgInfo.int_mode != 0) {
                menuItem.setTitle(context.getString(R.string.menu_fontsize2) + " (" + PgCommon.PgInfo.int_font_size + ")");
            } else {
                menuItem.setTitle(context.getString(R.string.menu_fontsize2) + " (" + PgCommon.PgInfo.int_Input_font_size + ")");
            }
        }
        menuItem = menu.findItem(R.id.menu_bordersize1_selectno);
        if (menuItem != null) {
            // Border widths are floats cut down to int for display, so 2.7 shows as 2.
            menuItem.setTitle(context.getString(R.string.menu_bordersize1_selectno) + " (" + (int) PgCommon.PgInfo.fBorder_width_01 + ")");
        }
        menuItem = menu.findItem(R.id.menu_bordersize2_selectno);
        if (menuItem != null) {
            menuItem.setTitle(context.getString(R.string.menu_bordersize2_selectno) + " (" + (int) PgCommon.PgInfo.fBorder_width_02 + ")");
        }
        menuItem = menu.findItem(R.id.menu_bordersize3_selectno);
        if (menuItem != null) {
            menuItem.setTitle(context.getString(R.string.menu_bordersize3_selectno) + " (" + (int) PgCommon.PgInfo.fBorder_width_03 + ")");
        }

        menuItem = menu.findItem(R.id.menu_borderposition1_selectno_x);
        if (menuItem != null) {
            // Border positions are shown as stored, one menu item per axis and border.
            menuItem.setTitle(context.getString(R.string.menu_borderposition1_selectno_x) + " (" + PgCommon.PgInfo.iBorder_Position_x_01 + ")");
        }
        menuItem = menu.findItem(R.id.menu_borderposition1_selectno_y);
        if (menuItem != null) {
            menuItem.setTitle(context.getString(R.string.menu_borderposition1_selectno_y) + " (" + PgCommon.PgInfo.iBorder_Position_y_01 + ")");
        }

        menuItem = menu.findItem(R.id.menu_borderposition2_selectno_x);
        if (menuItem != null) {
            menuItem.setTitle(context.getString(R.string.menu_borderposition2_selectno_x) + " (" + PgCommon.PgInfo.iBorder_Position_x_02 + ")");
        }
        menuItem = menu.findItem(R.id.menu_borderposition2_selectno_y);
        if (menuItem != null) {
            menuItem.setTitle(context.getString(R.string.menu_borderposition2_selectno_y) + " (" + PgCommon.PgInfo.iBorder_Position_y_02 + ")");
        }

        menuItem = menu.findItem(R.id.menu_borderposition3_selectno_x);
        if (menuItem != null) {
            menuItem.setTitle(context.getString(R.string.menu_borderposition3_selectno_x) + " (" + PgCommon.PgInfo.iBorder_Position_x_03 + ")");
        }
        menuItem = menu.findItem(R.id.menu_borderposition3_selectno_y);
        if (menuItem != null) {
            menuItem.setTitle(context.getString(R.string.menu_borderposition3_selectno_y) + " (" + PgCommon.PgInfo.iBorder_Position_y_03 + ")");
        }

        menuItem = menu.findItem(R.id.menu_fontrotate2);
        if (menuItem != null) {
            // Rotation is shown with one decimal in the default locale's number format, so 12.34
            // shows as 12.3.
            menuItem.setTitle(context.getString(R.string.menu_fontrotate2) + " (" + String.format("%1$.1f", PgCommon.PgInfo.float_font_rotate) + ")");
        }

        menuItem = menu.findItem(R.id.menu_orientation_style);
        if (menuItem != null) {
            String sMenuName = context.getString(R.string.menu_orientation_style) + " (";
            // Stored orientation names. A value other than the three constants leaves empty
            // brackets after the title.
            switch (PgCommon.PgInfo.iOrientationStyle) {
                case Configuration.ORIENTATION_UNDEFINED:
                    sMenuName += context.getString(R.string.menu_orientation_auto);
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    sMenuName += context.getString(R.string.menu_orientation_vertical);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    sMenuName += context.getString(R.string.menu_orientation_horizontal);
                    break;
            }
            sMenuName += ")";
            menuItem.setTitle(sMenuName);
        }

        menuItem = menu.findItem(R.id.menu_select_background_select);
        if (menuItem != null) {
            // A picture background (style 1) is kept only if its image can be read. From API 29 a
            // URI built from the stored ID is tried, then a second variant of it. If all fail, the
            // style goes back to 0 and is saved with save_preferences(iUse_BackgroundStyle).
            if (PgCommon.PgInfo.int_BackgroundStyle == PgCommonConstants.BackgroundStyle.Select_PicFile) {
                boolean bTest = false;
                BitmapFactory.Options options = null;
                /*** 取り敢えず正常かチェック　***/
                if (!Nsdev_stdCommon.NSDStr.isNull(PgCommon.PgInfo.sBackgroundBackupPictureFilePath)) {
                    options = nsb.readImageFileSize(PgCommon.PgInfo.sBackgroundBackupPictureFilePath);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (options == null) {
                        PgCommon.PgInfo.uriBackgroundBackupPictureFile = nsb.getUriToId(PgCommon.PgInfo.sBackgroundBackupPictureFilePathID);
                        options = nsb.readImageFileSize(context, PgCommon.PgInfo.uriBackgroundBackupPictureFile);
                        if (options == null) {
                            PgCommon.PgInfo.uriBackgroundBackupPictureFile = nsb.getUriToId(PgCommon.PgInfo.sBackgroundBackupPictureFilePathID, 1);
                            options = nsb.readImageFileSize(context, PgCommon.PgInfo.uriBackgroundBackupPictureFile);
                        }
                    }
                }
                if (options == null) {
                    //画像がとれない場合はとりあえず0に戻す
                    bTest = true;
                }
                if (bTest) {
                    PgCommon.PgInfo.int_BackgroundStyle = PgCommonConstants.BackgroundStyle.Select_Color;
                    PgCommon.save_preferences(PgCommon.iUse_BackgroundStyle);
                }
            }
            String sMenuName = context.getString(R.string.menu_select_background_select) + " (";
            // The title reflects the style after any reset above, so an unreadable picture shows
            // as the no-picture option.
            switch (PgCommon.PgInfo.int_BackgroundStyle) {
                case PgCommonConstants.BackgroundStyle.Select_Color:
                    sMenuName += context.getString(R.string.menu_select_background_select_nothing);
                    break;
                case PgCommonConstants.BackgroundStyle.Select_PicFile:
                    sMenuName += context.getString(R.string.menu_select_background_select_present);
                    break;
            }
            sMenuName += ")";
            menuItem.setTitle(sMenuName);
        }

        menuItem = menu.findItem(R.id.menu_select_background_disp);
        if (menuItem != null) {
            String sMenuName = context.getString(R.string.menu_select_background_disp) + " (";
            // Display-fit names. An unknown style leaves empty brackets.
            switch (PgCommon.PgInfo.int_BackgroundDisp) {
                case PgCommonConstants.DispViewStyle.Style_DispAll:
                    sMenuName += context.getString(R.string.menu_select_background_disp_All);
                    break;
                case PgCommonConstants.DispViewStyle.Style_FitHorizontal:
                    sMenuName += context.getString(R.string.menu_select_background_disp_FitHorizontal);
                    break;
                case PgCommonConstants.DispViewStyle.Style_FitVertical:
                    sMenuName += context.getString(R.string.menu_select_background_disp_FitVertical);
                    break;
            }
            sMenuName += ")";
            menuItem.setTitle(sMenuName);
        }

        menuItem = menu.findItem(R.id.menu_select_background_rotate);
        if (menuItem != null) {
            String sMenuName = context.getString(R.string.menu_select_background_rotate) + " (";
            // Background rotation names in 90-degree steps. An unknown value leaves empty
            // brackets.
            switch (PgCommon.PgInfo.int_BackgroundRotate) {
                case PgCommonConstants.PictureRotate.Style_Rotate_0:
                    sMenuName += context.getString(R.string.menu_select_background_rotate_0);
                    break;
                case PgCommonConstants.PictureRotate.Style_Rotate_90:
                    sMenuName += context.getString(R.string.menu_select_background_rotate_90);
                    break;
                case PgCommonConstants.PictureRotate.Style_Rotate_180:
                    sMenuName += context.getString(R.string.menu_select_background_rotate_180);
                    break;
                case PgCommonConstants.PictureRotate.Style_Rotate_270:
                    sMenuName += context.getString(R.string.menu_select_background_rotate_270);
                    break;
            }
            sMenuName += ")";
            menuItem.setTitle(sMenuName);

        }
        menuItem = menu.findItem(R.id.menu_hollowout);
        if (menuItem != null) {
            String sMenuName = context.getString(R.string.menu_hollowout) + " (";
            int iStyle = 0;
            // Finds the index of iEmpty_space in the value array to choose its name. If no value
            // matches, the name at index 0 is shown.
            for (int i = 0; i < PgCommon.PgInfo.iMenu_string_hollowout_value.length; i++) {
                if (PgCommon.PgInfo.iEmpty_space == PgCommon.PgInfo.iMenu_string_hollowout_value[i]) {
                    iStyle = i;
                    break;
                }
            }
            sMenuName += PgCommon.PgInfo.sMenu_string_hollowout_name[iStyle];
            sMenuName += ")";
            menuItem.setTitle(sMenuName);
        }
        menuItem = menu.findItem(R.id.menu_antialias);
        if (menuItem != null) {
            // Check marks are taken directly from the stored booleans.
            menuItem.setChecked(PgCommon.PgInfo.bAntiAlias);
        }

        /*** フォント表示のバグ回避　***/
        menuItem = menu.findItem(R.id.menu_fixed_font_bug);
        if (menuItem != null) {
            menuItem.setChecked(PgCommon.PgInfo.bFixedFontBug);
        }
    }

    /**** オプションボタン ****/
    public static void onOptionsItemSelected(final Activity activity, final Context context, MenuItem item) {
        // Only the ad-hiding item is handled here; other item IDs do nothing in this method.
        int iID = item.getItemId();
        if (iID == R.id.menu_AdHidden) {
            show_AdHidden(activity, context);
        }
    }

    /**** 非表示広告 ****/
    static void show_AdHidden(Activity activity, Context context) {
        // Starts the ad-hiding screen with the debug flag, reward timer, hiding style, banner ID
        // and reward ID list. Its result returns as AD_HIDDEN_REQUEST_CODE.
        Intent apIntent = new Intent(context, AdmobHiddenActivity.class);
        apIntent.putExtra("bAdvDebugFlag", BuildConfig.bDEBUG);
        apIntent.putExtra("iAdvTimer_millisec", PgCommonConstants.videoreward.timer_millisec);

        apIntent.putExtra("iAdHiddenStyleNo", PgCommonConstants.adInfo.hidden_style);
        apIntent.putExtra("iAdHidden_admob_Banner_ID", R.string.admob_id);
        apIntent.putExtra("sAdHidden_admob_id_rw_list", context.getResources().getStringArray(R.array.adhidden_admob_id_rw_list));
        activity.startActivityForResult(apIntent, REQUEST_CODE_INFO.AD_HIDDEN_REQUEST_CODE);
    }

    /**** 非表示広告メッセージ ****/
    static void show_AdMsgHidden(Activity activity, Context context) {
        {
            // Sends the same extras as show_AdHidden, built from the Application context, plus
            // iHiddenCheckStyle. That value is also used as the request code, so the result is
            // identified by the same number.
            Intent apIntent = new Intent(activity.getApplication(), AdmobHiddenMsgActivity.class);
            apIntent.putExtra("bAdvDebugFlag", BuildConfig.bDEBUG);
            apIntent.putExtra("iAdvTimer_millisec", PgCommonConstants.videoreward.timer_millisec);

            apIntent.putExtra("iAdHiddenStyleNo", PgCommonConstants.adInfo.hidden_style);
            apIntent.putExtra("iAdHidden_admob_Banner_ID", R.string.admob_id);
            apIntent.putExtra("sAdHidden_admob_id_rw_list", activity.getResources().getStringArray(R.array.adhidden_admob_id_rw_list));

            int iHiddenCheckStyle = 1000001;
            apIntent.putExtra("iHiddenCheckStyle", iHiddenCheckStyle);

            activity.startActivityForResult(apIntent, iHiddenCheckStyle);
        }
    }

    /***** 入力データを選択するインフレダイアログを返します。　***/
    static View getInputDataDialogView(Activity activity, Context context, String sTitle, final Interface_state interface_state_) {
        // Inflates menu_dialog with no parent, sets its title and fills its list from
        // getMenuDialogAdapter. The view is returned for the caller to place in its own dialog.
        View inflaterDialogView = activity.getLayoutInflater().inflate(R.layout.menu_dialog, null);
        ((TextView) inflaterDialogView.findViewById(R.id.tv_title)).setText(sTitle);
        ListView lv_data = inflaterDialogView.findViewById(R.id.lv_data);
        lv_data.setAdapter(getMenuDialogAdapter(context, lv_data, interface_state_));
        return inflaterDialogView;
    }

    /***** 各入力ダイアログメニュー用　***/
    public interface Interface_state {

        /**
         * Receives the tapped entry, which carries its list index, its text and this same
         * callback.
         */
        void onClick(MenuDialogDataInfo menuDialogDataInfo);
    }

    /***** 選択入力データ用　***/
    public static class MenuDialogDataInfo {
        /**
         * Position of the entry in arrayList_InputString, which the callback can use to find the
         * same string again.
         */
        int index;
        String sName;
        Interface_state state;
    }

    /***** 読み込みコマンドダイアログ　***/
    private static InflaterAlertListMenuAdapter getMenuDialogAdapter(Context context, ListView listView, final Interface_state interface_State) {
        // Adds one entry per stored input string in arrayList_InputString order, so index i
        // matches that list, and every entry shares the same callback. An empty list produces an
        // empty adapter.
        ArrayList<InflaterAlertMenuData> arrayList = new ArrayList<InflaterAlertMenuData>();
        for (int i = 0; i < PgCommon.PgInfo.arrayList_InputString.size(); i++) {
            InflaterAlertMenuData data = new InflaterAlertMenuData();

            MenuDialogDataInfo menuDialogDataData = new MenuDialogDataInfo();
            menuDialogDataData.index = i;
            menuDialogDataData.sName = PgCommon.PgInfo.arrayList_InputString.get(i);
            menuDialogDataData.state = interface_State;
            data.setMenuDialogDataInfo(menuDialogDataData);
            arrayList.add(data);
        }
        InflaterAlertListMenuAdapter adapter = new InflaterAlertListMenuAdapter(context, arrayList);
        return adapter;
    }
}
