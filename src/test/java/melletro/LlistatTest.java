/*
 * Checks the breed list, its search dialog, the breed sheet and the catalogue, against the 156
 * indexed quiz entries in the string resources. Lists are opened by tapping the menu, through the
 * search dialog, or by calling onClick with GOTO_LLISTAT and filter arguments. Their rows are read
 * back from the adapter as RasaGos or GrupRasaGos.
 */
package melletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cat.catquiz.R;

import common.Utils;

import entity.GrupRasaGos;
import entity.RasaGos;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

/**
 * The breed list, its search, the breed sheet and the catalogue behind them.
 */
public class LlistatTest extends IniciHarness {

	/**
	 * Reads the string resource named by a prefix plus an index, so txtMida_ with 3 reads
	 * txtMida_3; a missing name gives an empty string.
	 */
	private String res(String name, int i) {
		return Utils.getStringResourceByName(inici, name + i);
	}

	@Test
	public void listShowsEveryBreedAlphabeticallyWithItsLineAndImage() {
		tap(R.id.lLytMenuListado);
		ArrayList<RasaGos> rows = rows();
		assertEquals(156, rows.size());
		// Order is checked with a Spanish Collator, so accented names such as Bengalí sort with
		// their base letters.
		Collator collator = Collator.getInstance(new Locale("es"));
		for (int i = 1; i < rows.size(); i++)
			assertTrue(rows.get(i - 1).sRespostaCorrecte + " / " + rows.get(i).sRespostaCorrecte,
					collator.compare(rows.get(i - 1).sRespostaCorrecte, rows.get(i).sRespostaCorrecte) <= 0);
		// A fresh row is built for position 0 so that its filled fields can be checked.
		View row = list().getAdapter().getView(0, null, list());
		assertEquals(rows.get(0).sRespostaCorrecte, ((TextView) row.findViewById(R.id.llistat_nomGos)).getText().toString());
		assertEquals(rows.get(0).sComentariLlistat, ((TextView) row.findViewById(R.id.llistat_descripcio)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.llistat_imatge)).getDrawable());
	}

	private void search(String text) {
		tap(R.id.btnLlistatSearch);
		answerSearch(text);
	}

	/** Types the text into the search dialog in front and presses Buscar. */
	private void answerSearch(String text) {
		// The dialog is the latest one Robolectric recorded, so no other dialog may open between
		// the tap and this call.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void searchShowsMatchesAndAlertsWhenNothingMatches() {
		tap(R.id.lLytMenuListado);
		search("Bengal");
		ArrayList<RasaGos> rows = rows();
		// Bengal matches five names, and each of them starts with Bengalí.
		assertEquals(5, rows.size());
		for (RasaGos r : rows)
			assertTrue(r.sRespostaCorrecte.startsWith("Bengalí"));

		search("Dodo");
		assertEquals("Ninguna raza contiene en el nombre : Dodo, quizás se encuentre con otro nombre.",
				shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
		// A search with no match shows an alert and leaves the previous five rows in the list.
		assertEquals(5, list().getAdapter().getCount());
	}

	@Test
	public void menuSearchDialogOpensTheFilteredListAndBackReturnsToTheMenu() {
		// The menu's search dialog opens a new list screen instead of filtering an existing one,
		// so back goes to the menu.
		inici.mostrarDialegCercar();
		answerSearch("Siam");
		assertTrue(shown() instanceof LlistatRaces);
		ArrayList<RasaGos> rows = rows();
		assertEquals(9, rows.size());
		for (RasaGos r : rows)
			assertTrue(r.sRespostaCorrecte.contains("Siam"));
		back();
		assertTrue(shown() instanceof Menu);
	}

	@Test
	public void rowOpensItsSheetAndBackReturnsToThatRow() {
		tap(R.id.lLytMenuListado);
		RasaGos rasa = (RasaGos) list().getAdapter().getItem(40);
		tapRow(40);
		assertTrue(shown() instanceof FitxaRaca);
		assertEquals(rasa.sRespostaCorrecte, text(R.id.fitxa_nom));
		assertEquals(rasa.sComentariFitxa, text(R.id.fitxa_comentari));
		assertNotNull(((ImageView) inici.findViewById(R.id.fitxa_imatge)).getDrawable());
		back();
		assertTrue(shown() instanceof LlistatRaces);
		// Back restores the list scrolled to the tapped row, with row 40 as the first visible
		// position.
		assertEquals(40, list().getFirstVisiblePosition());
	}

	@Test
	public void everyQuizEntryHasItsNameTwoOtherNamesAndAnImage() {
		for (int i = 0; i < 156; i++) {
			HashSet<String> names = new HashSet<String>();
			names.add(res("txtRespostaCorrecte_", i));
			names.add(res("txtRespostaIncorrecte1_", i));
			names.add(res("txtRespostaIncorrecte2_", i));
			// Removing the empty string means a missing name is not counted, so three distinct
			// non-empty names are needed.
			names.remove("");
			assertEquals("entry " + i, 3, names.size());
			// getIdentifier returns 0 when the txtImg_ name matches no drawable.
			assertNotEquals("entry " + i, 0, inici.getResources().getIdentifier(res("txtImg_", i), "drawable", inici.getPackageName()));
		}
		assertEquals(156, inici.gDB.GetElements().size());
	}

	@Test
	public void sizeListShowsTheBreedsOfThatSize() {
		int small = 0;
		for (int i = 0; i < 156; i++)
			if (res("txtMida_", i).equals("P"))
				small++;
		// Only a GRUP_MIDA_RASA argument is passed, and the row count is compared with the entries
		// whose txtMida_ is P.
		openList(Params.GRUP_MIDA_RASA, "P", null, null);
		ArrayList<RasaGos> rows = rows();
		assertEquals(small, rows.size());
		for (RasaGos r : rows)
			assertEquals("P", r.sMida);
	}

	@Test
	public void intelligenceListKeepsInsideExclusiveBoundsInNumericOrder() {
		int inside = 0;
		for (int i = 0; i < 156; i++) {
			int grau = Integer.parseInt(res("txtInteligencia_", i));
			if (grau > 5 && grau < 10)
				inside++;
		}
		openList(Params.MIN_INTELIGENCIA_RASA, "5", Params.MAX_INTELIGENCIA_RASA, "10");
		ArrayList<RasaGos> rows = rows();
		assertEquals(inside, rows.size());
		// Bounds 5 and 10 are exclusive, so only grades 6 to 9 remain. Starting last at 6 also
		// checks that the grades never decrease.
		int last = 6;
		for (RasaGos r : rows) {
			int grau = Integer.parseInt(r.sEscalaInteligencia);
			assertTrue(grau >= last && grau < 10);
			last = grau;
		}
	}

	@Test
	public void everyGroupHoldsBreedsAndTogetherTheGroupsHoldTheCatalogue() {
		int total = 0;
		for (String screen : new String[] {"GOTO_GRUPOS_FIFE", "GOTO_GRUPOS_TICA"}) {
			inici.onClick(screen);
			ShadowLooper.idleMainLooper();
			for (Object grup : rows()) {
				int n = inici.gDB.GetElementsPerTipus(((GrupRasaGos) grup).sGrup).size();
				assertTrue(((GrupRasaGos) grup).sDescripcioGrup, n > 0);
				total += n;
			}
		}
		// The group counts of both registries together must add up to the 156 breeds.
		assertEquals(156, total);
	}
}
