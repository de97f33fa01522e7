/*
 * Stand-in for the simulation library's video tool (the library is not served by any registry).
 */
package org.colos.ejs.library.utils;

/**
 * The simulation keeps one; the model records no video.
 */
public class VideoUtilClass {
}
