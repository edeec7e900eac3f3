package com.zalberio.beans.layercontrol;

/**
 * Event describing the selection of a theme.
 * It carries the layer index and the theme index of the selection.
 */
public class ThemeSelectionEvent extends LayerControlEvent {

  /**
   * The -1 defaults never survive, because the only constructor overwrites both fields.
   */
  private int layerIndex = -1;
  private int themeIndex = -1;

  /**
   * Constructor.
   * @param source     Event source
   * @param layerIndex Layer index
   * @param themeIndex Theme index
   */
  public ThemeSelectionEvent( Object source, int layerIndex, int themeIndex ) {
    super( source, 109 );
    // Neither index is range-checked here. Both are stored exactly as the caller passes them.
    this.layerIndex = layerIndex;
    this.themeIndex = themeIndex;
  }

  /**
   * Returns index of layer within all layers in a map.
   * @return Layer index
   */
  public int getLayerIndex() {
    return layerIndex;
  }

  /**
   * Returns index of selected theme within all themes of selected layer.
   * @return Theme index
   */
  public int getThemeIndex() {
    return themeIndex;
  }
}
