/*
 * Fills the breed sheet. The breed whose id comes from getParams() is fetched from the host
 * Inici's catalogue gDB, and its name, drawable, comments and further information are written into
 * the fitxa layout.
 */
package melletro;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cat.catquiz.R;

import common.MyFragment;

import entity.RasaGos;

/**
 * Breed sheet of the breed whose id comes under the ID argument. Its navigation arguments take
 * the back key to the same list at the same row.
 */
public class FitxaRaca extends MyFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = null;
		try {
			v = inflater.inflate(R.layout.fitxa, container, false);

			// The host activity is cast to Inici, so this fragment works only inside that
			// activity.
			RasaGos rasa = ((Inici) getActivity()).gDB.GetElement(getParams().getID());

			((TextView) v.findViewById(R.id.fitxa_nom)).setText(rasa.sRespostaCorrecte);
			// The drawable is looked up by the breed's image name; an unknown name gives id 0.
			int resourceId = getResources().getIdentifier(rasa.sImatge, "drawable", getActivity().getPackageName());
			((ImageView) v.findViewById(R.id.fitxa_imatge)).setImageResource(resourceId);
			((TextView) v.findViewById(R.id.fitxa_comentari)).setText(rasa.GetComentariFitxa());
			((TextView) v.findViewById(R.id.fitxa_apariencia)).setText(rasa.sComentariFitxaApariencia);
			((TextView) v.findViewById(R.id.fitxa_temperamento)).setText(rasa.sComentariFitxaTemperamento);
			((TextView) v.findViewById(R.id.fitxa_salut)).setText(rasa.sComentariFitxaSalut);
			((TextView) v.findViewById(R.id.fitxa_mesinformacio)).setText(rasa.GetMesInformacio());

		} catch (Exception e) {
			// Failures are only logged, so the returned view may be half filled or null.
			Log.e("DOGS", "DOGS - EXCEPTION :" + e.toString());
		}
		return v;
	}
}
