package com.tp.tracking.event

/**
 * Base of every event builder; B is the concrete builder so setters can return it.
 */
abstract class BaseBuilder<in B>
