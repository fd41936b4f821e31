/*
 * Immutable record of one lesson row: number, name, description and the int fields grade, ready
 * and active, set only in the constructor and read through getters.
 */
package ru.valrarex.polyglotfree.dbobjects;

public class Lesson {

    private int num;
    private String name;
    private String descr;
    private int grade;
    private int ready;
    private int active;
    
    public Lesson(int num, String name, String descr, int grade, int ready, int active) {
    	this.num = num;
    	this.name = name;
    	this.descr = descr;
    	this.grade = grade;
    	this.ready = ready;
    	this.active = active;
    }

	public int getNum() {
		return num;
	}

	public String getName() {
		return name;
	}

	public String getDescr() {
		return descr;
	}

	public int getGrade() {
		return grade;
	}

	public int getReady() {
		return ready;
	}

	public int getActive() {
		return active;
	}


	/**
	 * Returns only the name, so views that print the object show the lesson name.
	 */
	@Override
	public String toString() {
		return name;
	} 

}
