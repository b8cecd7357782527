/*
 * Shows a scrollable list of breed records fetched through the hosting Inici's gDB and opens a
 * breed's detail when a row is tapped. onCreateView reads the navigation Bundle to choose one
 * query, by group type, size group, intelligence range or name filter, then binds the rows,
 * restores the scroll position and wires the search button. The search button appears only on
 * lists not opened by a group and reloads the rows in place with a new name filter. Each query
 * casts the host activity to Inici.
 */
package melletro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cat.catquiz.R;

import common.Lista_adaptador;
import common.MyFragment;
import common.Utils;

import entity.RasaGos;

import java.util.ArrayList;

public class LlistatRaces extends MyFragment
{
	private ListView lista;
	public ArrayList<RasaGos> aLRaces = new ArrayList<RasaGos>();
	/**
	 * Root view inflated in onCreateView; MostraBotoBuscar and MostraBotoCercar look up the search
	 * button in it, so they need onCreateView to have run first.
	 */
	private View v = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	// Rellena la lista con las razas cuyo nombre contiene el filtro.
	public void CarregaLlistat(String sFiltre)
	{
		ArrayList<RasaGos> aL =  CarregaArrayRacesGos(sFiltre);
		// On an empty result the current rows stay as they are and only an alert is shown;
		// otherwise the list is rebound to the fragment's view.
		if (aL.size()<=0)
		{
			Utils.ShowAlert("Ninguna raza contiene en el nombre : " + sFiltre + ", quizás se encuentre con otro nombre.", getActivity());
		}
		else
		{
			CarregaLlistat(this.getView(), aL);
		}
	}

	/**
	 * Binds datos to the ListView through a Lista_adaptador whose onEntrada fills each row's name,
	 * comment and image, and sets the click listener that opens the detail. It assigns lista,
	 * which onCreateView and EstableixEventsScroll use afterwards, so it must run before them.
	 */
	public void CarregaLlistat(View v, ArrayList<RasaGos> datos)
	{
		lista = (ListView) v.findViewById(R.id.llistat);

		lista.setAdapter(new Lista_adaptador(getActivity().getApplicationContext(), R.layout.element_dog, datos)
		{
			@Override
			public void onEntrada(Object datos, View view) {
				if (datos!=null) {
					TextView tV = (TextView) view.findViewById(R.id.llistat_nomGos);
					if (tV!=null)
						tV.setText(((RasaGos)datos).sRespostaCorrecte);
					TextView tV1 = (TextView) view.findViewById(R.id.llistat_descripcio);
					if (tV1!=null)
						tV1.setText(((RasaGos)datos).sComentariLlistat);
					// The drawable is looked up by the record's image name under the
					// com.cat.catquiz package; getIdentifier returns 0 when no drawable has that
					// name.
					int resourceId = getActivity().getApplicationContext().getResources().getIdentifier("com.cat.catquiz:drawable/" + ((RasaGos)datos).sImatge, null, null);
					ImageView imagen_entrada = (ImageView) view.findViewById(R.id.llistat_imatge);
					if (imagen_entrada!=null)
						imagen_entrada.setImageResource(resourceId);
				}
			}
		});


		lista.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> lista, View view, int posicion, long id)
			{
				//	Busca la entrada de la lista
				Bundle datos = GetArgumentsNavegacio();
				// ID and POS are added to the Bundle from GetArgumentsNavegacio. POS comes back
				// through Inici.onKeyDown to a new list, whose onCreateView passes it to
				// setSelection; for example, tapping the fifth row stores POS 4.
				datos.putString("ID", ((RasaGos)lista.getItemAtPosition(posicion)).id);
                datos.putInt("POS", posicion);
				// Cargamos la ficha de la raza seleccionada
				mCallbacks.onClick("GOTO_FITXA", datos);
			}
		});
	}

	/**
	 * Each of the four loaders casts the host to Inici and runs one GestorDB query, so they only
	 * work while the fragment is attached to an Inici; getActivity returns null once it is
	 * detached.
	 */
	public ArrayList<RasaGos> CarregaArrayGrupRacesGos(String sTipus)
	{
		return ((Inici) getActivity()).gDB.GetElementsPerTipus(sTipus);
	}

	public ArrayList<RasaGos> CarregaArrayGrupMidesRacesGos(String sMides)
	{
		return ((Inici) getActivity()).gDB.GetElementsPerGrupMida(sMides);
	}

	public ArrayList<RasaGos> CarregaArrayGrupInteligenciaRacesGos(String sMinInt,String sMaxInt )
	{
		return ((Inici) getActivity()).gDB.GetElementsPerInteligencia(sMinInt, sMaxInt);
	}

	public ArrayList<RasaGos> CarregaArrayRacesGos(String sFiltre)
	{
		return ((Inici) getActivity()).gDB.GetElements(sFiltre);
	}

	/**
	 * Wires the search button to a dialog that cannot be cancelled by tapping outside. Cercar
	 * reloads this list in place with the typed name filter, without navigating, so the screen
	 * flags and the fragment's arguments are left unchanged.
	 */
	private void IniciaBotonSearch(View v)
	{
        final Activity act = getActivity();
        ImageButton iV = (ImageButton) v.findViewById(R.id.btnLlistatSearch);
		iV.setSoundEffectsEnabled(false);

		iV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LayoutInflater layoutInflaterAndroid = LayoutInflater.from(act.getApplicationContext());
				View promptsView = layoutInflaterAndroid.inflate(R.layout.dialog_text, null);
				LinearLayout layoutRoot = (LinearLayout) promptsView.findViewById(R.id.layout_root);
				layoutRoot.setBackgroundColor(Color.parseColor("#E9CCCD"));

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
				alertDialogBuilder.setView(promptsView);
				final EditText userInput = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);

				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton("Cercar",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										// Se recarga el listado con el nuevo filtro
										CarregaLlistat(userInput.getText().toString());


									}
								})
						.setNegativeButton("Cancel·lar",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										dialog.cancel();
									}
								});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				// Builds the dialog's views now, so getButton finds the buttons before show().
				alertDialog.create();
				Button b = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				if (b != null) {
					b.setTextColor(Color.BLACK);
					b.setBackgroundColor(Color.RED);

				}
				b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
				if (b != null) {
					b.setTextColor(Color.BLACK);
					b.setBackgroundColor(Color.GREEN);
				}

				// show it
				alertDialog.show();
			}
		});

	}

    // Muestra u oculta el botón de cercar
    private void MostraBotoCercar (Boolean bMostra)
    {
		ImageButton iV = (ImageButton) v.findViewById(R.id.btnLlistatSearch);
		if (!bMostra)
        {
            iV.setVisibility(Button.GONE);
        }
        else
        {
            iV.setVisibility(Button.VISIBLE);
        }
    }

	private void EstableixEventsScroll()
	{

		lista.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount)
			{
				if(firstVisibleItem == 0)
				{
					View  v = lista.getChildAt(0);
					int top = (v == null) ? 0 : v.getTop();
				}
				else
				{
					if(totalItemCount - visibleItemCount == firstVisibleItem)
					{
						View v = lista.getChildAt(totalItemCount - 1);
						int bottom = (v == null) ? 0 : v.getTop();
					}
				}

			}

		});
	}

	/**
	 * Shows the search button only when the type, size and intelligence values all equal the empty
	 * string; for example, a list opened with GRUP_RASA hides it.
	 */
	private void MostraBotoBuscar (String s1,String s2, String s3)
	{
		ImageButton iV = (ImageButton) v.findViewById(R.id.btnLlistatSearch);
		if ( (s1.equals(""))&&(s2.equals(""))&&(s3.equals("")))
		{
			iV.setVisibility(Button.VISIBLE);
		}
		else
		{
			iV.setVisibility(Button.GONE);
		}
	}

	/**
	 * Fast scroll and the smooth scrollbar are switched on or off together; onCreateView turns
	 * them on only above 20 rows, so 21 rows enables them and 20 does not.
	 */
	private void ActivaOpcioScrollMostrantLletres(View v, Boolean activa)
	{
		ListView lV = (ListView) v.findViewById(R.id.llistat);
		lV.setFastScrollEnabled(activa);
		lV.setSmoothScrollbarEnabled(activa);
	}

	/**
	 * Builds the list from the arguments. Every value defaults to an empty string and the position
	 * to 0, so a null Bundle queries with an empty name filter and shows the top of the list. The
	 * steps run in a fixed order because CarregaLlistat assigns lista before setSelection and
	 * EstableixEventsScroll use it. Exceptions are logged and the view is still returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			v = inflater.inflate(R.layout.llistat, container, false);
            String sFiltre = "";
            String sTipus = "";
            String sMida = "";
            String sMinInt = "";
            String sMaxInt = "";
            int posicio = 0;

			//Check to see if the arguments is set
			Bundle datos = getArguments();
			if (datos != null && (datos.get("POS") != null)) {
                 posicio = datos.getInt("POS");
            }

			if (datos != null && (datos.get("FILTRE") != null)) {
				sFiltre = datos.getString("FILTRE");
			}

            if (datos != null && (datos.get("GRUP_RASA") != null)) {
                sTipus = datos.getString("GRUP_RASA");
            }
            if (datos != null && (datos.get("GRUP_MIDA_RASA") != null)) {
				sMida = datos.getString("GRUP_MIDA_RASA");
			}
            // MAX_INTELIGENCIA_RASA is read only when MIN_INTELIGENCIA_RASA is present, so the
            // range must arrive as a pair; getString returns null for a missing max.
            if (datos != null && (datos.get("MIN_INTELIGENCIA_RASA") != null)) {
				sMinInt = datos.getString("MIN_INTELIGENCIA_RASA");
				sMaxInt = datos.getString("MAX_INTELIGENCIA_RASA");
			}


			ArrayList<RasaGos> aL;
			// Only one query runs: group type is checked first, then size group, then intelligence
			// range, with the name filter as the fallback.
			if (sTipus!="")
            {
                aL = CarregaArrayGrupRacesGos(sTipus);
            } else
            {
                if (sMida!="")
                {
                    aL = CarregaArrayGrupMidesRacesGos(sMida);
                }
                else
                {
                    if (sMinInt!="")
                    {
                        aL = CarregaArrayGrupInteligenciaRacesGos(sMinInt, sMaxInt);
                    }
                    else
                    {
								aL = CarregaArrayRacesGos(sFiltre);
                    }
                }
            }

			IniciaBotonSearch(v);
			ActivaOpcioScrollMostrantLletres(v, (aL.size()>20));
			CarregaLlistat(v, aL);
			// The POS value restores the scroll; for example, POS 4 after returning from the fifth
			// row's detail scrolls back to that row.
			lista.setSelection(posicio);
			EstableixEventsScroll();
			MostraBotoBuscar(sTipus, sMida, sMinInt);

		}
		catch (Exception e)
		{
			Log.e("DOGS", "DOGS - EXCEPTION :" + e.toString());
		}

		return v;
	}
}
