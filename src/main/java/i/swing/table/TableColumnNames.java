/*
 * Holds a collection of column names and hands it out as an array, as the collection itself, or as
 * a Vector copy.
 */
package i.swing.table;

import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;

public class TableColumnNames
{
   private Collection _names = null;

   public TableColumnNames(Object[] theNames)
   {
      // Arrays.asList gives a fixed-size list backed by the array, so later changes to the array
      // show up in these names.
      this(Arrays.asList(theNames));
   }

   public TableColumnNames(Collection theNames)
   {
      this._names = theNames;
   }

   public Object[] asArray()
   {
      return this._names.toArray();
   }

   public Collection asCollection()
   {
      // Returns the stored collection itself rather than a copy, unlike asVector.
      return this._names;
   }

   public Vector asVector()
   {
      return new Vector(this._names);
   }
}
