/*
 * Scans the main Java sources with regular expressions to map each bundle base name to the literal
 * keys read from it, and adds keys that are built at run time. Each bundle is then loaded for
 * Locale.ENGLISH and Locale.US without falling back to the default locale. Every missing bundle or
 * key goes into one list, so a single failure reports them all together.
 */
package com.zalberio.beans.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Every bundle the code loads resolves under an English default locale ("en" and en_US), and every
 * key the code reads from it is there. The keys are the literal getString keys of the sources.
 */
public class ResourceBundlesTest {

    private static final String BEANS_UTIL = "com.zalberio.beans.util.BeansUtilStrings";
    private static final String MAP_TOOLS = "com.zalberio.beans.tools.MapToolsStrings";

    /**
     * Captures the variable and base name in an assignment such as bundle =
     * ResourceBundle.getBundle("base"); only a single string-literal argument matches.
     */
    private static final Pattern DECL = Pattern.compile("(\\w+)\\s*=\\s*ResourceBundle\\s*\\.\\s*getBundle\\s*\\(\\s*\"([\\w.]+)\"\\s*\\)");
    /**
     * Catches getBundle("base").getString("key") in one expression, where no variable holds the
     * bundle.
     */
    private static final Pattern INLINE = Pattern.compile("getBundle\\s*\\(\\s*\"([\\w.]+)\"\\s*\\)\\s*\\.\\s*getString\\s*\\(\\s*\"([^\"]+)\"\\s*\\)");
    /**
     * Captures the receiver, with "()" when it is a method call, and the key of each
     * getString("key").
     */
    private static final Pattern READ = Pattern.compile("(\\w+(?:\\(\\))?)\\s*\\.\\s*getString\\s*\\(\\s*\"([^\"]+)\"\\s*\\)");

    /** Files that read a bundle held elsewhere (LabelPositionPanel.getBundle(), an inherited field). */
    private static final Map<String, String> INHERITED = new HashMap<String, String>();
    static {
        // Keyed by simple file name, so any file of that name in any package gets this bundle.
        INHERITED.put("AlignmentPanel.java", BEANS_UTIL);
        INHERITED.put("OffsetsPanel.java", BEANS_UTIL);
        INHERITED.put("ObjectSelectionMapTool.java", MAP_TOOLS);
        INHERITED.put("BoundarySelectionMapTool.java", MAP_TOOLS);
    }

    /** Keys the code builds at run time. */
    private static final String[][] COMPUTED = {
        { BEANS_UTIL, "mi", "km", "in", "ft", "yd", "mm", "cm", "m", "survey ft", "nmi", "twip", "pt", "pica", "li", "ch", "rd" },
        { "com.zalberio.beans.layercontrol.LayerControlResources", "msg_editlyr_fail", "msg_addlyr_fail", "msg_addlyr_fail_partial" },
        { "com.zalberio.beans.theme.AddThemeStrings", "Category_#1", "Category_#2", "Category_#3", "Category_#4", "Category_#5" },
        { "com.zalberio.beans.wizard.WizardStrings", "Cancel", "Previous", "Next", "Finish" },
        { "com.zalberio.util.MapXtremeJavaKeyStrings", "invalid_license", "evaluation_version", "registered_to", "reg_num" },
    };

    @Test
    public void codeKeysResolveUnderEnglishLocales() throws Exception {
        Map<String, Set<String>> keys = scanSources();
        // Guards against a scan that finds nothing, such as a basedir pointing elsewhere, which
        // would otherwise pass with no keys checked.
        assertTrue("scan found the bundle readers", keys.size() >= 7);
        for (int i = 0; i < COMPUTED.length; i++) {
            // Each row's first entry is the base name and the rest are keys; keysOf creates the
            // set when the scan never saw that bundle.
            keysOf(keys, COMPUTED[i][0]).addAll(Arrays.asList(COMPUTED[i]).subList(1, COMPUTED[i].length));
        }
        // Without fallback, a bundle missing for English cannot be met by the machine's default
        // locale, so the result does not depend on where the test runs; the base bundle is still
        // the parent.
        ResourceBundle.Control noFallback = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT);
        List<String> missing = new ArrayList<String>();
        Locale[] locales = { Locale.ENGLISH, Locale.US };
        for (Iterator it = keys.keySet().iterator(); it.hasNext();) {
            String base = (String) it.next();
            for (int l = 0; l < locales.length; l++) {
                ResourceBundle bundle;
                try {
                    // A missing bundle is recorded and that locale skipped, so it does not hide
                    // misses elsewhere.
                    bundle = ResourceBundle.getBundle(base, locales[l], noFallback);
                } catch (MissingResourceException e) {
                    missing.add(base + " (" + locales[l] + ")");
                    continue;
                }
                for (Iterator k = keys.get(base).iterator(); k.hasNext();) {
                    String key = (String) k.next();
                    // containsKey also searches parent bundles, so a key present only in the base
                    // file counts for both locales.
                    if (!bundle.containsKey(key)) {
                        missing.add(base + " (" + locales[l] + "): " + key);
                    }
                }
            }
        }
        assertTrue("missing: " + missing, missing.isEmpty());
    }

    private static Set<String> keysOf(Map<String, Set<String>> keys, String base) {
        // Creates an empty sorted set on first use, so keys print in order in the failure message.
        Set<String> set = keys.get(base);
        if (set == null) {
            set = new TreeSet<String>();
            keys.put(base, set);
        }
        return set;
    }

    /** Base name -> literal keys read from it, over the main sources. */
    private static Map<String, Set<String>> scanSources() throws Exception {
        Map<String, Set<String>> keys = new TreeMap<String, Set<String>>();
        // Falls back to the working directory when the basedir property is unset.
        File root = new File(System.getProperty("basedir", "."));
        List<File> files = new ArrayList<File>();
        collect(new File(root, "src/main/java"), files);
        for (int f = 0; f < files.size(); f++) {
            File file = files.get(f);
            String src = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // Variables are collected per file, so a name bound to a bundle in one file does not
            // apply in another.
            Map<String, String> vars = new HashMap<String, String>();
            Matcher m = DECL.matcher(src);
            while (m.find()) {
                vars.put(m.group(1), m.group(2));
            }
            // An unknown receiver is attributed only when the file knows exactly one base, since
            // with two or more the bundle cannot be chosen.
            Set<String> bases = new HashSet<String>(vars.values());
            if (INHERITED.containsKey(file.getName())) {
                bases.add(INHERITED.get(file.getName()));
            }
            m = INLINE.matcher(src);
            while (m.find()) {
                keysOf(keys, m.group(1)).add(m.group(2));
            }
            m = READ.matcher(src);
            while (m.find()) {
                // Receivers ending in "()" never match a variable name, so those reads rely on the
                // single-base rule.
                String base = vars.get(m.group(1));
                if (base == null && bases.size() == 1) {
                    base = bases.iterator().next();
                }
                // Reads that cannot be attributed are skipped, and their keys go unchecked.
                if (base != null) {
                    keysOf(keys, base).add(m.group(2));
                }
            }
        }
        return keys;
    }

    private static void collect(File dir, List<File> out) {
        File[] list = dir.listFiles();
        // listFiles gives null for a missing or unreadable directory, which the loop condition
        // turns into no files.
        for (int i = 0; list != null && i < list.length; i++) {
            if (list[i].isDirectory()) {
                collect(list[i], out);
            } else if (list[i].getName().endsWith(".java")) {
                out.add(list[i]);
            }
        }
    }
}
