// Stand-in for PagedDragDropGrid: the listener (obfuscated "h") told when dragging starts and
// ends.
package ca.laplanete.mobile.pageddragdropgrid;

public interface h {

    /** true when an item starts moving, false when it has been dropped. */
    void a(boolean moving);
}
