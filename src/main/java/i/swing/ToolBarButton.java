package i.swing;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A toolbar button.
 */
public class ToolBarButton extends JToggleButton implements ChangeListener{


  /**
   * The constructor.
   *
   * @param text Button Text
   * @param icon ButtonIcon
   * @param name Name of Button
   * @param size Size of Button
   */
  public ToolBarButton(String text, Icon icon, String name, Dimension size) {
    super(text, icon);
    this.setHorizontalAlignment(SwingConstants.LEFT);
    this.setMargin(new Insets(5,5,5,5));
    this.setIconTextGap(10);
    this.setName(name);
    this.setMinimumSize(size);
    this.setMaximumSize(size);
    this.setPreferredSize(size);
    this.setSize(size);
    addChangeListener(this);
    revalidate();
  }


  public void stateChanged(ChangeEvent e) {
  }

}
