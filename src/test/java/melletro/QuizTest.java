/*
 * Plays the one-minute quiz on the emulated main looper clock and checks its counters, the results
 * screen, sharing and the result bars. Pregunta's btnRespostes and iRespostaCorrecte are used to
 * pick the right button or a wrong one. Results are also opened directly through onClick with
 * GOTO_RESULTATS and the three counts.
 */
package melletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cat.catquiz.R;

import entity.RasaGos;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Vector;

/**
 * The timed quiz and its results.
 */
public class QuizTest extends IniciHarness {

	private Button answer(Pregunta p, int offset) {
		// Offset 0 gives the correct button and offsets 1 and 2 the other two. With the answer at
		// index 2, offset 1 wraps to button 0.
		return (Button) inici.findViewById(p.btnRespostes[(p.iRespostaCorrecte + offset) % 3]);
	}

	@Test
	public void quizCountsAnswersAndOpensResultsWhenTimeEnds() {
		tap(R.id.lLytMenuQuiz);
		Pregunta p = (Pregunta) shown();
		assertNotNull(((ImageView) inici.findViewById(R.id.iVFonsFitxa)).getDrawable());
		HashSet<String> names = new HashSet<String>();
		for (int i = 0; i < 3; i++)
			names.add(answer(p, i).getText().toString());
		assertEquals(3, names.size());

		answer(p, 0).performClick();
		// Each counter is read only after the clock has run on: 1300 ms after a right answer and
		// 900 ms after a wrong one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		assertEquals("1", text(R.id.txtNumPreguntesOK));
		answer(p, 1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertEquals("1", text(R.id.txtNumPreguntaNOK));

		// A wrong answer still in its delay when the minute ends is counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(57600));
		answer(p, 2).performClick();
		// By now 1300 + 900 + 57600 = 59800 ms have passed, so the minute ends within these two
		// seconds, during the third answer's delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(shown() instanceof Resultat);
		assertEquals("Preguntas contestadas: 3", text(R.id.ResultatsNumPreguntesRespostes));
		assertEquals("Aciertos: 1", text(R.id.ResultatsNumPreguntesOK));
		assertEquals("Fallos: 2", text(R.id.ResultatsNumPreguntesNOK));
	}

	@Test
	public void leavingTheQuizStopsItsTimers() {
		tap(R.id.lLytMenuQuiz);
		answer((Pregunta) shown(), 0).performClick();
		back();
		assertTrue(shown() instanceof Menu);
		// A next task time of Duration.ZERO means nothing is left queued on the main looper.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void lastQuestionWithoutItsImageStillEndsAtTimeOut() throws Exception {
		tap(R.id.lLytMenuQuiz);
		Pregunta p = (Pregunta) shown();
		RasaGos last = new RasaGos();
		last.sImatge = "no_such_image";
		Vector<RasaGos> left = new Vector<RasaGos>();
		left.add(last);
		// Reflection replaces the question queue vPreguntas with a single breed whose image name
		// matches no drawable, and _CreaPregunta then builds that question.
		Field questions = Pregunta.class.getDeclaredField("vPreguntas");
		questions.setAccessible(true);
		questions.set(p, left);
		p._CreaPregunta();
		// 61 seconds covers the whole minute, so the results must open even after this question.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(shown() instanceof Resultat);
	}

	private void openResults(int questions, int right, int wrong) {
		Bundle args = new Bundle();
		args.putInt(Params.NumPreguntesSeccio, questions);
		args.putInt(Params.NumRespostesSeccioCorrectes, right);
		args.putInt(Params.NumRespostesSeccioIncorrectes, wrong);
		inici.onClick("GOTO_RESULTATS", args);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void resultsShareTheRightCountAndRestartTheQuiz() {
		openResults(156, 3, 2);
		tap(R.id.lLytRespostaCompartir);
		Intent chooser = shadowOf(inici).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text counts right answers out of all questions: 3 of 156 here.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("He reconocido 3 razas de 156."));
		tap(R.id.lLytRespostaReiniciar);
		assertTrue(shown() instanceof Pregunta);
	}

	private int progress(int id) {
		return ((ProgressBar) inici.findViewById(id)).getProgress();
	}

	@Test
	public void resultBarsReachTheAnsweredSectionAndTotalShares() throws InterruptedException {
		openResults(100, 39, 13);
		// The bars advance as real time passes, so the loop sleeps and idles up to 100 times until
		// the circle reaches 75.
		for (int i = 0; i < 100 && progress(R.id.circle_progress_bar) < 75; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		Thread.sleep(100);
		ShadowLooper.idleMainLooper();
		assertEquals(75, progress(R.id.circle_progress_bar));
		// 39 right answers out of 100 questions gives 39.
		assertEquals(39, progress(R.id.ProgressBarPercentatgeSeccio));
		assertEquals("39%", text(R.id.ResultatPercentatgeEncertsSeccio));
		assertEquals(25, progress(R.id.ProgressBarPercentatgeTotal));
		assertEquals("25%", text(R.id.ResultatPercentatgeEncertsTotal));
	}
}
