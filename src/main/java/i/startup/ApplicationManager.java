/*
 * Subclasses Thread with no added fields or methods.
 */
package i.startup;

public final class ApplicationManager extends Thread {
}
