/*
 * Groups the integer codes the app shares for layout, text and picture rotation, input modes,
 * drawing ranges, colors, saved-data sections and ads. Most groups are zero-based codes closed by
 * a Count of how many there are. PictureRotate and InputMode instead end with the last valid
 * value, and Pg_RW_Style holds bit flags to be combined.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

public final class PgCommonConstants {
	public final static String sMaxWidthHeightString = "\u2b1b";
	public static class BackgroundStyle {
		public final static int Select_Color = 0;
		public final static int Select_PicFile = 1;
	}
	public static class DispViewStyle {
		public final static int Style_DispAll = 0;
		public final static int Style_FitHorizontal = 1;
		public final static int Style_FitVertical = 2;
	}
	/**
	 * Style_Nothing takes 0 here, so each rotation code is one higher than its counterpart in
	 * OPTION_VERTICALROTATE_STYLE, which has no such entry: right 90 is 1 here and 0 there.
	 */
	public static class VerticalTextRotateStyle {
		public final static int Style_Nothing = 0;
		public final static int Style_Rotate_Right90 = 1;
		public final static int Style_Rotate_Right90_Right = 2;
		public final static int Style_Rotate_Right90_Left = 3;
		public final static int Style_Rotate_Right90_Inversion = 4;
		public final static int Style_Move_UpperRight = 5;
	}

	public static class PictureRotate {
		public final static int Style_Rotate_0 = 0;
		public final static int Style_Rotate_90 = 1;
		public final static int Style_Rotate_180 = 2;
		public final static int Style_Rotate_270 = 3;
		/**
		 * Max is the last valid code, not a count: four rotations run 0 to 3, so a range check
		 * must accept Max itself.
		 */
		public final static int Max = 3;
	}

	public static class ViewOrientationStyle {
		public final static int Horizontal = 0;
		public final static int Vertical = 1;
		public final static int Count = 2;
	}

	public static class ViewStateHorizontalStyle {
		public final static int Style_Left = 0;
		public final static int Style_Center = 1;
		public final static int Style_Right = 2;
		public final static int Count = 3;
	}

	public static class ViewStateVerticalStyle {
		public final static int Style_Top = 0;
		public final static int Style_Center = 1;
		public final static int Style_Bottom = 2;
		public final static int Count = 3;
	}

	public static class InputMode {
		public final static int Mode_Input = 0;
		public final static int Mode_Sousyo = 1;
		public final static int Mode_Gyousyo = 2;
		public final static int Mode_Reisyo = 3;
		public final static int Mode_Mouhitsu = 4;
		public final static int Mode_TakugoEL = 5;
		public final static int Mode_TakugoL = 6;
		public final static int Mode_Takugo = 7;
		public final static int Mode_TakugoB = 8;
		public final static int Mode_TakugoRL = 9;
		public final static int Mode_TakugoR = 10;
		public final static int Mode_TakugoRB = 11;
		/**
		 * Equals the last mode, Mode_TakugoRB, so twelve modes run 0 to 11 and a range check must
		 * include 11.
		 */
		public final static int MaxStringNo = 11;
	}


	public static class OrientationStyle {	// 横=2、縦=1、自動回転=0
		public final static int Auto = 0;
		public final static int Vertical = 1;
		public final static int Horizontal = 2;
		public final static int Count = 3;
	}




	// 100% -> 10000 (小数点以下2桁まで).
	public final static int idraw_fraction_value = 10000;
	/**
	 * Dividing a stored value by this gives whole percent under integer division: 1250, which is
	 * 12.50%, gives 12 and drops the decimals.
	 */
	public final static int idraw_fraction_divide_value = 100;


	public static class StrokeCap {
		public final static int BUTT = 0;
		public final static int ROUND = 1;
		public final static int SQUARE = 2;
	}
	public static class StrokeJoin {
		public final static int MITER = 0;
		public final static int ROUND = 1;
		public final static int BEVEL = 2;
	}

	public static class HelpStyle {
		public final static int help_help = 0;
		public final static int help_review = 1;
		public final static int help_verinfo = 2;
		public final static int Count = 3;
	}


	public static class menuThickness_Info {
		public final static int menu_thickness1 = 0;
		public final static int menu_thickness2 = 1;
		public final static int Count = 2;
	}

	public static class PermissonCheckStyle {
		public final static int Style_Nothing = 0;
		public final static int Style_menu_write_gallery = 1;
		public final static int Style_menu_share = 2;
		public final static int Style_menu_BackPicture = 3;
	}


	public static class OPTION_VERTICALROTATE_STYLE {	//	縦回転オプション
		public final static int style_rotate_right_90 = 0;
		public final static int style_rotate_right_90_right = 1;
		public final static int style_rotate_right_90_left = 2;
		public final static int style_rotate_right_90_inversion = 3;
		public final static int style_move_upper_right = 4;
		public final static int Count = 5;
	}


	public static class OPTION_FONT_SETTING_STYLE {
		public final static int style_setting_font = 0;
		public final static int count = 1;
	}


	public static class VisibledSeekBarStyle {
		public final static int Style_Nothing = 0;
		public final static int Style_Font = 1;
		public final static int Style_BorderSize = 2;
		public final static int Style_BorderPosition = 3;
	}
	public static class FontChangeStyle {
		public final static int Style_FontSize = 0;
		public final static int Style_FontRotate = 1;
		public final static int Style_FontThickness = 2;
	}
	public static class FontSize {
		public final static int min = 4;
		public final static int max = 1600;
	}
	public static class FontThickness {
		public final static int min = 50;
		public final static int max = 150;
		/**
		 * Median 100 sits 50 from each end of the 50 to 150 range.
		 */
		public final static int Median = 100;
	}
	public static class FontSizeStyle {
		public final static int fontsize1 = 0;
		public final static int fontsize2 = 1;
		public final static int Count = 2;
	}


	public static class BorderChangeStyle {
		public final static int Style_BorderSize1 = 0;
		public final static int Style_BorderSize2 = 1;
		public final static int Style_BorderSize3 = 2;
	}
	public static class BorderSize {
		public final static int min = 0;
		public final static int max = 150;
	}
	/**
	 * Position is centered on 0 with 200 each way, while BorderSize starts at 0.
	 */
	public static class BoderPosition {
		public final static int min = -200;
		public final static int max = 200;
	}

	// カラー関係情報.
	public static class ColorStyle {
		public final static int back_color_Transparent = 0;
		public final static int Back_Color = 1;
		public final static int Back_String_Color = 2;
		public final static int border_Color1 = 3;
		public final static int border_Color2 = 4;
		public final static int border_Color3 = 5;
		/**
		 * Count 6 covers codes 0 to 5, with the transparent background as 0.
		 */
		public final static int Count = 6;
	}

    /**
     * Each data section is its own bit, 1, 2, 4 up to 64, so callers OR them to pick which parts
     * to read or write.
     */
    public static class Pg_RW_Style {
    	// 読み込み・書き込み関連.
    	public final static  int Style_StdInfo = 1<<0;
    	public final static  int Style_InputString = 1<<1;
    	public final static  int Style_ModeInfo = 1<<2;
    	public final static  int Style_ViewPoint = 1<<3;
    	public final static  int Style_PermissonCheck = 1<<4;
		public final static int Style_BackgroundInfo = 1<<5;
		public final static int Style_MoveStringInfo = 1<<6;
    	/**
    	 * 0xffffffff is -1 as an int; the unsigned shift >>> 25 keeps the low 7 bits, 0x7F = 127,
    	 * covering all seven flags, where a signed >> would leave -1. A new flag 1<<7 needs the
    	 * shift lowered to 24.
    	 */
    	public final static  int Style_All = 0xffffffff >>> 25;
    }
	/**
	 * Ver1 is 0 and Ver2 is 1, one below the number in each name.
	 */
	public static class DataVersionInfo
	{
		public final static int Ver1 = 0;
		public final static int Ver2 = 1;
	}

	public static class adInfo {
		public final static int hidden_style = 1;

	}

	public static class videoreward {
		/**
		 * 1000 ms is one second.
		 */
		public final static int timer_millisec = 1000;
	}



	public static class InterstitialAd {
    	public final static  int iOpenCount = 2;
    }
}
