/*
 * Holds one breed record as public strings: a correct and two incorrect answer texts, several
 * comment texts, four image fields with two reference strings each, plus group code, size and
 * scale. Callers either fill it through the long constructor or start empty and assign fields
 * directly. Most Get methods parse a stored HTML string into Spanned styled text;
 * GetStringComentariFitxa alone returns its field unparsed.
 */
package entity;

import android.text.Html;
import android.text.Spanned;

public class RasaGos {
	public String id;
	public String sRespostaCorrecte;
	public String sRespostaIncorrecte1;
	public String sRespostaIncorrecte2;
	public String sComentariLlistat;
	public String sComentariFitxa;
	public String sComentariFitxaApariencia;
	public String sComentariFitxaSalut;
	public String sComentariFitxaTemperamento;
	public String sComentariApariencia;
	public String sComentariTemperamento;
	public String sComentariSalud;	
	public String sMesInformacio;
	public String sImatge;
	public String sRef1Imatge2;
	public String sRef2Imatge2;
	public String sRef1Imatge3;
	public String sRef2Imatge3;
	public String sRef1Imatge4;
	public String sRef2Imatge4;
	public String sRef1Imatge1;
	public String sRef2Imatge1;
	// Código del grup de razas
	public String sGrup;
	public String sImatge2;
	public String sImatge3;
	public String sImatge4;
	// Tamaño del perro
	public String sMida;
	public String sEscalaInteligencia;

	
	/**
	 * Only ten fields are set to empty strings here. The rest, including sComentariFitxa,
	 * sMesInformacio, the images and every Ref field, keep Java's default null until assigned.
	 */
	public RasaGos()
	{
		this.id="";
		this.sRespostaCorrecte = "";
		this.sRespostaIncorrecte1="";
		this.sRespostaIncorrecte2="";
		this.sComentariLlistat = "";
		this.sComentariApariencia = "";
		this.sComentariTemperamento="";
		this.sComentariSalud="";
		this.sGrup="";
		this.sMida = "";
	
	}
	/**
	 * Every parameter is a String, so their position here, not the field order, decides where each
	 * value lands. For example, the eighth argument, sTipus, becomes sGrup, and sComentariSalut
	 * fills sComentariSalud.
	 */
	public RasaGos(String id, String sRespostaCorrecte, String sRespostaIncorrecte1,
            String sRespostaIncorrecte2, String sComentariLlistat, String sComentariFitxa, String sImatge,
            String sTipus, String sMida, String sEscalaInteligencia, String sComentariApariencia, String sComentariTemperamento,
            String sComentariSalut, String sMesInformacio, String sImatge2, String sImatge3, String sImatge4,
            String sRef1Imatge2, String sRef2Imatge2, String sRef1Imatge3, String sRef2Imatge3,
            String sRef1Imatge4, String sRef2Imatge4, String sRef1Imatge1, String sRef2Imatge1)
	{
		this.id=id;
		this.sRespostaCorrecte = sRespostaCorrecte;
		this.sRespostaIncorrecte1=sRespostaIncorrecte1;
		this.sRespostaIncorrecte2=sRespostaIncorrecte2;
		this.sComentariLlistat = sComentariLlistat;
		this.sComentariFitxa = sComentariFitxa;
		this.sImatge=sImatge;
		this.sImatge2 = sImatge2;
		this.sImatge3 = sImatge3;
		this.sImatge4 = sImatge4;
		this.sGrup=sTipus;
		this.sMida=sMida;
		this.sEscalaInteligencia = sEscalaInteligencia;
		this.sComentariApariencia = sComentariApariencia;
		this.sComentariTemperamento = sComentariTemperamento;
		this.sComentariSalud = sComentariSalut;
		this.sMesInformacio = sMesInformacio;
		this.sRef1Imatge2 = sRef1Imatge2;
		this.sRef1Imatge3 = sRef1Imatge3;
		this.sRef1Imatge4 = sRef1Imatge4;
		this.sRef1Imatge1 = sRef1Imatge1;
		this.sRef2Imatge2 = sRef2Imatge2;
		this.sRef2Imatge3 = sRef2Imatge3;
		this.sRef2Imatge4 = sRef2Imatge4;
		this.sRef2Imatge1 = sRef2Imatge1;		
	}
	
	/**
	 * Parses the stored markup on every call rather than caching it; GetMesInformacio and each Ref
	 * getter below follow the same pattern.
	 */
	public Spanned GetComentariFitxa()
	{
		return Html.fromHtml(sComentariFitxa);
	}

	public Spanned GetMesInformacio()
	{
		return Html.fromHtml(sMesInformacio);
	}

	/**
	 * Returns the raw markup, for callers that need the HTML source rather than styled text.
	 */
	public String GetStringComentariFitxa()
	{
		return sComentariFitxa;
	}

	public Spanned GetRef1Imatge2()
	{
		return Html.fromHtml(sRef1Imatge2);
	}

	public Spanned GetRef2Imatge2()
	{
		return Html.fromHtml(sRef2Imatge2);
	}

	public Spanned GetRef1Imatge3()
	{
		return Html.fromHtml(sRef1Imatge3);
	}

	public Spanned GetRef2Imatge3()
	{
		return Html.fromHtml(sRef2Imatge3);
	}

	public Spanned GetRef1Imatge4()
	{
		return Html.fromHtml(sRef1Imatge4);
	}

	public Spanned GetRef2Imatge4()
	{
		return Html.fromHtml(sRef2Imatge4);
	}

	/**
	 * The Imatge1 reference pair is passed last to the long constructor, after the Imatge4 pair,
	 * even though its number comes first.
	 */
	public Spanned GetRef1Imatge1()
	{
		return Html.fromHtml(sRef1Imatge1);
	}

	public Spanned GetRef2Imatge1()
	{
		return Html.fromHtml(sRef2Imatge1);
	}
}
