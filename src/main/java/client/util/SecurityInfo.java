package client.util;

import i.SystemSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * In order to save the user name and his/her security code
 * we are using this class which save user name and his/her
 * security code in a hidden location on his/her computer
 * also if the user asks to load his/her username and security code
 * we are doing that here...
 *
 */
public final class SecurityInfo implements Serializable {

	public String  userName = null;
	public String securityCode = null;
	
	public String filename = SystemSettings.instance().getWorkingDir() + ".chart";
	
	/**
	 * Saves the user information
	 */
	public void saveInfo(){
		FileOutputStream fos = null;
		ObjectOutputStream out = null;
		try{
			fos = new FileOutputStream(filename);
			out = new ObjectOutputStream(fos);
			out.writeObject(userName);
			out.writeObject(securityCode);
			out.close();
		}catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Loads user information
	 */
		public void loadInfo(){
			File file = null;
			FileInputStream fis = null;
			ObjectInputStream in = null;
			
			file = new File( filename );
	        if( file.exists() )
	        {    	
	        	try{
			        fis = new FileInputStream(file);
					in = new ObjectInputStream(fis);
					userName = (String)in.readObject();
					securityCode = (String)in.readObject();
					in.close();
			        
			        
	        	}catch(FileNotFoundException fnfex){
	        		fnfex.printStackTrace();
	        	}
				catch (IOException ex) {
					ex.printStackTrace();
			        } 
				catch (ClassNotFoundException ex) {
					ex.printStackTrace();
					}
	        }
	      }
}
