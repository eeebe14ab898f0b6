/*
 * Tracks a ninety-day trial from an install timestamp kept in the system Preferences node for this
 * package. The constructor writes the current time as that timestamp when none is stored.
 * isExpired then compares the current time with the stored timestamp plus the trial length.
 */
package i.startup;

import java.util.Calendar;
import java.util.prefs.Preferences;

public class TrialPeriod {
	
    Preferences prefs;
	/**
	 * 90 × 24 × 3600 × 1000 = 7776000000 milliseconds, which is ninety days.
	 */
	long ninetydaysMillis = 7776000000L;
	int INVALIID = -1;
	
	public TrialPeriod() {
		
		try {
	      prefs = Preferences.systemNodeForPackage( TrialPeriod.class);
	    } catch (Exception E) {
	      System.out.println(E);
	    }
	    
	    // Writing only when nothing is stored keeps the first-run date on later constructions.
	    if ( getInstallDate() == INVALIID ) {
	    	setInstallDate();	
	    }

	    getInstallDate();    
	}
	
	/***
	 * @return True if the trial period has expired, false otherwise.
	 */
	public boolean isExpired() {
		
		// If the read fails, the install date is -1, so any current time is past the limit and
		// this reports expired.
		if ( Calendar.getInstance().getTimeInMillis() > ( getInstallDate() + ninetydaysMillis) ) {
		  return true;
		}
		
		return false;
		
	}
	
	public int daysRemaining() {
		//TODO: finish implementing trial period days remaining.
			return 0;
	}
	    
	  public void setInstallDate() {
		  try {
			  			  
		      prefs.put( "FF0CD9", Long.toString(Calendar.getInstance().getTimeInMillis() ) );
		      prefs.put("Version", "1.0.0");
	       
		    } catch (Exception E) {
		      System.out.println(E);
		    }
		  
	  }

	  public long getInstallDate() {
		  
	    long installDate = INVALIID;
	    
		try {
		    	
		      installDate = prefs.getLong("FF0CD9", INVALIID);
	          System.out.println( "Installed " + installDate );
	          // Writes pending preference changes, including ones made by setInstallDate, to the
	          // backing store.
	          prefs.flush();
		    } catch (Exception E) {
		      System.out.println(E);
		    }	 
		    
		    return installDate;
		    
	  }
	  
	  public static void main(String[] args) {
		  
		  new TrialPeriod();
		  
	  }
	
}
