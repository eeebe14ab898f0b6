package i.swing.complete;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collection;
import java.util.Objects;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JList;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionListener;

/**
*	An enhanced variant of <tt>JList</tt>
*/

public class CompleteList extends JList
{
	/**
	 * Milliseconds of typing pause after which the typed prefix is cleared. It is also the delay
	 * of the reset timer.
	 */
	public static final int DEFAULT_DELAY				= 3000;
	/**
	 * Equal to ListSelectionModel.SINGLE_SELECTION, because the mode is passed straight to
	 * setSelectionMode.
	 */
	public static final int SINGLE_SELECTION				= 0;
	/**
	 * Equal to ListSelectionModel.MULTIPLE_INTERVAL_SELECTION for the same reason.
	 */
	public static final int MULTI_SELECTION				= 2;
	public static final int DEFAULT_SELECTION_MODE			= SINGLE_SELECTION;
	/**
	 * One border instance is shared by every list built with the default.
	 */
	public static final Border DEFAULT_BORDER			= BorderFactory.createLineBorder(Color.lightGray);

	private int _delay = DEFAULT_DELAY;
	
	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 */

	public CompleteList(Vector theItems)
	{
		// toArray takes a snapshot, so later changes to the vector do not show in the list. A null
		// vector throws NullPointerException.
		this(theItems.toArray());
	}

	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 */

	public CompleteList(Collection theItems)
	{
		// Same snapshot rule as the Vector form: later changes to the collection are not shown.
		this(theItems.toArray());
	}

	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 */

	public CompleteList(Object[] theItems)
	{
		this(theItems, DEFAULT_DELAY);
	}
	
	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 */

	public CompleteList(Vector theItems, int theDelay)
	{
		this(theItems.toArray(), theDelay);
	}
	
	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 */

	public CompleteList(Collection theItems, int theDelay)
	{
		this(theItems.toArray(), theDelay);
	}

	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 */

	public CompleteList(Object[] theItems, int theDelay)
	{
		this(theItems, theDelay, null);
	}
		
	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 *	@param theListener The context-based event listener.
	 */

	public CompleteList(Vector theItems, int theDelay, ListSelectionListener theListener)
	{
		this(theItems.toArray(), theDelay, theListener, DEFAULT_SELECTION_MODE);
	}		

	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 *	@param theListener The context-based event listener.
	 */

	public CompleteList(Collection theItems, int theDelay, ListSelectionListener theListener)
	{
		this(theItems.toArray(), theDelay, theListener, DEFAULT_SELECTION_MODE);
	}
	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 *	@param theListener The context-based event listener.
	 */

	public CompleteList(Object[] theItems, int theDelay, ListSelectionListener theListener)
	{
		this(theItems, theDelay, theListener, DEFAULT_SELECTION_MODE);
	}		

	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 *	@param theListener The context-based event listener.
	 *	@param theSelectionMode The selection mode for list: single or multiple.
	 */
		
	public CompleteList(Vector theItems, int theDelay, ListSelectionListener theListener, int theSelectionMode)
	{
		this(theItems.toArray(), theDelay, theListener, theSelectionMode, DEFAULT_BORDER);
	}		

	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 *	@param theListener The context-based event listener.
	 *	@param theSelectionMode The selection mode for list: single or multiple.
	 */
	 
	public CompleteList(Collection theItems, int theDelay, ListSelectionListener theListener, int theSelectionMode)
	{
		this(theItems.toArray(), theDelay, theListener, theSelectionMode, DEFAULT_BORDER);
	}		
	
	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 *	@param theListener The context-based event listener.
	 *	@param theSelectionMode The selection mode for list: single or multiple.
	 */
	 
	public CompleteList(Object[] theItems, int theDelay, ListSelectionListener theListener, int theSelectionMode)
	{
		this(theItems, theDelay, theListener, theSelectionMode, DEFAULT_BORDER);
	}		

	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 *	@param theListener The context-based event listener.
	 *	@param theSelectionMode The selection mode for list: single or multiple.
	 *	@param theBorder The border for list.
	 */
		
	public CompleteList(Vector theItems, int theDelay, ListSelectionListener theListener, int theSelectionMode, Border theBorder)
	{
		this(theItems.toArray(), theDelay, theListener, theSelectionMode, theBorder);
	}

	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 *	@param theListener The context-based event listener.
	 *	@param theSelectionMode The selection mode for list: single or multiple.
	 *	@param theBorder The border for list.
	 */
		
	public CompleteList(Collection theItems, int theDelay, ListSelectionListener theListener, int theSelectionMode, Border theBorder)
	{
		this(theItems.toArray(), theDelay, theListener, theSelectionMode, theBorder);
	}

	/**
	 *	Basic constructor which sets list's contents.
	 *	@param theItems The items to contain in list.
	 *	@param theDelay The delay in filtering results of alphabetical navigation.
	 *	@param theListener The context-based event listener.
	 *	@param theSelectionMode The selection mode for list: single or multiple.
	 *	@param theBorder The border for list.
	 */
	
	public CompleteList(Object[] theItems, int theDelay, ListSelectionListener theListener, int theSelectionMode, Border theBorder)
	{
		super(theItems);

		_delay = theDelay;
		// The listener gets the delay only here, and there is no setter, so it stays fixed for the
		// list's life.
		super.addKeyListener(new CompleteListKeyListener( _delay));
		// Keeps the look-and-feel font family and size but drops any bold style.
		super.setFont(super.getFont().deriveFont(Font.PLAIN));
		// Passed through unchecked. Values other than the ListSelectionModel modes make JList
		// throw IllegalArgumentException.
		super.setSelectionMode(theSelectionMode);
		
		// A null border keeps the look-and-feel default.
		if(theBorder!=null)
			super.setBorder(theBorder);
		if(theListener!=null)
			super.addListSelectionListener(theListener);
	}
	
	/**
	 *	Returns the delay, in milliseconds, after which the typed search is reset.
	 */
	
	public int getDelay() { return _delay; }
	
	/*
	 *	Sets a new default model for the list
	 *	@param theItems The contents of list.
	 */
	
	public void setDefaultModel(Object[] theItems)
	{
		// DefaultComboBoxModel serves here only as a ListModel.
		DefaultComboBoxModel model = new DefaultComboBoxModel(theItems);
		// Replacing the model clears the list's current selection.
		super.setModel(model);

		super.invalidate();
	}

	/**
	 *	Implementation of the key listener for this class.
	 */

	private class CompleteListKeyListener extends KeyAdapter
	{
		
		/**
		 * Typed prefix, upper-cased. It is touched only from key events and the timer, both on the
		 * event dispatch thread.
		 */
		private final StringBuffer _currentSearch = new StringBuffer();
		private Timer _resetTimer;
		
		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Constructor.
		//  -------------------------------------------------------------------------------
				
		public CompleteListKeyListener(int theDelay)
		{
			// The timer repeats by default, but resetSearch stops it, so each start yields a
			// single reset.
			_resetTimer = new Timer(theDelay, new ActionListener()
															{public void actionPerformed(ActionEvent actionEvent) { resetSearch(); }});
		}
		
		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Resets search filter.
		//  -------------------------------------------------------------------------------
				
		public void resetSearch()
		{
			_currentSearch.setLength(0);
			_resetTimer.stop();
		}
	
		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Implementing a key-based search.
		//  -------------------------------------------------------------------------------
	  
		public void keyReleased(KeyEvent theEvent)
		{
			// Keys without a character, such as arrows or Shift, report CHAR_UNDEFINED and clear
			// the search.
			int result = selectionForKey(theEvent.getKeyChar());
			
			// With no match the current selection stays as it was.
			if(result != -1)
			{
				setSelectedIndex(result);
				ensureIndexIsVisible(result);
			}
		}
		
		//	+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//  Adds the typed character to the search and returns the matching index.
		//  -------------------------------------------------------------------------------
		
		protected int selectionForKey(char theChar)
		{
			if (theChar == KeyEvent.CHAR_UNDEFINED)
			{
				resetSearch();
				return -1;
			}
			
			// Stopping and then starting restarts the countdown, so the delay runs from the last
			// key. For example, typing A then B within 3000 ms searches "AB", and a 3000 ms pause
			// clears it.
			_resetTimer.stop();
			addToSearch(theChar);
			int newSelectedIndex = getNewSelectedIndex(getSelectedIndex());
			_resetTimer.start();
			
			return newSelectedIndex;
		}

		protected void addToSearch(char theChar)
		{
			_currentSearch.append(Character.toUpperCase(theChar));
		}

		protected int getNewSelectedIndex(int thePosition)
		{
			// Scans from the top and returns the first match, whatever is selected now. Once
			// nothing matches, longer prefixes cannot match either until the search is cleared.
			for (int i = 0; i < getModel().getSize(); ++i)
			{
				String element = getCurrentElement(i);
				
				// A null element becomes "", which never matches because the search holds at least
				// one character here.
				if	(element != null)
					element = element.toUpperCase();
				else
					element = "";
					
				if	(element.startsWith(_currentSearch.toString()))
					return i;
			}
			
			return -1;
		}

		protected String getCurrentElement(int thePosition)
		{
			// Out-of-range positions yield "". A null element yields null, which the caller turns
			// into "".
			if	((thePosition >= 0) && (thePosition < getModel().getSize()))
				return Objects.toString(getModel().getElementAt(thePosition), null);
				
			return "";
		}
	}
}
