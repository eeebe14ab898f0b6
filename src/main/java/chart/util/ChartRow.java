/*
 * Represents one row of a chart: a size, a letter count and a stored string, and builds the text
 * to show for that row. get_letters picks one mode from its flags. It then either returns the
 * stored string, lowercases it, or generates new characters from a fixed pool using one Random
 * shared by every row.
 */
package chart.util;

import java.util.Random;

public final class ChartRow {
  private int _numberOfLetters;
  private String _letters;
  private float _size;
  /**
   * Seeded once from the clock and shared by all instances, so each call makes a fresh draw rather
   * than repeating earlier rows.
   */
  private static final Random r = new Random(System.currentTimeMillis());

  public ChartRow(float size, int numberOfLetters, String letters) {
    _size = size;
    _numberOfLetters = numberOfLetters;
    _letters = letters;
  }

  public String get_letters() {
    return _letters;
  }

  /**
   * The flags are checked in a fixed order and the first true one wins: with isIlliterateE and
   * isNumbers both set, only illiterateEs runs. The E, C and shapes modes return one character
   * whatever _numberOfLetters is. isUsingMirror only matters for the numbers, randomised and plain
   * cases.
   */
  public final String get_letters(boolean isRandomised,
      boolean isIlliterateE, boolean isIlliterateC, boolean isShapes,
      boolean isNumbers, boolean isUsingMirror) {
    String letters = _letters;
    if (isIlliterateE) {
      letters = illiterateEs();
    }
    else if (isIlliterateC) {
      letters = illiterateCs();
    }
    else if (isShapes) {
      letters = shapes();
    }
    else if (isNumbers) {
      letters = numbers(isUsingMirror);
    }
    else if (isRandomised) {
      letters = randomisedLetters(isUsingMirror);
    }
    else if (isUsingMirror) {
      letters = letters.toLowerCase();
    }
    return letters;
  }

  public final float get_size() {
    return _size;
  }

  @Override
  public final String toString() {
    return _letters + " Number of letters = " + _numberOfLetters + " Size = "
        + _size;
  }

  /**
   * Draws _numberOfLetters distinct characters from the 15-letter pool, removing each pick so none
   * repeats, and joins them with single spaces. Three letters give five characters, such as "K A
   * T". Asking for more than 15 empties the pool, and nextInt(0) then throws
   * IllegalArgumentException.
   */
  private final String randomisedLetters(boolean isUsingMirror) {
    StringBuffer temp = new StringBuffer();
    String availableLetters = "ACDEFHKNOPRTVXZ";
    int rand = 0;
    int numberOfavailableLetters = availableLetters.length();

    for (int f = 0; f < _numberOfLetters; f++) {
      rand = r.nextInt(numberOfavailableLetters);
      temp.append(availableLetters.charAt(rand));

      if (f != _numberOfLetters - 1) {
        temp.append(" ");
      }
      // remove the used character so it is not picked again
      availableLetters = removeCharAt(availableLetters, rand);
      numberOfavailableLetters--;
    }

    if (isUsingMirror) {
      return temp.toString().toLowerCase();
    }
    return temp.toString();
  }

  private final String numbers(boolean isUsingMirror) {
    StringBuffer temp = new StringBuffer();
    String availableLetters;
    int rand = 0;
    // Both pools hold ten characters, so at most ten distinct picks are possible in either case.
    if (isUsingMirror) {
      availableLetters = "\u0090\u02dc\u2013\u2014\u2018\u2019\u201c\u201d\u2022\u2122";
    }
    else {
      availableLetters = "1234567890";
    }
    int numberOfavailableLetters = availableLetters.length();

    for (int f = 0; f < _numberOfLetters; f++) {
      rand = r.nextInt(numberOfavailableLetters);
      temp.append(availableLetters.charAt(rand));

      if (f != _numberOfLetters - 1) {
        temp.append(" ");
      }
      // remove the used character so it is not picked again
      availableLetters = removeCharAt(availableLetters, rand);
      numberOfavailableLetters--;
    }
    return temp.toString();
  }

  /**
   * pos must lie between 0 and length minus 1; for "ACD" and pos 1 it joins "A" and "D" to give
   * "AD".
   */
  private final String removeCharAt(String s, int pos) {
    StringBuffer buf = new StringBuffer(s.length() - 1);
    buf.append(s.substring(0, pos)).append(s.substring(pos + 1));
    return buf.toString();
  }

  /**
   * Returns one character chosen uniformly from a four-character pool; illiterateCs and shapes
   * work the same way with their own pools.
   */
  private final String illiterateEs() {
    StringBuffer temp = new StringBuffer();
    String availableLetters = "%&'(";
    int rand = 0;
    int numberOfavailableLetters = availableLetters.length();
    rand = r.nextInt(numberOfavailableLetters);
    temp.append(availableLetters.charAt(rand));
    return temp.toString();
  }

  private final String illiterateCs() {
    StringBuffer temp = new StringBuffer();
    String availableLetters = ")*+,";
    int rand = 0;
    int numberOfavailableLetters = availableLetters.length();
    rand = r.nextInt(numberOfavailableLetters);
    temp.append(availableLetters.charAt(rand));
    return temp.toString();
  }

  private final String shapes() {
    StringBuffer temp = new StringBuffer();
    String availableLetters = ":;<=";
    int rand = 0;
    int numberOfavailableLetters = availableLetters.length();
    rand = r.nextInt(numberOfavailableLetters);
    temp.append(availableLetters.charAt(rand));
    return temp.toString();
  }
}
