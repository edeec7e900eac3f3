/*
 * Gives a theme its row in the Layer Control tree: the theme's own name when it has one, otherwise
 * a localized label picked by the theme's kind, plus "by" and its column when it has one.
 */
package com.zalberio.beans.layercontrol;

import com.zalberio.beans.tools.IconLoader;
import com.zalberio.theme.IndividualValueTheme;
import com.zalberio.theme.OverrideTheme;
import com.zalberio.theme.RangedTheme;
import com.zalberio.theme.SelectionTheme;
import com.zalberio.theme.Theme;
import com.zalberio.theme.ThemeImpl;

import java.util.ResourceBundle;

import javax.swing.Icon;

/**
 * Tree node of a theme. A theme without a name is shown by its kind and column,
 * e.g. "Ranges by POP".
 */
public class ThemeNode extends LayerNode
{
    /**
     * Read once for the class; the base table fills in any key a locale's table lacks.
     */
    private static final ResourceBundle resources =
        ResourceBundle.getBundle("com.zalberio.beans.layercontrol.LayerControlResources");

    public ThemeNode(Theme theme)
    {
        super(theme);
        setAllowsChildren(false);
    }

    public Theme getTheme()
    {
        return (Theme) getUserObject();
    }

    public String getName()
    {
        Theme theme = getTheme();
        if (theme.getName() != null)
        {
            return theme.getName();
        }
        // The generic key stays when the theme is none of the four kinds; the first kind that
        // matches wins.
        String key = "theme_generic";
        if (theme instanceof IndividualValueTheme)
        {
            key = "theme_values";
        }
        else if (theme instanceof RangedTheme)
        {
            key = "theme_ranges";
        }
        else if (theme instanceof OverrideTheme)
        {
            key = "theme_override";
        }
        else if (theme instanceof SelectionTheme)
        {
            key = "theme_selection";
        }
        String name = resources.getString(key);
        // Only a ThemeImpl gives a column, e.g. a RangedTheme on POP yields the ranges text, the
        // theme_by text and POP, joined by single spaces.
        if (theme instanceof ThemeImpl && ((ThemeImpl) theme).getThemeColumn() != null)
        {
            name = name + " " + resources.getString("theme_by") + " " + ((ThemeImpl) theme).getThemeColumn();
        }
        return name;
    }

    protected Icon getIcon()
    {
        return IconLoader.create("/images/featuretheme.gif", getClass());
    }
}
