/*
 * STAND-IN for the vendor's registration check, which cannot be had here. Like a licence
 * server's stand-in, it refuses every registration code.
 */
package registration;

public final class RegistrationCheck {

    private RegistrationCheck() {
    }

    /**
     * @param registrationCode the code the user entered.
     * @return the name that the code is registered to, or null when the code is refused: always null here.
     */
    public static String registeredName(final String registrationCode) {
        return null;
    }
}
