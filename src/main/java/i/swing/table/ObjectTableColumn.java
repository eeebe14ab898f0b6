/*
 * Describes a Swing table column that carries its own name, editable flag and column class. The
 * shorter constructors chain into the four-argument one, which installs the inner renderer,
 * applies the width and stores the flags. Defaults are a width of -1, not editable, and JLabel as
 * the column class.
 */
package i.swing.table;

import java.text.DateFormat;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class ObjectTableColumn extends TableColumn 
{
	private String name = null;
   private Class columnClass = null;
   private boolean editable = false;

   public ObjectTableColumn(String name) 
   {
       // Width -1 is passed through to TableColumn, which clamps preferred and current width to
       // its minimum width.
       this(name, -1);
   }

   public ObjectTableColumn(String name, int preferredColWidth) 
   {
   	this(name, preferredColWidth, false);
   }

   public ObjectTableColumn(String name, int preferredColWidth, boolean editable) 
   {
       this(name, preferredColWidth, editable, null);
   }

   public ObjectTableColumn(String name, int preferredColWidth, boolean editable, Class colType) 
   {
   	// The renderer is set before any other state, and every column built here gets a new
   	// MakeCellRenderer.
   	super.setCellRenderer(new MakeCellRenderer()); // add renderer
   	this.name = name;

   	this.setPreferredWidth(preferredColWidth);
   	this.setWidth(preferredColWidth);
   	
       this.setEditable(editable);
       if (colType != null)
       {
        this.setColumnClass(colType);    
       }
       else
       {
           // A null type falls back to JLabel, so getColumnClass never returns null after
           // construction.
           this.setColumnClass(JLabel.class);
       }
   }
   
    /**
     * Inner renderer: every cell it draws shows the same fixed text whatever the value, and its
     * tooltip is set once in the constructor.
     */
    public class MakeCellRenderer extends DefaultTableCellRenderer
    {
        DateFormat formatter;
        public MakeCellRenderer() 
        {
            super(); 
            setToolTipText("Click for combo box");
        }

        public void setValue(Object value) 
        {
            setText("tony");
        }
    }
   /**
    * @return Returns the name.
    */
   public String getName()
   {
      // The name lives only in this field and is not copied to the header value or identifier of
      // TableColumn.
      return this.name;
   }
   /**
    * @param name The name to set.
    */
   public void setName(String name)
   {
      this.name = name;
   }
   
    public Class getColumnClass()
    {
        return this.columnClass;
    }
    
    public void setColumnClass(Class c)
    {
        this.columnClass = c;
    }
    
   /**
    * @return Returns the editable.
    */
   public boolean isEditable()
   {
      return this.editable;
   }
   /**
    * @param editable The editable to set.
    */
   public void setEditable(boolean editable)
   {
      this.editable = editable;
   }
}
