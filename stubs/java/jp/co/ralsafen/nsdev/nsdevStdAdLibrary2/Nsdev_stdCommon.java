// Stand-in for the maker's std ad library (nsdevStdAdLibrary2), written from its callers: string,
// resource, random number and toast helpers.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.content.Context;
import android.widget.Toast;

import java.util.Random;

public class Nsdev_stdCommon {

	public static class NSDStr {
		/** null or empty */
		public static boolean isNull(String s) {
			return s == null || s.isEmpty();
		}

		public static boolean isEqual(String s1, String s2) {
			return (s1 == null) ? s2 == null : s1.equals(s2);
		}
	}

	public static class NSDResource {
		public static int getColor(Context context, int iColorId) {
			return context.getColor(iColorId);
		}

		public static int convertDpToPx(Context context, int dp) {
			return Math.round(dp * context.getResources().getDisplayMetrics().density);
		}
	}

	public static class NSDNumeric {
		private static final Random random = new Random();

		/** a whole number from min to max, both included */
		public static int IntRandom(int min, int max) {
			return min + random.nextInt(max - min + 1);
		}
	}

	public static class NSDToast {
		public static void dispToastMessage(Context context, int resId, int length) {
			Toast.makeText(context, resId, length).show();
		}
	}
}
