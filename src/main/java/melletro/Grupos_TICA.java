package melletro;

/**
 * The TICA breed groups, listed and opened as Grupos_FIFE does its own.
 */
public class Grupos_TICA extends Grupos_FIFE {

	public Grupos_TICA() {
		sRegistre = "TICA";
		sFromGrups = Params.FROM_GRUPS_TICA;
	}
}
