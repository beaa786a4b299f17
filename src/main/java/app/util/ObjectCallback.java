/*
 * Marker interface that fixes GeneratedComponentManager's type parameter to Object.
 */
package app.util;

public interface ObjectCallback extends GeneratedComponentManager<Object> {}
