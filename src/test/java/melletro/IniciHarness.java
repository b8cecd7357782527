/*
 * Base class for the Robolectric tests. Before each test it builds and starts Inici. Its helpers
 * act on the fragment tagged "fragment", and after each action they run the main looper so that
 * posted work and fragment transactions finish before the test checks the screen.
 */
package melletro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * Starts Inici as the app does and drives it as a person would: taps, rows, the back key.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class IniciHarness {

	protected Inici inici;

	@Before
	public void start() {
		inici = Robolectric.buildActivity(Inici.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	protected Fragment shown() {
		return inici.getSupportFragmentManager().findFragmentByTag("fragment");
	}

	protected void tap(int id) {
		inici.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	protected String text(int id) {
		return ((TextView) inici.findViewById(id)).getText().toString();
	}

	protected void back() {
		inici.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}

	/** The ListView of the screen in front. */
	protected ListView list() {
		return (ListView) shown().getView().findViewById(com.cat.catquiz.R.id.llistat);
	}

	protected void tapRow(int pos) {
		ListView lv = list();
		// The row view is built through the adapter rather than taken from the ListView. The
		// position also serves as the id, matching adapters whose item ids are their positions.
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
		ShadowLooper.idleMainLooper();
	}

	protected <T> ArrayList<T> rows() {
		ArrayList<T> rows = new ArrayList<T>();
		// Unchecked cast: the caller's element type must match the adapter's items.
		for (int i = 0; i < list().getAdapter().getCount(); i++)
			rows.add((T) list().getAdapter().getItem(i));
		return rows;
	}

	protected void openList(String key, String value, String key2, String value2) {
		Bundle args = new Bundle();
		args.putString(key, value);
		if (key2 != null)
			args.putString(key2, value2);
		inici.onClick("GOTO_LLISTAT", args);
		ShadowLooper.idleMainLooper();
	}
}
