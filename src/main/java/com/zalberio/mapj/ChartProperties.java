package com.zalberio.mapj;

/** Marks analysis properties that draw a chart per feature. */
public interface ChartProperties {
}
