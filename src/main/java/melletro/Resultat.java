/*
 * Shows the results of a quiz as a fragment, reading the answer counts from getParams(). onCreate
 * starts three worker threads that each compute a target percentage and count up to it one step
 * every 35 ms, posting each step through the shared Handler to update a progress bar and its
 * label. onCreateView inflates the layout, resizes its blocks on tall screens, wires the button
 * areas, and looks up the views that the posted updates and CarregaInfo write to.
 */
package melletro;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cat.catquiz.R;

import common.Constants;
import common.MyFragment;
import common.Utils;

public class Resultat extends MyFragment {
	Button btn = null;
	// progress bar
	private ProgressBar mPB_PercentPreguntesRespostes = null;
	private ProgressBar mPB_PercentSeccio  = null;
	private ProgressBar mPB_PercentTotal  = null;
	
	/**
	 * Root view set in onCreateView; MidesPantalla reads this field rather than a parameter, so it
	 * only works after inflation.
	 */
	public View v = null;
	// Handler per el progress bar
    private Handler handler = new Handler();
    
    // TextView 
    private TextView vtxtResultatPercentatge;
    private TextView vtxtResultatPercentatgeSeccio;
    private TextView vtxtResultatPercentatgeTotal;

    private TextView vTVResultatsNumPreg;
    private TextView vTVResultatsNumPregNOK;
    private TextView vTVResultatsNumPregOK;
    
    public String sColorFichaPregunta;
    
    public static String FROM_HELP_TO_MAIN = "FROM_HELP_TO_MAIN";
    
    
    /**
     * Makes the share area open a chooser for a plain-text ACTION_SEND intent whose text states
     * the section's correct-answer count out of NUM_PREGUNTES_TEST; any exception while building
     * or starting it is logged, not rethrown.
     */
    private void CreaEventBotoFacebook(View v) {
 		LinearLayout Ll = (LinearLayout)v.findViewById(R.id.lLytRespostaCompartir);
 		Ll.setOnClickListener(new View.OnClickListener()
 		{
 		   @Override
 		   public void onClick(View v)
 		   {
 		       try {
 		    	Intent shareIntent = new Intent();
 		    	shareIntent.setAction(Intent.ACTION_SEND);
 		    	shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Extra subject");
 		    	// The text carries the section's correct-answer count.
 		    	shareIntent.putExtra(Intent.EXTRA_TEXT, "He reconocido " + getParams().getNumRespostesSeccioCorrectes() + " razas de " + Constants.NUM_PREGUNTES_TEST + ". https://play.google.com/store/apps/details?id=com.dog.dogquiz");
 		    	shareIntent.setType("text/plain");
 		    	startActivity(Intent.createChooser(shareIntent, "Compartir con..."));
 	            } catch(Exception e){
 	                  Log.e(Constants.TAG, Constants.TAG_EXCEPTION + e.toString());
 	            } 
 		   }
 		});
 	}    
    
    /**
     * Wires the back area to GOTO_PREGUNTA, and the restart area to the same target plus the
     * current quiz type and time, then the share area.
     */
    private void CreaEventsBotons(View v) {
    	CreaEvent(v,R.id.lLytRespostaTornar, "GOTO_PREGUNTA");
    	CreaEvent(v,R.id.lLytRespostaReiniciar, "GOTO_PREGUNTA", getParams().getTipusQuiz(), getParams().getTempsQuiz());
    	CreaEventBotoFacebook(v);
    }
    
    /**
     * Resolves the image in two steps: sImatge names a string resource whose value is the
     * drawable's name, which getIdentifier turns into an id. An unknown name gives id 0,
     * getDrawable then throws, and the exception reaches the catch in onCreateView.
     */
    private void CarregaImatge(View v, String sImatge) { 
    	String sIdImatge = Utils.getStringResourceByName(getActivity().getApplicationContext(),sImatge);
    	Resources resources = getActivity().getApplicationContext().getResources();
    	final int resourceId = resources.getIdentifier(sIdImatge, "drawable", getActivity().getApplicationContext().getPackageName());
    	Drawable d = resources.getDrawable(resourceId);
    	((ImageView) v.findViewById(R.id.imgResultado)).setImageDrawable(d);
    }
    
    /**
     * Appends each count after the label text already set in the layout, so running it twice on
     * the same views would append the numbers twice.
     */
    private void CarregaInfo(View v) {
    	// Answered count is correct plus incorrect, e.g. 12 correct and 4 incorrect give 16.
    	int iPreguntesContestades = getParams().getNumRespostesSeccioCorrectes() + getParams().getNumRespostesSeccioIncorrectes();
		
		// 	Numero de preguntes contestades
		vTVResultatsNumPreg.setText(vTVResultatsNumPreg.getText().toString() + " " + iPreguntesContestades);
		
		// Numero de respostes fallades
		vTVResultatsNumPregNOK.setText(vTVResultatsNumPregNOK.getText().toString() + " " + getParams().getNumRespostesSeccioIncorrectes()); 
		
		// Numero de respostes encertades
    	vTVResultatsNumPregOK.setText(vTVResultatsNumPregOK.getText().toString() + " " + getParams().getNumRespostesSeccioCorrectes());
    	
		// Carrega icona segons el tipus de QUIZ
    	switch (getParams().getTipusQuiz()) {
    	// Only QUIZ_TOT sets a title and icon; for any other quiz type the layout's own title and
    	// image stay.
    	case Constants.QUIZ_TOT:
    		((TextView) v.findViewById(R.id.txtTitolResultats)).setText(Utils.getStringResourceByName(getActivity().getApplicationContext(),"ResultatsTots")); // titol
    		CarregaImatge(v, Constants.ICO_TOTS);
    	break;    	 
    	}
    }
    
    /**
     * On screens taller than 900 px, sizes four blocks as percentages of the screen; at 900 or
     * below the layout's own sizes stand. For a 1080x1920 screen the card gets 1080x1291, the
     * results table 1057x1236, the results panel 1080x528 and the menu bar 1080x180, each value
     * truncated by the int cast.
     */
    private void MidesPantalla() {
    	// Mides de la pantalla
    	DisplayMetrics metrics = getResources().getDisplayMetrics();
    	int deviceHeight = metrics.heightPixels;
		int deviceWidth = metrics.widthPixels;
		
		if (deviceHeight>900) {
			float widthInPercentage, heightInPercentage;  
			int mLayoutWidth, mLayoutHeight;
			// Fitxa
			widthInPercentage = 100; 
			heightInPercentage = 67.25f; 
			mLayoutWidth = (int) (deviceWidth * widthInPercentage / 100); 
			mLayoutHeight = (int) (deviceHeight * heightInPercentage / 100); 
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mLayoutWidth, mLayoutHeight);
			v.findViewById(R.id.taulaFicha).setLayoutParams(layoutParams);
	    	
			// Taula de resultats
			widthInPercentage = 97.91666667f; 
			heightInPercentage = 64.375f; 
			mLayoutWidth = (int) (deviceWidth * widthInPercentage / 100); 
			mLayoutHeight = (int) (deviceHeight * heightInPercentage / 100);
			LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(mLayoutWidth, mLayoutHeight);
			v.findViewById(R.id.taulaResultats).setLayoutParams(layoutParams1);
			
			// Pantalla de resultats
			widthInPercentage = 100; 
			heightInPercentage = 27.5f; 
			mLayoutWidth = (int) (deviceWidth * widthInPercentage / 100); 
			mLayoutHeight = (int) (deviceHeight * heightInPercentage / 100);
			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(mLayoutWidth, mLayoutHeight);
			v.findViewById(R.id.taulaResultatsPantalla).setLayoutParams(layoutParams2);
			
			// El menu 
			widthInPercentage = 100; 
			heightInPercentage = 9.375f; 
			mLayoutWidth = (int) (deviceWidth * widthInPercentage / 100); 
			mLayoutHeight = (int) (deviceHeight * heightInPercentage / 100); 
			LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(mLayoutWidth, mLayoutHeight);
			v.findViewById(R.id.lLytTaulaBotonera).setLayoutParams(layoutParams3);
		}
    }

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	try {
		        new Thread(new Runnable() {

		        // Shared by the worker and every posted runnable: each posted runnable reads it
		        // when it runs, so it shows whatever value the worker has reached by then, not the
		        // value at posting time.
		        int progressStatus = 0;

		        @Override
		        public void run() {
		            // Anima el progress bar fins al percentatge d'encerts sobre les preguntes contestades
		        	
		        	int iMaxProgressStatus = 0;
		        	
		        	try {
			        	// Percentage of answered questions that were correct, with integer
			        	// division: 12 correct and 4 incorrect give 1200 / 16 = 75. With nothing
			        	// answered the target stays 0 and the bar is never moved.
			        	int iRespostesTotals = getParams().getNumRespostesSeccioCorrectes() + getParams().getNumRespostesSeccioIncorrectes(); 
			        	if (iRespostesTotals > 0)
			        		iMaxProgressStatus = (getParams().getNumRespostesSeccioCorrectes() * 100) / iRespostesTotals;
		        	} catch (Exception e) {
	            		Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + e.toString());
	            	}
		        	
		            // A target of 0 skips the loop, so nothing is posted.
		            while (progressStatus < iMaxProgressStatus) {
		            	progressStatus = progressStatus + 1; 
		                try {
		                    Thread.sleep(35);
		                } catch (InterruptedException e) {
		                    e.printStackTrace();
		                }

		                //handler to get the message from the thread
		                handler.post(new Runnable() {

		                    // Runs on the handler's thread; an exception from touching a view not
		                    // yet assigned is caught and logged, and only that step is lost.
		                    @Override
		                    public void run() {
		                        // Update the UI State
		                    	try {
		                    		// progress es el texte que es mostra al mig del progress bar  
		                    		mPB_PercentPreguntesRespostes.setProgress(progressStatus);
			                        vtxtResultatPercentatge.setText(String.valueOf(progressStatus) + "%"); 
		                    	} catch (Exception e) {
		                    		Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + e.toString());
		                    	}
		                    }

		                });

		            }

		        }
		    }).start();

		  
	    new Thread(new Runnable() {

	        int progressStatus = 0;

	        @Override
	        public void run() {
	            // Anima el progress bar fins al percentatge d'encerts de la seccio
	        	
	        	int iMaxProgressStatus = 0;
	        	
	        	try {
	        		// Correct answers as a percentage of the section's questions, e.g. 12 of 20
	        		// give 60. A section count of 0 throws ArithmeticException, which is caught,
	        		// leaving the target at 0.
	        		iMaxProgressStatus = (getParams().getNumRespostesSeccioCorrectes()  * 100) / getParams().getNumPreguntesSeccio();
	        	} catch (Exception e) {
            		Log.e("CATALUNYA", "CATALUNYA - EXCEPTION: " + e.toString());
            	}
	        	
	            while (progressStatus < iMaxProgressStatus) {
	            	progressStatus = progressStatus + 1; 
	                try {
	                    Thread.sleep(35);
	                } catch (InterruptedException e) {
	                    e.printStackTrace();
	                }

	                //handler to get the message from the thread
	                handler.post(new Runnable() {

	                    @Override
	                    public void run() {
	                        // Update the UI State
	                    	try {
	                    		// progress es el texte que es mostra al mig del progress bar  
	                    		mPB_PercentSeccio.setProgress(progressStatus);
		                        vtxtResultatPercentatgeSeccio.setText(String.valueOf(progressStatus) + "%"); 
	                    	} catch (Exception e) {
	                    		Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + e.toString());
	                    	}
	                    }

	                });

	            }

	        }
	    }).start();

	        
	    new Thread(new Runnable() {

	        int progressStatus = 0;

	        @Override
	        public void run() {
	            // Anima el progress bar fins al percentatge d'encerts sobre el total de preguntes
	        	
	        	int iMaxProgressStatus = 0;
	        	
	        	try {
	        		// Correct answers against the fixed 156 questions, truncated: 12 correct give
	        		// 1200 / 156 = 7.
	        		iMaxProgressStatus = (getParams().getNumRespostesSeccioCorrectes()  * 100) / Constants.NUM_PREGUNTES_TEST;
	        	} catch (Exception e) {
            		Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + e.toString());
            	}
	        	
	            while (progressStatus < iMaxProgressStatus) {
	            	progressStatus = progressStatus + 1; 
	                try {
	                    Thread.sleep(35);
	                } catch (InterruptedException e) {
	                    e.printStackTrace();
	                }

	                //handler to get the message from the thread
	                handler.post(new Runnable() {

	                    @Override
	                    public void run() {
	                        // Update the UI State
	                    	try {
	                    		// progress es el texte que es mostra al mig del progress bar  
	                    		mPB_PercentTotal.setProgress(progressStatus);
		                        vtxtResultatPercentatgeTotal.setText(String.valueOf(progressStatus) + "%"); 
	                    	} catch (Exception e) {
	                    		Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + e.toString());
	                    	}
	                    }

	                });

	            }

	        }
	    }).start();
	    
	} catch (Exception e) {
		Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + e.toString());
	}
	
}
  
    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    try {
	    	super.onCreate(savedInstanceState);
	        // el Main Layout del Fragment es resultats2.xml
	    	v = inflater.inflate(R.layout.resultats2,container,false);
	    	
	    	// Must follow the inflate above, since it reads the field v.
	    	MidesPantalla();	
	    	CreaEventsBotons(v);
	    	
		    // Binds the bars and labels that the onCreate threads update; steps posted before this
		    // point find null fields and are dropped by their catch.
		    mPB_PercentPreguntesRespostes = (ProgressBar)v.findViewById(R.id.circle_progress_bar);
		    vtxtResultatPercentatge = (TextView) v.findViewById(R.id.ResultatPercentatgeEncertsPreguntesContestades);
		    mPB_PercentSeccio = (ProgressBar)v.findViewById(R.id.ProgressBarPercentatgeSeccio);
		    vtxtResultatPercentatgeSeccio = (TextView) v.findViewById(R.id.ResultatPercentatgeEncertsSeccio);
		    mPB_PercentTotal = (ProgressBar)v.findViewById(R.id.ProgressBarPercentatgeTotal);
		    vtxtResultatPercentatgeTotal = (TextView) v.findViewById(R.id.ResultatPercentatgeEncertsTotal);
		    
		    vTVResultatsNumPreg = (TextView) v.findViewById(R.id.ResultatsNumPreguntesRespostes);
	    	vTVResultatsNumPregOK = (TextView) v.findViewById(R.id.ResultatsNumPreguntesOK);
	    	vTVResultatsNumPregNOK = (TextView) v.findViewById(R.id.ResultatsNumPreguntesNOK);
	    	
	    	// Runs last because it writes to the count labels looked up just above.
	    	CarregaInfo(v);
	    	
	    } catch(Exception e) {
	    	// Any failure during setup is logged and v is still returned, possibly only partly set
	    	// up, or null if inflation failed.
	    	Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + e.toString());
	    }
		return v;
    }
    
}
