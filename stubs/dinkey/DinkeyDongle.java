/*
 * STAND-IN for the Dinkey security dongle and its driver: a device that these machines lack.
 * It answers that no dongle is plugged in. Only a test's own call to plugIn(true) plugs one in.
 */
package dinkey;

public final class DinkeyDongle {

    private static boolean pluggedIn = false;

    private DinkeyDongle() {
    }

    /** @return whether a dongle is plugged in: never, unless a test has plugged one in. */
    public static boolean isPresent() {
        return pluggedIn;
    }

    /** For tests only: plugs the dongle in, or pulls it out. */
    public static void plugIn(final boolean plugged) {
        pluggedIn = plugged;
    }
}
