/*
 * Turns a 0 to 9 grade from the lesson result screen into a printed school mark.
 */
package ru.valrarex.polyglotfree;

public class A_Tools {
	
    static public String printGrade(int grade) {
    	// The default covers 0, which calcGrade gives for a wrong answer, and any value outside 1
    	// to 9; marks without a sign carry a trailing space so each result is two characters.
    	String result = "2 ";
    	switch (grade) {
			case 1: result = "3-"; break;
			case 2: result = "3 "; break;
			case 3: result = "3+"; break;
			case 4: result = "4-"; break;
			case 5: result = "4 "; break;
			case 6: result = "4+"; break;
			case 7: result = "5-"; break;
			case 8: result = "5 "; break;
			case 9: result = "5+"; break;
    	}
    	return result;
    }
    
}
