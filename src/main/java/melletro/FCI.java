package melletro;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cat.catquiz.R;

import common.MyFragment;

/**
 * The registries: a short text on each and the way to its breed groups.
 */
public class FCI extends MyFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = null;
		try {
			v = inflater.inflate(R.layout.fci, container, false);
			CreaEvent(v, R.id.lLytGruposFIFE, "GOTO_GRUPOS_FIFE");
			CreaEvent(v, R.id.lLytGruposTICA, "GOTO_GRUPOS_TICA");
		} catch (Exception e) {
			Log.e("DOGS", "DOGS - EXCEPTION :" + e.toString());
		}
		return v;
	}
}
