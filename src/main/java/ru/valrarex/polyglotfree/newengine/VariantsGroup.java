/*
 * Data holder for a list of variant strings with an id, a type id and a color.
 */
package ru.valrarex.polyglotfree.newengine;

import java.util.ArrayList;

public class VariantsGroup {
	public int id;
	public int typeId;
	public int color;
	public ArrayList<String> variants;
	public VariantsGroup(){
		variants = new ArrayList<String>();
	}
}
