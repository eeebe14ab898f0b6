package i.swing.complete;

import javax.swing.JSlider;

/**
 *	An extended version of the default Java <tt>JSlider</tt> control, with the
 *	provision of a component name and tooltip text.
 */

public class CompleteSlider extends JSlider
{
	/**
	 *	Basic constructor which sets slider's minimum and maximum values.
	 *	@param min The slider's minimum value.
	 *	@param max The slider's maximum value.
	 */
	 	
	public CompleteSlider(int min, int max)
	{
		this(min, max, null);
	}	
	
	/**
	 *	Basic constructor which sets slider's minimum and maximum values and
	 *	the component's GUI name.
	 *	@param min The slider's minimum value.
	 *	@param max The slider's maximum value.
	 *	@param name The slider's name.
	 */
	
	public CompleteSlider(int min, int max, String name)
	{
		this(min, max, name, false);
	}
	
	/**
	 *	Basic constructor which sets slider's minimum and maximum values and
	 *	the component's GUI name and whether to show ticks.
	 *	@param min The slider's minimum value.
	 *	@param max The slider's maximum value.
	 *	@param name The slider's name.
	 *	@param showTicks Whether to have tick marks shown on control.
	 */
	 
	public CompleteSlider(int min, int max, String name, boolean showTicks)
	{
		this(min, max, name, showTicks, null);
	}
	
	/**
	 *	Basic constructor which sets slider's minimum and maximum values, the
	 *	component's GUI name, tick marks visible, and tool tip text for slider.
	 *	@param min The slider's minimum value.
	 *	@param max The slider's maximum value.
	 *	@param name The slider's name.
	 *	@param showTicks Whether to have tick marks shown on control.
	 *	@param toolTipText The tooltip text to appear on slider.
	 */
	
	public CompleteSlider(int min, int max, String name, boolean showTicks, String toolTipText)
	{
		super(min, max);
		
		if	(name!= null)
			setName(name);
			
		setPaintTicks(showTicks);
		
		if	(toolTipText != null)
			setToolTipText(toolTipText);
	}
}
