/*
 * Stand-in for the physics library's data tool holder (the library is not served by any registry).
 */
package org.opensourcephysics.tools;

/**
 * Holds the tool that data is sent to; nothing in the model sends any.
 */
public class ToolForData {
	private static ToolForData tool = null;

	public static void setTool(ToolForData newTool) {
		tool = newTool;
	}
}
