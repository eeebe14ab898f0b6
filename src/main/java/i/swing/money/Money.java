/*
 * Formats an amount held as a whole number of cents as a dollar string. toString writes the sign
 * and a dollar sign itself and passes the absolute cents to convertToDollarString, which scales
 * them by two decimal places and formats them with the NumberFormat from MoneyFormat. When
 * formatting fails, the amount part is left empty.
 */
package i.swing.money;

import java.math.BigDecimal;
import java.text.ParseException;

import javax.swing.text.NumberFormatter;

import org.apache.log4j.Logger;

/**
 * This class is simply to handle money.
 * 
 */
public class Money
{
    private static Logger _logger = Logger.getLogger(Money.class.getName());

    /**
     * Signed amount in cents, for example 1234 stands for 12.34.
     */
    long cents;

    public Money(long cents)
    {
        this.cents = cents;
    }

    public long getCents()
    {
        return cents;
    }

    public String toString()
    {
        StringBuffer dollars = new StringBuffer();
        // The sign goes before the dollar sign, so -1234 cents gives "-$" followed by the
        // formatted 12.34.
        if (cents < 0)
        {
            dollars.append("-");
        }
        dollars.append("$");
        dollars.append(convertToDollarString(Math.abs(cents)));
        return dollars.toString();
    }

    private String convertToDollarString(long cents)
    {
        BigDecimal bigD = new BigDecimal(cents);
        // Shifting the decimal point two places turns cents into dollars exactly, e.g. 1234
        // becomes 12.34, before the value is converted to a double.
        bigD = bigD.movePointLeft(2);
        double valueToDisplay = bigD.doubleValue();
        try
        {
            NumberFormatter moneyFormat = new NumberFormatter(MoneyFormat.getInstance());
            return moneyFormat.valueToString(valueToDisplay);
        }
        catch (ParseException e)
        {
            Money._logger.warn("Problem formating Money output: " + e);
        }
        // Reached only after a ParseException, so the caller then gets just the sign and dollar
        // sign.
        return "";
    }
}
