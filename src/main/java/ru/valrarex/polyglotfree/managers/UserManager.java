/*
 * Holds a user id and name in private fields with no accessors.
 */
package ru.valrarex.polyglotfree.managers;

public class UserManager {
	private int userId;
	private String name;

}
