/*
 * Places each child at its preferred size, left to right inside a 4-pixel margin, and starts a new
 * row when the next child would pass the usable width. One pass both positions the children and
 * measures the preferred size, while the minimum size is a fixed 100 by 100.
 */
package de.melsatix.jreqtools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Dirty layout.<BR> 
 * Components are placed at their preferred size, left to right,
 * wrapping into a new row when the container width is exceeded.
 */  
class FlowLayout2D implements LayoutManager {

  private final static boolean DEBUG = false;

  public void addLayoutComponent(final String name, final Component component) {
  }
  
  private Dimension layout(final Container container) {
    final Component[] children = container.getComponents();
    final Dimension size = container.getSize();
    final int s = 4;
    int x = s;
    int y = s;
    size.width  -= (s + s);
    size.height -= (s + s);
    int maxX = 0;
    int maxY = 0;
    for (int i = 0; i < children.length; i++) {
      final Dimension preferredSize = children[i].getPreferredSize();
      // The usable width is the container width minus 8. With a width of 200 the limit is 192, so
      // a 50-wide child at x = 150 wraps to x = 4, and y grows by the tallest child of the
      // previous row.
      if ((x + preferredSize.width) > size.width) {
        x = s;
        y += maxY;
        maxY = 0;
      }
      children[i].setBounds(x, y, preferredSize.width, preferredSize.height);
      x += preferredSize.width;
      maxX = Math.max(maxX, x);
      maxY = Math.max(maxY, preferredSize.height);
    }
    // maxX already includes the left margin, so adding s gives both margins. The height is the top
    // of the last row plus its tallest child plus 4.
    return new Dimension(maxX + s, y + maxY + s);
  }
  
  public void layoutContainer(final Container container) {
    layout(container);
  }

  public Dimension minimumLayoutSize(final Container container) {
    return new Dimension(100, 100);
  }

  public Dimension preferredLayoutSize(final Container container) {
    return layout(container);
  }

  public void removeLayoutComponent(final Component component) {
  }
}
