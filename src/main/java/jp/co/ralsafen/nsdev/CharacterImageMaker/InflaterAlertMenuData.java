package jp.co.ralsafen.nsdev.CharacterImageMaker;

/**
 * One row of the menu dialog drawn by InflaterAlertListMenuAdapter.
 */
public class InflaterAlertMenuData {
    private PgCommonMenu.MenuDialogDataInfo menuDialogDataInfo = null;

    public PgCommonMenu.MenuDialogDataInfo getMenuDialogDataInfo() {
        return this.menuDialogDataInfo;
    }

    public void setMenuDialogDataInfo(PgCommonMenu.MenuDialogDataInfo info) {
        this.menuDialogDataInfo = info;
    }
}
