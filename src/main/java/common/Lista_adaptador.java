/*
 * Backs a ListView with a list of any element type. getView inflates the given row layout only
 * when no recycled view is offered, then passes the item at that position and the view to the
 * subclass's onEntrada, which fills the row. Item ids are the positions themselves.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter that inflates one row layout per item and hands each row to onEntrada to fill.
 */
public abstract class Lista_adaptador extends BaseAdapter {

	private ArrayList<?> entradas;
	private int R_layout_IdView;
	private Context contexto;

	public Lista_adaptador(Context contexto, int R_layout_IdView, ArrayList<?> entradas) {
		super();
		this.contexto = contexto;
		this.entradas = entradas;
		this.R_layout_IdView = R_layout_IdView;
	}

	@Override
	public View getView(int posicion, View view, ViewGroup pariente) {
		if (view == null) {
			view = LayoutInflater.from(contexto).inflate(R_layout_IdView, pariente, false);
		}
		// onEntrada runs on every call, recycled row or not, so it must set every field of the
		// row.
		onEntrada(entradas.get(posicion), view);
		return view;
	}

	@Override
	public int getCount() {
		return entradas.size();
	}

	@Override
	public Object getItem(int posicion) {
		return entradas.get(posicion);
	}

	@Override
	public long getItemId(int posicion) {
		return posicion;
	}

	public abstract void onEntrada(Object entrada, View view);
}
