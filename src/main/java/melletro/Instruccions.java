package melletro;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cat.catquiz.R;

import common.MyFragment;

/**
 * A screen of text only: how the quiz and the list work. Ajuda and Acercade show their own
 * layouts the same way.
 */
public class Instruccions extends MyFragment {

	protected int idLayout = R.layout.instruccions;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = null;
		try {
			v = inflater.inflate(idLayout, container, false);
		} catch (Exception e) {
			Log.e("DOGS", "DOGS - EXCEPTION :" + e.toString());
		}
		return v;
	}
}
