/*
 * Stand-in for the simulation library's translator (the library is not served by any registry).
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * Translates the texts of a simulation. The model ships no translations, so every key falls back to
 * its default text.
 */
public class TranslatorUtilClass {
	public TranslatorUtilClass(Simulation simulation) {
	}

	public String translate(String key, String defaultValue) {
		return defaultValue;
	}
}
