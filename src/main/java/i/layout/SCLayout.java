/*
 * Specialises SGLayout to a single column of r rows, so alignment and scale calls for a cell are
 * forwarded to the matching row methods.
 */
package i.layout;

public class SCLayout extends SGLayout {
   
   public SCLayout(int r) {
   	super(r,1);
   }
   
   public SCLayout(int r,int gap) {
	super(r,1,SGLayout.FILL,SGLayout.FILL,0,gap);
   }

   public SCLayout(int r, int hAlignment,int vAlignment,int gap) {
	 super(r,1,hAlignment,vAlignment,0,gap);
   }

   public void setAlignment(int i, int hAlignment, int vAlignment) {
	setRowAlignment(i,hAlignment,vAlignment);
   }

   public void setScale(int cell,double scale) {
	setRowScale(cell,scale);
   }
}
