package com.zalberio.jndi.namedres.explorer;

import com.zalberio.jndi.namedres.NamedResourceContextFactory;
import com.zalberio.mapj.LogProvider;
import com.zalberio.mjm.io.FetchServiceRequest;
import com.zalberio.mjm.io.FetchServiceResponse;
import com.zalberio.mjm.io.MJMRequestDispatcher;
import com.zalberio.util.FileUtilities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * This class manages the current URL and InitalContext used by the resource
 * explorer. <P>
 * <b>Note: </b> There will be a single instance of this class per ClassLoader.
 */
public class NamedResourceManager {
	/** Property name indicating that the active provider URL has changed */
	public static final String PROVIDER_URL_PROP = "url";

	/** Property name indicating that the Context has changed */
	public static final String INITIAL_CONTEXT_PROP = "context";

        /**
         * Loaded by name in the constructor; if that load fails, the server lookup is skipped and
         * the URL comes from FileUtilities.
         */
        private static final String DISPATCHER_CLASS_NAME = "com.zalberio.mjm.io.MJMRequestDispatcher";
	
    /**
     * Lazily created by getManager and shared by every caller in this ClassLoader.
     */
    private static NamedResourceManager instance = null;
    
    private String url;
	private Context context;
	private PropertyChangeSupport changeSupport;

	/**
	 * Returns an instance of a NamedResourceManager. Has parameterless constructor and a getManager()
	 * method so it can be treated as a JavaBean.
	 *
	 * @exception RuntimeException Thrown if no provider url can be found.
	 */
	public static synchronized NamedResourceManager getManager() {
                // If the constructor throws, instance stays null and the next call tries again.
                if (instance == null) {
                        instance = new NamedResourceManager();
                }
                return instance;
                
	}

	/**
	 * Create a new manager.  Attempt to get named resources server URL from MJMRequestDispatcher first,
         * if not in stand-alone mode.  If MJMRequestDispatcher class is not available or is in stand-alone mode,
         * fall back to FileUtilities.getNamedResourcesProviderURL().
         *
	 * @exception RuntimeException Thrown if no provider url can be found.
	 */
	private NamedResourceManager() {
            // Stays null unless a server that is not in stand-alone mode returns a URL; null means
            // fall back to resources-config.xml.
            String urlString = null;
            try {
                // first get named resource server url from mjm request dispatcher
                Class.forName(DISPATCHER_CLASS_NAME);
                MJMRequestDispatcher dispatcher = MJMRequestDispatcher.getDispatcher();
                if (dispatcher != null && !dispatcher.isStandAlone()) {
                    try {
                        // request the named resources service
                        FetchServiceResponse response = 
                            (FetchServiceResponse) dispatcher.sendRequest(new FetchServiceRequest(8));
                        // A null URL from the server falls back below, but any exception from the
                        // request is rethrown without a fallback.
                        urlString = response.getService().getURL();
                        if (urlString == null) {
                            LogProvider.getLog().warn("Invalid named resources provider URL returned by server.  Falling back to resources-config.xml.");
                        } else {
                            LogProvider.getLog().info("Using named resources provider URL from server: " + urlString);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException("Error requesting named resources provider URL from server.", e);
                    }
                }
            } catch (ClassNotFoundException e) {
                // ignore if class is not available
            }
            // if the url still hasn't been found, try the old way (resources-config.xml)
            if (urlString == null) {
                urlString = FileUtilities.getNamedResourcesProviderURL();
                if (urlString == null) {
                    throw new RuntimeException("Unable to obtain named resources provider URL from resources-config.xml.");
                } else {
                    LogProvider.getLog().info("Using named resources provider URL from resources-config.xml: " + urlString);
                }
            }
            // now set the url
            try {
                // changeSupport is still null here, so this first setURL fires no property change
                // events.
                this.setURL(urlString);
            } catch (NamingException e) {
                throw new RuntimeException("Invalid named resources provider URL: " + urlString);
            }
            // Created after the initial setURL so construction never notifies listeners.
            changeSupport = new PropertyChangeSupport(this);
	}

	/**
	 * Set the URL for the named resources provider appliction
	 *
	 * @param url 
         * @throws NamingException
	 */
	public void setURL(String url) throws NamingException {
		// createInitialContext runs before any field is assigned, so if it throws, both url and
		// context keep their previous values.
		Context oldContext = context;
		context = NamedResourceContextFactory.createInitialContext(url);
		String oldUrl = this.url;
		this.url = url;
		// Null only during construction.
		if (changeSupport != null) {
			changeSupport.firePropertyChange(PROVIDER_URL_PROP, oldUrl, this.url);
			changeSupport.firePropertyChange(INITIAL_CONTEXT_PROP, oldContext, this.context);
		}
	}
	
	/**
	 * Get the URL used to access the named resources provider.
	 *
	 * @return the current provider URL
	 */
	public String getURL() {
		return url;
	}	

    /**
     * Add a listener for either the url of the context property.
     *
     * @param propertyName
     * @param listener
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(propertyName, listener);
        // A new listener is called at once with the current value and a null old value, so it
        // starts in sync. propertyName must not be null.
        if (propertyName.equals(PROVIDER_URL_PROP)) {
            listener.propertyChange(new PropertyChangeEvent(this, PROVIDER_URL_PROP, null, url));
        }
        else if (propertyName.equals(INITIAL_CONTEXT_PROP)) {
            listener.propertyChange(new PropertyChangeEvent(this, INITIAL_CONTEXT_PROP, null, context));
        }
    }

    /**
     * Remove a listener for either the url of the context property.
     *
     * @param propertyName
     * @param listener
     */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(propertyName, listener);
    }

}
