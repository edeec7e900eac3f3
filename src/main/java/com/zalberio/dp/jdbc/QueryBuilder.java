package com.zalberio.dp.jdbc;

/**
 * Builds the SQL of a database layer's queries; a layer may carry one.
 */
public interface QueryBuilder
{
}
