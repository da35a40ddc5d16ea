// Stand-in for PagedDragDropGrid: the check (obfuscated "f") asked before a dragged item is
// dropped on another position.
package ca.laplanete.mobile.pageddragdropgrid;

public interface f {

    /** True when the dragged item may be swapped with the item at targetPosition. */
    boolean a(int targetPosition);
}
