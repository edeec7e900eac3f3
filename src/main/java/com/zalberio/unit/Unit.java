package com.zalberio.unit;

/** Base type of the units of measure. */
public abstract class Unit {
}
