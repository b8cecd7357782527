/*
 * Hosts one content area and swaps screen fragments into it, serving as the navigation hub that
 * fragments reach through the MyFragment.Callbacks onClick methods. Each navigation goes through
 * LoadFragment, which replaces the container's fragment, and then setScreenShowing, which records
 * the screen in front in a set of Boolean flags. The back key reads those flags to pick the next
 * screen, using the navigation Bundle that the list and detail fragments hand back. An
 * interstitial ad is loaded at creation and shown on the second list visit or when leaving from
 * the menu, and whether its closing ends the activity depends on the list flag.
 */
package melletro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cat.catquiz.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import common.GestorDB;
import common.MyActivity;
import common.MyFragment;

public class Inici extends MyActivity implements MyFragment.Callbacks
{
    /**
     * The fragment now in the container, set by LoadFragment; onKeyDown casts it to FitxaRaca or
     * LlistatRaces according to the flags, so it must stay in step with them.
     */
    private Fragment fragment;
    /**
     * Replaced by a new detail fragment on every GOTO_FITXA navigation; it is never reused between
     * visits.
     */
    public FitxaRaca fRaca;
    private Pregunta fragmentPregunta;
    // Has una variable de tipo Boolean por cada mantaña
    // Se debe añadir una asignacion en el metodo setScreenShowing de cada una de las variables
	private Boolean bPreguntaScreenShowing = false;
	/**
	 * setScreenShowing rewrites all eight flags together, so at most one is true at a time;
	 * onCreate sets the menu flag directly because the first menu load does not go through
	 * setScreenShowing.
	 */
	private Boolean bLlistatScreenShowing = false;
    private Boolean bFCIScreenShowing = false;
    private Boolean bGruposTICAScreenShowing = false;
    private Boolean bGruposFIFEScreenShowing = false;

	private Boolean bResultatScreenShowing = false;
    private Boolean bFitxaScreenShowing = false;
	private Boolean bMenuScreenShowing = false;
	public static final int DIALOG_FRAGMENT = 1;
	protected GestorDB gDB;
    /**
     * Recreated by each LoadInterstitial call; displayInterstitial and the close listener work on
     * whichever instance is current.
     */
    private InterstitialAd interstitialAd;
    /**
     * Counts list visits made through either onClick method; only the value 2 triggers the ad.
     */
    private int iSegonAcces = 0;
    public  String sSeccio = "";
    public boolean bMostrarResposta = false;
    public  boolean bDeGrupos = false;





    /**
     * Records the screen now in front by comparing the ID with each literal using ==. An ID that
     * matches none of them, such as GOTO_AJUDA or GOTO_INSTRUCCIONS, leaves every flag false, and
     * onKeyDown then falls through to its last branch and returns to the menu.
     */
    public void setScreenShowing(String sStringID)
    {
        // Has una linea por cada mantaña, comparando el id recibido en setScreenShowing()
        // con cada una de las variables debes asignar un valor boolean
        bMenuScreenShowing = "GOTO_MENU" == sStringID;
        bPreguntaScreenShowing = "GOTO_PREGUNTA" == sStringID;
        bResultatScreenShowing = "GOTO_RESULTATS" == sStringID;
        bFitxaScreenShowing = "GOTO_FITXA" == sStringID;
        bLlistatScreenShowing = "GOTO_LLISTAT" == sStringID;
        bFCIScreenShowing = "GOTO_FCI" == sStringID;
        bGruposTICAScreenShowing = "GOTO_GRUPOS_TICA" == sStringID;
        bGruposFIFEScreenShowing = "GOTO_GRUPOS_FIFE" == sStringID;
    }

    /**
     * Makes fNouFragment current, attaches arguments when given, and replaces the container's
     * content with it under the tag fragment. A DIRECTION argument picks the animation: RIGHT
     * slides in from the right, any other value slides from the left, and no DIRECTION means no
     * custom animation. Exceptions are logged and swallowed, and callers still update the screen
     * flags afterwards.
     */
    private void LoadFragment(Bundle arguments, Fragment fNouFragment)
	{
		try
		{
            fragment = fNouFragment;
            if (arguments != null)
                fragment.setArguments(arguments);

			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (arguments!=null && arguments.get("DIRECTION")!=null) {
                if (arguments.get("DIRECTION") == "RIGHT") {
                    fragmentTransaction.setCustomAnimations(R.anim.anim_in_right, R.anim.anim_out_right);
                } else {
                    fragmentTransaction.setCustomAnimations(R.anim.anim_in_left, R.anim.anim_out_left);
                }
            }
			// replace removes whatever fragment the container held, so only one screen fragment
			// lives there at a time.
			fragmentTransaction.replace(R.id.framelayout_contenedor, fragment, "fragment");
            fragmentTransaction.commit();
		}
		catch (Exception e)
		{
			Log.e("DOGS", "DOGS - EXCEPTION :" + e.toString());
		}
	}

    /**
     * When no ad is loaded, this closes the activity unless the list is in front. With an ad
     * shown, closing is left to the listener in LoadInterstitial.
     */
    public void displayInterstitial(){
        try {
            // isLoaded stays false while the request started in LoadInterstitial is still pending
            // or has failed; in that case the activity closes at once unless the list is in front.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            else {
                if (!bLlistatScreenShowing)
                {
                    finish();
                }
            }
        }
        catch (Exception e)
        {
            Log.e("DOGS", "DOGS - EXCEPTION :" + e.toString());
        }

    }

    /**
     * Creates a new interstitial, starts loading it and attaches a listener that finishes the
     * activity when the ad is dismissed, unless the list is in front at that moment. It runs at
     * creation and again right after the ad is shown from the list, so a later displayInterstitial
     * has a new ad to try.
     */
    public void LoadInterstitial() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);


        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The flag is read when the ad closes, not when it opens; the list navigation sets
                // it before showing the ad, so closing that ad leaves the user on the list.
                if (!bLlistatScreenShowing)
                {
                    finish();
                }
            }
        });
    }

    /**
     * Sets the layout and loads the menu first, then starts the banner and interstitial loads and
     * creates the database handler that LlistatRaces reaches through gDB. Any exception is only
     * logged, so a failure part-way skips the remaining steps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.fragmentnoicon);
			// commit is asynchronous, so the menu fragment is attached after onCreate returns, by
			// which time gDB has been assigned.
			LoadFragment(null, new Menu());
            bMenuScreenShowing = true;

            LoadBanner();
            LoadInterstitial();
            // Creo un gestor de la base de datos
			gDB = new GestorDB(getApplicationContext());
            CustomizeMobileConfiguration();

		}
		catch (Exception e)
		{
			Log.e("DOGS", "DOGS - EXCEPTION :" + e.toString());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
	{
		switch (requestCode)
		{
		}
	}

    /**
     * Back follows a navigation path kept by hand: the detail returns to the list with the
     * detail's navigation arguments, the list goes to the FIFE groups, the TICA groups or the
     * menu, the menu closes the activity, and every other screen returns to the menu. Back is
     * always reported as consumed; other keys get the default handling.
     */
    @Override
	public boolean onKeyDown(int nCodigo, KeyEvent evento)
	{
        Bundle args = null;
		boolean bConsumido = false;

		if (evento.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
            if (bFitxaScreenShowing) {
                // Desde la ficha se vuelve al listado con los argumentos de navegacion
                args = ((FitxaRaca) fragment).GetArgumentsNavegacio();
                LoadFragment(args, new LlistatRaces());
                setScreenShowing("GOTO_LLISTAT");
            } else {
                if (bMenuScreenShowing) {
                    displayInterstitial();
                    finish();

                } else {
                    // cuando venímos de la lista
                    if (bLlistatScreenShowing) {
                        // The Bundle from the list decides where back lands: FROM_GRUPS_FIFE is
                        // checked before FROM_GRUPS_TICA, so a Bundle with both true goes to FIFE,
                        // and a missing key reads as false through getBoolean, which sends the
                        // user to the menu.
                        args = ((LlistatRaces) fragment).GetArgumentsNavegacio();
                        // si proviene de grupos fife vuelve a ellos si no de tica y si no al menu
                        if (args.getBoolean("FROM_GRUPS_FIFE"))
                        {
                            LoadFragment(null, new Grupos_FIFE());
                            setScreenShowing("GOTO_GRUPOS_FIFE");
                        } else {
                            if (args.getBoolean("FROM_GRUPS_TICA"))
                            {
                                LoadFragment(null, new Grupos_TICA());
                                setScreenShowing("GOTO_GRUPOS_TICA");
                            }
                            else {
                                LoadFragment(null, new Menu());
                                setScreenShowing("GOTO_MENU");
                            }
                        }
                    }
                    else {
                        // volemm al Menu
                        LoadFragment(null, new Menu());
                        setScreenShowing("GOTO_MENU");
                    }
                }
            }
            bConsumido = true;
		}
		else
		{
			bConsumido = super.onKeyDown(nCodigo, evento);
		}

		return bConsumido;
	}

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy()
	{
		super.onDestroy();
	}


    // Has una funcion para cada mantaña nueva que introduzcas.
    public void onClick(String sStringID)
	{
        // Maps a screen ID from a fragment or the options menu to a new fragment with no
        // arguments, then records it with setScreenShowing. It knows eleven IDs and does nothing
        // for any other. For GOTO_LLISTAT the flag is set before the ad call and LoadFragment, so
        // the ad's close listener already sees the list in front.
        if (sStringID == "GOTO_RESULTATS") {
            LoadFragment(null, new Resultat());
            setScreenShowing("GOTO_RESULTATS");
        }
		else
		{
			if (sStringID == "GOTO_PREGUNTA")
			{
				LoadFragment(null, new Pregunta());
                setScreenShowing("GOTO_PREGUNTA");
			}
            else
            {
                if (sStringID == "GOTO_MENU")
                {
                    LoadFragment(null, new Menu());
                    setScreenShowing("GOTO_MENU");
                }
                else
                {
                    if (sStringID == "GOTO_LLISTAT")
                    {
                        setScreenShowing("GOTO_LLISTAT");
                        // The counter only grows, so the ad appears only on the second list visit:
                        // 1 does nothing, 2 shows it, 3 and later skip it. LoadInterstitial then
                        // prepares a new ad.
                        iSegonAcces++;
                        if (iSegonAcces==2)
                        {
                            displayInterstitial();
                            LoadInterstitial();
                        }
                        LoadFragment(null, new LlistatRaces());
                    }
                    else
                    {
                        if (sStringID == "GOTO_FITXA")
                        {
                            fRaca = new FitxaRaca();
                            LoadFragment(null, fRaca);
                            setScreenShowing("GOTO_FITXA");
                        }
                        else
                        {
                            if (sStringID == "GOTO_FCI")
                            {
                                LoadFragment(null, new FCI());
                                setScreenShowing("GOTO_FCI");
                            }
                            else
                            {
                                if (sStringID == "GOTO_GRUPOS_TICA")
                                {
                                    LoadFragment(null, new Grupos_TICA());
                                    setScreenShowing("GOTO_GRUPOS_TICA");
                                }
                                else
                                {
                                    if (sStringID == "GOTO_GRUPOS_FIFE")
                                    {
                                        LoadFragment(null, new Grupos_FIFE());
                                        setScreenShowing("GOTO_GRUPOS_FIFE");
                                    }
                                    else
                                    {
                                        if (sStringID == "GOTO_AJUDA")
                                        {
                                            LoadFragment(null, new Ajuda());
                                            setScreenShowing("GOTO_AJUDA");
                                        }
                                        else {
                                            if (sStringID == "GOTO_ACERCADE")
                                            {
                                                LoadFragment(null, new Acercade());
                                                setScreenShowing("GOTO_ACERCADE");
                                            }
                                            else {
                                                if (sStringID == "GOTO_INSTRUCCIONS") {
                                                    LoadFragment(null, new Instruccions());
                                                    setScreenShowing("GOTO_INSTRUCCIONS");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
	}

    // Has una funcion para cada mantaña nueva que introduzcas.
    public void onClick(String sStringID, Bundle arguments)
    {
        // Same routing as the one-argument onClick, but passes the Bundle to the results,
        // question, detail and list fragments; the menu and both group screens ignore it. Only
        // seven IDs are handled here, so GOTO_FCI, GOTO_AJUDA, GOTO_ACERCADE and GOTO_INSTRUCCIONS
        // do nothing on this path.
        if (sStringID == "GOTO_RESULTATS") {
            LoadFragment(arguments, new Resultat());
            setScreenShowing("GOTO_RESULTATS");
        }
        else
        {
            if (sStringID == "GOTO_PREGUNTA")
            {
                LoadFragment(arguments, new Pregunta());
                setScreenShowing("GOTO_PREGUNTA");
            }
            else
            {
                if (sStringID == "GOTO_MENU")
                {
                    LoadFragment(null, new Menu());
                    setScreenShowing("GOTO_MENU");
                }
                else
                {
                    if (sStringID == "GOTO_FITXA")
                    {
                        fRaca = new FitxaRaca();
                        // Here the Bundle carries ID and POS added by the list's item click; on
                        // back, onKeyDown passes the detail's navigation Bundle to a new list.
                        LoadFragment(arguments, fRaca);
                        setScreenShowing("GOTO_FITXA");
                    }
                    else
                    {
                        if (sStringID == "GOTO_GRUPOS_TICA")
                        {
                            LoadFragment(null, new Grupos_TICA());
                            setScreenShowing("GOTO_GRUPOS_TICA");
                        }
                        else
                        {
                            if (sStringID == "GOTO_GRUPOS_FIFE")
                            {
                                LoadFragment(null, new Grupos_FIFE());
                                setScreenShowing("GOTO_GRUPOS_FIFE");
                            }
                            else
                            {
                                if (sStringID == "GOTO_LLISTAT")
                                {
                                    setScreenShowing("GOTO_LLISTAT");
                                    // Shares the counter with the one-argument onClick, so the
                                    // second list visit by either path is the one that shows the
                                    // ad.
                                    iSegonAcces++;
                                    if (iSegonAcces==2)
                                    {
                                        displayInterstitial();
                                        LoadInterstitial();
                                    }
                                    // The Bundle reaches the list, where keys such as GRUP_RASA,
                                    // FILTRE or POS choose the rows and the scroll position.
                                    LoadFragment(arguments, new LlistatRaces());
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    public void onClick()
    {
    }


	/**
	 * A CountDownTimer whose tick and finish callbacks are empty, so starting one has no visible
	 * effect.
	 */
	public class MyCount_ShowInterstitial extends CountDownTimer {

        public MyCount_ShowInterstitial(long millisInFuture, long countDownInterval){
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
        }

    }

    /**
     * Holds the last dialog built by ShowCustomDialog so the button's listener can dismiss it.
     */
    private Dialog dialog = null;

    /**
     * Shows a dialog without a title using the given layout. Both licence text views are optional
     * and get clickable links only when present, but btnTornar is looked up without a null check,
     * so any layout passed here must contain that button, which dismisses the dialog.
     */
    private void ShowCustomDialog(int idLayout)
    {
        dialog = new Dialog(Inici.this,R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(idLayout);
        TextView tv = ((TextView) dialog.findViewById(R.id.tv_llicencies_link));
        if (tv !=null)
            tv.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv1 = ((TextView) dialog.findViewById(R.id.tv_llicencies_imatges_link));
        if (tv1 !=null)
            tv1.setMovementMethod(LinkMovementMethod.getInstance());

        Button dialogButton = (Button) dialog.findViewById(R.id.btnTornar);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for a name filter in a dialog that cannot be cancelled by tapping outside. Buscar opens
     * the list with the text as FILTRE, which LlistatRaces passes to the database lookup, and
     * Cancelar closes the dialog. Unlike the GOTO_LLISTAT route, this path does not advance the ad
     * counter.
     */
    public void mostrarDialegCercar ()
    {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getApplicationContext());
        View promptsView = layoutInflaterAndroid.inflate(R.layout.dialog_text, null);
        LinearLayout rL = (LinearLayout) promptsView.findViewById(R.id.layout_root);
        rL.setBackgroundColor(Color.parseColor("#FFB571"));


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Inici.this);
        alertDialogBuilder.setView(promptsView);

        final EditText userInput = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);

        // Al pulsar el boton positivo se carga el fragmento del listado
        // filtrado con el texto introducido
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Buscar",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                Bundle args = new Bundle();
                                args.putString("FILTRE", userInput.getText().toString());
                                LoadFragment(args, new LlistatRaces());
                                setScreenShowing("GOTO_LLISTAT");
                            }
                        })
                .setNegativeButton("Cancelar",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.cancel();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Builds the dialog's views now, so getButton finds the buttons before show().
        alertDialog.create();
        // getButton returns null while the buttons do not exist, so each colour change is guarded.
        Button b = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (b != null) {
            b.setTextColor(Color.BLACK);
            b.setBackgroundColor(Color.parseColor("#FFB571"));

        }
        b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (b != null) {
            b.setTextColor(Color.BLACK);
            b.setBackgroundColor(Color.parseColor("#FFB571"));
        }

        // show it
        alertDialog.show();
    }

    /**
     * Sends the three options-menu items through the one-argument onClick; every item, matched or
     * not, is reported as handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_settings_instruccions:
            {
                onClick("GOTO_INSTRUCCIONS");
                break;
            }
            case R.id.action_settings_colabora:
            {
                onClick("GOTO_AJUDA");
                break;
            }
            case R.id.action_settings_about:
            {
                onClick("GOTO_ACERCADE");
                break;
            }
        }
        return true;
    }



}
