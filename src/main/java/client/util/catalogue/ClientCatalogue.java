package client.util.catalogue;

import client.configuration.properties.RemoteKeyAction;

/**
 * This is to hold a list of constants being used in Client side
 */
public final class ClientCatalogue {

    private ClientCatalogue() {

    }

    // CONSTANTS FOR REPRESENTING EACH DOT TYPE
    public static final int FOUR_DOT = 0;
    public static final int SINGLE_NORMAL_CONTRAST_DOT = 1;
    public static final int SINGLE_REVERSE_CONTRAST_DOT = 2;

    /** The number of levels of contrast that chart letters will fade between */
    public static final int contrastColourSteps = 40;

    /** The default length of the room */
    public static final float ROOM_LENGTH_DEFAULT = 6.0F;

    /** The default factor used when drawing chart items */
    public static final float SCALE_FACTOR_DEFAULT = 6.6F;

    /** Default value of wehther to use a mirror or not */
    public static final boolean USING_MIRROR_DEFAULT = true;

    /** The default value of wehther to randomise the chart letters or not */
    public static final boolean RANDOMISE_LETTERS_DEFAULT = false;

    /** Whether to have sound effects on */
    public static final boolean SOUND_ON_DEFAULT = false;

    /** Whether to dispay single line chart letters respectively */
    public static final boolean SINGLE_COLUMN_LETTERS_DEFAULT = false;

    /** What type of dot to use by default(0 = four dot, 1 = single dot normal contrast, 2 = single dot reverse contrast) */
    public static final int DOT_TYPE_DEFAULT = SINGLE_REVERSE_CONTRAST_DOT;

    public static int LOOKANDFEEL_DEFAULT = 1;

    public static int MAIN_CHART_SCREEN_NUMBER_DEFAULT = 0;

    /** The default location of the main window on screen (x value) */
    public static final int SCREENLOCATION_X_DEFAULT = 0;

    /** The default location of the main window on screen (y value) */
    public static final int SCREENLOCATION_Y_DEFAULT = 0;

    /** The default value of wether to use illiterate E or not */
    public static final boolean ILLITERATE_E_DEFAULT = false;

    /** The default value of wether to use illiterate C or not */
    public static final boolean ILLITERATE_C_DEFAULT = false;

    /** The default value of wether to use numbers or not */
    public static final boolean NUMBERS_DEFAULT = false;

    /** The default value of wether to use shapes or not */
    public static final boolean SHAPES_DEFAULT = false;

    /** The default value of wether to use low contrast letters or not */
    public static final boolean LOW_CONTRAST_DEFAULT = false;

    /** The default value of the level for the low contrast letters*/
    public static final float CONTRAST_FACTOR_DEFAULT = 0.4F;

    /** The default value of the size of Phoria fan */
    public static final int PHORIA_SIZE_DEFAULT = 400;

    /** The default value of the direction of the Phoria fan. <code>true</code> indicates a
        horizontal fan, <code>false</code> indicates vertical. */
    public static final boolean PHORIA_HORIZONTAL_DEFAULT = true;


    /** The default value of the font size for dot chart items */
    public static final float DOTS_FONT_SIZE_DEFAULT = 380.0F;

    /** The default value of the font size for red-green chart items */
    public static final float REDGREEN_FONT_SIZE_DEFAULT = 420.0F;

    /** The default value of the font size for rings chart items */
    public static final float RINGS_FONT_SIZE_DEFAULT = 380.0F;

    /** The default value of the font size for target chart items */
    public static final int TARGET_FONT_SIZE_DEFAULT = 400;

    /** The separation for four dot chart */
    public static final int FOUR_DOT_SEPARATION_DEFAULT = 100;

    /** The size for four dot chart */
    public static final int FOUR_DOT_SIZE_DEFAULT = 50;

    //Colour settings for Phoria items
    /** Phoria red R component value. The range is 0-255, 255 being maximum. */
    public static final int PHORIA_RED_R_DEFAULT = 255;

    /** Phoria red G component value. The range is 0-255, 255 being maximum. */
    public static final int PHORIA_RED_G_DEFAULT = 0;

    /** Phoria red B component value. The range is 0-255, 255 being maximum. */
    public static final int PHORIA_RED_B_DEFAULT = 0;

    /** Phoria green R component value. The range is 0-255, 255 being maximum. */
    public static final int PHORIA_GREEN_R_DEFAULT = 0;

    /** Phoria green G component value. The range is 0-255, 255 being maximum. */
    public static final int PHORIA_GREEN_G_DEFAULT = 255;

    /** Phoria green B component value. The range is 0-255, 255 being maximum. */
    public static final int PHORIA_GREEN_B_DEFAULT = 0;

    //Colour settings for RedGreen items
    /** RedGreen red R component value. The range is 0-255, 255 being maximum. */
    public static final int DUO_RED_R_DEFAULT = 255;

    /** RedGreen red G component value. The range is 0-255, 255 being maximum. */
    public static final int DUO_RED_G_DEFAULT = 0;

    /** RedGreen red B component value. The range is 0-255, 255 being maximum. */
    public static final int DUO_RED_B_DEFAULT = 0;

    /** RedGreen green R component value. The range is 0-255, 255 being maximum. */
    public static final int DUO_GREEN_R_DEFAULT = 0;

    /** RedGreen green G component value. The range is 0-255, 255 being maximum. */
    public static final int DUO_GREEN_G_DEFAULT = 255;

    /** RedGreen green B component value. The range is 0-255, 255 being maximum. */
    public static final int DUO_GREEN_B_DEFAULT = 0;

    //Colour settings for 4 Dot items
    /** 4 Dot top R component value. The range is 0-255, 255 being maximum. */
    public static final int FOURDOT_TOP_R_DEFAULT = 255;

    /** 4 Dot top G component value. The range is 0-255, 255 being maximum. */
    public static final int FOURDOT_TOP_G_DEFAULT = 0;

    /** 4 Dot top B component value. The range is 0-255, 255 being maximum. */
    public static final int FOURDOT_TOP_B_DEFAULT = 0;

    /** 4 Dot bottom R component value. The range is 0-255, 255 being maximum. */
    public static final int FOURDOT_BOTTOM_R_DEFAULT = 255;

    /** 4 Dot bottom G component value. The range is 0-255, 255 being maximum. */
    public static final int FOURDOT_BOTTOM_G_DEFAULT = 255;

    /** 4 Dot bottom B component value. The range is 0-255, 255 being maximum. */
    public static final int FOURDOT_BOTTOM_B_DEFAULT = 255;

    /** 4 Dot sides R component value. The range is 0-255, 255 being maximum. */
    public static final int FOURDOT_SIDES_R_DEFAULT = 0;

    /** 4 Dot sides G component value. The range is 0-255, 255 being maximum. */
    public static final int FOURDOT_SIDES_G_DEFAULT = 0;

    /** 4 Dot sides B component value. The range is 0-255, 255 being maximum. */
    public static final int FOURDOT_SIDES_B_DEFAULT = 255;
    /** Whether to have the colours change in the Phoria, Dot and Red-Green */
    public static final boolean OSCILATECOLOURS_DEFAULT = false;

    //Names for items on the keypad
    private static final String CMB_NAME_BLANK = "";
    private static final String CMB_NAME_SHOW_LETTERS = "Show letters";
    private static final String CMB_NAME_SHOW_DUO = "Show duo";
    private static final String CMB_NAME_SHOW_RINGS = "Show rings";
    private static final String CMB_NAME_SHOW_DOTS = "Show dots";
    private static final String CMB_NAME_SHOW_FIXATION = "Show fixation";
    private static final String CMB_NAME_SHOW_ANIMATION = "Show media";
    private static final String CMB_NAME_SHOW_PHORIA = "Show phoria";
    private static final String CMB_NAME_SHOW_FAN = "Show fan";
    private static final String CMB_NAME_INC_SIZE = "Inc size";
    private static final String CMB_NAME_DEC_SIZE = "Dec size";
    private static final String CMB_NAME_PREV = "Prev";
    private static final String CMB_NAME_NEXT = "Next";
    private static final String CMB_NAME_CENTRE = "Centre";
    private static final String CMB_NAME_OPTIONS = "Options";
    public static final RemoteKeyAction REMOTE_KEY_ACTION_BLANK = new RemoteKeyAction(CMB_NAME_BLANK, null);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_LETTERS = new RemoteKeyAction(CMB_NAME_SHOW_LETTERS, ChartEventTypeCatalogue.SHOW_LETTERS);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_DUO = new RemoteKeyAction(CMB_NAME_SHOW_DUO, ChartEventTypeCatalogue.SHOW_REDGREEN);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_RINGS = new RemoteKeyAction(CMB_NAME_SHOW_RINGS, ChartEventTypeCatalogue.SHOW_RINGS);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_DOTS = new RemoteKeyAction(CMB_NAME_SHOW_DOTS, ChartEventTypeCatalogue.SHOW_DOTS);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_FIXATION = new RemoteKeyAction(CMB_NAME_SHOW_FIXATION, ChartEventTypeCatalogue.SHOW_TARGET);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_ANIMATION = new RemoteKeyAction(CMB_NAME_SHOW_ANIMATION, ChartEventTypeCatalogue.SHOW_ANIMATION);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_PHORIA = new RemoteKeyAction(CMB_NAME_SHOW_PHORIA, ChartEventTypeCatalogue.SHOW_PHORIA);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_FAN = new RemoteKeyAction(CMB_NAME_SHOW_FAN, ChartEventTypeCatalogue.SHOW_FAN);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_INC_SIZE = new RemoteKeyAction(CMB_NAME_INC_SIZE, ChartEventTypeCatalogue.UP);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_DEC_SIZE = new RemoteKeyAction(CMB_NAME_DEC_SIZE, ChartEventTypeCatalogue.DOWN);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_PREV = new RemoteKeyAction(CMB_NAME_PREV, ChartEventTypeCatalogue.PREV_CHART);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_NEXT = new RemoteKeyAction(CMB_NAME_NEXT, ChartEventTypeCatalogue.NEXT_CHART);
    public final static RemoteKeyAction REMOTE_KEY_ACTION_CENTRE = new RemoteKeyAction(CMB_NAME_CENTRE, ChartEventTypeCatalogue.CENTRE);
    public final static RemoteKeyAction REMOTE_KEY_OPTIONS = new RemoteKeyAction(CMB_NAME_OPTIONS, ChartEventTypeCatalogue.OPTIONS);
    public static RemoteKeyAction[] KEY_SELECTION_COMBO_ITEMS =
            {REMOTE_KEY_ACTION_BLANK,
             REMOTE_KEY_ACTION_LETTERS,
             REMOTE_KEY_ACTION_DUO,
             REMOTE_KEY_ACTION_RINGS,
             REMOTE_KEY_ACTION_DOTS,
             REMOTE_KEY_ACTION_FIXATION,
             REMOTE_KEY_ACTION_ANIMATION,
             REMOTE_KEY_ACTION_PHORIA,
             REMOTE_KEY_ACTION_FAN,
             REMOTE_KEY_ACTION_INC_SIZE,
             REMOTE_KEY_ACTION_DEC_SIZE,
             REMOTE_KEY_ACTION_PREV,
             REMOTE_KEY_ACTION_NEXT,
             REMOTE_KEY_ACTION_CENTRE,
             REMOTE_KEY_OPTIONS};


    public static final String CMBNINE_ACTION_DEFAULT = CMB_NAME_SHOW_PHORIA;
    public static final String CMBEIGHT_ACTION_DEFAULT = CMB_NAME_INC_SIZE ;
    public static final String CMBSEVEN_ACTION_DEFAULT = CMB_NAME_OPTIONS ;
    public static final String CMBSIX_ACTION_DEFAULT = CMB_NAME_NEXT ;
    public static final String CMBFIVE_ACTION_DEFAULT = CMB_NAME_CENTRE ;
    public static final String CMBFOUR_ACTION_DEFAULT = CMB_NAME_PREV ;
    public static final String  CMBTHREE_ACTION_DEFAULT  = CMB_NAME_SHOW_RINGS ;
    public static final String  CMBTWO_ACTION_DEFAULT  = CMB_NAME_DEC_SIZE  ;
    public static final String  CMBONE_ACTION_DEFAULT  = CMB_NAME_SHOW_DOTS  ;
    public static final String   CMBZERO_ACTION_DEFAULT   = CMB_NAME_SHOW_LETTERS  ;
    public static final String CMBDIVIDE_ACTION_DEFAULT   = CMB_NAME_SHOW_ANIMATION ;
    public static final String CMBTIMES_ACTION_DEFAULT = CMB_NAME_SHOW_FIXATION;
    public static final String CMBMINUS_ACTION_DEFAULT = CMB_NAME_SHOW_FAN;
    public static final String CMBPLUS_ACTION_DEFAULT  = CMB_NAME_INC_SIZE ;
    public static final String CMBENTER_ACTION_DEFAULT = CMB_NAME_DEC_SIZE;
    public static final String CMBPOINT_ACTION_DEFAULT = CMB_NAME_SHOW_DUO ;


    /** Whether to show the letter labels for the input */
    public static final boolean SHOWLETTERLABELS_DEFAULT = true;

    /** Whether to use keyboard keys or not */
    public static final boolean USE_KEYBOARD_DEFAULT = true;

    /** Whether to use the mous left and right buttons or not */
    public static final boolean USE_MOUSE_LEFTRIGHT_DEFAULT = false;

    /** Whether to use mouse wheel or not */
    public static final boolean USE_MOUSEWHEEL_DEFAULT = true;

    /** Whether to use center button or not */
    public static final boolean USE_CENTREBUTTON_DEFAULT = true;

    /** Whether to use center mouse popUp or not */
    public static final boolean USE_CENTREMOUSE_POPUP = false;
    /** Whether to use remote or not */
    public static final boolean USE_REMOTE_DEFAULT = false;

     /** The default step to use for the fan in degrees */
    public static final int FAN_DEGREE_STEP_DEFAULT = 10;

    /** The default colour changing delay for the target */
    public static final int TARGET_COLOUR_DELAY_DEFAULT = 4000;

    /** The file containing the sound effect to play */
    public static final String SOUND_FILENAME = "blip3.wav";

}
