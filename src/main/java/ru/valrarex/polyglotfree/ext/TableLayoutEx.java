/*
 * A TableLayout that also carries a group number and a group type string, stored and returned
 * through plain accessors with no other behaviour.
 */
package ru.valrarex.polyglotfree.ext;

import android.content.Context;
import android.widget.TableLayout;

public class TableLayoutEx extends TableLayout{

	private int groupNum;
	private String groupType;
	
	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}
	
	public int getGroupNum() {
		return groupNum;
	}
	
	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}
	
	public String getGroupType() {
		return groupType;
	}

	public TableLayoutEx(Context context) {
		super(context);
	}

}
