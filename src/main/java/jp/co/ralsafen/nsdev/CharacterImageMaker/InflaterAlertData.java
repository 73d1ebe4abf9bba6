/*
 * Holds one mutable row for InflaterAlertListAdapter. Its flags choose which parts of the row are
 * shown (checkbox, bitmap, color swatch), and the values fill those parts. A row starts enabled
 * with a clickable but hidden and unchecked checkbox, no bitmap, color 0, alpha 255 and an empty
 * name.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.graphics.Bitmap;

public class InflaterAlertData {
    /**
     * Used only together with bColorView: when true, iAlpha replaces the alpha byte of iColor.
     */
    private boolean bAlpha;
    private boolean bBmpView;
    private boolean bColorView;
    private boolean bICon;
    private boolean bChecked = false;
    /**
     * The checkbox is shown only when this is true, and bChecked then sets its state.
     */
    private boolean bCheckedView = false;
    /**
     * Applied to the checkbox on every bind, whether or not the box is shown.
     */
    private boolean bChecked_Clickable = true;
    /**
     * The adapter returns this from isEnabled, and false also greys the name and disables the row
     * view.
     */
    private boolean bEnabled = true;
    private int index = 0;
    /**
     * Drawn only when non-null; whether the image view shows depends on bBmpView, not on this.
     */
    private Bitmap bmp = null;
    /**
     * Becomes the image's content description only when bICon is true and this is not null or
     * empty as judged by NSDStr.isNull.
     */
    private String sICon = "";
    private int iColor = 0;
    /**
     * Expected in 0..255: it is shifted left 24 bits, so only its low 8 bits survive.
     */
    private int iAlpha = 255;
    private String sName = "";

    public InflaterAlertData() {
        this.bBmpView = false;
        this.bICon = false;
        this.bAlpha = false;
        this.bColorView = false;
    }

    public boolean getChecked() {
        return this.bChecked;
    }

    public void setChecked(boolean bC) {
        this.bChecked = bC;
    }

    public boolean getChecked_Clickable() {
        return this.bChecked_Clickable;
    }

    public void setChecked_Clickable(boolean bC) {
        this.bChecked_Clickable = bC;
    }

    public boolean getCheckedView() {
        return this.bCheckedView;
    }

    public void setCheckedView(boolean bC) {
        this.bCheckedView = bC;
    }

    public boolean getEnabled() {
        return this.bEnabled;
    }

    public void setEnabled(boolean bE) {
        this.bEnabled = bE;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int value) {
        this.index = value;
    }

    public Bitmap getBmp() {
        return this.bmp;
    }

    public void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }

    public boolean getBmpView() {
        return this.bBmpView;
    }

    public void setBmpView(boolean bV) {
        this.bBmpView = bV;
    }

    public boolean getIconSetting() {
        return this.bICon;
    }

    public void setIconSetting(boolean bV) {
        this.bICon = bV;
    }

    public String getsICon() {
        return this.sICon;
    }

    public void setsICon(String sIC) {
        this.sICon = sIC;
    }

    public boolean getAlpha() {
        return this.bAlpha;
    }

    public void setAlpha(boolean bV) {
        this.bAlpha = bV;
    }

    public int getColor() {
        return this.iColor;
    }

    public void setColor(int iC) {
        this.iColor = iC;
    }

    public int getAlphaColor() {
        return this.iAlpha;
    }

    public void setAlphaColor(int iA) {
        this.iAlpha = iA;
    }

    public boolean getColorView() {
        return this.bColorView;
    }

    public void setColorView(boolean bV) {
        this.bColorView = bV;
    }

    public String getName() {
        return this.sName;
    }

    public void setName(String sN) {
        this.sName = sN;
    }
}
