package common;

import android.content.pm.ActivityInfo;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import com.cat.catquiz.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Base activity: the banner ad, the portrait screen and the options menu.
 */
public class MyActivity extends FragmentActivity {

	/**
	 * Loads the banner of the layout fragmentnoicon, so it runs after setContentView.
	 */
	public void LoadBanner() {
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Keeps the screen in portrait: the fragments size their blocks from the screen's height.
	 */
	public void CustomizeMobileConfiguration() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.opcions, menu);
		return true;
	}
}
