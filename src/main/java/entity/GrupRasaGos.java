/*
 * Plain holder for a breed group record; the empty constructor sets all four fields to empty
 * strings, and the full one takes the group code before its description.
 */
package entity;

public class GrupRasaGos {
	public String id;
	public String sRases;
	// Nom del grup
	public String sDescripcioGrup;
	// Código del grup
	public String sGrup;
	
	public GrupRasaGos()
	{
		this.id="";
		this.sRases="";
		this.sDescripcioGrup = "";
		this.sGrup = "";
	}
	
	public GrupRasaGos(String id, String sRases, String sGrup, String sDescripcioGrup)
	{
		this.id=id;
		this.sRases=sRases;
		this.sGrup = sGrup;
		this.sDescripcioGrup = sDescripcioGrup;
	}

}
