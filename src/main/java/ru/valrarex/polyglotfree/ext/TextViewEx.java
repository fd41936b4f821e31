/*
 * A TextView that carries a column number, stored and returned by its accessors with no other
 * behaviour.
 */
package ru.valrarex.polyglotfree.ext;

import android.content.Context;
import android.widget.TextView;

public class TextViewEx extends TextView {

	private int columnNum;
	
	public void setColumnNum(int columnNum) {
		this.columnNum = columnNum;
	}
	
	public int getColumnNum() {
		return columnNum;
	}

	public TextViewEx(Context context) {
		super(context);
	}
}
