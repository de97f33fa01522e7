/*
 * Stand-in for the physics library's full data tool (the library is not served by any registry).
 */
package org.opensourcephysics.tools;

/**
 * The data tool the model installs.
 */
public class ToolForDataFull extends ToolForData {
}
