/*
 * Adds no members to Readable and exists only as a distinct type that can be named.
 */
package unnamed;

public interface RenderableSource extends Readable {}
