/*
 * Holds shared constants read across the app: log tags, navigation target names, quiz durations
 * and type codes, icon resource keys and the total question count. The results fragment reads TAG,
 * TAG_EXCEPTION, QUIZ_TOT, ICO_TOTS and NUM_PREGUNTES_TEST.
 */
package common;

public class Constants {
	public static final String TAG = "DOGS";
	public static final String TAG_EXCEPTION = "DOGS - EXCEPTION :"; 
	
	/**
	 * Navigation target names; the results fragment passes the literal "GOTO_PREGUNTA", which
	 * equals this constant's value.
	 */
	public static final String GOTO_MENU = "GOTO_MENU";
	public static final String GOTO_PREGUNTA = "GOTO_PREGUNTA";
	public static final String GOTO_RESULTATS = "GOTO_RESULTATS";
	public static final String GOTO_FCI = "GOTO_FCI";
	public static final String GOTO_AJUDA = "GOTO_AJUDA";
	public static final String GOTO_ABOUT = "GOTO_ABOUT";
	public static final String GOTO_INSTRUCCIONS = "GOTO_INSTRUCCIONS";
	public static final String GOTO_FITXA = "GOTO_FITXA";
	public static final String GOTO_LLISTAT = "GOTO_LLISTAT";
	public static final String GOTO_GRUPOS_FIFE = "GOTO_GRUPOS_FIFE";
	public static final String GOTO_GRUPOS_TICA = "GOTO_GRUPOS_TICA";
	public static final String GOTO_ACERCADE = "GOTO_ACERCADE";

	public static final int QUIZ_1MINUT = 1;
	public static final int QUIZ_3MINUTS = 3;
	public static final int QUIZ_5MINUTS = 5;
	
	/**
	 * Durations in milliseconds: 1*60*1000 = 60000 and 5*60*1000 = 300000.
	 */
	public static final int TEMPS_TEST_1M = QUIZ_1MINUT*60*1000;
	public static final int TEMPS_TEST_5M = QUIZ_5MINUTS*60*1000;
	
	/**
	 * Quiz type codes compared against getTipusQuiz(); the results screen's switch matches only
	 * QUIZ_TOT.
	 */
	public static final char QUIZ_TOT = '0';
	public static final char QUIZ_ALEMANIA = 'G';
	public static final char QUIZ_FRANCIA = 'F';
	public static final char QUIZ_ITALIA = 'T';
	public static final char QUIZ_REGNEUNIT = 'K';
	public static final char QUIZ_ASIA = 'S';
	public static final char QUIZ_EUA = 'U';
	public static final char QUIZ_AFRICA = 'A';
	public static final char QUIZ_AMERICA = 'M';
	public static final char QUIZ_ANFIBIS = 'X';
	public static final char QUIZ_EUROPA = 'E';

	public static final String ICO_ALEMANIA = "ICO_ALEMANIA";
	public static final String ICO_ITALIA = "ICO_ITALIA";
	public static final String ICO_MEXICO = "ICO_MEXICO";
	public static final String ICO_EGIPTO = "ICO_EGIPTO";
	public static final String ICO_RUSIA = "ICO_RUSIA";
	public static final String ICO_TOTS = "ICO_TOTS";

	/**
	 * Fixed question total, used as the divisor of the total percentage and in the shared text.
	 */
	public static final int NUM_PREGUNTES_TEST = 156;
	
	public static final String TITOL_FICHA_FACEBOOK = "TITOL_FICHA_FACEBOOK";
	public static final String DESCRIPCIO_FICHA_FACEBOOK = "DESCRIPCIO_FICHA_FACEBOOK";

}
