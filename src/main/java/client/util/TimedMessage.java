package client.util;

/**
 * Models all the information needed to show a timed message.
 */
public final class TimedMessage
{
  /** The text of the message to be displayed  */
  private String _message = "TEST MESSAGE";

  /** The time in milliseconds for which the message is to be displayed on screen */
  private int _delay = 10000;


  /**
  * The public constructor which assigns the message and the delay it is to be
  * displayed on screen to be their respective values specified from the
  * parameters passed.
  *
  * @param message The text message to be displayed.
  */
  public TimedMessage(String message)
  {
    this(message, 10000);
  }

  /**
  * The public constructor which assigns the message and the delay it is to be
  * displayed on screen to be their respective values specified from the
  * parameters passed.
  *
  * @param message The text message to be displayed.
  * @param delay   The time in milliseconds to display the message.
  */
  public TimedMessage(String message, int delay)
  {
    setMessage(message);
    setDelay(delay);
  }

  /**
   * Gets the text message to be displayed.
   *
   * @return the text message to be displayed
   */
  public String getMessage()
  {
    return _message;
  }

  /**
   * Gets the time in milliseconds to display the message.
   *
   * @return the time in milliseconds to display the message
   **/
  public int getDelay()
  {
    return _delay;
  }

  /**
   * Sets the text message to be displayed.
   *
   * @param message The message to be displayed.
   **/
  public void setMessage(String message)
  {
    _message = message;
  }

  /**
   * Sets the time in milliseconds to display the message.
   *
   * @param delay The length of time to display message in milliseconds.
  **/
  public void setDelay(int delay)
  {
    _delay = delay;
  }

  /**
   * Returns the string representation of the message to be displayed.
   *
   * @return the string representation of the message to be displayed
   */
  public String toString()
  {
    return "_message = " + _message;
  }

}
