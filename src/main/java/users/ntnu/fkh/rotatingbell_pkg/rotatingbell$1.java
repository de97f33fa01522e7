/*
 * Declares an empty package-private class that has no fields, constructors or methods.
 */
package users.ntnu.fkh.rotatingbell_pkg;

class rotatingbell$1 {
}
