/*
 * Carries an application event made of a type string matched against the five constants, a
 * message, an optional navigation ID and the source object. Listeners test the type with the
 * is...Event methods and read the rest through getters; only the message can be replaced after
 * construction.
 */
package i.mvc.controller;

import java.util.EventObject;

/**
Application wide event.  
 */
public final class AppEvent extends EventObject {

   public static final String NAV_EVENT = "NAV_EVENT";
   public static final String STATUS_EVENT = "STATUS_EVENT";
   public static final String CHART_EVENT = "CHART_EVENT";
   public static final String TOOLBAR_EVENT = "TOOLBAR_EVENT";
   public static final String SYSTEM_EVENT = "SYSTEM_EVENT";
   /**
    * Sentinel navigation ID for events that carry none; the three-argument constructor supplies
    * it.
    */
   public static final int INVALID = -999999;

   private String _strMessage = null;
   private String _strEventType = null;
   private int _navigationID = INVALID;
   private Object _eventSource = null;


   /**
    * Ctor. 
    * 
    * @param theEventType
    * @param theEventMessage
    * @param theEventSource
    */
   public AppEvent(final String theEventType,
         		 final String theEventMessage,						   
   				 final Object theEventSource) {

   	this(theEventType, theEventMessage, INVALID, theEventSource); 
   }	

   /**
    * Ctor. 
    * 
    * @param theEventType
    * @param theEventMessage
    * @param theNavigationID
    * @param theEventSource
    */
   public AppEvent(final String theEventType,
						   final String theEventMessage,
						   final int theNavigationID,						   
						   final Object theEventSource) {
	   
      // EventObject rejects a null source with IllegalArgumentException, so in that case none of
      // the fields below are set.
      super(theEventSource);  
      _strEventType = theEventType;
      _strMessage = theEventMessage;		
      _navigationID = theNavigationID;
      _eventSource = theEventSource;
							   
   }
	

	// check for the event type only
	public boolean isNavEvent() {
		// Compares the stored type against the constant, so a null event type makes each of these
		// checks throw NullPointerException, and matching is case-sensitive.
		return _strEventType.equals(NAV_EVENT);
	}

	public boolean isStatusEvent() {
		return _strEventType.equals(STATUS_EVENT);
	}

	public boolean isChartEvent() {
		return _strEventType.equals(CHART_EVENT);
	}
   
	public boolean isToolBarEvent() {
		return _strEventType.equals(TOOLBAR_EVENT);
	}   

	public boolean isSystemEvent() {
		return _strEventType.equals(SYSTEM_EVENT);
	}   


    public void setMessage(final String strMsg) { 
      _strMessage = strMsg; 
    }


    public String getMessage() { 
      return _strMessage; 
    }
    
    
    /**
     * Returns the same object that getSource() gives, kept in a separate field of this class.
     */
    public Object getEventSource() {
        return _eventSource;   
    }
 

    
    /**
     * Returns INVALID for events built with the three-argument constructor.
     */
    public int getNavigationID() {
        return _navigationID;   
    }  


    
    /**
     * {@inheritDoc}
     */
	public String toString() { 
	   // getSource() comes from the base class.  
		return "\nAppEvent:\n---------\nEvent Type:\t" + _strEventType + "\nEvent Source:\t" + getSource() + "\nEvent Message:\t" + _strMessage; 
	}

}
