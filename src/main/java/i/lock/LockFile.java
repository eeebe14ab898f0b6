/*
 * Holds a lock by keeping an output stream open on a file under the home directory. The first call
 * to instance fixes the single shared object and its filename, and later filenames are ignored;
 * getInstance throws LockException until then. canLock deletes any existing file, then recreates
 * it and keeps the stream; releaseLock closes that stream and deletes the file.
 */
package i.lock;

import i.SystemSettings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LockFile {

   private static LockFile _instance = null;
   private File file = null;
   private FileOutputStream fos = null;
   
    private LockFile(final String filename) {
        // lock file lives in the home directory
                this.file = new File(SystemSettings.instance().getHomeDir() + filename);
    }

    public final static LockFile instance(final String filename) {
        if (_instance == null) {
            _instance = new LockFile(filename);
            return _instance;
        }
        else {
            return _instance;
        }
    }
    
    public final static LockFile getInstance() throws LockException {
        if (_instance != null) {
           return _instance;
        }
        else throw new LockException("Lock file has not been initialised!");
     }

    public final boolean canLock() {
        if (this.file.exists()) {
            // A failed delete makes canLock return false, which counts as the lock being held
            // elsewhere.
            final boolean canLock = this.file.delete(); // if canLock is false then we can't delete lock
            if (canLock) {
                return createFile(this.file);
            }
            else {
                return false;
            }
        }
        else { // file does not exist yet
            return createFile(this.file);
        }
    }

    public final void releaseLock() throws LockException {
      try {     
         // fos stays null until createFile succeeds, so a release without a successful canLock
         // does nothing.
         if (this.fos != null) { // only a lock file made here is released
            this.fos.close();
            this.file.delete(); // delete the lock file
         }
      }
      catch (IOException e) {
        e.printStackTrace();
        throw new LockException("Cannot release lock and delete lock file!");
      }
    }

    private boolean createFile(final File file) {
        try {
           this.fos = new FileOutputStream(file);        	   
           return true;
        }
        catch (FileNotFoundException e) {
           e.printStackTrace();
           return false;
        }
    }
    
   
}
