/*
 * Holds one row of the font picker: the font file info, an index passed back on selection, the
 * checked state and an optional methodInfo callback. InflaterFontAlertListAdapter reads and sets
 * the checked state and calls methodInfo.ItemClick with getIndex() when the row is chosen.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.widget.RadioButton;

public class InflaterFontAlertData {
    public MethodInfo methodInfo = null;
    private boolean brb_Check = false;
    RadioButton rb_item = null;
    private NSDEV_FontList.NSDev_FONT_FILE_INFO nsDevFontFileInfo = null;
    private int index = 0;

    public interface MethodInfo {
        /**
         * Receives the item's getIndex() value, not its list position.
         */
        void ItemClick(int i);
    }

    public MethodInfo getMethodInfo() {
        return this.methodInfo;
    }

    public void setFontFileInfo(NSDEV_FontList.NSDev_FONT_FILE_INFO fontFileInfo) {
        this.nsDevFontFileInfo = fontFileInfo;
    }

    public NSDEV_FontList.NSDev_FONT_FILE_INFO getFontFileInfo() {
        return this.nsDevFontFileInfo;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int value) {
        this.index = value;
    }

    public void setRadioButton(RadioButton rb) {
        this.rb_item = rb;
    }

    public RadioButton getRadioButton() {
        return this.rb_item;
    }

    public boolean getCheck() {
        return this.brb_Check;
    }

    public void setCheck(boolean value) {
        this.brb_Check = value;
    }
}
