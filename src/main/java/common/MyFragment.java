/*
 * Base fragment that carries quiz and navigation settings between screens and turns view clicks
 * into navigation requests. onCreate copies known keys from the fragment's arguments Bundle into a
 * Params. GetArguments and GetArgumentsNavegacio then rebuild Bundles from that Params for the
 * next screen. The CreaEvent methods attach click listeners that send a destination key, and
 * sometimes a Bundle, to the hosting activity through Callbacks. onAttach requires that activity
 * to implement Callbacks.
 */
package common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import melletro.Params;

public class MyFragment extends Fragment {
	
	/**
	 * Starts as the no-op callbacks, so a click before onAttach or after onDetach does nothing.
	 */
	public Callbacks mCallbacks = sDummyCallbacks;
	private Params parameters = null;

	public Params getParams (){
		return parameters;
	}

	/**
	 * Only keys present in the arguments overwrite Params; missing ones keep the values Params
	 * already holds. These key names must match the ones GetArguments writes.
	 */
	public void GetParameters(){
		if (getArguments() != null && getArguments().containsKey("TIPUS_QUIZ")){
			parameters.setTipusQuiz(getArguments().getChar("TIPUS_QUIZ"));
		}
		if (getArguments() !=null && getArguments().containsKey("TEMPS_QUIZ")){
			parameters.setTempsQuiz(getArguments().getInt("TEMPS_QUIZ"));
		}
		if (getArguments() !=null && getArguments().containsKey("NUM_PREGUNTES_SECCIO")){
			parameters.setNumPreguntesSeccio(getArguments().getInt("NUM_PREGUNTES_SECCIO"));
		}
		
		if (getArguments() !=null && getArguments().containsKey("NUM_RESPOSTES_SECCIO_CORRECTES")){
			parameters.setNumRespostesSeccioCorrectes(getArguments().getInt("NUM_RESPOSTES_SECCIO_CORRECTES"));
		}
		
		if (getArguments() !=null && getArguments().containsKey("NUM_RESPOSTES_SECCIO_INCORRECTES")){
			parameters.setNumRespostesSeccioIncorrectes(getArguments().getInt("NUM_RESPOSTES_SECCIO_INCORRECTES"));
		}
	} 
	
	/**
	 * Always writes all five quiz keys, so a fragment receiving this Bundle gets every quiz value
	 * through GetParameters; navigation keys are not included.
	 */
	public  Bundle GetArguments(){
		Bundle arguments = new Bundle();
		arguments.putChar("TIPUS_QUIZ", parameters.getTipusQuiz());
		arguments.putInt("TEMPS_QUIZ", parameters.getTempsQuiz());
		arguments.putInt("NUM_PREGUNTES_SECCIO", parameters.getNumPreguntesSeccio());
		arguments.putInt("NUM_RESPOSTES_SECCIO_CORRECTES", parameters.getNumRespostesSeccioCorrectes());
		arguments.putInt("NUM_RESPOSTES_SECCIO_INCORRECTES", parameters.getNumRespostesSeccioIncorrectes());
		
		return arguments;
	}


	/**
	 * Reads the keys written by GetArgumentsNavegacio, again leaving Params untouched for any key
	 * that is absent.
	 */
	public void GetParametersNavegacio(){
		if (getArguments() != null && getArguments().containsKey("ID")){
			parameters.setID(getArguments().getString("ID"));
		}
		if (getArguments() !=null && getArguments().containsKey("POS")){
			parameters.setPOS(getArguments().getInt("POS"));
		}
		if (getArguments() !=null && getArguments().containsKey("FILTRE")){
			parameters.setFiltre(getArguments().getString("FILTRE"));
		}
		if (getArguments() !=null && getArguments().containsKey("GRUP_MIDA_RASA")){
			parameters.setGrupMidaRasa(getArguments().getString("GRUP_MIDA_RASA"));
		}
		
		if (getArguments() !=null && getArguments().containsKey("GRUP_RASA")){
			parameters.setGrupRaces(getArguments().getString("GRUP_RASA"));
		}
		
		if (getArguments() !=null && getArguments().containsKey("FROM_GRUPS_TICA")){
			parameters.setFrom_Grupos_TICA(getArguments().getBoolean("FROM_GRUPS_TICA"));
		}
		
		if (getArguments() !=null && getArguments().containsKey("FROM_GRUPS_FIFE")){
			parameters.setFrom_Grupos_FIFE(getArguments().getBoolean("FROM_GRUPS_FIFE"));
		}
		
		if (getArguments() !=null && getArguments().containsKey("MIN_INTELIGENCIA_RASA")){
			parameters.setGrupMinimInteligencia(getArguments().getString("MIN_INTELIGENCIA_RASA"));
		}
		
		if (getArguments() !=null && getArguments().containsKey("MAX_INTELIGENCIA_RASA")){
			parameters.setGrupMaximInteligencia(getArguments().getString("MAX_INTELIGENCIA_RASA"));
		}
	} 
	
	/**
	 * POS and both booleans are always written, so a receiving fragment overwrites them even when
	 * the sender never set them.
	 */
	public  Bundle GetArgumentsNavegacio(){
		Bundle arguments = new Bundle();
		arguments.putString("MAX_INTELIGENCIA_RASA", parameters.getGrupMaximInteligencia());
		arguments.putString("MIN_INTELIGENCIA_RASA", parameters.getGrupMinimInteligencia());
		arguments.putString("GRUP_RASA", parameters.getGrupRaces());
		arguments.putString("GRUP_MIDA_RASA", parameters.getGrupMidaRasa());
		arguments.putString("ID", parameters.getID());
		arguments.putInt("POS", parameters.getPOS());
		arguments.putString("FILTRE", parameters.getFiltre());
		arguments.putBoolean("FROM_GRUPS_TICA", parameters.getFrom_Grupos_TICA());
		arguments.putBoolean("FROM_GRUPS_FIFE", parameters.getFrom_Grupos_FIFE());
		
		return arguments;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Params must exist before the two readers below, which write into it. The subclasses call
		// onCreate again from onCreateView; the same Params is kept then, so Resultat's threads,
		// started in onCreate, never read a new one that the readers have not filled yet.
		if (parameters == null)
			parameters = new Params(getActivity().getApplicationContext());
		
		GetParameters();
		GetParametersNavegacio();
		
	}

	
	/**
	 * Implemented by the hosting activity, which decides where each sGoto leads; the three
	 * overloads carry no target, a target, or a target with arguments.
	 */
	public interface Callbacks {
		public void onClick ();
		public void onClick (String sGoto);
		public void onClick (String sGoto, Bundle arguments);
	}
	
	private void CreaEventImageView(View v, int idResource, final String sGoto, 
				final char cTipusQuiz, final int iTemps){
		ImageView iV = (ImageView)v.findViewById(idResource);
		iV.setSoundEffectsEnabled(false);
		iV.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					try{
						// This Bundle holds the quiz type and time fixed when the listener was
						// set, not the current Params values.
						Bundle bdl = new Bundle();
						bdl.putChar("TIPUS_QUIZ", cTipusQuiz);
						bdl.putInt("TEMPS_QUIZ", iTemps);
						mCallbacks.onClick(sGoto, bdl);
					}
					catch (Exception ex) {
						Log.e("DOGS", "DOGS - EXCEPTION :" + ex.toString());
					}
				}

		
		});
	}	
	
	private void CreaEventImageButton(View v, int idResource, final String sGoto){
		ImageButton iV = (ImageButton)v.findViewById(idResource);
		iV.setSoundEffectsEnabled(false);
		iV.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					try{
						// GetArguments runs at click time, so it sends the Params values as they
						// are at that moment.
						mCallbacks.onClick(sGoto, GetArguments());
					}
					catch (Exception ex) {
						Log.e("DOGS", "DOGS - EXCEPTION :" + ex.toString());
					}
				}

		
		});
	}
	private void CreaEventLinearLayout(View v, int idResource, final String sGoto){
		LinearLayout lL = (LinearLayout)v.findViewById(idResource);
		lL.setSoundEffectsEnabled(false);
		lL.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					try{
						// Sends only the target, with no arguments.
						mCallbacks.onClick(sGoto);
					}
					catch (Exception ex) {
						Log.e("DOGS", "DOGS - EXCEPTION :" + ex.toString());
					}
					
				}

		
		});
	}	
	
	public void CreaEventBoto(View v, int idResource, final String sGoto){
		
		Button btn = (Button)v.findViewById(idResource);
		btn.setSoundEffectsEnabled(false);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					mCallbacks.onClick (sGoto, GetArguments());
				}
			
				catch (Exception ex) {
					Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + ex.toString());
				}
				
			}
		});
		
	}
	
	
	public void CreaEvent(View v, int idResource, final String sGoto){
		// The defaults QUIZ_TOT and QUIZ_1MINUT only reach the ImageView path. The other view
		// types ignore them.
		CreaEvent(v, idResource, sGoto, Constants.QUIZ_TOT, Constants.QUIZ_1MINUT);
	}
	
	//PARAMETRES QUIZZ
	@SuppressLint("NewApi")
	public void CreaEvent(View v, int idResource, final String sGoto, final char cTipusQuiz, final int iTemps){
		// The id must exist in v. Matching uses the exact class, so a subclass of Button,
		// ImageView, ImageButton or LinearLayout matches no branch and gets no listener.
		View o = v.findViewById(idResource); 
			if (o.getClass().equals(Button.class)){
				CreaEventBoto(v, idResource, sGoto);
			}
			else if (o.getClass().equals(ImageView.class)){
				CreaEventImageView(v, idResource, sGoto, cTipusQuiz, iTemps);
			}
			else if (o.getClass().equals(ImageButton.class)){
				CreaEventImageButton(v, idResource, sGoto);
			}
			else if (o.getClass().equals(LinearLayout.class)){
				CreaEventLinearLayout(v, idResource, sGoto);
			}

	}
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Failing at attach time exposes a host without Callbacks before any click is handled.
		if (!(activity instanceof Callbacks)) {
			throw new IllegalStateException(
					"Error: La actividad debe implementar el callback del fragmento");
		}

		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Restores the no-op, so listeners that fire after detaching do not reach the old
		// activity.
		mCallbacks = sDummyCallbacks;
	}

	/**
	 * Being static, it exists before any instance initializes mCallbacks from it.
	 */
	private static Callbacks sDummyCallbacks = new Callbacks() {
		
		@Override
		public void onClick() {
			
		}

		@Override
		public void onClick(String sGoto) {
			
			
		}
		
		@Override
		public void onClick(String sGoto, Bundle arguments) {
			
			
		}

		
	};

	
	
}
