/*
 * Keeps one shared map of named HelpDialog objects, shows each near its owner window unless the
 * user chose not to see it again, and keeps that choice across runs by serializing the whole map
 * to a file. Initialise must be called first: it stores the file name and builds the instance,
 * whose constructor loads any saved map, and every Instance overload ends the process if that has
 * not happened. add carries a loaded dontShowMessageAgain flag onto a newly registered dialog. The
 * sized Instance overloads change the bounds used by every later display call, and saveHelpDialogs
 * writes the map back to the same file.
 */
package i.help;

import i.SystemSettings;

import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * HelpDialogManager
 * 
 * Singleton
 * 
 * A class that manages HelpDialogs.
 */
public final class HelpDialogManager {

	private static final Logger _logger = Logger.getLogger( HelpDialogManager.class.getName() );	
	
	private static HelpDialogManager _instance = null;
	private HashMap<String,HelpDialog> dialogMap = new HashMap<String,HelpDialog>();
	private int dialogWidth = 100;
	private int dialogHeight = 100;
	/**
	 * Static so that Initialise can set it before the constructor runs; it holds the bare name
	 * until the constructor turns it into the full path used by both save and load.
	 */
	private static String filename;
	
	
	private HelpDialogManager(){
		// The home directory and the given name are joined as they are, with no separator added,
		// so the name passed to Initialise must supply any separator it needs.
		filename = SystemSettings.instance().getHomeDir() + filename;
		System.out.println("In HelpDialog.HelpDialogManager. filename= " + filename);
		loadHelpDialogs();
	}

	/**
	 * Creates the singleton instance. Must be called once before
	 * any of the Instance methods are used.
	 */
	public static void Initialise( String file ) {
		// A second call only warns: the file name and the loaded map stay as they were.
		if( _instance == null ) {
			filename = file;
			System.out.println("In HelpDialog.Initialise. filename= " + filename);
			_instance = new HelpDialogManager();
		}
		else {
			System.out.println( "HelpDialogManager: - class has already be initialised. Cannot initialise more than once." );
			HelpDialogManager._logger.warn( "HelpDialogManager: - class has already be initialised. Cannot initialise more than once." );
		}
	}

	/**
	 * Get the Singleton instance of the Manager. Intitialse should have 
	 * been called prior to calling this, otherwise an error is logged
	 * and the system exits.
	 */
	public static HelpDialogManager Instance() {
		if ( _instance == null ) {
			System.err.println( "HelpDialogManager: - class has not been initialised." );
			HelpDialogManager._logger.error( "HelpDialogManager: - class has not been initialised." );
			System.exit( -1 );
		}
		return _instance;
	}
	/**
	 * The size is stored on the shared instance, so it applies to every later display call, not
	 * just the next one.
	 */
	public static HelpDialogManager Instance( int width, int height ) {
		if ( _instance == null ) {
			System.err.println( "HelpDialogManager: - class has not been initialised." );
			HelpDialogManager._logger.error( "HelpDialogManager: - class has not been initialised." );
			System.exit( -1 );
		}
		_instance.dialogWidth = width;
		_instance.dialogHeight = height;
		return _instance;
	}
	public static HelpDialogManager Instance( Dimension dialogSize ) {
		if ( _instance == null ) {
			System.err.println( "HelpDialogManager: - class has not been initialised." );
			HelpDialogManager._logger.error( "HelpDialogManager: - class has not been initialised." );
			System.exit( -1 );
		}
		// Dimension reports doubles, and the cast drops any fraction.
		_instance.dialogWidth = (int)dialogSize.getWidth();
		_instance.dialogHeight = (int)dialogSize.getHeight();
		return _instance;
	}

	public final void add( String name, HelpDialog helpDialog ){
		// A dialog loaded from the file is replaced by the new one, but the user's earlier
		// dontShowMessageAgain choice is kept.
		if( dialogMap.containsKey( name )){
			// set the value of dontShowAgain to the value that existed for this helpDialog.
			helpDialog.setDontShowMessageAgain( dialogMap.get( name ).isDontShowMessageAgain() );
		}
		dialogMap.put( name, helpDialog );
	}
	public final void reset( String name ){
		HelpDialog dialog = dialogMap.get( name );
		if( dialog != null ){
			dialog.setDontShowMessageAgain( false );
		}
	}
	public final void reset(){
		// sets's all help dialog's dontShowMessageAgain to false.
		Iterator<HelpDialog> it = dialogMap.values().iterator(); 
		while( it.hasNext() ){
			HelpDialog helpDialog = it.next();
			helpDialog.setDontShowMessageAgain( false );
		}
	}

	/**
	 * 
	 * @param name
	 * @return int, indicating the last user response to the dialog, or -1
	 * if there is no response or the dialog with the given <code>name</code>
	 * cant be found.
	 */
	public final int display( String name ){

		HelpDialog dialogTodisplay = dialogMap.get( name );
		if( dialogTodisplay != null ) {
			if( !dialogTodisplay.isDontShowMessageAgain() ){
				// Puts the dialog's top-left corner 30% of the way across and down its owner; an
				// owner at x=200 with width 1000 gives xPos 200 + 300 = 500.
				int xPos = dialogTodisplay.getOwner().getX() + (int)( dialogTodisplay.getOwner().getWidth() * 0.3 );
				int yPos = dialogTodisplay.getOwner().getY() + (int)( dialogTodisplay.getOwner().getHeight() * 0.3 );

				dialogTodisplay.setBounds( xPos, yPos, dialogWidth, dialogHeight );
				dialogTodisplay.setVisible(true);
			}
			
			// The stored response is returned even when the dialog was not shown, so a suppressed
			// dialog reports its last answer; the response must print as an integer or parseInt
			// throws NumberFormatException.
			if( dialogTodisplay.getResponse() != null )
				return Integer.parseInt( dialogTodisplay.getResponse().toString() );
			else
				return -1;
		}
		else {
			System.err.println( "Cant find helpDialogToDisplay:= " + name );
			HelpDialogManager._logger.error( "Cant find helpDialogToDisplay:= " + name );
			return -1;
		}
	}

	/**
	 * saves this helpDialogs 'dontShowAgain' state.
	 */
	public void saveHelpDialogs(){
		FileOutputStream fos = null;
		ObjectOutputStream out = null;
	   	try {
			// Overwrites any existing file; the stream is closed only when writeObject succeeds.
			fos = new FileOutputStream( filename );
			out = new ObjectOutputStream(fos);
			out.writeObject( dialogMap );
			out.close();
		}
		catch( IOException ex ) {
			ex.printStackTrace();
		}
	}

	public void loadHelpDialogs(){
		File file = null;
		FileInputStream fis = null;
		ObjectInputStream in = null;

		file = new File( filename );
		// With no saved file the map stays the empty one created with the field.
		if( file.exists() ){
			try {
				fis = new FileInputStream( file );
				in = new ObjectInputStream( fis );
			
				System.out.println("In loadHelpDialogs before dialogMap. file= " + filename);				
				// Replaces the whole map, so any dialogs added before this call are dropped.
				dialogMap = (HashMap<String,HelpDialog>)in.readObject();
				System.out.println("In loadHelpDialogs after dialogMap. file= " + filename);
				in.close();
			}
			catch( FileNotFoundException fnfex ) {
				// This catch must come before the IOException one because FileNotFoundException is
				// a subclass; on any failure the map keeps its previous contents.
				fnfex.printStackTrace();
				_logger.error(fnfex);
			}
			catch( IOException ex ) {
				ex.printStackTrace();
				_logger.error(ex);
			}
			catch( ClassNotFoundException ex ) {
				ex.printStackTrace();
				_logger.error(ex);
			}
		}
	}

}
