/*
 * Declares an empty package-private class with no members.
 */
package com.jalvadex.base.ui.crouton;

class CroutonPlaceholder {
}
