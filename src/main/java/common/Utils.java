/*
 * Looks up string resources by name and shows a message dialog with one button.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class Utils {

	/**
	 * Returns "" when no string resource has this name.
	 */
	public static String getStringResourceByName(Context context, String sNom) {
		int resId = context.getResources().getIdentifier(sNom, "string", context.getPackageName());
		// getIdentifier gives 0 for an unknown name, and the empty result lets callers end their
		// index loops.
		return (resId == 0) ? "" : context.getString(resId);
	}

	public static void ShowAlert(String sMissatge, Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage(sMissatge)
				.setPositiveButton("Aceptar", null)
				.show();
	}
}
