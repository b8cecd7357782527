/*
 * Holds one quiz run's settings and section counts in plain fields, with defaults of
 * Constants.QUIZ_TOT, zero, empty strings and false. Each field except the context has a getter
 * and setter pair. The public string constants are key names, and the quiz fragment puts its three
 * section counts into a Bundle under NumPreguntesSeccio, NumRespostesSeccioCorrectes and
 * NumRespostesSeccioIncorrectes.
 */
package melletro;

import android.content.Context;

import common.Constants;

public class Params {

    /**
     * Keeping these as constants means writers and readers of a Bundle use the same string. A
     * mistyped literal key would read back Bundle's default, such as 0 from getInt, instead of the
     * stored count.
     */
    public static final String NumRespostesSeccioIncorrectes = "NUM_RESPOSTES_SECCIO_INCORRECTES";
    public static final String NumRespostesSeccioCorrectes   = "NUM_RESPOSTES_SECCIO_CORRECTES";
    public static final String NumPreguntesSeccio            = "NUM_PREGUNTES_SECCIO";
    public static final String TipusQuiz                     = "TIPUS_QUIZ";
    public static final String TempsQuiz                     = "TEMPS_QUIZ";
    /**
     * These keys match the group, size, intelligence range, origin flag, filter, position and ID
     * fields below.
     */
    public static final String GRUP_RASA                     = "GRUP_RASA";
    public static final String GRUP_MIDA_RASA                = "GRUP_MIDA_RASA";
    
    public static final String MIN_INTELIGENCIA_RASA         = "MIN_INTELIGENCIA_RASA";
    public static final String MAX_INTELIGENCIA_RASA         = "MAX_INTELIGENCIA_RASA";
    public static final String FROM_GRUPS_FIFE 				 = "FROM_GRUPS_FIFE";
    public static final String FROM_GRUPS_TICA 			     = "FROM_GRUPS_TICA";
    public static final String FILTRE                        = "FILTRE";
    public static final String POS 			                 = "POS";
    public static final String ID 			                 = "ID";
   
    /**
     * Defaults to Constants.QUIZ_TOT. The quiz screen compares against this value to decide
     * whether answer texts are cut at their first comma.
     */
    private char cTipusQuiz        = Constants.QUIZ_TOT;
    private int iTempsQuiz         = 0;
    
    /**
     * The section counters start at zero and change only through their setters; nothing in this
     * class derives them.
     */
    private int iNumPreguntesSeccio               = 0;
    private int iNumRespostesSeccioCorrectes      = 0;
    private int iNumRespostesSeccioIncorrectes    = 0;
    
    /**
     * The text values start as empty strings rather than null, so callers can call length() or
     * equals() on a fresh object.
     */
    private String  sGrup_Rasa                    = "";
    private String  sGrup_Mida_Rasa               = "";	
    private String  sGrup_Minim_Inteligencia      = "";	
    private String  sGrup_Maxim_Inteligencia      = "";	
    private String  sID                           = "";	
    private String  sFiltre                       = "";	
     
    private int    iPos                           = 0;
	
    /**
     * These are boxed Booleans. They start false, but a null passed to a setter is stored and
     * returned as null, and unboxing it in a condition throws NullPointerException.
     */
    private Boolean bFrom_Grups_FIFE              = false;
	private Boolean bFrom_Grups_TICA              = false;
       
    /**
     * Set only by the constructor; no getter exposes it.
     */
    private Context context                       = null;
    
    public Params(Context context) {

    	 this.context = context;
    	
	}
    
	public char getTipusQuiz() {

		return cTipusQuiz;
		
	}		
	
	
	public void setTipusQuiz(char cTipusQuiz) {

		this.cTipusQuiz = cTipusQuiz;
		
	}		

	public int getTempsQuiz() {

		return iTempsQuiz;
		
	}		

	public void setTempsQuiz(int iTempsQuiz) {

		this.iTempsQuiz = iTempsQuiz;
		
	}		
	public int getNumPreguntesSeccio() {
		
	     return iNumPreguntesSeccio;

	}
	
	public void setNumPreguntesSeccio(int iNumPreguntesSeccio) {

		this.iNumPreguntesSeccio = iNumPreguntesSeccio;
		
	}
	
	public int getNumRespostesSeccioIncorrectes() {
		
	    return iNumRespostesSeccioIncorrectes;

    }
	
    public void setNumRespostesSeccioIncorrectes(int iNumRespostesSeccioIncorrectes) {

	    this.iNumRespostesSeccioIncorrectes = iNumRespostesSeccioIncorrectes;
	
    }
    
	public int getNumRespostesSeccioCorrectes() {
		
	    return iNumRespostesSeccioCorrectes;

    }
	
    public void setNumRespostesSeccioCorrectes(int iNumRespostesSeccioCorrectes) {

	    this.iNumRespostesSeccioCorrectes = iNumRespostesSeccioCorrectes;
	
    }

    public String getGrupRaces() {
    	
    	return sGrup_Rasa;
    	
    }


    public void setGrupRaces(String sGrupRasa) {
    	
    	this.sGrup_Rasa = sGrupRasa;
    	
    }
    
    public String getGrupMinimInteligencia() {
    	
    	return sGrup_Minim_Inteligencia;
    	
    }
    
    /**
     * Unlike most setters, this one returns its argument, which is also the value just stored.
     */
    public String setGrupMinimInteligencia(String sGrup_Minim_Inteligencia) {
    	
    	this.sGrup_Minim_Inteligencia = sGrup_Minim_Inteligencia;
    	
    	return sGrup_Minim_Inteligencia;
    }
    
    
    public String getGrupMaximInteligencia() {
    	
    	return sGrup_Maxim_Inteligencia;
    	
    }
  
    /**
     * Like the minimum setter, this returns the argument it stored.
     */
    public String setGrupMaximInteligencia(String sGrup_Maxim_Inteligencia) {
    	
    	this.sGrup_Maxim_Inteligencia = sGrup_Maxim_Inteligencia;
    	
    	return sGrup_Maxim_Inteligencia;
    }
    
    public String getGrupMidaRasa() {
    	
    	return sGrup_Mida_Rasa;
    	
    }
    
    public void setGrupMidaRasa(String sGrup_Mida_Rasa) {
    	
    	this.sGrup_Mida_Rasa = sGrup_Mida_Rasa;
    	
    }
    
    public String getID() {
    	
    	return sID;
    	
    }
    
    public void setID(String sID) {
    	
    	this.sID = sID;
    	
    }

    public int getPOS() {
    	
    	return iPos;
    	
    }
    
    /**
     * Any int is accepted; no range check is made here.
     */
    public void setPOS(int iPOS) {
    	
    	this.iPos = iPOS;
    	
    }    
   

    public String getFiltre() {
    	
    	return sFiltre;
    	
    }
    
    public void setFiltre(String sFiltre) {
    	
    	this.sFiltre = sFiltre;
    	
    }
      
    public Boolean getFrom_Grupos_FIFE() {
    	
    	return bFrom_Grups_FIFE;
    	
    }
    
    public void setFrom_Grupos_FIFE(Boolean bFrom_Grups_FIFE) {
    	
    	this.bFrom_Grups_FIFE = bFrom_Grups_FIFE;
    	
    }
    
    
    public Boolean getFrom_Grupos_TICA() {
    	
    	return bFrom_Grups_TICA;
    	
    }
    
    public void setFrom_Grupos_TICA(Boolean bFrom_Grups_TICA) {
    	
    	this.bFrom_Grups_TICA = bFrom_Grups_TICA;
    	
    }
    
    
}
