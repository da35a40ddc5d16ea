/*
 * Lifecycle events that BaseActivity passes to its listeners; onCreate is never dispatched.
 */
package com.jalvadex.base.ui.base;

enum LifecycleEvent {
    onCreate,
    onStart,
    onRestart,
    onResume,
    onPause,
    onStop,
    onDestroy,
    onPostResume;
}
