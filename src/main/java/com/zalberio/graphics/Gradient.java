package com.zalberio.graphics;

/**
 * A gradient paint, usable as the FILL or STROKE value of a Rendition.
 */
public interface Gradient {
}
