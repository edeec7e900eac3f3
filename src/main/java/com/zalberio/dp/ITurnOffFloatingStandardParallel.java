package com.zalberio.dp;

/**
 * Marker interface that a data provider may implement to turn off
 * floating standard parallels.
 */
public interface ITurnOffFloatingStandardParallel {

}
