/*
 * Loads icons by resource name through the system class loader. Each loaded icon goes into a
 * static map, so a name is resolved only once.
 */
package i.swing;

import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * 
 * Supplies access to cache of frequently used images loaded from the
 * system class loader.
 * 
 */
public class ImageIconLoader {

    private static final HashMap<String,ImageIcon> cache = new HashMap<String,ImageIcon>(100);

    public static ImageIcon getImageIcon(String filename)
    {
        ImageIcon image = null;
        if (cache.containsKey(filename))
        {
            image = cache.get(filename);
        }
        else
        {
            URL url = ClassLoader.getSystemClassLoader().getResource(filename);
            if (url != null)
                image = new ImageIcon(url);
            // Names with no resource are not cached, so each later call looks them up again.
            if (image != null)
                cache.put(filename, image);
        }
        return image;
    }
}
