package melletro;

import com.cat.catquiz.R;

/**
 * How to send corrections or new breeds.
 */
public class Ajuda extends Instruccions {

	public Ajuda() {
		idLayout = R.layout.ajuda;
	}
}
