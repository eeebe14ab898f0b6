/*
 * Specialises SGLayout to a single row of r columns, so alignment and scale calls for a cell are
 * forwarded to column methods.
 */
package i.layout;

public class SRLayout extends SGLayout {
   
   public SRLayout(int r) {
   	super(1,r);
   }
   
   public SRLayout(int r,int gap) {
	// The gap goes in the fifth argument with zero in the sixth, the reverse of SCLayout.
	super(1,r,SGLayout.FILL,SGLayout.FILL,gap,0);
   }

   public SRLayout(int r, int hAlignment,int vAlignment,int gap) {
	 super(1,r,hAlignment,vAlignment,gap,0);
   }

   public void setAlignment(int i, int hAlignment, int vAlignment) {
	setColumnAlignment(i,hAlignment,vAlignment);
   }

   public void setScale(int cell,double scale) {
	setColumnScale(cell,scale);
   }
}
