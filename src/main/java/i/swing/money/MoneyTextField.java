/*
 * Swing formatted field that holds a money amount as a long count of hundredths and shows it as a
 * decimal. setLongValue divides by 100 and formats with MoneyFormat's format. getLongValue reads
 * the committed value, or parses the text when none is committed, then multiplies by 100. Null
 * input gives empty text, and a formatting or parsing failure is logged as a warning and yields
 * empty text or zero.
 */
package i.swing.money;

import i.swing.complete.CompleteFormattedTextField;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.NumberFormatter;

import org.apache.log4j.Logger;

public final class MoneyTextField extends CompleteFormattedTextField
{
   
   private static final Logger _logger = Logger.getLogger(MoneyTextField.class.getName());
   
   public MoneyTextField(int thecols, String theName)
   {
       super(new NumberFormatter(MoneyFormat.getInstance()), 
               true, 
               JFormattedTextField.COMMIT_OR_REVERT, 
               CompleteFormattedTextField.DEFAULT_FAILURE_COLOUR, 
               CompleteFormattedTextField.DEFAULT_SUCCESS_COLOUR, 
               "", 
               thecols, 
               theName);
   }

   public MoneyTextField(int thecols, String theName, Color failColour, Color successColour)
   {
       super(new NumberFormatter(MoneyFormat.getInstance()), 
               true, 
               JFormattedTextField.COMMIT_OR_REVERT, 
               failColour, 
               successColour, 
               "", 
               thecols, 
               theName);       
   }
   public void setLongValue(Long amount)
   {
      if (amount == null)
      {
          this.setText("");
      }
      else
      {
         BigDecimal bigD = new BigDecimal(amount.longValue());
         // Shifts hundredths to units without binary error, so 12345 becomes 123.45 before the
         // conversion to double.
         bigD = bigD.movePointLeft(2);
         double valueToDisplay = bigD.doubleValue();
         try
         {
            NumberFormatter moneyFormat = new NumberFormatter(MoneyFormat.getInstance());
            this.setText(moneyFormat.valueToString(valueToDisplay));
         }
         catch (ParseException e)
         {
            this.setText("");
            MoneyTextField._logger.warn("Problem formating MoneyTextField output: " + e);
         }
      }
   }

   public long getLongValue()
   {
      long value = 0;
      double displayedValue = 0.0;
      // The committed value takes precedence, and the text is parsed only when no value has been
      // committed.
      if (this.getValue() != null)
      {
         displayedValue = ((Number)getValue()).doubleValue();
      }
      else
      {
         try
         {
            NumberFormat moneyFormat = NumberFormat.getInstance();
            displayedValue = moneyFormat.parse(this.getText()).doubleValue();
         }
         catch (ParseException pe)
         {
            value = 0L;
            MoneyTextField._logger.warn("Parse exception in MoneyTextField, setting value to 0: " + pe);
         }
      }
      // Scales back to hundredths, and rounding absorbs double error: 0.29 * 100 is
      // 28.999999999999996 and rounds to 29. A failed parse leaves displayedValue at 0.0, so the
      // result is 0.
      value = Math.round(displayedValue * 100.0);
      return value;
   }
}
