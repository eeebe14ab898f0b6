package client.util.catalogue;

public final class ImageCatalogue {

  /** The image files for the keypad input */
  public static final String KEYPAD_IMAGE   = "images/keypad.gif";
}
