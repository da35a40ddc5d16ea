/*
 * Empty package-private class: it declares no fields or methods.
 */
package com.jalvadex.base.http;

class HttpHelper {
}
