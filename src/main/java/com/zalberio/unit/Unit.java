package com.zalberio.unit;

import java.io.Serializable;

/** Base type of the units of measure. */
public abstract class Unit implements Serializable {
}
