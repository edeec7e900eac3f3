package com.zalberio.test;

import com.zalberio.jndi.namedres.NamedResourceContextFactory;
import com.zalberio.jndi.namedres.NamedResourceUtil;
import com.zalberio.jndi.namedres.explorer.NamedResourceManager;
import com.zalberio.util.FileUtilities;

import java.io.File;
import java.io.FileWriter;

import javax.naming.Context;

/**
 * A folder repository of named resources for the style chooser and the explorer.
 */
public class Repository
{
	/**
	 * Makes root/resources the repository that resources-config.xml in the root directory names
	 * (the root directory property points at root), with a "styles" context.
	 */
	public static Context styles(File root) throws Exception
	{
		File repo = new File(root, "resources");
		repo.mkdirs();
		String url = "file:///" + repo.getAbsolutePath();
		FileWriter w = new FileWriter(new File(root, "resources-config.xml"));
		w.write("<ResourcesConfig><ProviderURL>" + url + "</ProviderURL></ResourcesConfig>");
		w.close();
		System.setProperty(FileUtilities.ROOT_DIR_PROPERTY, root.getAbsolutePath());
		NamedResourceManager.getManager().setURL(url);
		Context context = NamedResourceContextFactory.createInitialContext(url);
		NamedResourceUtil.createPath(context, "styles");
		return context;
	}
}
