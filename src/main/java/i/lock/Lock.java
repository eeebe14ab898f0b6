/*
 * Guards against a second holder of a port by binding a server socket on it and keeping the socket
 * open in a field.
 */
package i.lock;

import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;

public final class Lock {

   private ServerSocket serverSocket;
   private int port = 0;

   private static Lock _instance = null;

   private Lock(final int port) {
      this.port = port;
   }

   /**
    * The port from the first call is kept, and later calls return that same object, ignoring their
    * argument.
    */
   public final static Lock instance(final int port) {
      if (_instance == null) {
         _instance = new Lock(port);
         return _instance;
      }
      else {
         return _instance;
      }
   }

   public final boolean canLock() { 

      try {
         this.serverSocket = new ServerSocket(port);
         return true;
      }
      catch (BindException exc) {
         return false;
      }
      catch (IOException exc) {
         return false;
      }
   }
}
