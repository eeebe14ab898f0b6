/*
 * Holds the client's display, colour, input and remote-control settings in one shared object and
 * persists them to an XML file in the home directory that SystemSettings reports. The first call
 * to Instance() builds the object. Field initialisers first seed each setting from its
 * ClientCatalogue or ChartCatalogue default. The constructor then calls loadData, which imports
 * the XML file into the java.util.prefs store and assigns each field from its key, falling back to
 * the same default. Getters and setters touch only the in-memory fields; saveData copies every
 * field into the system root node and exports it to the same file, and the loadDefault methods
 * reset groups of fields in memory only.
 */
package client.configuration;

import chart.util.ChartCatalogue;

import client.util.catalogue.ClientCatalogue;

import i.SystemSettings;

import java.awt.Point;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.prefs.Preferences;

import org.apache.log4j.Logger;

/**
 * A singleton class that stores Configuration data.
 * If there is no config data file then the default values are used.
 */

public final class ConfigData {


    // Log for this class
    private static final Logger _logger = Logger.getLogger(ConfigData.class.getName());
    /**
     * Full path of the settings file, formed by plain string concatenation, so any separator
     * between the directory and the file name has to come from the value getHomeDir returns. As a
     * final instance field it is computed once, before the constructor body runs, and both
     * loadData and saveData use it, so reads and writes target the same file.
     */
    private final String _filename = SystemSettings.instance().getHomeDir() + "i-chart_configdata.xml";
    /**
     * The single shared object, created lazily by Instance(). It stays null until the first call
     * and is assigned nowhere else, so the constructor and its loadData call run only once while
     * this class stays loaded.
     */
    private static ConfigData _instance;

    // Defined default values (these should match the defaults used when loading)
    private float roomLength = ClientCatalogue.ROOM_LENGTH_DEFAULT;  // publicly editable distance
    private float scaleFactor = ClientCatalogue.SCALE_FACTOR_DEFAULT;   // change this to resize ALL displays to match
    /**
     * Java runs these field initialisers before the constructor body, so every setting already
     * holds its catalogue default when loadData starts. If there is no settings file, these are
     * the values callers see.
     */
    private boolean usingMirror = ClientCatalogue.USING_MIRROR_DEFAULT;
    private boolean randomiseLetters = ClientCatalogue.RANDOMISE_LETTERS_DEFAULT;
    private boolean soundOn = ClientCatalogue.SOUND_ON_DEFAULT;
    private boolean singleColumnLetters = ClientCatalogue.SINGLE_COLUMN_LETTERS_DEFAULT;
    private int dotType = ClientCatalogue.DOT_TYPE_DEFAULT;
    private boolean illiterateE = ClientCatalogue.ILLITERATE_E_DEFAULT;
    private boolean lowContrast = ClientCatalogue.LOW_CONTRAST_DEFAULT;
    private boolean illiterateC = ClientCatalogue.ILLITERATE_C_DEFAULT;
    private boolean numbers = ClientCatalogue.NUMBERS_DEFAULT;
    private boolean shapes = ClientCatalogue.SHAPES_DEFAULT;
    /**
     * The window position is kept as two separate ints rather than a Point, so each coordinate
     * maps to its own int preference key. getScreenLocation and setScreenLocation convert between
     * the two forms.
     */
    private int screenLocationX = ClientCatalogue.SCREENLOCATION_X_DEFAULT;
    private int screenLocationY = ClientCatalogue.SCREENLOCATION_Y_DEFAULT;
    private float contrastFactor = ClientCatalogue.CONTRAST_FACTOR_DEFAULT;
    private float dotsFontSize = ClientCatalogue.DOTS_FONT_SIZE_DEFAULT;
    private float redgreenFontSize = ClientCatalogue.REDGREEN_FONT_SIZE_DEFAULT;
    private float ringsFontSize = ClientCatalogue.RINGS_FONT_SIZE_DEFAULT;
    private int targetSize = ClientCatalogue.TARGET_FONT_SIZE_DEFAULT;
    private int fourDotSeparation = ClientCatalogue.FOUR_DOT_SEPARATION_DEFAULT;
    private int fourDotSize = ClientCatalogue.FOUR_DOT_SIZE_DEFAULT;
    private int phoriaSize = ClientCatalogue.PHORIA_SIZE_DEFAULT;
    /**
     * Loaded and saved like the rest, but no loadDefault method touches it, so a full reset
     * through loadDefaultAllProperties keeps the current screen number.
     */
    private int chartDisplayScreenNumber = ClientCatalogue.MAIN_CHART_SCREEN_NUMBER_DEFAULT;
    private boolean isPhoriaHorizontal = ClientCatalogue.PHORIA_HORIZONTAL_DEFAULT;
    /**
     * Colours are stored as separate red, green and blue ints, three per colour. There are seven
     * colours (phoria red and green, duo red and green, four-dot top, bottom and sides), and each
     * component has its own key. The setters store any int unchecked, so whatever value is set is
     * saved and loaded back unchanged.
     */
    private int phoriaRed_R = ClientCatalogue.PHORIA_RED_R_DEFAULT;
    private int phoriaRed_G = ClientCatalogue.PHORIA_RED_G_DEFAULT;
    private int phoriaRed_B = ClientCatalogue.PHORIA_RED_B_DEFAULT;
    private int phoriaGreen_R = ClientCatalogue.PHORIA_GREEN_R_DEFAULT;
    private int phoriaGreen_G = ClientCatalogue.PHORIA_GREEN_G_DEFAULT;
    private int phoriaGreen_B = ClientCatalogue.PHORIA_GREEN_B_DEFAULT;
    private int duoRed_R = ClientCatalogue.DUO_RED_R_DEFAULT;
    private int duoRed_G = ClientCatalogue.DUO_RED_G_DEFAULT;
    private int duoRed_B = ClientCatalogue.DUO_RED_B_DEFAULT;
    private int duoGreen_R = ClientCatalogue.DUO_GREEN_R_DEFAULT;
    private int duoGreen_G = ClientCatalogue.DUO_GREEN_G_DEFAULT;
    private int duoGreen_B = ClientCatalogue.DUO_GREEN_B_DEFAULT;
    private int fourDotTop_R = ClientCatalogue.FOURDOT_TOP_R_DEFAULT;
    private int fourDotTop_G = ClientCatalogue.FOURDOT_TOP_G_DEFAULT;
    private int fourDotTop_B = ClientCatalogue.FOURDOT_TOP_B_DEFAULT;
    private int fourDotBottom_R = ClientCatalogue.FOURDOT_BOTTOM_R_DEFAULT;
    private int fourDotBottom_G = ClientCatalogue.FOURDOT_BOTTOM_G_DEFAULT;
    private int fourDotBottom_B = ClientCatalogue.FOURDOT_BOTTOM_B_DEFAULT;
    private int fourDotSides_R = ClientCatalogue.FOURDOT_SIDES_R_DEFAULT;
    private int fourDotSides_G = ClientCatalogue.FOURDOT_SIDES_G_DEFAULT;
    private int fourDotSides_B = ClientCatalogue.FOURDOT_SIDES_B_DEFAULT;
    /**
     * Although it sits beside the colour fields, this flag is reset by loadDefaultChartSettings
     * and not by loadDefaultColourProperties.
     */
    private boolean oscilateColours = ClientCatalogue.OSCILATECOLOURS_DEFAULT;
    private boolean showLetterLabels = ClientCatalogue.SHOWLETTERLABELS_DEFAULT;
    private boolean usingKeyBoardControl = ClientCatalogue.USE_KEYBOARD_DEFAULT;
    private boolean usingLeftRightMouse = ClientCatalogue.USE_MOUSE_LEFTRIGHT_DEFAULT;
    private boolean usingCentreMouseButton = ClientCatalogue.USE_CENTREBUTTON_DEFAULT;
    private boolean usingCentreMouseForPopup = ClientCatalogue.USE_CENTREMOUSE_POPUP;
    private boolean usingMouseWheel = ClientCatalogue.USE_MOUSEWHEEL_DEFAULT;
    private boolean usingRemoteControl = ClientCatalogue.USE_REMOTE_DEFAULT;
    /**
     * fanDegreeStep, targetColourDelay and lookAndFeel are loaded and saved, but no loadDefault
     * method resets them, so they keep their values through loadDefaultAllProperties.
     */
    private int fanDegreeStep = ClientCatalogue.FAN_DEGREE_STEP_DEFAULT;
    private int targetColourDelay = ClientCatalogue.TARGET_COLOUR_DELAY_DEFAULT;
    private int lookAndFeel = ClientCatalogue.LOOKANDFEEL_DEFAULT;
    /**
     * The chart file default comes from ChartCatalogue rather than ClientCatalogue, and
     * loadDefaultChartProperties restores it from the same constant.
     */
    private String chartFilename = ChartCatalogue.CHART_FILENAME;
    private String soundFilename = ClientCatalogue.SOUND_FILENAME;

    // for remote control
    private String cmbNineAction = ClientCatalogue.CMBNINE_ACTION_DEFAULT;
    /**
     * The sixteen remote-control action strings start from catalogue defaults and are stored as
     * plain text under the cmb keys. loadDefualtRemoteControlProperties resets all of them
     * together.
     */
    private String cmbEightAction = ClientCatalogue.CMBEIGHT_ACTION_DEFAULT;
    private String cmbSevenAction = ClientCatalogue.CMBSEVEN_ACTION_DEFAULT;
    private String cmbSixAction = ClientCatalogue.CMBSIX_ACTION_DEFAULT;
    private String cmbFiveAction = ClientCatalogue.CMBFIVE_ACTION_DEFAULT;
    private String cmbFourAction = ClientCatalogue.CMBFOUR_ACTION_DEFAULT;
    private String cmbThreeAction = ClientCatalogue.CMBTHREE_ACTION_DEFAULT;
    private String cmbTwoAction = ClientCatalogue.CMBTWO_ACTION_DEFAULT;
    private String cmbOneAction = ClientCatalogue.CMBONE_ACTION_DEFAULT;
    private String cmbZeroAction = ClientCatalogue.CMBZERO_ACTION_DEFAULT;
    private String cmbDivideAction = ClientCatalogue.CMBDIVIDE_ACTION_DEFAULT;
    private String cmbTimesAction = ClientCatalogue.CMBTIMES_ACTION_DEFAULT;
    private String cmbMinusAction = ClientCatalogue.CMBMINUS_ACTION_DEFAULT;
    private String cmbPlusAction = ClientCatalogue.CMBPLUS_ACTION_DEFAULT;
    private String cmbEnterAction = ClientCatalogue.CMBENTER_ACTION_DEFAULT;
    private String cmbPointAction = ClientCatalogue.CMBPOINT_ACTION_DEFAULT;

    //Keys for the stored preference data
    private static final String ROOM_LENGTH_PREF = "room-pref";
    /**
     * These strings are the entry names in the XML file, and the same constant is used by the get
     * call in loadData and the put call in saveData. If the text of SCALE_FACTOR_PREF were
     * changed, a stored scale-pref entry would be ignored on the next start and
     * SCALE_FACTOR_DEFAULT used instead.
     */
    private static final String SCALE_FACTOR_PREF = "scale-pref";
    private static final String USING_MIRROR_PREF = "mirror-pref";
    private static final String RANDOMISE_LETTERS_PREF = "randomise-pref";
    private static final String SOUND_ON_PREF = "sound-pref";
    private static final String SINGLE_COLUMN_LETTERS_PREF = "column-pref";
    private static final String DOT_TYPE_PREF = "dotType-pref";
    /**
     * Unlike most keys, these two have no -pref suffix. The literal text is what stored files
     * contain, so it has to stay as written for existing files to keep their window position.
     */
    private static final String SCREEN_LOCATION_X = "screenLocation-X";
    private static final String SCREEN_LOCATION_Y = "screenLocation-Y";
    private static final String ILLITERATE_E_PREF = "illiterate-pref";
    private static final String LOW_CONTRAST_PREF = "lowcontrast-pref";
    private static final String CONTRAST_FACTOR_PREF = "contrastfactor-pref";
    private static final String DOTS_FONT_SIZE_PREF = "dotsFont-pref";
    private static final String REDGREEN_FONT_SIZE_PREF = "redGreenFont-pref";
    private static final String RINGS_FONT_SIZE_PREF = "ringsFont-pref";
    private static final String TARGET_SIZE_PREF = "targetFont-pref";
    private static final String FOUR_DOT_SEPARATION_PREF = "fourDotSep-pref";
    private static final String FOUR_DOT_SIZE_PREF = "fourDotSize-pref";
    private static final String PHORIA_SIZE_PREF = "phoriaSize-pref";
    /**
     * The key text says orientation, but the value is the isPhoriaHorizontal boolean, so true is
     * stored when the phoria layout is horizontal.
     */
    private static final String PHORIA_ORIENTATION_PREF = "phoriaOrientation-pref";
    private static final String PHORIA_RED_R_PREF = "phoriaRed-R-pref";
    private static final String PHORIA_RED_G_PREF = "phoriaRed-G-pref";
    private static final String PHORIA_RED_B_PREF = "phoriaRed-B-pref";
    private static final String PHORIA_GREEN_R_PREF = "phoriaGreen-R-pref";
    private static final String PHORIA_GREEN_G_PREF = "phoriaGreen-G-pref";
    private static final String PHORIA_GREEN_B_PREF = "phoriaGreen-B-pref";
    private static final String DUO_RED_R_PREF = "duoRed-R-pref";
    private static final String DUO_RED_G_PREF = "duoRed-G-pref";
    private static final String DUO_RED_B_PREF = "duoRed-B-pref";
    private static final String DUO_GREEN_R_PREF = "duoGreen-R-pref";
    private static final String DUO_GREEN_G_PREF = "duoGreen-G-pref";
    private static final String DUO_GREEN_B_PREF = "duoGreen-B-pref";
    private static final String FOURDOT_TOP_R_PREF = "fourdot-top-R-pref";
    private static final String FOURDOT_TOP_G_PREF = "fourdot-top-G-pref";
    private static final String FOURDOT_TOP_B_PREF = "fourdot-top-B-pref";
    private static final String FOURDOT_BOTTOM_R_PREF = "fourdot-bottom-R-pref";
    private static final String FOURDOT_BOTTOM_G_PREF = "fourdot-bottom-G-pref";
    private static final String FOURDOT_BOTTOM_B_PREF = "fourdot-bottom-B-pref";
    private static final String FOURDOT_SIDES_R_PREF = "fourdot-sides-R-pref";
    private static final String FOURDOT_SIDES_G_PREF = "fourdot-sides-G-pref";
    private static final String FOURDOT_SIDES_B_PREF = "fourdot-sides-B-pref";
    private static final String OSCILATECOLOURS_PREF = "oscilateColours-pref";
    private static final String LETTERLABELS_PREF = "letterLabels-pref";
    private static final String LOOKANDFEEL_PREF = "lookAndFeel-pref";
    private static final String ILLITERATEC_PREF = "illiterateC-pref";
    private static final String NUMBERS_PREF = "numbers-pref";
    private static final String SHAPES_PREF = "shapes-pref";
    private static final String KEYBOARD_CONTROL_PREF = "keyboard-pref";
    private static final String LR_MOUSE_CONTROL_PREF = "LRcontrol-pref";
    private static final String CENTRE_MOUSE_CONTROL_PREF = "centreControl-pref";
    private static final String WHEEL_MOUSE_CONTROL_PREF = "wheelControl-pref";
    private static final String CENTRE_MOUSE_AS_POPUP_PREF = "centreMousePopup-pref";
    private static final String FAN_DEGREE_STEP_PREF = "fanDegree-pref";
    private static final String TARGET_COLOUR_DELAY_PREF = "targetDelay-pref";
    private static final String REMOTE_CONTROL_PREF = "remote-pref";
    /**
     * One key per remote-control button action, matching the sixteen cmb fields. Each is read with
     * get and written with put as a plain string, not a number.
     */
    private static final String CMBNINE_PREF = "cmb-nine-pref";
    private static final String CMBEIGHT_PREF = "cmb-eight-pref";
    private static final String CMBSEVEN_PREF = "cmb-seven-pref";
    private static final String CMBSIX_PREF = "cmb-six-pref";
    private static final String CMBFIVE_PREF = "cmb-five-pref";
    private static final String CMBFOUR_PREF = "cmb-four-pref";
    private static final String CMBTHREE_PREF = "cmb-three-pref";
    private static final String CMBTWO_PREF = "cmb-two-pref";
    private static final String CMBONE_PREF = "cmb-one-pref";
    private static final String CMBZERO_PREF = "cmb-zero-pref";
    private static final String CMBDIVIDE_PREF = "cmb-divide-pref";
    private static final String CMBTIMES_PREF = "cmb-times-pref";
    private static final String CMBMINUS_PREF = "cmb-minus-pref";
    private static final String CMBPLUS_PREF = "cmb-plus-pref";
    private static final String CMBENTER_PREF = "cmb-enter-pref";
    private static final String CMBPOINT_PREF = "cmb-point-pref";
    /**
     * The chart and sound file names are stored as plain strings, so whatever path text a setter
     * received is written back as is.
     */
    private static final String CHARTFILENAME_PREF = "chartFilename-pref";
    private static final String SOUNDFILENAME_PREF = "soundFilename-pref";
    /**
     * Written last by saveData and read last by loadData. Its position in either list has no
     * effect because every value is looked up by key.
     */
    private static final String MAINCHARTSCREENNUMBER_PREF = "mainChartScreenNumber-pref";

    //A private constructor to prevent this class being visibly instantiated
    private ConfigData() {
        // Runs after all field initialisers, so loadData starts from the catalogue defaults and
        // only replaces them. loadData catches its own exceptions, so a missing or bad settings
        // file does not make construction fail.
        loadData();
    }

    //This is the static accessor to this class
    public static ConfigData Instance() {
        // Lazy creation means the first caller pays for reading the settings file. Every later
        // call returns the same object, so a change made through one reference is seen through all
        // of them.
        if (_instance == null) {
            _instance = new ConfigData();
        }
        // Returns the object without reloading. loadData runs only from the constructor, so later
        // edits to the file on disk are not picked up by this object.
        return _instance;
    }

    // Getters and setters

    public float getRoomLength() {
        return this.roomLength;
    }

    public void setRoomLength(float roomLength) {
        // Like every setter here, it only updates the field. The value is not checked and reaches
        // disk only when saveData next runs.
        this.roomLength = roomLength;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        // Reset together with the room length by loadDefaultLetterProperties.
        this.scaleFactor = scaleFactor;
    }

    public boolean isUsingMirror() {
        return this.usingMirror;
    }

    public void setUsingMirror(boolean usingMirror) {
        this.usingMirror = usingMirror;
    }

    public boolean isRandomiseLetters() {
        return this.randomiseLetters;
    }

    public void setRandomiseLetters(boolean randomiseLetters) {
        this.randomiseLetters = randomiseLetters;
    }

    public boolean isSoundOn() {
        return this.soundOn;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public boolean isSingleLetterColumn() {
        return this.singleColumnLetters;
    }

    public void setSingleLetterColumn(boolean singleColumn) {
        this.singleColumnLetters = singleColumn;
    }

    public int getDotType() {
        // An int code read and written with getInt and putInt. loadDefaultChartSettings restores
        // DOT_TYPE_DEFAULT.
        return this.dotType;
    }

    public void setDotType(int i) {
        this.dotType = i;
    }

    public Point getScreenLocation() {
        // Builds a fresh Point from the two stored ints on each call. A caller that moves the
        // returned Point does not change the stored location; setScreenLocation has to be called
        // for that.
        return new Point(screenLocationX, screenLocationY);
    }

    public void setScreenLocation(Point location) {
         // Copies the two coordinates out of the given Point rather than keeping it, so later
         // changes to that Point have no effect here. A null argument throws NullPointerException
         // on this line, before either field changes.
         this.screenLocationX = location.x;
        this.screenLocationY = location.y;
    }

    public boolean isIlliterateE() {
        return this.illiterateE;
    }

    public void setIlliterateE(boolean b) {
        this.illiterateE = b;
    }

    public boolean isLowContrast() {
        return this.lowContrast;
    }

    public void setLowContrast(boolean b) {
        this.lowContrast = b;
    }

    public float getContrastFactor() {
        return this.contrastFactor;
    }

    public void setContrastFactor(float f) {
        // loadDefaultContrastProperties is the only reset for this factor. The lowContrast flag is
        // reset separately, with the chart settings.
        this.contrastFactor = f;
    }

    public float getDotsFontSize() {
        return this.dotsFontSize;
    }

    public void setDotsFontSize(float f) {
        this.dotsFontSize = f;
    }

    public float getRedGreenFontSize() {
        return this.redgreenFontSize;
    }

    public void setRedGreenFontSize(float f) {
        this.redgreenFontSize = f;
    }

    public float getRingsFontSize() {
        return this.ringsFontSize;
    }

    public void setRingsFontSize(float f) {
        this.ringsFontSize = f;
    }


    public int getTargetSize() {
        // Target size is an int, read and written with getInt and putInt, while the three font
        // sizes above are floats, read and written with getFloat and putFloat.
        return this.targetSize;
    }

    public void setTargetSize(int f) {
        this.targetSize = f;
    }


    public int getFourDotSeparation() {
        return this.fourDotSeparation;
    }

    public void setFourDotSeparation(int f) {
        this.fourDotSeparation = f;
    }

    public int getFourDotSize() {
        return this.fourDotSize;
    }

    public void setFourDotSize(int f) {
        this.fourDotSize = f;
    }

    public int getPhoriaSize() {
        // Reset, together with the horizontal flag, by loadDefaultChartSettings.
        return this.phoriaSize;
    }

    public void setPhoriaSize(int i) {
        this.phoriaSize = i;
    }

    public boolean isPhoriaHorizontal() {
        return this.isPhoriaHorizontal;
    }

    public void setPhoriaHorizontal(boolean b) {
        this.isPhoriaHorizontal = b;
    }

    public int getPhoriaRed_R() {
        return this.phoriaRed_R;
    }

    public void setPhoriaRed_R(int i) {
        this.phoriaRed_R = i;
    }

    public int getPhoriaRed_G() {
        return this.phoriaRed_G;
    }

    public void setPhoriaRed_G(int i) {
        this.phoriaRed_G = i;
    }

    public int getPhoriaRed_B() {
        return this.phoriaRed_B;
    }

    public void setPhoriaRed_B(int i) {
        this.phoriaRed_B = i;
    }

    public int getPhoriaGreen_R() {
        return this.phoriaGreen_R;
    }

    public void setPhoriaGreen_R(int i) {
        this.phoriaGreen_R = i;
    }

    public int getPhoriaGreen_G() {
        return this.phoriaGreen_G;
    }

    public void setPhoriaGreen_G(int i) {
        this.phoriaGreen_G = i;
    }

    public int getPhoriaGreen_B() {
        return this.phoriaGreen_B;
    }

    public void setPhoriaGreen_B(int i) {
        this.phoriaGreen_B = i;
    }

    public int getDuoRed_R() {
        return this.duoRed_R;
    }

    public void setDuoRed_R(int i) {
        this.duoRed_R = i;
    }

    public int getDuoRed_G() {
        return this.duoRed_G;
    }

    public void setDuoRed_G(int i) {
        this.duoRed_G = i;
    }

    public int getDuoRed_B() {
        return this.duoRed_B;
    }

    public void setDuoRed_B(int i) {
        this.duoRed_B = i;
    }

    public int getDuoGreen_R() {
        return this.duoGreen_R;
    }

    public void setDuoGreen_R(int i) {
        this.duoGreen_R = i;
    }

    public int getDuoGreen_G() {
        return this.duoGreen_G;
    }

    public void setDuoGreen_G(int i) {
        this.duoGreen_G = i;
    }

    public int getDuoGreen_B() {
        return this.duoGreen_B;
    }

    public void setDuoGreen_B(int i) {
        this.duoGreen_B = i;
    }

    public int getFourDotTop_R() {
        return this.fourDotTop_R;
    }

    public void setFourDotTop_R(int i) {
        this.fourDotTop_R = i;
    }

    public int getFourDotTop_G() {
        return this.fourDotTop_G;
    }

    public void setFourDotTop_G(int i) {
        this.fourDotTop_G = i;
    }

    public int getFourDotTop_B() {
        return this.fourDotTop_B;
    }

    public void setFourDotTop_B(int i) {
        this.fourDotTop_B = i;
    }

    public int getFourDotBottom_R() {
        return this.fourDotBottom_R;
    }

    public void setFourDotBottom_R(int i) {
        this.fourDotBottom_R = i;
    }

    public int getFourDotBottom_G() {
        return this.fourDotBottom_G;
    }

    public void setFourDotBottom_G(int i) {
        this.fourDotBottom_G = i;
    }

    public int getFourDotBottom_B() {
        return this.fourDotBottom_B;
    }

    public void setFourDotBottom_B(int i) {
        this.fourDotBottom_B = i;
    }

    public int getFourDotSides_R() {
        return this.fourDotSides_R;
    }

    public void setFourDotSides_R(int i) {
        this.fourDotSides_R = i;
    }

    public int getFourDotSides_G() {
        return this.fourDotSides_G;
    }

    public void setFourDotSides_G(int i) {
        this.fourDotSides_G = i;
    }

    public int getFourDotSides_B() {
        return this.fourDotSides_B;
    }

    public void setFourDotSides_B(int i) {
        this.fourDotSides_B = i;
    }

    public boolean oscilateColours() {
        return this.oscilateColours;
    }

    public void setOscilateColours(boolean b) {
        this.oscilateColours = b;
    }

    public boolean isShowLetterLabels() {
        return this.showLetterLabels;
    }

    public void setShowLetterLabels(boolean b) {
        this.showLetterLabels = b;
    }

    public void setLookAndFeelPref(int i) {
        this.lookAndFeel = i;
    }

    public int getLookAndFeelPref() {
        return this.lookAndFeel;
    }

    public boolean isIlliterateC() {
        return this.illiterateC;
    }

    public void setIlliterateC(boolean b) {
        this.illiterateC = b;
    }

    public boolean isNumbers() {
        return this.numbers;
    }

    public void setNumbers(boolean b) {
        this.numbers = b;
    }

    public boolean isShapes() {
        return this.shapes;
    }

    public void setShapes(boolean b) {
        this.shapes = b;
    }

    public boolean isUsingKeyBoardControl() {
        return this.usingKeyBoardControl;
    }

    public void setUsingKeyBoardControl(boolean b) {
        this.usingKeyBoardControl = b;
    }

    public boolean isUsingRemoteControl() {
        return this.usingRemoteControl;
    }

    public void setUsingRemoteControl(boolean b) {
        this.usingRemoteControl = b;
    }

    public boolean isUsingLeftRightMouse() {
        return this.usingLeftRightMouse;
    }

    public void setUsingLeftRightMouse(boolean b) {
        this.usingLeftRightMouse = b;
    }

    public boolean isUsingCentreMouse() {
        return this.usingCentreMouseButton;
    }

    public void setUsingCentreMouse(boolean b) {
        this.usingCentreMouseButton = b;
    }

    public boolean isUsingMouseWheel() {
        return this.usingMouseWheel;
    }

    public void setUsingMouseWheel(boolean b) {
        this.usingMouseWheel = b;
    }

    public boolean isUsingCentreMouseForPopup() {
        return this.usingCentreMouseForPopup;
    }

    public void setUsingCentreMouseForPopup(boolean b) {
        this.usingCentreMouseForPopup = b;
    }

    public int getFanDegreeStep() {
        return this.fanDegreeStep;
    }

    public void setFanDegreeStep(int i) {
        this.fanDegreeStep = i;
    }

    public int getTargetColourDelay() {
        return this.targetColourDelay;
    }

    public void SetTargetColourDelay(int i) {
        // This setter is spelt SetTargetColourDelay with a capital S, so a search for
        // setTargetColourDelay will not find it.
        this.targetColourDelay = i;
    }

    /**
     * @return the cmbNineAction
     */
    public final String getCmbNineAction() {
        return cmbNineAction;
    }

    /**
     * @param cmbNineAction the cmbNineAction to set
     */
    public final void setCmbNineAction(String cmbNineAction) {
        // A null argument is stored here, but Preferences.put throws NullPointerException for it
        // when saveData runs. The same holds for every cmb setter and for the two file-name
        // setters.
        this.cmbNineAction = cmbNineAction;
    }

    /**
     * @return the cmbEightAction
     */
    public final String getCmbEightAction() {
        return cmbEightAction;
    }

    /**
     * @param cmbEightAction the cmbEightAction to set
     */
    public final void setCmbEightAction(String cmbEightAction) {
        this.cmbEightAction = cmbEightAction;
    }

    /**
     * @return the cmbSevenAction
     */
    public final String getCmbSevenAction() {
        return cmbSevenAction;
    }

    /**
     * @param cmbSevenAction the cmbSevenAction to set
     */
    public final void setCmbSevenAction(String cmbSevenAction) {
        this.cmbSevenAction = cmbSevenAction;
    }

    /**
     * @return the cmbSixAction
     */
    public final String getCmbSixAction() {
        return cmbSixAction;
    }

    /**
     * @param cmbSixAction the cmbSixAction to set
     */
    public final void setCmbSixAction(String cmbSixAction) {
        this.cmbSixAction = cmbSixAction;
    }

    /**
     * @return the cmbFiveAction
     */
    public final String getCmbFiveAction() {
        return cmbFiveAction;
    }

    /**
     * @param cmbFiveAction the cmbFiveAction to set
     */
    public final void setCmbFiveAction(String cmbFiveAction) {
        this.cmbFiveAction = cmbFiveAction;
    }

    /**
     * @return the cmbFourAction
     */
    public final String getCmbFourAction() {
        return cmbFourAction;
    }

    /**
     * @param cmbFourAction the cmbFourAction to set
     */
    public final void setCmbFourAction(String cmbFourAction) {
        this.cmbFourAction = cmbFourAction;
    }

    /**
     * @return the cmbThreeAction
     */
    public final String getCmbThreeAction() {
        return cmbThreeAction;
    }

    /**
     * @param cmbThreeAction the cmbThreeAction to set
     */
    public final void setCmbThreeAction(String cmbThreeAction) {
        this.cmbThreeAction = cmbThreeAction;
    }

    /**
     * @return the cmbTwoAction
     */
    public final String getCmbTwoAction() {
        return cmbTwoAction;
    }

    /**
     * @param cmbTwoAction the cmbTwoAction to set
     */
    public final void setCmbTwoAction(String cmbTwoAction) {
        this.cmbTwoAction = cmbTwoAction;
    }

    /**
     * @return the cmbOneAction
     */
    public final String getCmbOneAction() {
        return cmbOneAction;
    }

    /**
     * @param cmbOneAction the cmbOneAction to set
     */
    public final void setCmbOneAction(String cmbOneAction) {
        this.cmbOneAction = cmbOneAction;
    }

    /**
     * @return the cmbZeroAction
     */
    public final String getCmbZeroAction() {
        return cmbZeroAction;
    }

    /**
     * @param cmbZeroAction the cmbZeroAction to set
     */
    public final void setCmbZeroAction(String cmbZeroAction) {
        this.cmbZeroAction = cmbZeroAction;
    }

    /**
     * @return the cmbDivideAction
     */
    public final String getCmbDivideAction() {
        return cmbDivideAction;
    }

    /**
     * @param cmbDivideAction the cmbDivideAction to set
     */
    public final void setCmbDivideAction(String cmbDivideAction) {
        this.cmbDivideAction = cmbDivideAction;
    }

    /**
     * @return the cmbTimesAction
     */
    public final String getCmbTimesAction() {
        return cmbTimesAction;
    }

    /**
     * @param cmbTimesAction the cmbTimesAction to set
     */
    public final void setCmbTimesAction(String cmbTimesAction) {
        this.cmbTimesAction = cmbTimesAction;
    }

    /**
     * @return the cmbMinusAction
     */
    public final String getCmbMinusAction() {
        return cmbMinusAction;
    }

    /**
     * @param cmbMinusAction the cmbMinusAction to set
     */
    public final void setCmbMinusAction(String cmbMinusAction) {
        this.cmbMinusAction = cmbMinusAction;
    }

    /**
     * @return the cmbPlusAction
     */
    public final String getCmbPlusAction() {
        return cmbPlusAction;
    }

    /**
     * @param cmbPlusAction the cmbPlusAction to set
     */
    public final void setCmbPlusAction(String cmbPlusAction) {
        this.cmbPlusAction = cmbPlusAction;
    }

    /**
     * @return the cmbEnterAction
     */
    public final String getCmbEnterAction() {
        return cmbEnterAction;
    }

    /**
     * @param cmbEnterAction the cmbEnterAction to set
     */
    public final void setCmbEnterAction(String cmbEnterAction) {
        this.cmbEnterAction = cmbEnterAction;
    }

    /**
     * @return the cmbPointAction
     */
    public final String getCmbPointAction() {
        return cmbPointAction;
    }

    /**
     * @param cmbPointAction the cmbPointAction to set
     */
    public final void setCmbPointAction(String cmbPointAction) {
        this.cmbPointAction = cmbPointAction;
    }

    public final String getChartFilename() {
        return this.chartFilename;
    }

    public final void setChartFilename(String filename) {
        // Stored as given, with no check that the file exists. loadDefaultChartProperties restores
        // ChartCatalogue.CHART_FILENAME.
        this.chartFilename = filename;
    }

    public final String getSoundFilename() {
        return this.soundFilename;
    }

    public final void setSoundFilename(String filename) {
        // Reset, together with the sound on flag, by loadDefaultGeneralProperties.
        this.soundFilename = filename;
    }

    /**
     * @return the chartDisplayScreenNumber
     */
    public int getChartDisplayScreenNumber() {
        // Read and written with getInt and putInt under mainChartScreenNumber-pref.
        return chartDisplayScreenNumber;
    }

    /**
     * @param f the chartDisplayScreenNumber to set
     */
    public void setChartDisplayScreenNumber(int f) {
        this.chartDisplayScreenNumber = f;
    }

    /**
     * Load back previous data
     *
     */
    private final void loadData() {
        try {
            // Opening the file throws FileNotFoundException when no settings have been saved yet.
            // That case is caught below and leaves every field at its initialiser default.
            InputStream istream = new BufferedInputStream(new FileInputStream(_filename));
            // importPreferences reads the whole XML document and merges the preferences it
            // contains into the platform backing store. The values are then read back from the
            // store, not from the stream.
            Preferences.importPreferences(istream);
            // The stream is no longer needed once the values are in the store, so it is closed
            // before any setting is read.
            istream.close();
            // Settings are read from the system root node, the same node saveData writes to and
            // exports, so a value saved by saveData is found here on the next start.
            Preferences prefs = Preferences.systemRoot();

            //Retrieve the preference values or defaults if no values are stored
            this.roomLength = prefs.getFloat(ROOM_LENGTH_PREF, ClientCatalogue.ROOM_LENGTH_DEFAULT);
            // Each get call returns the stored value when the key exists and parses as the
            // requested type, and the given default otherwise. For example, a file without
            // scale-pref gives SCALE_FACTOR_DEFAULT, the value the field already held from its
            // initialiser.
            this.scaleFactor = prefs.getFloat(SCALE_FACTOR_PREF, ClientCatalogue.SCALE_FACTOR_DEFAULT);
            this.usingMirror = prefs.getBoolean(USING_MIRROR_PREF, ClientCatalogue.USING_MIRROR_DEFAULT);
            this.randomiseLetters = prefs.getBoolean(RANDOMISE_LETTERS_PREF, ClientCatalogue.RANDOMISE_LETTERS_DEFAULT);
            this.soundOn = prefs.getBoolean(SOUND_ON_PREF, ClientCatalogue.SOUND_ON_DEFAULT);
            this.singleColumnLetters = prefs.getBoolean(SINGLE_COLUMN_LETTERS_PREF, ClientCatalogue.SINGLE_COLUMN_LETTERS_DEFAULT);
            // getInt falls back to the default when the stored text is not a valid int. A
            // hand-edited entry such as dotType-pref set to abc loads as DOT_TYPE_DEFAULT instead
            // of stopping the load.
            this.dotType = prefs.getInt(DOT_TYPE_PREF, ClientCatalogue.DOT_TYPE_DEFAULT);
            this.screenLocationX = prefs.getInt(SCREEN_LOCATION_X, ClientCatalogue.SCREENLOCATION_X_DEFAULT);
            this.screenLocationY = prefs.getInt(SCREEN_LOCATION_Y, ClientCatalogue.SCREENLOCATION_Y_DEFAULT);
            // getBoolean accepts true or false in any letter case and uses the default for any
            // other text.
            this.illiterateE = prefs.getBoolean(ILLITERATE_E_PREF, ClientCatalogue.ILLITERATE_E_DEFAULT);
            this.lowContrast = prefs.getBoolean(LOW_CONTRAST_PREF, ClientCatalogue.LOW_CONTRAST_DEFAULT);
            this.contrastFactor = prefs.getFloat(CONTRAST_FACTOR_PREF, ClientCatalogue.CONTRAST_FACTOR_DEFAULT);
            this.dotsFontSize = prefs.getFloat(DOTS_FONT_SIZE_PREF, ClientCatalogue.DOTS_FONT_SIZE_DEFAULT);
            this.redgreenFontSize = prefs.getFloat(REDGREEN_FONT_SIZE_PREF, ClientCatalogue.REDGREEN_FONT_SIZE_DEFAULT);
            this.ringsFontSize = prefs.getFloat(RINGS_FONT_SIZE_PREF, ClientCatalogue.RINGS_FONT_SIZE_DEFAULT);
            this.targetSize = prefs.getInt(TARGET_SIZE_PREF, ClientCatalogue.TARGET_FONT_SIZE_DEFAULT);
            this.fourDotSeparation = prefs.getInt(FOUR_DOT_SEPARATION_PREF, ClientCatalogue.FOUR_DOT_SEPARATION_DEFAULT);
            this.fourDotSize = prefs.getInt(FOUR_DOT_SIZE_PREF, ClientCatalogue.FOUR_DOT_SIZE_DEFAULT);
            this.phoriaSize = prefs.getInt(PHORIA_SIZE_PREF, ClientCatalogue.PHORIA_SIZE_DEFAULT);
            // Each key must be read with the same type that saveData writes it with. This one is a
            // boolean both ways, while the colour keys below are ints both ways.
            this.isPhoriaHorizontal = prefs.getBoolean(PHORIA_ORIENTATION_PREF, ClientCatalogue.PHORIA_HORIZONTAL_DEFAULT);
            this.phoriaRed_R = prefs.getInt(PHORIA_RED_R_PREF, ClientCatalogue.PHORIA_RED_R_DEFAULT);
            this.phoriaRed_G = prefs.getInt(PHORIA_RED_G_PREF, ClientCatalogue.PHORIA_RED_G_DEFAULT);
            this.phoriaRed_B = prefs.getInt(PHORIA_RED_B_PREF, ClientCatalogue.PHORIA_RED_B_DEFAULT);
            this.phoriaGreen_R = prefs.getInt(PHORIA_GREEN_R_PREF, ClientCatalogue.PHORIA_GREEN_R_DEFAULT);
            this.phoriaGreen_G = prefs.getInt(PHORIA_GREEN_G_PREF, ClientCatalogue.PHORIA_GREEN_G_DEFAULT);
            this.phoriaGreen_B = prefs.getInt(PHORIA_GREEN_B_PREF, ClientCatalogue.PHORIA_GREEN_B_DEFAULT);
            this.duoRed_R = prefs.getInt(DUO_RED_R_PREF, ClientCatalogue.DUO_RED_R_DEFAULT);
            this.duoRed_G = prefs.getInt(DUO_RED_G_PREF, ClientCatalogue.DUO_RED_G_DEFAULT);
            this.duoRed_B = prefs.getInt(DUO_RED_B_PREF, ClientCatalogue.DUO_RED_B_DEFAULT);
            this.duoGreen_R = prefs.getInt(DUO_GREEN_R_PREF, ClientCatalogue.DUO_GREEN_R_DEFAULT);
            this.duoGreen_G = prefs.getInt(DUO_GREEN_G_PREF, ClientCatalogue.DUO_GREEN_G_DEFAULT);
            this.duoGreen_B = prefs.getInt(DUO_GREEN_B_PREF, ClientCatalogue.DUO_GREEN_B_DEFAULT);
            this.fourDotTop_R = prefs.getInt(FOURDOT_TOP_R_PREF, ClientCatalogue.FOURDOT_TOP_R_DEFAULT);
            this.fourDotTop_G = prefs.getInt(FOURDOT_TOP_G_PREF, ClientCatalogue.FOURDOT_TOP_G_DEFAULT);
            this.fourDotTop_B = prefs.getInt(FOURDOT_TOP_B_PREF, ClientCatalogue.FOURDOT_TOP_B_DEFAULT);
            this.fourDotBottom_R = prefs.getInt(FOURDOT_BOTTOM_R_PREF, ClientCatalogue.FOURDOT_BOTTOM_R_DEFAULT);
            this.fourDotBottom_G = prefs.getInt(FOURDOT_BOTTOM_G_PREF, ClientCatalogue.FOURDOT_BOTTOM_G_DEFAULT);
            this.fourDotBottom_B = prefs.getInt(FOURDOT_BOTTOM_B_PREF, ClientCatalogue.FOURDOT_BOTTOM_B_DEFAULT);
            this.fourDotSides_R = prefs.getInt(FOURDOT_SIDES_R_PREF, ClientCatalogue.FOURDOT_SIDES_R_DEFAULT);
            this.fourDotSides_G = prefs.getInt(FOURDOT_SIDES_G_PREF, ClientCatalogue.FOURDOT_SIDES_G_DEFAULT);
            this.fourDotSides_B = prefs.getInt(FOURDOT_SIDES_B_PREF, ClientCatalogue.FOURDOT_SIDES_B_DEFAULT);
            this.oscilateColours = prefs.getBoolean(OSCILATECOLOURS_PREF, ClientCatalogue.OSCILATECOLOURS_DEFAULT);
            this.showLetterLabels = prefs.getBoolean(LETTERLABELS_PREF, ClientCatalogue.SHOWLETTERLABELS_DEFAULT);
            this.lookAndFeel = prefs.getInt(LOOKANDFEEL_PREF, ClientCatalogue.LOOKANDFEEL_DEFAULT);
            this.illiterateC = prefs.getBoolean(ILLITERATEC_PREF, ClientCatalogue.ILLITERATE_C_DEFAULT);
            this.numbers = prefs.getBoolean(NUMBERS_PREF, ClientCatalogue.NUMBERS_DEFAULT);
            this.shapes = prefs.getBoolean(SHAPES_PREF, ClientCatalogue.SHAPES_DEFAULT);
            this.usingKeyBoardControl = prefs.getBoolean(KEYBOARD_CONTROL_PREF, ClientCatalogue.USE_KEYBOARD_DEFAULT);
            this.usingRemoteControl = prefs.getBoolean(REMOTE_CONTROL_PREF, ClientCatalogue.USE_REMOTE_DEFAULT);
            this.usingLeftRightMouse = prefs.getBoolean(LR_MOUSE_CONTROL_PREF, ClientCatalogue.USE_MOUSE_LEFTRIGHT_DEFAULT);
            this.usingCentreMouseButton = prefs.getBoolean(CENTRE_MOUSE_CONTROL_PREF, ClientCatalogue.USE_CENTREBUTTON_DEFAULT);
            this.usingMouseWheel = prefs.getBoolean(WHEEL_MOUSE_CONTROL_PREF, ClientCatalogue.USE_MOUSEWHEEL_DEFAULT);
            this.usingCentreMouseForPopup = prefs.getBoolean(CENTRE_MOUSE_AS_POPUP_PREF, ClientCatalogue.USE_CENTREMOUSE_POPUP);
            this.fanDegreeStep = prefs.getInt(FAN_DEGREE_STEP_PREF, ClientCatalogue.FAN_DEGREE_STEP_DEFAULT);
            this.targetColourDelay = prefs.getInt(TARGET_COLOUR_DELAY_PREF, ClientCatalogue.TARGET_COLOUR_DELAY_DEFAULT);
            // The string settings use plain get, which returns the stored text as saved and the
            // default only when the key is absent.
            this.cmbNineAction = prefs.get(CMBNINE_PREF, ClientCatalogue.CMBNINE_ACTION_DEFAULT);
            this.cmbEightAction = prefs.get(CMBEIGHT_PREF, ClientCatalogue.CMBEIGHT_ACTION_DEFAULT);
            this.cmbSevenAction = prefs.get(CMBSEVEN_PREF, ClientCatalogue.CMBSEVEN_ACTION_DEFAULT);
            this.cmbSixAction = prefs.get(CMBSIX_PREF, ClientCatalogue.CMBSIX_ACTION_DEFAULT);
            this.cmbFiveAction = prefs.get(CMBFIVE_PREF, ClientCatalogue.CMBFIVE_ACTION_DEFAULT);
            this.cmbFourAction = prefs.get(CMBFOUR_PREF, ClientCatalogue.CMBFOUR_ACTION_DEFAULT);
            this.cmbThreeAction = prefs.get(CMBTHREE_PREF, ClientCatalogue.CMBTHREE_ACTION_DEFAULT);
            this.cmbTwoAction = prefs.get(CMBTWO_PREF, ClientCatalogue.CMBTWO_ACTION_DEFAULT);
            this.cmbOneAction = prefs.get(CMBONE_PREF, ClientCatalogue.CMBONE_ACTION_DEFAULT);
            this.cmbZeroAction = prefs.get(CMBZERO_PREF, ClientCatalogue.CMBZERO_ACTION_DEFAULT);
            this.cmbDivideAction = prefs.get(CMBDIVIDE_PREF, ClientCatalogue.CMBDIVIDE_ACTION_DEFAULT);
            this.cmbTimesAction = prefs.get(CMBTIMES_PREF, ClientCatalogue.CMBTIMES_ACTION_DEFAULT);
            this.cmbMinusAction = prefs.get(CMBMINUS_PREF, ClientCatalogue.CMBMINUS_ACTION_DEFAULT);
            this.cmbPlusAction = prefs.get(CMBPLUS_PREF, ClientCatalogue.CMBPLUS_ACTION_DEFAULT);
            this.cmbEnterAction = prefs.get(CMBENTER_PREF, ClientCatalogue.CMBENTER_ACTION_DEFAULT);
            this.cmbPointAction = prefs.get(CMBPOINT_PREF, ClientCatalogue.CMBPOINT_ACTION_DEFAULT);
            this.chartFilename = prefs.get(CHARTFILENAME_PREF, ChartCatalogue.CHART_FILENAME);
            this.soundFilename = prefs.get(SOUNDFILENAME_PREF, ClientCatalogue.SOUND_FILENAME);
            // If any call above throws, the fields assigned so far keep their loaded values and
            // the rest keep their initialiser defaults, since neither catch block restores
            // anything.
            this.chartDisplayScreenNumber = prefs.getInt(MAINCHARTSCREENNUMBER_PREF, ClientCatalogue.MAIN_CHART_SCREEN_NUMBER_DEFAULT);

        } // No data file yet, so keep the defaults
        catch (FileNotFoundException e) {
        }
        catch (Exception e) {
            // Any other failure, such as an invalid XML document or an I/O error while importing,
            // is logged and printed to standard error, and the object carries on with the values
            // loaded so far.
            _logger.error(e);
            e.printStackTrace(System.err);
        }
    }

    /** Save configuration data to file
     *
     *
     */
    public final void saveData() {
        try {
            // Writes go to the system root node, the node loadData reads from, so both methods
            // must use the same node and the same key constants.
            Preferences prefs = Preferences.systemRoot();

            // Get the current preference values and store them
            prefs.putFloat(ROOM_LENGTH_PREF, this.roomLength);
            // Each put pairs with a get of the same type in loadData: floats with putFloat,
            // booleans with putBoolean, ints with putInt and strings with put. A value written as
            // another type would read back as the default whenever its text does not parse.
            prefs.putFloat(SCALE_FACTOR_PREF, this.scaleFactor);
            prefs.putBoolean(USING_MIRROR_PREF, this.usingMirror);
            prefs.putBoolean(RANDOMISE_LETTERS_PREF, this.randomiseLetters);
            prefs.putBoolean(SOUND_ON_PREF, this.soundOn);
            prefs.putBoolean(SINGLE_COLUMN_LETTERS_PREF, this.singleColumnLetters);
            prefs.putInt(DOT_TYPE_PREF, this.dotType);
            // The screen location is written as its two stored ints, matching the two getInt calls
            // in loadData.
            prefs.putInt(SCREEN_LOCATION_X, this.screenLocationX);
            prefs.putInt(SCREEN_LOCATION_Y, this.screenLocationY);
            prefs.putBoolean(ILLITERATE_E_PREF, this.illiterateE);
            prefs.putBoolean(LOW_CONTRAST_PREF, this.lowContrast);
            prefs.putFloat(CONTRAST_FACTOR_PREF, this.contrastFactor);
            prefs.putFloat(DOTS_FONT_SIZE_PREF, this.dotsFontSize);
            prefs.putFloat(REDGREEN_FONT_SIZE_PREF, this.redgreenFontSize);
            prefs.putFloat(RINGS_FONT_SIZE_PREF, this.ringsFontSize);
            prefs.putInt(TARGET_SIZE_PREF, this.targetSize);
            prefs.putInt(FOUR_DOT_SEPARATION_PREF, this.fourDotSeparation);
            prefs.putInt(FOUR_DOT_SIZE_PREF, this.fourDotSize);
            prefs.putInt(PHORIA_SIZE_PREF, this.phoriaSize);
            prefs.putBoolean(PHORIA_ORIENTATION_PREF, this.isPhoriaHorizontal);
            prefs.putInt(PHORIA_RED_R_PREF, this.phoriaRed_R);
            prefs.putInt(PHORIA_RED_G_PREF, this.phoriaRed_G);
            prefs.putInt(PHORIA_RED_B_PREF, this.phoriaRed_B);
            prefs.putInt(PHORIA_GREEN_R_PREF, this.phoriaGreen_R);
            prefs.putInt(PHORIA_GREEN_G_PREF, this.phoriaGreen_G);
            prefs.putInt(PHORIA_GREEN_B_PREF, this.phoriaGreen_B);
            prefs.putInt(DUO_RED_R_PREF, this.duoRed_R);
            prefs.putInt(DUO_RED_G_PREF, this.duoRed_G);
            prefs.putInt(DUO_RED_B_PREF, this.duoRed_B);
            prefs.putInt(DUO_GREEN_R_PREF, this.duoGreen_R);
            prefs.putInt(DUO_GREEN_G_PREF, this.duoGreen_G);
            prefs.putInt(DUO_GREEN_B_PREF, this.duoGreen_B);
            prefs.putInt(FOURDOT_TOP_R_PREF, this.fourDotTop_R);
            prefs.putInt(FOURDOT_TOP_G_PREF, this.fourDotTop_G);
            prefs.putInt(FOURDOT_TOP_B_PREF, this.fourDotTop_B);
            prefs.putInt(FOURDOT_BOTTOM_R_PREF, this.fourDotBottom_R);
            prefs.putInt(FOURDOT_BOTTOM_G_PREF, this.fourDotBottom_G);
            prefs.putInt(FOURDOT_BOTTOM_B_PREF, this.fourDotBottom_B);
            prefs.putInt(FOURDOT_SIDES_R_PREF, this.fourDotSides_R);
            prefs.putInt(FOURDOT_SIDES_G_PREF, this.fourDotSides_G);
            prefs.putInt(FOURDOT_SIDES_B_PREF, this.fourDotSides_B);
            prefs.putBoolean(OSCILATECOLOURS_PREF, this.oscilateColours);
            prefs.putBoolean(LETTERLABELS_PREF, this.showLetterLabels);
            prefs.putInt(LOOKANDFEEL_PREF, this.lookAndFeel);
            prefs.putBoolean(ILLITERATEC_PREF, this.illiterateC);
            prefs.putBoolean(NUMBERS_PREF, this.numbers);
            prefs.putBoolean(SHAPES_PREF, this.shapes);
            prefs.putBoolean(KEYBOARD_CONTROL_PREF, this.usingKeyBoardControl);
            prefs.putBoolean(REMOTE_CONTROL_PREF, this.usingRemoteControl);
            prefs.putBoolean(LR_MOUSE_CONTROL_PREF, this.usingLeftRightMouse);
            prefs.putBoolean(CENTRE_MOUSE_CONTROL_PREF, this.usingCentreMouseButton);
            prefs.putBoolean(CENTRE_MOUSE_AS_POPUP_PREF, this.usingCentreMouseForPopup);
            prefs.putBoolean(WHEEL_MOUSE_CONTROL_PREF, this.usingMouseWheel);
            prefs.putInt(FAN_DEGREE_STEP_PREF, this.fanDegreeStep);
            prefs.putInt(TARGET_COLOUR_DELAY_PREF, this.targetColourDelay);
            // Preferences.put throws NullPointerException for a null value. That exception skips
            // the remaining puts and the export below, so the file on disk keeps its earlier
            // contents.
            prefs.put(CMBNINE_PREF, this.cmbNineAction);
            prefs.put(CMBEIGHT_PREF, this.cmbEightAction);
            prefs.put(CMBSEVEN_PREF, this.cmbSevenAction);
            prefs.put(CMBSIX_PREF, this.cmbSixAction);
            prefs.put(CMBFIVE_PREF, this.cmbFiveAction);
            prefs.put(CMBFOUR_PREF, this.cmbFourAction);
            prefs.put(CMBTHREE_PREF, this.cmbThreeAction);
            prefs.put(CMBTWO_PREF, this.cmbTwoAction);
            prefs.put(CMBONE_PREF, this.cmbOneAction);
            prefs.put(CMBZERO_PREF, this.cmbZeroAction);
            prefs.put(CMBDIVIDE_PREF, this.cmbDivideAction);
            prefs.put(CMBTIMES_PREF, this.cmbTimesAction);
            prefs.put(CMBMINUS_PREF, this.cmbMinusAction);
            prefs.put(CMBPLUS_PREF, this.cmbPlusAction);
            prefs.put(CMBENTER_PREF, this.cmbEnterAction);
            prefs.put(CMBPOINT_PREF, this.cmbPointAction);
            prefs.put(CHARTFILENAME_PREF, this.chartFilename);
            prefs.put(SOUNDFILENAME_PREF, this.soundFilename);
            // All fields are in the node before the file is opened, so a failure during the puts
            // never truncates the existing file.
            prefs.putInt(MAINCHARTSCREENNUMBER_PREF, this.chartDisplayScreenNumber);

            // Store
            OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(_filename));
            // exportSubtree writes the system root node and all its descendants as one XML
            // document, so any other entries held in that subtree are written as well. The
            // FileOutputStream created above has already replaced the earlier file contents.
            prefs.exportSubtree(outputStream);
            // Closing flushes the buffer, so the file is complete only after this call returns.
            outputStream.close();
        } catch (FileNotFoundException fnfe) {
            // FileOutputStream throws this when the file cannot be created or opened, for example
            // when the home directory does not exist. The values remain in memory and in the
            // preferences node.
            _logger.error("Cant find the config data preferences file");
        } catch (Exception e) {
            // Other failures, such as a NullPointerException from a null string setting or a
            // BackingStoreException or IOException from the export, are printed to standard error
            // but not logged.
            e.printStackTrace(System.err);
        }
    }

    /** Chart display defaults */
    public final void loadDefaultChartSettings() {
        // Resets the chart display options (letter layout, dot type, chart variants, font and
        // target sizes, phoria layout, four-dot geometry and colour oscillation) in memory only.
        // saveData has to be called to keep the reset.
        setSingleLetterColumn(ClientCatalogue.SINGLE_COLUMN_LETTERS_DEFAULT);
        setDotType(ClientCatalogue.DOT_TYPE_DEFAULT);
        setIlliterateE(ClientCatalogue.ILLITERATE_E_DEFAULT);
        setLowContrast(ClientCatalogue.LOW_CONTRAST_DEFAULT);
        setIlliterateC(ClientCatalogue.ILLITERATE_C_DEFAULT);
        setNumbers(ClientCatalogue.NUMBERS_DEFAULT);
        setShapes(ClientCatalogue.SHAPES_DEFAULT);
        setDotsFontSize(ClientCatalogue.DOTS_FONT_SIZE_DEFAULT);
        setRedGreenFontSize(ClientCatalogue.REDGREEN_FONT_SIZE_DEFAULT);
        setRingsFontSize(ClientCatalogue.RINGS_FONT_SIZE_DEFAULT);
        setTargetSize(ClientCatalogue.TARGET_FONT_SIZE_DEFAULT);
        setPhoriaSize(ClientCatalogue.PHORIA_SIZE_DEFAULT);
        setPhoriaHorizontal(ClientCatalogue.PHORIA_HORIZONTAL_DEFAULT);
        setOscilateColours(ClientCatalogue.OSCILATECOLOURS_DEFAULT);
        setFourDotSeparation(ClientCatalogue.FOUR_DOT_SEPARATION_DEFAULT);
        setFourDotSize(ClientCatalogue.FOUR_DOT_SIZE_DEFAULT);
    }

    /** Default control properties */
    public final void loadDefualtControlProperties() {
        // Resets the six input-method flags, including the remote-control switch. The sixteen
        // remote button actions are reset separately by loadDefualtRemoteControlProperties.
        setUsingKeyBoardControl(ClientCatalogue.USE_KEYBOARD_DEFAULT);
        setUsingRemoteControl(ClientCatalogue.USE_REMOTE_DEFAULT);
        setUsingLeftRightMouse(ClientCatalogue.USE_MOUSE_LEFTRIGHT_DEFAULT);
        setUsingCentreMouse(ClientCatalogue.USE_CENTREBUTTON_DEFAULT);
        setUsingMouseWheel(ClientCatalogue.USE_MOUSEWHEEL_DEFAULT);
        setUsingCentreMouseForPopup(ClientCatalogue.USE_CENTREMOUSE_POPUP);
    }

    /** Default remote control actions */
    public final void loadDefualtRemoteControlProperties() {
            // Restores all sixteen remote button actions to their catalogue strings in one pass,
            // leaving the remote-control on/off flag as it is.
            setCmbNineAction(ClientCatalogue.CMBNINE_ACTION_DEFAULT);
            setCmbEightAction(ClientCatalogue.CMBEIGHT_ACTION_DEFAULT);
            setCmbSevenAction(ClientCatalogue.CMBSEVEN_ACTION_DEFAULT);
            setCmbSixAction(ClientCatalogue.CMBSIX_ACTION_DEFAULT);
            setCmbFiveAction(ClientCatalogue.CMBFIVE_ACTION_DEFAULT);
            setCmbFourAction(ClientCatalogue.CMBFOUR_ACTION_DEFAULT);
            setCmbThreeAction(ClientCatalogue.CMBTHREE_ACTION_DEFAULT);
            setCmbTwoAction(ClientCatalogue.CMBTWO_ACTION_DEFAULT);
            setCmbOneAction(ClientCatalogue.CMBONE_ACTION_DEFAULT);
            setCmbZeroAction(ClientCatalogue.CMBZERO_ACTION_DEFAULT);
            setCmbDivideAction(ClientCatalogue.CMBDIVIDE_ACTION_DEFAULT);
            setCmbTimesAction(ClientCatalogue.CMBTIMES_ACTION_DEFAULT);
            setCmbMinusAction(ClientCatalogue.CMBMINUS_ACTION_DEFAULT);
            setCmbPlusAction(ClientCatalogue.CMBPLUS_ACTION_DEFAULT);
            setCmbEnterAction(ClientCatalogue.CMBENTER_ACTION_DEFAULT);
            setCmbPointAction(ClientCatalogue.CMBPOINT_ACTION_DEFAULT);
    }

    /**  Chart properties */
    public final void loadDefaultChartProperties() {
        // Resets mirror use, letter labels and the chart file name. Room length and scale factor
        // belong to loadDefaultLetterProperties instead.
        setUsingMirror(ClientCatalogue.USING_MIRROR_DEFAULT);
        setShowLetterLabels(ClientCatalogue.SHOWLETTERLABELS_DEFAULT);
        setChartFilename(ChartCatalogue.CHART_FILENAME);
    }

    /** Default colour properties, apart from oscilate */
    public final void loadDefaultColourProperties() {
        // Sets the twenty-one colour components of the seven colours back to their catalogue
        // values.
        setPhoriaRed_R(ClientCatalogue.PHORIA_RED_R_DEFAULT);
        setPhoriaRed_G(ClientCatalogue.PHORIA_RED_G_DEFAULT);
        setPhoriaRed_B(ClientCatalogue.PHORIA_RED_B_DEFAULT);
        setPhoriaGreen_R(ClientCatalogue.PHORIA_GREEN_R_DEFAULT);
        setPhoriaGreen_G(ClientCatalogue.PHORIA_GREEN_G_DEFAULT);
        setPhoriaGreen_B(ClientCatalogue.PHORIA_GREEN_B_DEFAULT);
        setDuoRed_R(ClientCatalogue.DUO_RED_R_DEFAULT);
        setDuoRed_G(ClientCatalogue.DUO_RED_G_DEFAULT);
        setDuoRed_B(ClientCatalogue.DUO_RED_B_DEFAULT);
        setDuoGreen_R(ClientCatalogue.DUO_GREEN_R_DEFAULT);
        setDuoGreen_G(ClientCatalogue.DUO_GREEN_G_DEFAULT);
        setDuoGreen_B(ClientCatalogue.DUO_GREEN_B_DEFAULT);
        setFourDotTop_R(ClientCatalogue.FOURDOT_TOP_R_DEFAULT);
        setFourDotTop_G(ClientCatalogue.FOURDOT_TOP_G_DEFAULT);
        setFourDotTop_B(ClientCatalogue.FOURDOT_TOP_B_DEFAULT);
        setFourDotBottom_R(ClientCatalogue.FOURDOT_BOTTOM_R_DEFAULT);
        setFourDotBottom_G(ClientCatalogue.FOURDOT_BOTTOM_G_DEFAULT);
        setFourDotBottom_B(ClientCatalogue.FOURDOT_BOTTOM_B_DEFAULT);
        setFourDotSides_R(ClientCatalogue.FOURDOT_SIDES_R_DEFAULT);
        setFourDotSides_G(ClientCatalogue.FOURDOT_SIDES_G_DEFAULT);
        setFourDotSides_B(ClientCatalogue.FOURDOT_SIDES_B_DEFAULT);
    }

    /** Contrast properties */
    public final void loadDefaultContrastProperties() {
        // The contrast factor is the only field this group resets.
        setContrastFactor(ClientCatalogue.CONTRAST_FACTOR_DEFAULT);
    }

    /** General properties */
    public final void loadDefaultGeneralProperties() {
        // The sound flag and the sound file are reset together, so a reset never leaves sound on
        // with a non-default file from before.
        setSoundOn(ClientCatalogue.SOUND_ON_DEFAULT);
        setSoundFilename(ClientCatalogue.SOUND_FILENAME);
    }

    /** Letter properties */
    public final void loadDefaultLetterProperties() {
        // After this call, both values match their field initialisers again.
        setRoomLength(ClientCatalogue.ROOM_LENGTH_DEFAULT);
        setScaleFactor(ClientCatalogue.SCALE_FACTOR_DEFAULT);
    }

    /** Load all default project properties */
    public final void loadDefaultAllProperties() {
        // Calls each group reset in turn and then resets the screen location. The groups set
        // disjoint fields, so their order does not change the result.
        loadDefaultChartSettings();
        loadDefaultChartProperties();
        loadDefaultColourProperties();
        loadDefaultContrastProperties();
        loadDefaultGeneralProperties();
        loadDefaultLetterProperties();
        loadDefualtControlProperties();
        loadDefualtRemoteControlProperties();
        // The screen location belongs to no group, so it is reset here directly. randomiseLetters,
        // lookAndFeel, fanDegreeStep, targetColourDelay and chartDisplayScreenNumber are set by no
        // reset method and keep their current values after this call.
        setScreenLocation(new Point(ClientCatalogue.SCREENLOCATION_X_DEFAULT, ClientCatalogue.SCREENLOCATION_Y_DEFAULT));
    }

}
