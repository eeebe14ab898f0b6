/*
 * Builds the number format that Money uses, with the default locale's currency and at least two
 * fraction digits.
 */
package i.swing.money;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

final class MoneyFormat
{
	private MoneyFormat()
	{
	}
	
	public static NumberFormat getInstance()
	{
		NumberFormat format = NumberFormat.getInstance();
		format.setCurrency(Currency.getInstance(Locale.getDefault()));
		// Keeps cents visible on whole amounts, so 5 dollars is shown as 5.00.
		format.setMinimumFractionDigits(2);
		return format;
	}
}
