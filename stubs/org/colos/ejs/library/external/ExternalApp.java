/*
 * Stand-in for the simulation library's external application type (the library is not served by
 * any registry).
 */
package org.colos.ejs.library.external;

/**
 * An external application a model may connect to.
 */
public interface ExternalApp {
}
