/*
 * Runs one timed multiple-choice section. onCreateView reads the quiz type, sizes the layout on
 * tall screens, loads Constants.NUM_PREGUNTES_TEST questions from string resources, shows one at
 * random, and starts the section countdown cT. A tap on an answer disables the three buttons,
 * marks them, and starts a short delay timer (cTResposta). When that timer finishes it counts the
 * answer, then either shows the next question or passes the counts to mCallbacks with
 * "GOTO_RESULTATS". The section ends when no questions remain or bTempsExhaurit has been set by cT
 * finishing. The timers, counters, flag and inflated view v are shared state that all these
 * callbacks read and change on the main thread.
 */
package melletro;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cat.catquiz.R;

import common.Constants;
import common.MyFragment;
import common.Utils;

import entity.RasaGos;

import java.util.Random;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class Pregunta extends MyFragment {
	
	private int iPrimeraPregunta = 0;
	/**
	 * The question on screen. CalculaNumPregunta draws it and removes it from vPreguntas.
	 */
	private RasaGos fAnimal;
	/**
	 * Questions not yet shown, held as RasaGos objects. Once this is empty, the next finished
	 * answer ends the section.
	 */
	private Vector vPreguntas;

	public Dialog dialog    = null;
	/**
	 * Shows the section time as mm:ss. It is looked up before cT starts, because cT's onTick
	 * writes to it.
	 */
	private TextView tvCronometre = null;

	/**
	 * The section countdown. It runs from onCreateView until it finishes or the view is destroyed,
	 * and it is never restarted per question.
	 */
	private CountDownTimer cT     = null;

	/**
	 * The answer or time-out delay now running, null from each new question on; it is cancelled
	 * with the view, like cT.
	 */
	private CountDownTimer cTResposta = null;
	    
	public int iNumFicha;
	
	public String sColorFichaPregunta;
	
	/**
	 * Index 0 to 2 into btnRespostes of the button holding the correct answer. The two wrong
	 * answers take the next two indexes, wrapping from 2 back to 0.
	 */
	public int iRespostaCorrecte;
	
	/**
	 * The order here sets the wrap-around rotation that CreaPregunta and both Runnables use.
	 */
	final int[] btnRespostes = {
			R.id.btnResposta1,
			R.id.btnResposta2,
			R.id.btnResposta3
	};
	
	public TextView tV                  = null;    
	public char     cTipusQuiz;
	public int      iTempsQuiz;
	/**
	 * After CreaPregunta, btn1 holds the correct answer and btn2 and btn3 the two wrong ones,
	 * whatever their screen positions.
	 */
	public Button   btn1 = null; 
	public Button   btn2 = null;
	public Button   btn3 = null;
	
	
	/**
	 * Set to the number of questions loaded, not the number actually shown.
	 */
	public int	iNumPreguntesSeccio      =	0;
	public int	iNumRespostesCorrectes   =	0;
	public int	iNumRespostesIncorrectes =	0;
	public int	iNumPreguntesTotals      = 	0;
	
	public View v = null;
	/**
	 * Set true only in cT's onFinish. From then on, both delay timers end the section instead of
	 * showing another question.
	 */
	private Boolean bTempsExhaurit = false;

	/**
	 * CreaPregunta calls this for every new question. setOnClickListener replaces the button's
	 * previous listener, so a button's correct or wrong role always follows the current
	 * iRespostaCorrecte.
	 */
	private void CreaEventBotoCorrecte(View v, int IdBoto) {
	        
	        Button btnRespostes = (Button) v.findViewById(IdBoto);            

	       	btnRespostes.setSoundEffectsEnabled(false);
	       	
	       	btnRespostes.setOnClickListener(new View.OnClickListener()  {

	       	public void onClick(View v) {
	       		
	       		try {
	       			
	       			// Disabling the buttons first stops a second tap from starting another delay
	       			// timer while this one runs.
	       			Pregunta.this.HabilitarBotonsRespostes(false);
	       			rChangeButtons.run();
	       			
	              	// The section timer cT keeps running. A correct answer stays on screen 1200 ms,
	              	// 400 ms longer than a wrong one.
	              	cTResposta = new MyCount_RespostaCorrecte(1200, 1);
                    cTResposta.start();
	       			
            	} catch (Exception e) {
            		
                    Log.e("ANIMALS", "ANIMALS - EXCEPTION: " +  e.toString());	    		  
            		
            	}
            }
	               
	});

	        
	 } 
	 

		/**
		 * Same flow as the correct-answer listener, but with an 800 ms MyCount_RespostaIncorrecte
		 * delay.
		 */
		private void CreaEventBotoIncorrecte(View v, int IdBoto) {
	        
	        Button btnRespostes = (Button) v.findViewById(IdBoto);            

	       	btnRespostes.setSoundEffectsEnabled(false);
	       	
	       	btnRespostes.setOnClickListener(new View.OnClickListener()  {

	       	public void onClick(View v) {
	       		
	       		try {

	       		
	       			Pregunta.this.HabilitarBotonsRespostes(false);
	       			rChangeButtons.run();
	       			
	            	cTResposta = new MyCount_RespostaIncorrecte(800, 1);
                    cTResposta.start();
                    
                    
	       			
               } catch (Exception e) {
              		
            	  Log.e("ANIMALS", "ANIMALS - EXCEPTION: " +  e.toString());	    		  
              		
	            }
	            }
	               
	     });

	        
	  } 		//CreaEventBotoIncorrecte()

	/**
	 * Resource names are a prefix plus the loop index, so for index 3 the texts come from
	 * txtRespostaCorrecte_3, txtRespostaIncorrecte1_3 and txtRespostaIncorrecte2_3, and the image
	 * name from txtImg_3. getActivity() must be non-null, which holds while onCreateView runs.
	 */
	private void IniciaVectorPreguntes() {
		 
		vPreguntas = new Vector();		 
		
		for (int i=0;i<Constants.NUM_PREGUNTES_TEST;i++) {

		 RasaGos fGos = new RasaGos();

		 fGos.sRespostaCorrecte   = Utils.getStringResourceByName (getActivity().getApplicationContext(),"txtRespostaCorrecte_"   + i); 
		 fGos.sRespostaIncorrecte1= Utils.getStringResourceByName (getActivity().getApplicationContext(),"txtRespostaIncorrecte1_"+ i); 
		 fGos.sRespostaIncorrecte2= Utils.getStringResourceByName (getActivity().getApplicationContext(),"txtRespostaIncorrecte2_"+ i); 
		 fGos.sImatge             = Utils.getStringResourceByName (getActivity().getApplicationContext(),"txtImg_"                + i); 
		 
		 vPreguntas.add(fGos);
		
		} 

		iNumPreguntesSeccio = vPreguntas.size();
		
	} //IniciaVector Preguntes
	
	
	/**
	 * Picks uniformly among the questions left, so with 5 left the index is 0 to 4. Removing the
	 * pick means no question repeats within a section. The list must not be empty, because
	 * Random.nextInt(0) throws IllegalArgumentException.
	 */
	private void CalculaNumPregunta() {

         Random r = new Random();
	
	     int posNumPregunta = r.nextInt(vPreguntas.size());
	     
	     fAnimal = (RasaGos) vPreguntas.get(posNumPregunta);
		 
	     vPreguntas.removeElementAt(posNumPregunta);

  } //CalculaNumPregunta()

	private Boolean QuedanPreguntes() {
		
	  return vPreguntas.size()>0;
	  
	} //QuedanPreguntes()


	@Override
    public void onCreate(Bundle savedInstanceState) {

        	super.onCreate(savedInstanceState);
    	
	} // onCreate

    /**
     * Must run before CreaPregunta, because cTipusQuiz decides whether answer texts are cut at
     * their first comma.
     */
    private void IniciaParametres() {
    	
    	cTipusQuiz    = getParams().getTipusQuiz(); 	
    	iTempsQuiz    = getParams().getTempsQuiz(); 

		
     }		
    
   	/**
   	 * Resizes only when the screen is taller than 900 pixels; otherwise the XML sizes stay. For a
   	 * 1080 x 1920 screen, the main table gets 1080 x 1380 and the card table 1046 x 780 (1046.25
   	 * truncated). Each answer button gets 1046 x 192. The view v must already be inflated.
   	 */
   	private void MidesPantalla() {

	   DisplayMetrics metrics = getResources().getDisplayMetrics();

	   int deviceHeight = metrics.heightPixels;
	   int deviceWidth = metrics.widthPixels;
	   int mLayoutWidth = 0, mLayoutHeight = 0;
	   float pWidth = 1.0F, pHeight = 1.0F;
	   LinearLayout.LayoutParams params = null;

	   if (deviceHeight > 900) {

	   //100% amplada, 71,875% alçada
	   pWidth  = 100.0F;
	   pHeight = 71.875F;           
	   mLayoutWidth  = (int) (deviceWidth * pWidth / 100.0F);
	   mLayoutHeight = (int) (deviceHeight * pHeight / 100.0F);

	   params = new LinearLayout.LayoutParams(mLayoutWidth, mLayoutHeight);
	   
	   LinearLayout taulaPrincipal = (LinearLayout) v.findViewById (R.id.taulaPrincipal);
	   taulaPrincipal.setLayoutParams(params);

	   //96,875% amplada, 40,625% alçada
	   pWidth  = 96.875F;
	   pHeight = 40.625F;           
	   mLayoutWidth  = (int) (deviceWidth * pWidth / 100.0F);
	   mLayoutHeight = (int) (deviceHeight * pHeight / 100.0F);

	   params = new LinearLayout.LayoutParams(mLayoutWidth, mLayoutHeight);
	   
	   LinearLayout taulaFicha = (LinearLayout) v.findViewById (R.id.taulaFicha);
	   taulaFicha.setLayoutParams(params);
	      		   
	   //10% alçada
	   pWidth  = 96.875F;
	   pHeight = 10.0F;           
	   mLayoutWidth  = (int) (deviceWidth * pWidth / 100.0F);
	   mLayoutHeight = (int) (deviceHeight * pHeight / 100.0F);

	   params = new LinearLayout.LayoutParams(mLayoutWidth, mLayoutHeight);
	   
	   Button btnR1 = (Button) v.findViewById (R.id.btnResposta1);
	   btnR1.setLayoutParams(params);
	   
	   Button btnR2 = (Button) v.findViewById (R.id.btnResposta2);
	   btnR2.setLayoutParams(params);
	   
	   Button btnR3 = (Button) v.findViewById (R.id.btnResposta3);
	   btnR3.setLayoutParams(params);

      } //if (deviceHeight,900)  
      	   
   } //MidesPantalla
	   
	   /**
	    * The order of steps matters. The view is inflated before anything uses v, and the question
	    * list is filled before CreaPregunta draws from it. The counters are reset and shown before
	    * cT starts.
	    */
	   @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

    	
	   try {

 	            
	            super.onCreate(savedInstanceState);

	            IniciaParametres();

	            v = inflater.inflate(R.layout.pregunta, container, false);
	            
	            MidesPantalla();
	            
	            IniciaVectorPreguntes();

	            CreaPregunta();
	            
	            this.tvCronometre = (TextView) v.findViewById (R.id.tvCronometre);	
	              
                iNumRespostesCorrectes = 0;
                iNumRespostesIncorrectes = 0;
            	
            	TextView txtNumPreguntesOK   = (TextView) v.findViewById (R.id.txtNumPreguntesOK); 
                
            	TextView txtNumPreguntaNOK = (TextView) v.findViewById (R.id.txtNumPreguntaNOK); 
            	
        		txtNumPreguntesOK.setText(String.valueOf(iNumRespostesCorrectes));
        		txtNumPreguntaNOK.setText(String.valueOf(iNumRespostesIncorrectes));
                
        		// Ticks every 1000 ms for Constants.TEMPS_TEST_1M milliseconds.
        		cT =  new cDT_TempsResposta (Constants.TEMPS_TEST_1M, 1000);	
	            cT.start();

      	            
	  } catch (Exception e) {

	            // If inflation threw, this returns null; a later failure returns a partly set-up
	            // view.
	            Log.e("ANIMALS", "ANIMALS - EXCEPTION : " + e.toString());

	  }

      return v;

   }
    
   /**
    * The section timer. Each tick updates the clock text, and onFinish closes the section through
    * the wrong-answer delay.
    */
   public class cDT_TempsResposta extends CountDownTimer {
   	
	      public  cDT_TempsResposta (long millisInFuture, long countDownInterval) {
	    	  
			super (millisInFuture, countDownInterval);
			
	 
	     }
	    
	      @Override
	      @SuppressLint("NewApi") 
		  public void onTick (long millisUntilFinished) {
		    	
		    	String sSeconds;
		    	String sMinuts;
		    	
		    	
		    	
		        // The seconds are the total seconds minus the whole minutes. For 65000 ms that is
		        // 65 − 60 = 5, shown as "01:05" once both parts are padded to two digits.
		        sSeconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))); 
		        sMinuts  = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
		        
		        if (sSeconds.length() == 1)
		        	sSeconds = "0" + sSeconds;
                if (sMinuts.length() == 1)
                	sMinuts = "0" + sMinuts;
		        
		        
		        tvCronometre.setText(sMinuts + ":" + sSeconds);
		    	
		    }
		    	
		    /**
		     * A time out reuses the wrong-answer path with bTempsExhaurit set, so the unanswered
		     * question is not counted as incorrect. An answer still in its delay ends the section
		     * itself instead, and is counted.
		     */
		    @Override
		 	public void onFinish () {
		    	
		    	try {

		    		// Disabling the buttons means no answer can start a new delay once time is up.
		    		Pregunta.this.HabilitarBotonsRespostes(false);
		    		rChangeButtons.run();

		    		// Set explicitly because CountDownTimer does not guarantee a final onTick at
		    		// zero.
		    		tvCronometre.setText("00:00");
		    		
		    		// This must come before the timer below is built, because
		    		// MyCount_RespostaIncorrecte reads the flag in its field initializer.
		    		bTempsExhaurit = true;
		    		
		    		if (cTResposta == null) {
		    			cTResposta = new MyCount_RespostaIncorrecte(800, 1);
		    			cTResposta.start();
		    		}
                         
		    	} catch (Exception e) {
		    	
		    		Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + e.toString());
		    		
		    	}  

		    }
	    }

    private void RecalculaSeguentIdPregunta() {
    	
   }
	
	/**
	 * The delay after a correct answer. It ticks once over 1200 ms, and only onFinish acts.
	 */
	public class MyCount_RespostaCorrecte extends CountDownTimer {
        
    	public MyCount_RespostaCorrecte(long millisInFuture, long countDownInterval) {
    		
    	 super(millisInFuture, countDownInterval);
    	
    	}
        
    	@Override 
		public void onTick(long millisUntilFinished) {
           
            
    	}
           
        @Override 
        public void onFinish() {

              try {

            	 // Counted even if time ran out during the delay, since the answer was given in
            	 // time.
            	 iNumRespostesCorrectes += 1;
            		
            	 TextView txNumPreguntesOK   =  (TextView) v.findViewById(R.id.txtNumPreguntesOK);
       		  	 txNumPreguntesOK.setText(String.valueOf(iNumRespostesCorrectes));
            	                 	  
            	 // For example, with 4 questions loaded, 3 right and 1 wrong, the bundle carries
            	 // 4, 3 and 1 under the Params keys.
            	 if (bTempsExhaurit || !QuedanPreguntes()) {
            		
          		      Bundle bdl = GetArguments();
          		      
          		      bdl.putInt(Params.NumPreguntesSeccio, iNumPreguntesSeccio);
          		      bdl.putInt(Params.NumRespostesSeccioCorrectes, iNumRespostesCorrectes);
          		      bdl.putInt(Params.NumRespostesSeccioIncorrectes, iNumRespostesIncorrectes);
            		
           		      mCallbacks.onClick("GOTO_RESULTATS", bdl);

            	 } else {
            		           		
                	 CreaPregunta();
                	 
                 }
            
            	         	 
              } catch (Exception e) {
                	
            	 Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + e.toString());
                	
              } 				
                
        
        }
     }

 	/**
 	 * The delay after a wrong answer, and also the timer cT's onFinish starts to close the section
 	 * when time runs out.
 	 */
 	public class MyCount_RespostaIncorrecte extends CountDownTimer {
         
     	// Started before the time ran out, so it stands for a real answer.
     	private Boolean bResposta = !bTempsExhaurit;

     	public MyCount_RespostaIncorrecte(long millisInFuture, long countDownInterval) {
     		
     	 super(millisInFuture, countDownInterval);
     	
     	}
         
     	@Override 
		public void onTick(long millisUntilFinished) {
            
     		// Not used
    	 
     	}
            
        @Override 
        public void onFinish() {

              try {
        	 
            	 // The NOK counter text is not updated on this branch; the final count goes
            	 // straight into the bundle.
            	 if (bTempsExhaurit || !QuedanPreguntes()) {
            		 
            		 //Comptabilitzem la darrera pregunta incorrecte
            		 if (bResposta) {		 
            			iNumRespostesIncorrectes += 1;
            		 }
            		
          		     Bundle bdl = GetArguments();
          		     
          		     bdl.putInt(Params.NumPreguntesSeccio, iNumPreguntesSeccio);
          		     bdl.putInt(Params.NumRespostesSeccioCorrectes, iNumRespostesCorrectes);
          		     bdl.putInt(Params.NumRespostesSeccioIncorrectes, iNumRespostesIncorrectes);
            		
           		     mCallbacks.onClick("GOTO_RESULTATS", bdl);

            	 } else {
            		           		
            		// On this branch the time has not run out, so bResposta is true and the answer
            		// always counts as wrong.
            		iNumRespostesIncorrectes += 1;
            		
                	TextView txtNumPreguntaNOK   =  (TextView) v.findViewById(R.id.txtNumPreguntaNOK);
       		  	    txtNumPreguntaNOK.setText(String.valueOf(iNumRespostesIncorrectes));
            		 
                	CreaPregunta();
                	 
                 }
            	         	 
              } catch (Exception e) {
                	
            	 Log.e("ANIMALS", "ANIMALS - EXCEPTION: " + e.toString());
                	
              }
                
              
           }
        }
		
       	 
    /**
     * Finds the buttons through v, so it needs the inflated view.
     */
    private void HabilitarBotonsRespostes(Boolean bEnabled) {
    	
        v.findViewById (R.id.btnResposta1).setEnabled(bEnabled);
        v.findViewById (R.id.btnResposta2).setEnabled(bEnabled);
        v.findViewById (R.id.btnResposta3).setEnabled(bEnabled);
        
    }      
	 
    /**
     * Same rotation as rChangeButtons, but with plain colours: the correct button green, the next
     * one the nok drawable, and the third red. For iRespostaCorrecte 2, the others are 0 and then
     * 1.
     */
    Runnable rRestartButtons = new Runnable() {

		public void run() {
			
			try {
			
			    int i;
			    
			    getActivity().findViewById(btnRespostes[iRespostaCorrecte]).setBackgroundColor(Color.GREEN);

			    i = iRespostaCorrecte;
			    i++;
			    if (i > 2) {i = 0;}
			    getActivity().findViewById(btnRespostes[i]).setBackgroundResource(R.drawable.btn_pregunta_nok);
			    
			    i++;
			    if (i > 2) {i = 0;}
			    getActivity().findViewById(btnRespostes[i]).setBackgroundColor(Color.RED);
			    
			} catch(Exception e) {
				
				e.printStackTrace();
			
			}
			
			    
		}
			
	};
	
	
    /**
     * Looks up buttons through getActivity(), so the fragment must be attached. The correct button
     * gets the ok drawable and the other two the nok one. Exceptions are printed rather than
     * rethrown, leaving the colours partly changed.
     */
    Runnable rChangeButtons = new Runnable() {

		public void run() {
			
			try {
			
			    int i;
			    
			    getActivity().findViewById(btnRespostes[iRespostaCorrecte]).setBackgroundResource(R.drawable.btn_pregunta_ok);

			    i = iRespostaCorrecte;
			    i++;
			    if (i > 2) {i = 0;}
			    getActivity().findViewById(btnRespostes[i]).setBackgroundResource(R.drawable.btn_pregunta_nok);
			    
			    i++;
			    if (i > 2) {i = 0;}
			    getActivity().findViewById(btnRespostes[i]).setBackgroundResource(R.drawable.btn_pregunta_nok);
			    
			} catch(Exception e) {
				
				e.printStackTrace();
				
			}
			
			    
		}
			
	};
	  
	 
	 /**
	  * Clears the previous question's ok and nok marking before a new question is shown.
	  */
	 private void ReiniciaColorsBotons() {

   	  try {
   		  
   		   for (int i = 0; i < 3; i++) {	   

   			   v.findViewById(btnRespostes[i]).setBackgroundResource(R.drawable.btn_pregunta_ficha1);
		 		    
		 	}

   	} catch(Exception e) {
   				
   		e.printStackTrace();
   			
   	}
   	
 }
	 
    /**
     * Called from both delay timers' onFinish, so it runs after the previous answer's delay has
     * finished.
     */
    private void CreaPregunta() {

         int i;
         
         // Clearing this tells cT's onFinish that no answer delay is running. It happens before
         // the try, so it happens even when the list is empty.
         cTResposta = null;
         ReiniciaColorsBotons();

         try {

         	CalculaNumPregunta();

         	Resources res      = getActivity().getApplicationContext().getResources();
         	// getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
         	// Resources.NotFoundException, which the catch below handles.
         	int drawableId     = res.getIdentifier(fAnimal.sImatge,"drawable",getActivity().getApplicationContext().getPackageName());
         	Drawable drawable  = res.getDrawable(drawableId);

         	ImageView iVFitxa = (ImageView) v.findViewById(R.id.iVFonsFitxa);
         	iVFitxa.setImageDrawable(drawable);
					   
         	// For example, with index 1 the correct text goes on btnResposta2, the first wrong
         	// text on btnResposta3, and the second wrong text on btnResposta1.
         	iRespostaCorrecte = new Random().nextInt(3);
         	i = iRespostaCorrecte;
         	
         	btn1 = (Button) v.findViewById(btnRespostes[i]);
         	// Unless the type is Constants.QUIZ_TOT, text is cut before its first comma, so "A, B"
         	// shows "A". A comma at index 0 keeps the whole string.
         	String sRespCorrecte = (cTipusQuiz != Constants.QUIZ_TOT) ? (fAnimal.sRespostaCorrecte.indexOf(',') > 0) ? fAnimal.sRespostaCorrecte.substring(0,fAnimal.sRespostaCorrecte.indexOf(',')) : fAnimal.sRespostaCorrecte : fAnimal.sRespostaCorrecte;
         	btn1.setText(sRespCorrecte);		    	
         	CreaEventBotoCorrecte (v,btnRespostes[i]);

    		i++;
    		if (i>2) {i=0;}
    		
         	btn2 = (Button) v.findViewById(btnRespostes[i]);
         	String sRespIncorrecte1 = (cTipusQuiz != Constants.QUIZ_TOT) ? (fAnimal.sRespostaIncorrecte1.indexOf(',') > 0) ? fAnimal.sRespostaIncorrecte1.substring(0,fAnimal.sRespostaIncorrecte1.indexOf(',')) : fAnimal.sRespostaIncorrecte1 : fAnimal.sRespostaIncorrecte1;
         	btn2.setText(sRespIncorrecte1);
         	CreaEventBotoIncorrecte (v,btnRespostes[i]);

    		i++;
    		if (i>2) {i=0;}
    		
         	btn3 = (Button) v.findViewById(btnRespostes[i]);
         	String sRespIncorrecte2 = (cTipusQuiz != Constants.QUIZ_TOT) ? (fAnimal.sRespostaIncorrecte2.indexOf(',') > 0) ? fAnimal.sRespostaIncorrecte2.substring(0,fAnimal.sRespostaIncorrecte2.indexOf(',')) : fAnimal.sRespostaIncorrecte2 : fAnimal.sRespostaIncorrecte2;
         	btn3.setText(sRespIncorrecte2);
         	CreaEventBotoIncorrecte (v,btnRespostes[i]);
         	 
				
	  	    // The buttons are enabled only after all three have their text and listeners.
	  	    HabilitarBotonsRespostes(true);
	            
		} catch (Exception e) {
		
			   // Any failure draws another question instead while some remain; a question that
			   // failed after being drawn is not put back. Without one the section ends at time out.
			   Log.e("MONUMENTS", "MONUMENTS - EXCEPTION: " + e.toString());	    		  
	           if (QuedanPreguntes())
	        	   CreaPregunta();
	     }
   	 
   }

	/**
	 * Leaving the quiz or ending the section replaces this fragment: its timers stop with the view,
	 * so none ends a section later from here.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both timers are cancelled after the base class has handled the view.
		if (cT != null)
			cT.cancel();
		if (cTResposta != null)
			cTResposta.cancel();
	}

   	/**
   	 * A public way to show the next question, with the same needs as CreaPregunta. If the list is
   	 * empty, the draw throws inside the try, the error is logged, and nothing else happens; the
   	 * colours have already been reset by then.
   	 */
   	public void _CreaPregunta() {
   		
        CreaPregunta();
   		
   	}
	
}
