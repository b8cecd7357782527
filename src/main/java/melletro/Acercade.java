package melletro;

import com.cat.catquiz.R;

/**
 * The app's name and version, and the image credits.
 */
public class Acercade extends Instruccions {

	public Acercade() {
		idLayout = R.layout.acercade;
	}
}
