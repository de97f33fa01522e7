/*
 * Stand-in for the physics library's resource loader (the library is not served by any registry).
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks resources up in the folders of its search path: on the class path, on disk, or under a code
 * base URL.
 */
public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String>();

	/**
	 * Adds a folder, or a code base URL followed by a folder, to the search path.
	 */
	public static void addSearchPath(String path) {
		if (path != null && !searchPaths.contains(path))
			searchPaths.add(path);
	}

	/**
	 * Returns the URL of the first resource found under that name in the search path (in the order
	 * the folders were added), then the name alone; null if none is found.
	 */
	public static URL getResource(String name) {
		List<String> candidates = new ArrayList<String>();
		for (String path : searchPaths)
			candidates.add(path.endsWith("/") ? path + name : path + "/" + name);
		candidates.add(name);
		for (String candidate : candidates) {
			URL url = find(candidate);
			if (url != null)
				return url;
		}
		return null;
	}

	private static URL find(String candidate) {
		try {
			if (candidate.contains(":/")) {
				URL url = new URL(candidate.replace(" ", "%20"));
				try (InputStream in = url.openStream()) {
					return url;
				}
			}
			File file = new File(candidate);
			if (file.isFile())
				return file.toURI().toURL();
			return ResourceLoader.class.getClassLoader().getResource(candidate);
		} catch (Exception exc) {
			return null;
		}
	}
}
