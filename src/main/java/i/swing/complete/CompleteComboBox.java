package i.swing.complete;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

import org.apache.log4j.Logger;

/** A class that extends JComboBox - this is extended to provide convenience
 * methods dealing with Selected data (as opposed to indices)..
 * Also offers a larger drop down item size and smarter text searching.
 */
public class CompleteComboBox extends JComboBox {

    private static Logger _logger = Logger.getLogger(CompleteComboBox.class.getName());
    /**
     * Default delay in milliseconds between key presses, that the selectionForKey method
     * will allow  before resetting the buffer
     */
    private static final int DEFAULT_DELAY = 3000;
    /**
     * An optional popup width in pixels.
     */
    protected int _popupWidth = -1;
    /**
     * A customised delay for the combo box, makes it a bit used friendly when
     * users repeatedly search for the same character within the list.
     * This does not have to be used...
     */
    private int _delay = DEFAULT_DELAY;

    /**
     * The array is wrapped in a Vector so every constructor ends in the Vector form. Defaults are
     * a 3000 ms delay and the custom popup.
     */
    public CompleteComboBox(Object[] theItems) {
        this(new Vector(Arrays.asList(theItems)));
    }

    public CompleteComboBox(Vector theItems) {
        this(theItems, DEFAULT_DELAY);
    }

    public CompleteComboBox(Object[] theItems, int theDelay) {
        this(new Vector(Arrays.asList(theItems)), theDelay);
    }

    public CompleteComboBox(Vector theItems, int theDelay) {
        this(theItems, theDelay, true);
    }

    public CompleteComboBox(Object[] theItems, int theDelay, boolean hasCustomPopup) {
        this(new Vector(Arrays.asList(theItems)), theDelay, hasCustomPopup);
    }

    /** Constructor that will create a CompleteComboBox in a plain (I hope!) not bold font.
     */
    public CompleteComboBox(Vector theItems, int theDelay, boolean hasCustomPopup) {
        this(theItems, theDelay, hasCustomPopup, "");
    }

    public CompleteComboBox(Object[] theItems, int theDelay, boolean hasCustomPopup, String theName) {
        this(new Vector(Arrays.asList(theItems)), theDelay, hasCustomPopup, theName);
    }

    /** Constructor that will create a CompleteComboBox in a plain (I hope!) not bold font.
     */
    public CompleteComboBox(Vector theItems, int theDelay, boolean hasCustomPopup, String theName) {
        this(theItems, theDelay, hasCustomPopup, theName, null);
    }

    public CompleteComboBox(Object[] theItems, int theDelay, boolean hasCustomPopup, String theName, Object theSelectedItem) {
        this(new Vector(Arrays.asList(theItems)), theDelay, hasCustomPopup, theName, theSelectedItem);
    }

    /** Constructor that will create a CompleteComboBox in a plain (I hope!) not bold font.
     */
    public CompleteComboBox(Vector theItems, int theDelay, boolean hasCustomPopup, String theName, Object theSelectedItem) {
        this(theItems, theDelay, hasCustomPopup, theName, theSelectedItem, true);
    }

    /** Object Array constructor delegate to Vector version */
    public CompleteComboBox(Object[] theItems, int theDelay, boolean hasCustomPopup, String theName, Object theSelectedItem, boolean isPlain) {
        this(new Vector(Arrays.asList(theItems)), theDelay, hasCustomPopup, theName, theSelectedItem, isPlain, true);
    }

    public CompleteComboBox(Vector theItems, int theDelay, boolean hasCustomPopup, String theName, Object theSelectedItem, boolean isPlain) {
        this(theItems, theDelay, hasCustomPopup, theName, theSelectedItem, isPlain, true);
    }

    /** Object Array constructor delegate to Vector version */
    public CompleteComboBox(Object[] theItems, int theDelay, boolean hasCustomPopup, String theName, Object theSelectedItem, boolean isPlain, boolean isEnabled) {
        this(new Vector(Arrays.asList(theItems)), theDelay, hasCustomPopup, theName, theSelectedItem, isPlain, isEnabled);
    }

    public CompleteComboBox(Vector theItems, int theDelay, boolean hasCustomPopup, String theName, Object theSelectedItem, boolean isPlain, boolean isEnabled) {
        this(theItems, theDelay, hasCustomPopup, theName, theSelectedItem, isPlain, isEnabled, null);
    }

    /** Object Array constructor delegate to Vector version */
    public CompleteComboBox(Object[] theItems, int theDelay, boolean hasCustomPopup, String theName, Object theSelectedItem, boolean isPlain, boolean isEnabled, ItemListener theItemListener) {
        this(new Vector(Arrays.asList(theItems)), theDelay, hasCustomPopup, theName, theSelectedItem, isPlain, isEnabled, theItemListener);
    }

    public CompleteComboBox(Vector theItems, int theDelay, boolean hasCustomPopup, String theName, Object theSelectedItem, boolean isPlain, boolean isEnabled, ItemListener theItemListener) {
        super(theItems);
        super.setEnabled(isEnabled);
        super.setName(theName);
        super.setSelectedItem(theSelectedItem);
        super.setBackground(Color.white);
        this._delay = theDelay;
        // Typed characters build up a search prefix until theDelay milliseconds pass with no key.
        super.setKeySelectionManager(new CompleteKeySelectionManager(theDelay));
        if (hasCustomPopup) {
            // The UI is installed before the popup width is taken, so the width comes from the new
            // UI's preferred size. With no initial items the width stays unset and getPopupSize
            // falls back to the combo's width.
            super.setUI(new CustomPopupCompleteComboBoxUI());
            // Size the popup to the preferred width of the initial items
            if (!theItems.isEmpty()) {
                setPopupWidth(super.getPreferredSize().width);
            }
        }
        if (isPlain) {
            // The font is set after setUI, since installing a UI can replace the font.
            super.setFont(super.getFont().deriveFont(Font.PLAIN));
        }
        if (theItemListener != null) {
            super.addItemListener(theItemListener);
        }
        // The traversal set is unmodifiable, so it is copied. Enter is added as a forward key next
        // to Tab.
        Set set = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        set.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        this.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
        this.addFocusListener(new BorderFocusListener(this));
    }

    /** Gets the selected data in this JComboBox.
     *  @return An object formed from the items currently selected in this JComboBox
     */
    public Object getSelectedItem() {
        return super.getSelectedItem();
    }

    /** Sets the selection of this JComboBox to the data thats contained in the  incoming
     *  blueprint object
     *  @param theItem An object that should be found in the list.
     *  Also affects the JComboBox editor immediately.
     */
    public void setSelectedItem(Object theItem) {
        super.setSelectedItem(theItem);
    }

    /** Gets the index of the selected item
     *  @return The index of the selected item
     */
    public int getSelectedIndex() {
        return super.getSelectedIndex();
    }

    /** Sets the index of the selected item
     *  @param index for the new selected item
     */
    public void setSelectedIndex(int theIndex) {
        // With an empty model every index is ignored, including -1. Otherwise the index is passed
        // on unchanged, so out-of-range values still fail in JComboBox.
        if (this.getModel().getSize() > 0) {
            super.setSelectedIndex(theIndex);
        }
    }

    /** Gets the upper bound on the indices of this JComboBox
     */
    public int getListSize() {
        // This assumes the model is a DefaultComboBoxModel. Any other model given to setModel
        // throws ClassCastException here.
        return ((DefaultComboBoxModel) super.getModel()).getSize();
    }

    public void setPopupWidth(int thePopupWidth) {
        _popupWidth = thePopupWidth;
    }

    public Dimension getPopupSize() {
        // A width below 1 means unset. The current width is then cached, so later resizes of the
        // combo do not change the popup until setPopupWidth is called again.
        if (_popupWidth < 1) {
            _popupWidth = super.getSize().width;
        }
        return new Dimension(_popupWidth, super.getSize().height);
    }

    public int getDelay() {
        return _delay;
    }

    /** Selects the first item whose property of the given name has the given value.
     * @param theFieldName the property name
     * @param theValue the value to be matched
     */
    public void setSelectedItemByProperty(String theFieldName, Object theValue) {
        // Wraps the single name and value in one-element arrays.
        setSelectedItemByProperty(new String[]{theFieldName}, new Object[]{theValue});
    }

    /** Provides a verbose method of selection a particular item using its field contents
     * i.e if the blueprint objects within the Combo all contained fields "arefield1" (Object(x,y) and "isfield2" (String)
     * then this can be used to select a particular item by supplying the following (quite temporary?) call
     * test.setSelectwedItemByProperty(new String[] {.. "isfield1..", "isfield2"...},
     * new Object[] {.. [new Object(3,4)], "thefield2value"...})
     * @param A String array containing field names
     * @param An Object array containing values to be matched
     */
    public void setSelectedItemByProperty(String[] theFieldNames, Object[] theValues) {
        // Only do it if both arrays are same length, and were actually supplied...
        if ((theFieldNames == null) || (theValues == null) || !(theFieldNames.length == theValues.length)) {
            // Null or mismatched arrays select nothing and report nothing.
            return;
        }
        // There is one slot per requested field. Arrays.equals compares slot by slot with
        // equals(), and two nulls count as equal. For example, names {"code","id"} and values
        // {"A",3} match an item whose getCode() equals "A" and whose getId() equals 3.
        Object[] itemContents = new Object[theValues.length];
        for (int i = 0; i < this.getItemCount(); i++) {
            try {
                for (int j = 0; j < itemContents.length; j++) {
                    Object item = this.getItemAt(i);
                    if (item != null && item != "") {
                        itemContents[j] = getFieldValue(this.getItemAt(i), theFieldNames[j]);
                    }
                }
                // The first matching item wins; later items are not examined.
                if (Arrays.equals(theValues, itemContents)) {
                    setSelectedItem(this.getItemAt(i));
                    return;
                }
            } catch (Exception e) {
                // A getter failure on one item is logged and the search goes on with the next
                // item.
                _logger.error("Could not examine CompleteCombo object");
            }
        }
    }

    /** Returns the contents of a particular field as an Object.
     * @param Field name of which to query the value
     * @return The contents of the field passed in (null if the field does not exist)
     */
    public Object getSelectedItemProperty(String theFieldName) {
        Object selectedItem = this.getSelectedItem();
        Object fieldContents = null;
        if (!(selectedItem == null) && !(theFieldName == null)) {
            try {
                // Any reflection failure leaves null. So null can mean no getter, a getter that
                // threw, or a getter that returned null.
                fieldContents = getFieldValue(selectedItem, theFieldName);
            } catch (Exception e) {
            }
        }
        return fieldContents;
    }

    /** Gets the field value (as an Object) of a particular field name within an Object,
     * by calling its getter.
     * @param Source object for extraction
     * @param Name of field from which to extract the value
     * @return Object which is the value returned by the field's getter
     */
    private Object getFieldValue(Object theItem, String theFieldName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Only bother if someone passed us in a field name..
        if (theItem == null || (theFieldName == null)) {
            return null;
        }
        // getMethod finds only public, no-argument methods, inherited ones included.
        Method itemMethod = theItem.getClass().getMethod(getGetterName(theFieldName), null);
        return itemMethod.invoke(theItem, null);
    }

    private String getGetterName(String theFieldName) {
        // For example, "name" becomes "getName". Only the "get" prefix is built, so "is" getters
        // are never found. An empty name makes substring throw.
        return "get" + theFieldName.substring(0, 1).toUpperCase() + theFieldName.substring(1, theFieldName.length());
    }

    /** This method will set a new model made from the contents of the collection object.
     * It will invalidate the components and make the first datum the selected option.
     * @param Collection that contains the objects to be added.
     */
    public void setDefaultModel(Collection theItems) {
        setDefaultModel(theItems, false);
    }

    /** This method will set a new model made from the contents of the collection object
     * and optionally ensure that the first (empty) element of the model is a default display value
     * for the combo box as opposed to an actual data object.
     * @param Collection that contains the objects to be added.
     * @param boolean value that if true will put a default empty first element in the model
     */
    public void setDefaultModel(Collection theItems, boolean hasNullFirstItem) {
        // If the Collection passed in is null or empty (i.e null listboxes etc)
        if (theItems == null || theItems.isEmpty()) {
            // A null or empty collection leaves the current model and selection untouched. The
            // array overload instead installs an empty model.
            return;
        }
        ArrayList items = new ArrayList(0);
        // Must have a zero length element if the combo is meant to appear empty
        if (hasNullFirstItem) {
            // An empty string at index 0 is selected below, so the combo shows blank.
            items.add(0, "");
        }
        // Add all the elements passed in
        items.addAll(theItems);
        setModel(new DefaultComboBoxModel(items.toArray()));
        // The popup width is recomputed for the new items.
        setPopupWidth(super.getPreferredSize().width);
        // The list is known to be non-empty here, so index 0 is always valid.
        super.setSelectedIndex(0);
        super.invalidate();
    }

    /** This method will set a model (or create it from scratch) for this combo,
     * replacing any that previously existed.
     * Typically will be called after some "filtering" has been done to a previous
     * unabridged model. (e.g if criteria on a text field used for matching combo entries in a combo displaying all entries
     * now indicates that only a subset are valid).
     * It will invalidate the components and make the first datum the selected option.
     * @param Object array that contains the objects to be added.
     * @param boolean value that if true will put a default empty first element in the model
     */
    public void setDefaultModel(Object[] theItems, boolean hasNullFirstItem) {
        if (theItems == null) {
            // A null array clears the list by installing an empty model.
            theItems = new Object[0];
        }
        // Must have a zero length element if the combo is meant to appear empty
        DefaultComboBoxModel model = new DefaultComboBoxModel(theItems);
        if (hasNullFirstItem) {
            model.insertElementAt("", 0);
        }
        // The popup width is not recomputed here, so the popup keeps its previous width.
        this.setModel(model);
        // The guard is needed because index 0 is invalid on an empty model.
        if (model.getSize() > 0) {
            super.setSelectedIndex(0);
        }
        super.invalidate();
    }

    /** Implement this method so that if the combo is disabled, focus wont go to it
     *
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled combo is also made unfocusable, so keyboard traversal skips it.
        super.setFocusable(enabled);
    }

    /** A private class to create an inner ComboUI whose popup uses the popup width of the
     * CompleteComboBox, so the drop down popup cannot be much smaller than the button.
     */
    private class CustomPopupCompleteComboBoxUI extends MetalComboBoxUI {

        public CustomPopupCompleteComboBoxUI() {
        }

        protected ComboPopup createPopup() {
            // This is the BasicComboPopup show logic, except the width comes from the combo's
            // popup width. That lets the popup be wider than the combo.
            BasicComboPopup popup = new BasicComboPopup(comboBox) {
                // Bespoke show method is same as superclass
                // method except that the method uses the
                // width of the popup provided by the CompleteComboBox
                // as opposed to the width of the combo itself
                public void show() {
                    Dimension popupSize = ((CompleteComboBox) comboBox).getPopupSize();
                    // The height is taken from the maximum row count; the height from getPopupSize
                    // is discarded.
                    popupSize.setSize(popupSize.width,
                            getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
                    // y equal to the combo's height places the popup just below it.
                    // computePopupBounds may still move it to fit the screen.
                    Rectangle popupBounds = computePopupBounds(0,
                            comboBox.getBounds().height, popupSize.width,
                            popupSize.height);
                    scroller.setMaximumSize(popupBounds.getSize());
                    scroller.setPreferredSize(popupBounds.getSize());
                    scroller.setMinimumSize(popupBounds.getSize());
                    list.invalidate();
                    int selectedIndex = comboBox.getSelectedIndex();
                    // -1 means no selection, so no row is highlighted.
                    if (selectedIndex == -1) {
                        list.clearSelection();
                    } else {
                        list.setSelectedIndex(selectedIndex);
                    }
                    list.ensureIndexIsVisible(list.getSelectedIndex());
                    super.setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
                    super.show(comboBox, popupBounds.x, popupBounds.y);
                }
            };
            // Makes assistive technology treat the combo as the popup's parent.
            popup.getAccessibleContext().setAccessibleParent(comboBox);
            return popup;
        }
    }

    /** A class that overrides the defult manner in which the combo responds to keystrokes.
     * Does the following...
     * 
     * 1) Maintains a string buffer that keeps track of what has been typed,
     *    keys typed quickly in succession are added to this buffer
     * 2) Attempts to match (case insentive) this buffer with the start of values stored
     *    in the combo list
     * 3) Clears the buffer when a certain (DELAY) of milliseconds elapses
     */
    private class CompleteKeySelectionManager implements JComboBox.KeySelectionManager {

        /**
         * Holds the typed prefix in upper case. It is cleared by the timer or by an undefined key.
         */
        private final StringBuffer _currentSearch = new StringBuffer();
        private Timer _resetTimer = null;

        /** Constructor, will add an action listener to this instanced listener. */
        public CompleteKeySelectionManager(int theDelay) {
            // A Swing Timer repeats by default. TimerListener stops it after the first firing, so
            // each key arms one reset.
            _resetTimer = new Timer(theDelay, new TimerListener());
            _logger.debug("* * * * * * * * * * * * * * * Creating a CompleteKeySelectionManager on ");
        }

        /** An implementation of the the method from the KeySelectionManager,
         * @param key that was pressed, as a char
         * @param The current combo data
         * @return the index of the item that should be selected, or -1 to allow defualt processing
         */
        public int selectionForKey(char theKey, ComboBoxModel theModel) {

            _logger.debug(" in method selectionForKey, key pressed = " + theKey);
            // set selected index to zero to search from begining of Model
            int selectedIndex = 0;
            _logger.debug("getSelectedIndex()" + getSelectedIndex());
            boolean found = false;
            // Keys with no character clear the prefix. Returning -1 leaves the selection as it is.
            if (theKey == KeyEvent.CHAR_UNDEFINED) {
                _currentSearch.setLength(0);
                _logger.debug("invalid key returning");
                return -1;
            }

            // Since we are processing a key and have to wait a while longer
            // to reset the search, turn the reset timer off
            // then turn it on again after the search
            _resetTimer.stop();

            // Add the key to the search buffer
            _currentSearch.append(Character.toUpperCase(theKey));
            // Both sides are upper-cased and elements are also trimmed, so matching ignores case
            // and surrounding spaces. For example, "b" then "r" within the delay gives "BR", which
            // matches " Brown" but not "Blue".
            String search = _currentSearch.toString();
            _logger.debug("about to search for the string " + search);
            _logger.debug("selectedIndex = " + selectedIndex);

            if (selectedIndex != -1) {
                // Each element is checked at most once, starting at index 0.
                for (int i = 0; i < theModel.getSize(); i++) {
                    // Take the upper case text of the element at the current index
                    String currentElement = "";
                    // A null element is compared as "". It never matches, because the prefix
                    // always has at least one character.
                    if (theModel.getElementAt(selectedIndex) != null) {
                        currentElement = String.valueOf(theModel.getElementAt(selectedIndex)).toUpperCase().trim();
                    }
                    if (currentElement.startsWith(search)) {
                        found = true;
                        break;
                    }
                    selectedIndex++;
                    _logger.debug("selectedIndex " + selectedIndex);
                    // If we have reached end of list, loop back around to zero (as a way to not return empty handed)
                    if (selectedIndex == theModel.getSize()) {
                        // Wraps to 0 after the last element. The loop bound still stops the search
                        // after one full pass.
                        selectedIndex = 0;
                    }
                }
            }
            // Wait X milliseconds before clearing the buffer, allow the user to
            // type while X ms window didnt elpase before continuing the timer.
            _resetTimer.start();
            // -1 tells JComboBox that nothing matched.
            int finalPosition = -1;
            if (found) {
                finalPosition = selectedIndex;
            }
            return finalPosition;
        }

        public class TimerListener implements ActionListener {

            public void actionPerformed(ActionEvent theEvent) {
                // After the delay the prefix is emptied, so the next key starts a new search.
                _currentSearch.setLength(0);
                _resetTimer.stop();
            }
        }
    }
}
