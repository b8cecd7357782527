/*
 * Lists the breed groups of one registry from string resources and opens the breed list of the
 * tapped group. CarregaGrups reads indexes 0, 1, 2 and so on until no code string exists. Each row
 * shows the group's name and its breeds. A tap sends the group code, plus a true flag under
 * sFromGrups, to the host's GOTO_LLISTAT handler. A subclass picks the registry by overwriting
 * sRegistre and sFromGrups in its constructor, before onCreateView runs.
 */
package melletro;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cat.catquiz.R;

import common.Lista_adaptador;
import common.MyFragment;
import common.Utils;

import entity.GrupRasaGos;

import java.util.ArrayList;

/**
 * Breed groups of a registry, read from the strings txtGrupNom_, txtGrupCodi_ and txtGrupRases_
 * with the registry and the index. A tap lists the group's breeds.
 */
public class Grupos_FIFE extends MyFragment {

	// Registre dels grups i clau que torna a aquesta pantalla des del llistat
	protected String sRegistre = "FIFE";
	/**
	 * Flag put in the breed list's arguments to mark that it was opened from this group screen.
	 */
	protected String sFromGrups = Params.FROM_GRUPS_FIFE;

	public ArrayList<GrupRasaGos> CarregaGrups() {
		Context ctx = getActivity().getApplicationContext();
		ArrayList<GrupRasaGos> aL = new ArrayList<GrupRasaGos>();
		// With FIFE codes at indexes 0 to 3, txtGrupCodi_FIFE_4 comes back empty and the loop
		// returns four groups. A gap in the indexes ends the list early.
		for (int i = 0; ; i++) {
			String sGrup = Utils.getStringResourceByName(ctx, "txtGrupCodi_" + sRegistre + "_" + i);
			if (sGrup.equals(""))
				return aL;
			aL.add(new GrupRasaGos(i + "",
					Utils.getStringResourceByName(ctx, "txtGrupRases_" + sRegistre + "_" + i), sGrup,
					Utils.getStringResourceByName(ctx, "txtGrupNom_" + sRegistre + "_" + i)));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = null;
		try {
			v = inflater.inflate(R.layout.grupos, container, false);
			ListView lista = (ListView) v.findViewById(R.id.llistat);
			lista.setAdapter(new Lista_adaptador(getActivity().getApplicationContext(), R.layout.element_dog, CarregaGrups()) {
				@Override
				public void onEntrada(Object grup, View view) {
					((TextView) view.findViewById(R.id.llistat_nomGos)).setText(((GrupRasaGos) grup).sDescripcioGrup);
					((TextView) view.findViewById(R.id.llistat_descripcio)).setText(((GrupRasaGos) grup).sRases);
				}
			});

			lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> lista, View view, int posicion, long id) {
					Bundle datos = new Bundle();
					datos.putString(Params.GRUP_RASA, ((GrupRasaGos) lista.getItemAtPosition(posicion)).sGrup);
					datos.putBoolean(sFromGrups, true);
					mCallbacks.onClick("GOTO_LLISTAT", datos);
				}
			});
		} catch (Exception e) {
			Log.e("DOGS", "DOGS - EXCEPTION :" + e.toString());
		}
		return v;
	}
}
