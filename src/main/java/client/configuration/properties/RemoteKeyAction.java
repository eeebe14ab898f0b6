package client.configuration.properties;

/**
 * An action that a key of the numeric keypad remote control can be set to: the name the user
 * chooses from, and the name of the chart event it sends.
 */
public final class RemoteKeyAction {

    private final String name;

    private final String actionName;

    public RemoteKeyAction(String name, String actionName) {
        this.name = name;
        this.actionName = actionName;
    }

    public String getName() {
        return name;
    }

    public String getActionName() {
        return actionName;
    }

    @Override
    public String toString() {
        return name;
    }
}
