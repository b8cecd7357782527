/*
 * Keeps a local SQLite table, Rasa, of dog breeds built from the app's string resources, and reads
 * it back as RasaGos objects. Opening the helper creates or rebuilds the table, because onCreate
 * and onUpgrade both run InsertaElements, which needs the stored context to look up resources.
 * GetElement loads one row by id. The GetElements overloads all lead into one query builder that
 * adds optional filters on type, size group, intelligence range and name. Each read opens the
 * database, copies the rows out and closes it again.
 */
package common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import entity.RasaGos;

import java.util.ArrayList;

public class GestorDB extends SQLiteOpenHelper {

	/**
	 * Context that InsertaElements uses to resolve string resources; every constructor sets it
	 * before any database is opened.
	 */
	public Context ctx;
	
	 public GestorDB(Context context, String name, SQLiteDatabase.CursorFactory factory,
              int version) {
           super(context, name, factory, version);
		   ctx=context;
   }

	 @SuppressLint("NewApi")
	 public GestorDB(Context context, String name, SQLiteDatabase.CursorFactory factory,
         int version, DatabaseErrorHandler errorHandler) {
     super(context, name, factory, version, errorHandler);
	   ctx=context;
   }

	 public GestorDB(Context context) {
		   // Opens the database file BD_RASES_GOSSOS at schema version 22; raising this number
		   // makes the next open call onUpgrade, which discards the table and reloads it from
		   // resources.
		   super(context, "BD_RASES_GOSSOS", null, 22);
		   ctx=context;
		   // Opening here makes onCreate or onUpgrade run now, with ctx already set, instead of on
		   // the first query.
		   getWritableDatabase();
	   }
	 
	 
    
    public  RasaGos GetElement(String idElement){
    	RasaGos rasa = new RasaGos ();
    		SQLiteDatabase db = getReadableDatabase();
	        String sql ="SELECT * FROM Rasa WHERE ID=?";
	        
	        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(idElement)});
	        // Only the first matching row is used; when none matches, the RasaGos built above is
	        // returned as its no-argument constructor left it, so the result is never null.
	        if (cursor.moveToNext()) {
	        	// Indexes follow the CREATE TABLE column order: 1 is Tipus (stored in sGrup), 8 is
	        	// Img, and 10 to 13 are Apariencia, Temperament, Salut and MesInformacio.
	        	rasa.id = cursor.getString(0);
	        	rasa.sGrup = cursor.getString(1);
	        	rasa.sMida = cursor.getString(2);
	        	rasa.sComentariLlistat = cursor.getString(3);
	        	rasa.sComentariFitxa = cursor.getString(4);
	        	rasa.sRespostaCorrecte = cursor.getString(5);
	        	rasa.sRespostaIncorrecte1 = cursor.getString(6);
	        	rasa.sRespostaIncorrecte2 = cursor.getString(7);
	        	rasa.sComentariFitxaApariencia = cursor.getString(10);
	        	rasa.sComentariFitxaTemperamento = cursor.getString(11);		
	        	rasa.sComentariFitxaSalut = cursor.getString(12);
	        	rasa.sImatge = cursor.getString(8);	
	        	rasa.sMesInformacio = cursor.getString(13);
	        	
	        	rasa.sImatge2 = cursor.getString(14);
	        	rasa.sImatge3 = cursor.getString(15);
	        	rasa.sImatge4 = cursor.getString(16);
	    		
	    		rasa.sRef1Imatge2 = cursor.getString(17);
	    		rasa.sRef2Imatge2 = cursor.getString(18);
	    		rasa.sRef1Imatge3 = cursor.getString(19);
	    		rasa.sRef2Imatge3 = cursor.getString(20);
	    		rasa.sRef1Imatge4 = cursor.getString(21);
	    		rasa.sRef2Imatge4 = cursor.getString(22);
	    		// The first image's references live in the columns named Ref1Imatge5 and
	    		// Ref2Imatge5 (23 and 24), which is where InsertaElements writes them.
	    		rasa.sRef1Imatge1 = cursor.getString(23);
	    		rasa.sRef2Imatge1 = cursor.getString(24);
	        	
	        }
	        cursor.close();
	        // Closing here means every call reopens the database through getReadableDatabase.
	        db.close();

    	
    	return rasa;
    }
    
    /**
     * Each convenience overload sets one filter and passes the literal "" for the rest, which the
     * builder below treats as no filter.
     */
    public  ArrayList<RasaGos > GetElements(){
    	return GetElements("", "", "", "", "");
    }
    public  ArrayList<RasaGos > GetElements(String sFiltre){
    	return GetElements("", sFiltre, "", "", "");
    }
    public  ArrayList<RasaGos > GetElementsPerGrupMida(String sMida){
    	return GetElements("", "", sMida, "", "");
    }
    public  ArrayList<RasaGos > GetElementsPerTipus(String sTipus){
    	return GetElements(sTipus, "", "", "", "");
    }
    public  ArrayList<RasaGos > GetElementsPerInteligencia(String sGrauMinim, String sGrauMaxim){
    	return GetElements("", "", "", sGrauMinim, sGrauMaxim);
    }
        
    /**
     * Placeholders and their values are added in the same order (tipus, GrupMida, maximum,
     * minimum, name pattern), so a new filter must keep the SQL text and args in step.
     */
    public  ArrayList<RasaGos > GetElements(String sTipus, String sFiltre, String sMida, String sGrauMinim, String sGrauMaxim){
    	
            ArrayList<RasaGos > datos = new ArrayList<RasaGos >();
    		SQLiteDatabase db = getReadableDatabase();
	        ArrayList<String> args = new ArrayList<String>();
	        // This SELECT order differs from the table order and is passed by position to the
	        // 25-argument RasaGos constructor, so the two must stay aligned; WHERE 1=1 lets every
	        // filter begin with AND.
	        String sql ="SELECT id, RespostaCorrecte, RespostaIncorrecte1, RespostaIncorrecte2, ComentariLlistat, ComentariFitxa, Img, tipus, GrupMida, Escala_Inteligencia, Apariencia, Temperament, Salut, MesInformacio, Imatge2, Imatge3, Imatge4,  Ref1Imatge2, Ref2Imatge2, Ref1Imatge3, Ref2Imatge3, Ref1Imatge4, Ref2Imatge4, Ref1Imatge5, Ref2Imatge5  FROM Rasa WHERE 1=1";
	        
	        // Like "", the value "X" means no filter on type.
	        if (sTipus != "" && sTipus != "X"){
	        	sql+= " AND tipus=?" ;
	        	args.add(String.valueOf(sTipus));
	        }   
	        
	        if (sMida != "" && sMida != "X"){
	        	sql+= " AND GrupMida =?" ;
	        	args.add(String.valueOf(sMida));
	        }
	        // Both bounds are exclusive and compared as integers: with minimum "2" and maximum
	        // "5", only breeds rated 3 or 4 match. If only one bound is given, no intelligence
	        // filter is applied.
	        if (sGrauMinim != ""&& sGrauMaxim != ""){
	        	sql+= " AND CAST(Escala_Inteligencia AS INTEGER) < CAST(? AS INTEGER) AND CAST(Escala_Inteligencia AS INTEGER) > CAST(? AS INTEGER)" ;
	        	// The maximum goes in first because the first ? in the clause above is the upper
	        	// bound.
	        	args.add(String.valueOf(sGrauMaxim));
	        	args.add(String.valueOf(sGrauMinim));
	        }
	        
	        
	        if (sFiltre != ""){
	        	sql+= " AND (RespostaCorrecte LIKE ?)" ;
	        	// The % on each side makes this a substring match, so "lab" finds any breed whose
	        	// correct answer contains it.
	        	args.add("%" + sFiltre + "%");
	        }
	        
	        // With an intelligence range the list is ordered by rating; otherwise it is ordered by
	        // breed name using the UNICODE collation.
	        if (sGrauMinim != ""&& sGrauMaxim != ""){
	        	sql+=" ORDER BY CAST(Escala_Inteligencia AS INTEGER)" ;
	        }
	        else {
	        	sql+=" ORDER BY RespostaCorrecte COLLATE UNICODE" ;
	        }
	        Cursor cursor = db.rawQuery(sql, args.toArray(new String[0]));
	        while (cursor.moveToNext()) {
           
           datos.add(new RasaGos(cursor.getString(0), cursor.getString(1), cursor.getString(2), 
        		   cursor.getString(3), cursor.getString(4), cursor.getString(5), 
        		   cursor.getString(6), cursor.getString(7), cursor.getString(8), 
        		   cursor.getString(9), cursor.getString(10), cursor.getString(11), 
        		   cursor.getString(12), cursor.getString(13), cursor.getString(14), 
        		   cursor.getString(15), cursor.getString(16), 
        		   cursor.getString(17), cursor.getString(18),
        		   cursor.getString(19), cursor.getString(20), 
        		   cursor.getString(21), cursor.getString(22), 
        		   cursor.getString(23), cursor.getString(24)

 
        		   ));
	        }
	        cursor.close();
	        db.close();

	
        return datos;
     
    }
    
    
    /**
     * For each index from 0 to 255, reads every field from a string resource named by a prefix
     * plus the index, e.g. txtRespostaCorrecte_7 for id "7". It inserts a row only when the
     * correct answer is not empty, so ids can have gaps.
     */
    public void InsertaElements(SQLiteDatabase db){
    try {
    	for (int i =0; i<= 255; i++ ){
    		RasaGos rGos = new RasaGos();
    		rGos.id = i + "";
    		rGos.sRespostaCorrecte = Utils.getStringResourceByName(ctx, "txtRespostaCorrecte_" + i);
    		rGos.sRespostaIncorrecte1 = Utils.getStringResourceByName(ctx, "txtRespostaIncorrecte1_" + i);
    		rGos.sRespostaIncorrecte2 = Utils.getStringResourceByName(ctx, "txtRespostaIncorrecte2_" + i);
    		rGos.sComentariLlistat = Utils.getStringResourceByName(ctx, "txtComentariLlistat_" + i);
    		rGos.sComentariFitxa = Utils.getStringResourceByName(ctx, "txtComentariFitxa_" + i);
    		rGos.sGrup  = Utils.getStringResourceByName(ctx, "txtGrup_" + i);
    		rGos.sMida  = Utils.getStringResourceByName(ctx, "txtMida_" + i);
    		rGos.sImatge  = Utils.getStringResourceByName(ctx, "txtImg_" + i);
    		rGos.sEscalaInteligencia  = Utils.getStringResourceByName(ctx, "txtInteligencia_" + i);
    		// An empty rating is stored as "0", so the integer casts in GetElements compare it as
    		// zero.
    		if (rGos.sEscalaInteligencia.equals("")){
    			rGos.sEscalaInteligencia = "0";
    		}
    		rGos.sComentariFitxaApariencia = Utils.getStringResourceByName(ctx, "txtComentariFitxaApariencia_" + i);
    		rGos.sComentariFitxaTemperamento = Utils.getStringResourceByName(ctx, "txtComentariFitxaTemperamento_" + i);
    		rGos.sComentariFitxaSalut= Utils.getStringResourceByName(ctx, "txtComentariFitxaSalud_" + i);
    		
    	
    		rGos.sMesInformacio= Utils.getStringResourceByName(ctx, "txtComentariFitxaMasInformacion_" + i);
    		rGos.sImatge2 = Utils.getStringResourceByName(ctx, "txtImg_2_" + i);
    	
    		rGos.sRef1Imatge2 = Utils.getStringResourceByName(ctx, "txtRef1Img_2_" + i);
    		rGos.sRef2Imatge2 = Utils.getStringResourceByName(ctx, "txtRef2Img_2_" + i);
    		
    		rGos.sImatge3 = Utils.getStringResourceByName(ctx, "txtImg_3_" + i);
    		
    		rGos.sRef1Imatge3 = Utils.getStringResourceByName(ctx, "txtRef1Img_3_" + i);
    		rGos.sRef2Imatge3 = Utils.getStringResourceByName(ctx, "txtRef2Img_3_" + i);
    		
    		rGos.sImatge4 = Utils.getStringResourceByName(ctx, "txtImg_4_" + i);
    		
    		
    		rGos.sRef1Imatge4 = Utils.getStringResourceByName(ctx, "txtRef1Img_4_" + i);
    		rGos.sRef2Imatge4 = Utils.getStringResourceByName(ctx, "txtRef2Img_4_" + i);
    		
    		rGos.sRef1Imatge1 = Utils.getStringResourceByName(ctx, "txtRef1Img_1_" + i);
    		rGos.sRef2Imatge1 = Utils.getStringResourceByName(ctx, "txtRef2Img_1_" + i);
    		
    		
    		if (!rGos.sRespostaCorrecte.equals("")){
	    	// Values follow CREATE TABLE order, so sGrup fills Tipus and sRef1Imatge1/sRef2Imatge1
	    	// fill Ref1Imatge5/Ref2Imatge5.
	    	db.execSQL("INSERT INTO Rasa VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new String[]{rGos.id, rGos.sGrup, rGos.sMida, rGos.sComentariLlistat,rGos.sComentariFitxa, rGos.sRespostaCorrecte, rGos.sRespostaIncorrecte1, rGos.sRespostaIncorrecte2, rGos.sImatge, rGos.sEscalaInteligencia,rGos.sComentariFitxaApariencia, rGos.sComentariFitxaTemperamento, rGos.sComentariFitxaSalut, rGos.sMesInformacio, rGos.sImatge2, rGos.sImatge3, rGos.sImatge4,rGos.sRef1Imatge2, rGos.sRef2Imatge2,rGos.sRef1Imatge3, rGos.sRef2Imatge3, rGos.sRef1Imatge4, rGos.sRef2Imatge4, rGos.sRef1Imatge1, rGos.sRef2Imatge1});
    		}
    	}
    
    }
    catch(Exception ex){
    	// Any exception ends the loop; rows already inserted stay, and the error is not reported.
    	ex.getMessage();
    }
    }
    
	@Override
    public void onCreate(SQLiteDatabase db) {

		
        // GetElement's column indexes and the INSERT's value order both depend on this column
        // order.
        db.execSQL("CREATE TABLE Rasa (id TEXT, Tipus TEXT, GrupMida TEXT, ComentariLlistat TEXT, ComentariFitxa TEXT, RespostaCorrecte TEXT, RespostaIncorrecte1 TEXT, RespostaIncorrecte2 TEXT, Img TEXT, Escala_Inteligencia TEXT, Apariencia TEXT, Temperament TEXT, Salut TEXT, MesInformacio TEXT, Imatge2 TEXT, Imatge3 TEXT, Imatge4 TEXT, Ref1Imatge2 TEXT, Ref2Imatge2 TEXT, Ref1Imatge3 TEXT, Ref2Imatge3 TEXT, Ref1Imatge4 TEXT, Ref2Imatge4 TEXT, Ref1Imatge5 TEXT, Ref2Imatge5 TEXT)");
        InsertaElements(db);
     }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    
    	try{
	    	   	// Runs on any version change: existing rows are discarded, and the table is
	    	   	// rebuilt and reloaded exactly as in onCreate.
	    	   	db.execSQL("DROP TABLE IF EXISTS Rasa");
		    	db.execSQL("CREATE TABLE Rasa (id TEXT, Tipus TEXT, GrupMida TEXT, ComentariLlistat TEXT, ComentariFitxa TEXT, RespostaCorrecte TEXT, RespostaIncorrecte1 TEXT, RespostaIncorrecte2 TEXT, Img TEXT, Escala_Inteligencia TEXT, Apariencia TEXT, Temperament TEXT, Salut TEXT, MesInformacio TEXT, Imatge2 TEXT, Imatge3 TEXT, Imatge4 TEXT, Ref1Imatge2 TEXT, Ref2Imatge2 TEXT, Ref1Imatge3 TEXT, Ref2Imatge3 TEXT, Ref1Imatge4 TEXT, Ref2Imatge4 TEXT, Ref1Imatge5 TEXT, Ref2Imatge5 TEXT)");
  	   			InsertaElements(db);
  		}
        catch(Exception ex){
        	ex.getMessage();
        }
     
    }
}
