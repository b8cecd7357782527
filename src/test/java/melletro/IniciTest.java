/*
 * Drives Inici through its start menu, the back key, the options items and the registry screens,
 * and checks MyFile. Interstitial shows are counted by their log lines under the Ads tag. Back on
 * the menu after a visit shows one interstitial and then closes, while the second visit to the
 * list shows one and stays open.
 */
package melletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cat.catquiz.R;

import common.MyFile;

import entity.RasaGos;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Start, the back key, the ad stand-in, the options items and the registry screens.
 */
public class IniciTest extends IniciHarness {

	@Test
	public void startShowsTheMenu() {
		assertTrue(shown() instanceof Menu);
		String[] labels = {"Quiz", "Listado de razas", "Clasificación", "Organismos"};
		int[] ids = {R.id.lLytMenuQuiz, R.id.lLytMenuListado, R.id.lLytClassificacio, R.id.lLytOrganismes};
		for (int i = 0; i < ids.length; i++) {
			// Each menu entry is a layout whose first child is its label.
			String label = ((TextView) ((ViewGroup) inici.findViewById(ids[i])).getChildAt(0)).getText().toString();
			System.out.println("Menu: " + label);
			assertEquals(labels[i], label);
		}
	}

	@Test
	public void backRightAfterStartCloses() {
		back();
		// Back with no screen visited yet finishes the activity at once.
		assertTrue(inici.isFinishing());
	}

	@Test
	public void backFromListGoesToMenuAndBackThereClosesThroughTheAd() {
		tap(R.id.lLytMenuListado);
		assertTrue(shown() instanceof LlistatRaces);
		back();
		assertTrue(shown() instanceof Menu);
		assertFalse(inici.isFinishing());
		back();
		// Exactly one show() is logged under Ads, and after the close that follows the activity is
		// finishing.
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		assertTrue(inici.isFinishing());
	}

	@Test
	public void secondVisitToListShowsInterstitialAndStaysOpen() {
		tap(R.id.lLytMenuListado);
		back();
		// The first visit shows no interstitial; the count stays at 0 until the second tap on the
		// list.
		assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
		tap(R.id.lLytMenuListado);
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		assertTrue(shown() instanceof LlistatRaces);
		assertFalse(inici.isFinishing());
	}

	@Test
	public void eachOptionsItemOpensItsScreenWithItsText() {
		int[] items = {R.id.action_settings_instruccions, R.id.action_settings_colabora, R.id.action_settings_about};
		String[] titles = {"Instrucciones", "Colabora", "Acerca de"};
		Class<?>[] screens = {Instruccions.class, Ajuda.class, Acercade.class};
		String[] texts = {"Listado de razas: todas", "Falta una raza", "Versión 1.0"};
		// The options menu is built on a RoboMenu so that each item's title can be read before the
		// item is clicked.
		RoboMenu menu = new RoboMenu(inici);
		inici.onCreateOptionsMenu(menu);
		for (int i = 0; i < items.length; i++) {
			assertEquals(titles[i], menu.findItem(items[i]).getTitle());
			shadowOf(inici).clickMenuItem(items[i]);
			ShadowLooper.idleMainLooper();
			assertEquals(screens[i], shown().getClass());
			// Each text screen's root holds a ScrollView whose first child is the TextView checked
			// here.
			TextView text = (TextView) ((ScrollView) ((ViewGroup) shown().getView()).getChildAt(0)).getChildAt(0);
			assertTrue(text.getText().toString().contains(texts[i]));
			back();
			assertTrue(shown() instanceof Menu);
		}
	}

	/** Opens the first group of the registry screen in front: the list holds only its breeds. */
	private void firstGroupListsOnlyItsBreeds(String code) {
		tapRow(0);
		assertTrue(shown() instanceof LlistatRaces);
		int n = 0;
		for (Object r : rows()) {
			assertEquals(code, ((RasaGos) r).sGrup);
			n++;
		}
		// 156 is the whole catalogue, so a first group that held every breed would fail this
		// check.
		assertTrue(n > 0 && n < 156);
	}

	@Test
	public void clasificacionOpensFifeGroupsAndBackFromAGroupReturnsThere() {
		tap(R.id.lLytClassificacio);
		assertEquals(Grupos_FIFE.class, shown().getClass());
		// FIFE has four group indexes in the string resources.
		assertEquals(4, list().getAdapter().getCount());
		firstGroupListsOnlyItsBreeds("F1");
		back();
		assertEquals(Grupos_FIFE.class, shown().getClass());
	}

	@Test
	public void organismosLeadsToTicaGroupsAndBackFromAGroupReturnsThere() {
		tap(R.id.lLytOrganismes);
		assertTrue(shown() instanceof FCI);
		tap(R.id.lLytGruposTICA);
		assertEquals(Grupos_TICA.class, shown().getClass());
		firstGroupListsOnlyItsBreeds("T1");
		back();
		assertEquals(Grupos_TICA.class, shown().getClass());
		// Organismos opens FCI first, so a second back press is needed to reach the menu.
		back();
		assertTrue(shown() instanceof Menu);
	}

	@Test
	public void myFileKeepsTheLastStringWritten() {
		MyFile file = new MyFile(inici);
		// The file must not exist at the start, and the second write replaces the first rather
		// than appending to it.
		assertFalse(file.ExistFile(MyFile.FILENAME));
		file.writeToFile("first");
		file.writeToFile("second");
		assertEquals("second", file.readFromFile());
	}
}
