// Stand-in for PagedDragDropGrid's adapter interface (PagedDragDropGridAdapter), under the
// obfuscated names its callers use.
package ca.laplanete.mobile.pageddragdropgrid;

import android.view.View;

public interface l {

    /** Number of pages. */
    int a();

    /** Number of items on a page. */
    int a(int page);

    /** The view of one item. */
    View a(int page, int index);

    /** Swaps two items of a page. */
    void a(int page, int from, int to);

    /** Rows per page. */
    int b();

    /** Width of a page in pixels. */
    int b(int page);

    /** Moves an item to the previous page. */
    void b(int page, int index);

    /** Columns per page. */
    int c();

    /** Moves an item to the next page. */
    void c(int page, int index);

    /** Where the delete drop zone sits. */
    int d();

    /** Deletes an item. */
    void d(int page, int index);

    /** Whether the delete drop zone is shown while dragging. */
    boolean e();

    /** The item at a position. */
    Object e(int page, int index);

    /** Whether zoom animations are switched off when the page changes. */
    boolean f();
}
