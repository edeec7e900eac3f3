package com.zalberio.beans.util;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.filechooser.FileFilter;

/**
 * Utility filter to declare an acceptable set of file extensions and check those
 * choices against a selected File. 
 */
public class ExtensionFileFilter extends FileFilter {

	/**
	 * This ResourceBundle member is used for common text strings in 
	 * the com.zalberio.beans.util package.
	 */
	private static final ResourceBundle bundle =
		ResourceBundle.getBundle("com.zalberio.beans.util.BeansUtilStrings");
		
    private static String unknownTypeText = bundle.getString("Type_Unknown");
    private static String hiddenFileText = bundle.getString("Hidden_File");

    /**
     * Keys are lower-cased extensions without the dot. Only key presence matters; the stored value
     * is this filter.
     */
    private Hashtable extensions = null;
    private String description = null;
    private String cachedDescription = null;
    private boolean showExtensions = true;

    /**
     * Creates a file filter.
     */
    public ExtensionFileFilter() {
		extensions = new Hashtable();
    }

    /**
     * Creates a file filter that accepts files with the given extension.
     * Example: new ExtensionFileFilter("jpg");
     */
    public ExtensionFileFilter(String extension) {
		this(extension,null);
    }

    /**
     * Creates a file filter that accepts the given file type.
     * Example: new ExtensionFileFilter("jpg", "JPEG Image Images");
     * Note that the "." before the extension is not needed.
     */
    public ExtensionFileFilter(String extension, String description) {
		this();
		if(extension!=null) addExtension(extension);
		if(description!=null) setDescription(description);
    }

    /**
     * Creates a file filter from the given string array.
     * Example: new ExtensionFileFilter(String {"gif", "jpg", "tiff"});
     * Note that the "." before the extension is not needed.
     */
    public ExtensionFileFilter(String[] filters) {
		this(filters, null);
    }

    /**
     * Creates a file filter from the given string array and description.
     * Example: new ExtensionFileFilter(String {"gif", "jpg"}, "Gif and JPG Images");
     * Note that the "." before the extension is not needed.
     */
    public ExtensionFileFilter(String[] filters, String description) {
		this();
		// A null array throws NullPointerException.
		for (int i = 0; i < filters.length; i++) {
			// add filters one by one
	    	addExtension(filters[i]);
		}
		if (description!=null) setDescription(description);
    }

    /**
     * Return true if this file should be shown in the directory pane,
     * false if it shouldn't.
     */
    public boolean accept(File f) {
       	if (f != null) {
			if (f.isDirectory()) {
	    		return true;
			}
			String extension = getExtension(f);
    		// Both sides are lower-cased, so matching ignores case. For example, "ROADS.TAB"
    		// matches an added "tab".
    		if (extension != null && extensions.get(getExtension(f)) != null) {
				return true;
			}
		}
	
		return false;
    }

    /**
     * Return the extension portion of the file's name .
     */
    public String getExtension(File f) {
		if (f != null) {
    		String filename = f.getName();
    		// i > 0 rejects names that only start with a dot, such as ".profile". The upper bound
    		// rejects a trailing dot, such as "a.". Both return null.
    		int i = filename.lastIndexOf('.');
    		if(i>0 && i<filename.length()-1) {
				return filename.substring(i+1).toLowerCase();
		    };
		}
		return null;
    }
    
     /** 
      * Adds a filetype to the filter criterion.
      */
     public void addExtension(String extension) {
     	if(extensions == null) {
		    extensions = new Hashtable(5);
		}
		// A null extension throws NullPointerException. The cached description is cleared so the
		// next call rebuilds it with this extension.
		extensions.put(extension.toLowerCase(), this);
		cachedDescription = null;
    }

    /**
     * Returns a human readable description of the filter based on the
     * presence or absence of the extension list display flag and taking
     * into account a user-specified descripton on which the extension list
     * will be appended on in parentheses if desired.
     */
    public String getDescription() {
		if(cachedDescription == null) {
	    	// The description is shown alone only when one is set and the extension list is
	    	// switched off.
	    	if(description == null || isExtensionListInDescription()) {
				cachedDescription = description==null ? bundle.getString("left_parand") : description + " " + bundle.getString("left_parand");
				// Hashtable key order is not insertion order, so the listed extensions may appear
				// in a different order from the order they were added.
				Enumeration extensionsEnumeration = extensions.keys();
		    	if(extensionsEnumeration != null && extensionsEnumeration.hasMoreElements()) {
	    			cachedDescription += "." + (String) extensionsEnumeration.nextElement();
		    		while(extensionsEnumeration.hasMoreElements())
					cachedDescription += bundle.getString("comma") + " " + (String) extensionsEnumeration.nextElement();
				}
	   		 	// The closing bundle string is always appended, even when there are no extensions.
	   		 	cachedDescription += bundle.getString("right_parand");
			}
	    	else
				cachedDescription = description;
		}
		return cachedDescription;
    }

    /**
     * Sets an optional user-specified description
     */
    public void setDescription(String description) {
		this.description = description;
		cachedDescription = null;
    }

    /**
     * Tells the filter whether or not to append the extension list to it's description.
     * True means that the extension list will be appended to the description
     * if there is one; false means that a provided description is shown alone.
     */
    public void setExtensionListInDescription(boolean b) {
		showExtensions = b;
		cachedDescription = null;
    }

    /**
     * Returns whether or not the extension list will be appended to the
     * user-specified desciption if there is one.
     */
    public boolean isExtensionListInDescription() {
		return showExtensions;
    }
}
