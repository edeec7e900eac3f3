/*
 * Hooks the theme wizard navigator calls on pages during navigation.
 */
package com.zalberio.beans.theme;

public interface ThemePageHandler {

    public boolean validatePage(ThemeWizard w);
    public void setPageLinks(ThemeWizard w);
    public void finishInitializing(ThemeWizard w);
}
