/*
 * A menu screen fragment. onCreateView inflates the menu layout and hands each of four layouts to
 * CreaEvent with its own action string, all with Constants.QUIZ_TOT and Constants.QUIZ_1MINUT. It
 * also holds a helper that builds a nearby-place search URL from a latitude, a longitude, a place
 * type and PROXIMITY_RADIUS.
 */
package melletro;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cat.catquiz.R;

import common.Constants;
import common.MyFragment;

@SuppressLint("NewApi") 
public class Menu extends MyFragment {

	private Location location;
	
	// Calcular las próximas geolocalizaciones	
	private int PROXIMITY_RADIUS = 10000;
	
	
	/**
	 * Only the action string differs between the four calls; the quiz type and time constants
	 * passed are the same for every button.
	 */
	private void CreaEventBotons(View v) {
        
		CreaEvent(v,R.id.lLytMenuQuiz,"GOTO_PREGUNTA",Constants.QUIZ_TOT,Constants.QUIZ_1MINUT);
		CreaEvent(v,R.id.lLytMenuListado,"GOTO_LLISTAT",Constants.QUIZ_TOT,Constants.QUIZ_1MINUT);
		CreaEvent(v,R.id.lLytClassificacio,"GOTO_GRUPOS_FIFE",Constants.QUIZ_TOT,Constants.QUIZ_1MINUT);
		CreaEvent(v,R.id.lLytOrganismes,"GOTO_FCI",Constants.QUIZ_TOT,Constants.QUIZ_1MINUT);

	}
	
	private void IniciaParametres () {
		
	}		
	
	 /**
	  * Coordinates use Java's double formatting, so 41.5 and 2.0 give location=41.5,2.0. The log
	  * line keeps only the text before &key=, such as ...&type=cafe&sensor=true, while the full
	  * URL is returned.
	  */
	 private String getUrl(double latitude, double longitude, String nearbyPlace) 
	 {
	         
	        StringBuilder googlePlacesUrl = new StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?");
	        googlePlacesUrl.append("location="+latitude+","+longitude);
	        googlePlacesUrl.append("&radius="+PROXIMITY_RADIUS);
	        googlePlacesUrl.append("&type="+nearbyPlace);
	        googlePlacesUrl.append("&sensor=true");
	        googlePlacesUrl.append("&key=YOUR_PLACES_API_KEY");
	        
	        // La clau no s'escriu al registre
	        String sUrl = googlePlacesUrl.toString();
	        Log.d("getUrl", sUrl.substring(0, sUrl.indexOf("&key=")));

	        return(googlePlacesUrl.toString());
	 }
	
	
	
	 @Override
     public View onCreateView(LayoutInflater inflater,
                              ViewGroup container, Bundle savedInstanceState) {
         // Stays null if inflation throws. A failure after inflation returns the view with
         // whichever buttons were already wired.
         View v = null;
			
	         try {

	            super.onCreate(savedInstanceState);
                    		            
	            v = inflater.inflate(R.layout.menu, container, false);

	            CreaEventBotons(v);
	            
	            IniciaParametres();
	            
	         } catch (Exception e) {
	        	 
	             Log.e("DOGS", "DOGS - EXCEPTION :" + e.toString());

	         }

	         return v;

	      }

	
	
}
