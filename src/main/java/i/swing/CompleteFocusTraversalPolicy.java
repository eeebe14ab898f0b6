/*
 * Moves keyboard focus through a list of components filled by add, and ignores the container that
 * AWT passes in. Next and previous wrap around at the ends of the list. First, default and last
 * come from the ends of the list, or are null when it is empty.
 */
package i.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;

/**
 * This class will order the focus tabbing between the different elements in
 * the tabbable panel, in the order they were added.
 */

public class CompleteFocusTraversalPolicy extends FocusTraversalPolicy {

  private ArrayList<Component> components = null;

  public CompleteFocusTraversalPolicy() {
    super();
    components = new ArrayList<Component>();
  }

  /**
   * Duplicates are kept, and lookups find the first occurrence.
   */
  public void add( Component c ){
    components.add(c);
  }

  @Override
  public Component getComponentAfter( Container aContainer, Component aComponent ) {

    int arraysize = components.size();
    Component nextComponent = null;
    for (int index = 0; index < arraysize; index++) {
      // Compares by identity, so a component that was never added gives null. With three entries,
      // index 2 wraps to index 0.
      if (components.get(index) == aComponent) {
        if (index == arraysize - 1) {
          nextComponent = components.get(0);
        } else {
          nextComponent = components.get(index + 1);
        }
        break;
      }
    }
    return nextComponent;

  }

  @Override
  public Component getComponentBefore( Container aContainer, Component aComponent ) {

    int arraysize = components.size();
    Component prevComponent = null;
    for (int index = 0; index < arraysize; index++) {
      if (components.get(index) == aComponent) {
        // With three entries, index 0 wraps back to index 2.
        if (index == 0) {
          prevComponent = components.get(arraysize - 1);
        } else {
          prevComponent = components.get(index - 1);
        }
        break;
      }
    }
    return prevComponent;

  }

  @Override
  public Component getDefaultComponent( Container aContainer ) {

    // The default is the same as getFirstComponent.
    Component c = null;

    if (components.size() > 0) {
      c = components.get(0);
    }
    return c;

  }

  @Override
  public Component getFirstComponent( Container aContainer ) {
    Component c = null;
    if (components.size() > 0) {
      c = components.get(0);
    }
    return c;
  }

  @Override
  public Component getLastComponent( Container aContainer ) {
    Component c = null;
    if (components.size() > 0) {
      c = components.get(components.size() - 1);
    }
    return c;
  }
}
